// Stand-in for the Mapbox Maps SDK's CameraUpdateFactory: camera moves.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.function.Function;

public final class CameraUpdateFactory {
  /**
   * A function here, where the SDK returns a CameraUpdate.
   */
  public static Function<MapboxMap, CameraPosition> newLatLngBounds(LatLngBounds bounds,
          int padding) {
    return mapboxMap -> mapboxMap.getCameraForLatLngBounds(bounds, padding);
  }
}
