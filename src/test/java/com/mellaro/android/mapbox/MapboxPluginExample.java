/*
 * Plays the Flutter side: registers the plugin's messenger on a Robolectric host activity, sends
 * one call carrying the geocode file's text, and builds the map activity from whatever intent the
 * plugin started. map() drains the main looper so posted map and style callbacks have run.
 * MapboxPluginTest reuses open, map and replies.
 */
package com.mellaro.android.mapbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Plays the Flutter host: opens the route map of the geocode file -Dgeocodes and prints it. */
@RunWith(RobolectricTestRunner.class)
public class MapboxPluginExample {
  /** The replies to the last call sent. */
  static String replies;

  /** Sends the method with the file as geocodeJson, and starts the activity asked for, if any. */
  static ActivityController<MapboxActivity> open(String method, String file) throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    BinaryMessenger messenger = new BinaryMessenger();
    // Registration has to come first; send on a channel with no handler returns an empty string.
    MapboxPlugin.registerWith(messenger, host);
    replies = messenger.send(MapboxPlugin.MAPBOX_CHANNEL_NAME,
            new MethodCall(method, Map.of("geocodeJson", Files.readString(Path.of(file)))));
    // Null when the call started nothing, which is what open returns for a method the plugin does
    // not implement.
    Intent started = shadowOf(host).getNextStartedActivity();
    return started == null ? null
            : Robolectric.buildActivity(MapboxActivity.class, started).setup();
  }

  /** The activity's map, once what it posts has run. */
  static MapboxMap map(MapboxActivity activity) {
    MapboxMap[] map = new MapboxMap[1];
    activity.mapView.getMapAsync(mapboxMap -> map[0] = mapboxMap);
    // getMapAsync only posts its callback, so map[0] stays null until the looper is idled; idling
    // also runs any callback that MapboxMap.setStyle posted.
    shadowOf(Looper.getMainLooper()).idle();
    return map[0];
  }

  @Test
  public void printRouteMap() throws Exception {
    // If -Dgeocodes is unset the property is null and Path.of throws NullPointerException.
    MapboxActivity activity = open(MapboxPlugin.MAPBOX_OPEN, System.getProperty("geocodes")).get();
    MapboxMap map = map(activity);
    Style style = map.getStyle();
    System.out.println("style " + style.getUri() + ", labels " + style.getLabelField());
    activity.symbolManager.getAnnotations()
            .forEach(symbol -> System.out.println("symbol " + symbol));
    System.out.println("sources " + style.getSources() + "\nlayers " + style.getLayers().values()
            + "\ncamera " + map.getCameraPosition());
  }
}
