// Stand-in for the Mapbox Maps SDK's PropertyFactory: layer properties by style name.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.Arrays;
import java.util.Map;

public final class PropertyFactory {
  public static Map.Entry<String, ?> lineDasharray(Float[] value) {
    return Map.entry("line-dasharray", Arrays.asList(value));
  }

  public static Map.Entry<String, ?> lineCap(String value) {
    return Map.entry("line-cap", value);
  }

  public static Map.Entry<String, ?> lineJoin(String value) {
    return Map.entry("line-join", value);
  }

  public static Map.Entry<String, ?> lineWidth(Float value) {
    return Map.entry("line-width", value);
  }

  public static Map.Entry<String, ?> lineColor(int color) {
    // Alpha is dropped for hex here; the SDK's lineColor stores an rgba string instead.
    return Map.entry("line-color", String.format("#%06x", color & 0xFFFFFF));
  }

  public static Map.Entry<String, ?> fillExtrusionColor(String value) {
    return Map.entry("fill-extrusion-color", value);
  }

  public static Map.Entry<String, ?> fillExtrusionOpacity(Float value) {
    return Map.entry("fill-extrusion-opacity", value);
  }

  public static Map.Entry<String, ?> fillExtrusionHeight(Expression expression) {
    return Map.entry("fill-extrusion-height", expression);
  }
}
