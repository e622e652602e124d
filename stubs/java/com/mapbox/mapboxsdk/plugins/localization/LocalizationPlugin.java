// Stand-in for the Mapbox localization plug-in: sets the labels' language.
package com.mapbox.mapboxsdk.plugins.localization;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public class LocalizationPlugin {
  private final Style style;

  public LocalizationPlugin(MapView mapView, MapboxMap mapboxMap, Style style) {
    this.style = style;
  }

  public void setMapLanguage(MapLocale mapLocale) {
    // Only records it; the SDK rewrites symbol layers' text-field.
    style.setLabelField(mapLocale.getMapLanguage());
  }
}
