// Stand-in for the Mapbox annotation plug-in's Symbol: an icon or label.
package com.mapbox.mapboxsdk.plugins.annotation;

public class Symbol {
  private final SymbolOptions options;

  Symbol(SymbolOptions options) {
    this.options = options;
  }

  public String getIconImage() {
    return (String) options.properties.get("icon-image");
  }

  public String getTextField() {
    return (String) options.properties.get("text-field");
  }

  @Override
  public String toString() {
    return options.latLng + " " + options.properties;
  }
}
