// Stand-in for the Mapbox Maps SDK's FillExtrusionLayer: extruded polygons.
package com.mapbox.mapboxsdk.style.layers;

public class FillExtrusionLayer extends Layer<FillExtrusionLayer> {
  public FillExtrusionLayer(String layerId, String sourceId) {
    super(layerId, sourceId);
  }
}
