// Stand-in for the Mapbox Maps SDK's GeoJsonSource: GeoJSON features.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.FeatureCollection;

public class GeoJsonSource {
  private final String id;
  private final FeatureCollection featureCollection;

  public GeoJsonSource(String id, FeatureCollection featureCollection) {
    this.id = id;
    this.featureCollection = featureCollection;
  }

  /**
   * Parses only a FeatureCollection; the SDK accepts any GeoJSON text.
   */
  public GeoJsonSource(String id, String geoJson) {
    this(id, FeatureCollection.fromJson(geoJson));
  }

  public String getId() {
    return id;
  }

  public FeatureCollection getFeatureCollection() {
    return featureCollection;
  }

  @Override
  public String toString() {
    return featureCollection.toJson();
  }
}
