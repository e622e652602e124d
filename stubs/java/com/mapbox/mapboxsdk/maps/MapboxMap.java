// Stand-in for the Mapbox Maps SDK's MapboxMap: a map's camera and style.
package com.mapbox.mapboxsdk.maps;

import android.view.ScaleGestureDetector;

import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MapboxMap implements ScaleGestureDetector.OnScaleGestureListener {
  private final MapView mapView;
  private final List<OnScaleListener> scaleListeners = new ArrayList<>();
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0);
  private Style style;

  MapboxMap(MapView mapView) {
    this.mapView = mapView;
  }

  public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
    style = new Style(builder);
    mapView.post(() -> callback.onStyleLoaded(style));
  }

  public Style getStyle() {
    // Returned as soon as setStyle is called; the SDK's getStyle gives null until the style has
    // fully loaded.
    return style;
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public void setCameraPosition(CameraPosition cameraPosition) {
    camera = cameraPosition;
  }

  public void animateCamera(Function<MapboxMap, CameraPosition> update) {
    // Jumps at once in this stub; the SDK's animateCamera moves the camera over a duration.
    camera = update.apply(this);
  }

  /** Centres the bounds at the largest zoom at which they fit the view within the padding. */
  public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int padding) {
    double width = (bounds.getLonEast() - bounds.getLonWest()) / 360;
    double north = mercatorY(bounds.getLatNorth());
    double south = mercatorY(bounds.getLatSouth());
    double scale = Math.min((mapView.getWidth() - 2 * padding) / width,
            (mapView.getHeight() - 2 * padding) / (south - north)) / 512;
    LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - north - south)))),
            (bounds.getLonWest() + bounds.getLonEast()) / 2);
    return new CameraPosition(centre, Math.min(25.5, Math.log(scale) / Math.log(2)), camera.tilt);
  }

  /** Web Mercator y, from 0 at the top of the world to 1 at its bottom. */
  private static double mercatorY(double latitude) {
    double sin = Math.sin(Math.toRadians(latitude));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  public void addOnScaleListener(OnScaleListener listener) {
    scaleListeners.add(listener);
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    return tell(detector, OnScaleListener::onScaleBegin);
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    double zoom = camera.zoom + Math.log(detector.getScaleFactor()) / Math.log(2);
    camera = new CameraPosition(camera.target, zoom, camera.tilt);
    return tell(detector, OnScaleListener::onScale);
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
    tell(detector, OnScaleListener::onScaleEnd);
  }

  private boolean tell(ScaleGestureDetector detector,
          BiConsumer<OnScaleListener, StandardScaleGestureDetector> call) {
    for (OnScaleListener listener : scaleListeners) {
      call.accept(listener, (StandardScaleGestureDetector) detector);
    }
    return true;
  }

  public interface OnScaleListener {
    void onScaleBegin(StandardScaleGestureDetector detector);

    void onScale(StandardScaleGestureDetector detector);

    void onScaleEnd(StandardScaleGestureDetector detector);
  }
}
