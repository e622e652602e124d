/*
 * Connects a Flutter method channel to the native map screen. `registerWith` installs a handler
 * that sends `MAPBOX_OPEN` calls to `open`. `open` parses the "geocodeJson" argument with Gson
 * into `Geocode` objects and stores them in `MapboxActivity.geocodes`. It then starts the
 * activity, which reads that list once its map is ready.
 */
package com.mellaro.android.mapbox;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MapboxPlugin {
  public static String MAPBOX_CHANNEL_NAME = "tanzi/mapbox";
  public static String MAPBOX_OPEN = "mapboxOpenAndroid";

  /**
   * Parses the "geocodeJson" argument, using a `TypeToken` so that Gson keeps the `List<Geocode>`
   * element type. The list is stored before `startActivity` because the activity reads it in
   * `onMapReady`.
   */
  public static void open(final Activity context, MethodCall methodCall) {
    String geocodeJson = methodCall.argument("geocodeJson");
    Type type = new TypeToken<List<Geocode>>() {
    }.getType();
    List<Geocode> list = new Gson().fromJson(geocodeJson, type);
    MapboxActivity.geocodes = (ArrayList<Geocode>) list;
    context.startActivity(new Intent(context, MapboxActivity.class));
  }


  public static void registerWith(BinaryMessenger messenger, final Activity context) {
    MethodChannel channel = new MethodChannel(messenger, MAPBOX_CHANNEL_NAME);
    channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
      @Override
      public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only MAPBOX_OPEN is handled; other method names are answered as not implemented.
        if (call.method.equals(MAPBOX_OPEN)) {
          open(context, call);
          // Replies after the activity start has been requested, not after the map is shown.
          result.success(null);
        } else {
          result.notImplemented();
        }
      }
    });
  }
}
