// Stand-in for the Mapbox Maps SDK's OnMapReadyCallback: takes a ready map.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
  void onMapReady(MapboxMap mapboxMap);
}
