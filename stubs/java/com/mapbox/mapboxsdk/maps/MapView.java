// Stand-in for the Mapbox Maps SDK's MapView: the view of one map.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class MapView extends FrameLayout {
  private static final String CAMERA_STATE = "mapbox_camera";
  private MapboxMap mapboxMap;
  private StandardScaleGestureDetector scaleGestureDetector;
  private String state;

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!Mapbox.hasInstance()) {
      throw new IllegalStateException("Mapbox.getInstance was not called");
    }
  }

  /** Makes the map, with the camera that onSaveInstanceState saved, if any. */
  public void onCreate(Bundle savedInstanceState) {
    mapboxMap = new MapboxMap(this);
    scaleGestureDetector = new StandardScaleGestureDetector(getContext(), mapboxMap);
    double[] camera = savedInstanceState == null
            ? null : savedInstanceState.getDoubleArray(CAMERA_STATE);
    if (camera != null) {
      mapboxMap.setCameraPosition(
              new CameraPosition(new LatLng(camera[0], camera[1]), camera[2], camera[3]));
    }
    state = "created";
  }

  /** Hands the map over once the view is laid out, unless destroyed by then. */
  public void getMapAsync(OnMapReadyCallback callback) {
    post(() -> {
      if (mapboxMap != null) {
        callback.onMapReady(mapboxMap);
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only pinches reach the map in this stub; the SDK's MapView also pans, rotates, tilts and
    // zooms on double tap.
    return scaleGestureDetector.onTouchEvent(event);
  }

  public void onStart() {
    state = "started";
  }

  public void onResume() {
    state = "resumed";
  }

  public void onPause() {
    state = "paused";
  }

  public void onStop() {
    state = "stopped";
  }

  public void onLowMemory() {
    state = "low on memory";
  }

  public void onDestroy() {
    mapboxMap = null;
    state = "destroyed";
  }

  public void onSaveInstanceState(Bundle outState) {
    CameraPosition camera = mapboxMap.getCameraPosition();
    outState.putDoubleArray(CAMERA_STATE, new double[]{
            camera.target.getLatitude(), camera.target.getLongitude(), camera.zoom, camera.tilt});
  }

  /**
   * getState exists only in this stub; it records the last lifecycle call.
   */
  public String getState() {
    return state;
  }
}
