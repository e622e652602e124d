// Stand-in for the Mapbox Maps SDK's LineLayer: draws a source's lines.
package com.mapbox.mapboxsdk.style.layers;

public class LineLayer extends Layer<LineLayer> {
  public LineLayer(String layerId, String sourceId) {
    super(layerId, sourceId);
  }
}
