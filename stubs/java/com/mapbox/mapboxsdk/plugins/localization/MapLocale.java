// Stand-in for the Mapbox localization plug-in's MapLocale: a label language.
package com.mapbox.mapboxsdk.plugins.localization;

public final class MapLocale {
  public static final MapLocale CHINA = new MapLocale("name_zh-Hans");
  private final String mapLanguage;

  private MapLocale(String mapLanguage) {
    this.mapLanguage = mapLanguage;
  }

  public String getMapLanguage() {
    return mapLanguage;
  }
}
