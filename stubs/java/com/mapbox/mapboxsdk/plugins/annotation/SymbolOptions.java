// Stand-in for the Mapbox annotation plug-in's SymbolOptions: a symbol's position and look.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This stub only stores each option under its style property name in an insertion-ordered map,
 * which Symbol reads back.
 */
public class SymbolOptions {
  final Map<String, Object> properties = new LinkedHashMap<>();
  LatLng latLng;

  public SymbolOptions withLatLng(LatLng latLng) {
    this.latLng = latLng;
    return this;
  }

  public SymbolOptions withIconImage(String iconImage) {
    return with("icon-image", iconImage);
  }

  public SymbolOptions withIconSize(Float iconSize) {
    return with("icon-size", iconSize);
  }

  public SymbolOptions withTextField(String textField) {
    return with("text-field", textField);
  }

  public SymbolOptions withTextSize(Float textSize) {
    return with("text-size", textSize);
  }

  public SymbolOptions withTextColor(String textColor) {
    return with("text-color", textColor);
  }

  public SymbolOptions withTextOffset(Float[] textOffset) {
    return with("text-offset", Arrays.asList(textOffset));
  }

  public SymbolOptions withTextHaloColor(String textHaloColor) {
    return with("text-halo-color", textHaloColor);
  }

  public SymbolOptions withTextHaloWidth(Float textHaloWidth) {
    return with("text-halo-width", textHaloWidth);
  }

  public SymbolOptions withTextHaloBlur(Float textHaloBlur) {
    return with("text-halo-blur", textHaloBlur);
  }

  private SymbolOptions with(String name, Object value) {
    properties.put(name, value);
    return this;
  }
}
