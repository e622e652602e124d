/*
 * Builds the GeoJSON text for the obstacle layer from the parsed geocodes: every MOUNTAIN point
 * becomes a polygon approximating a 2 km circle, tagged with its elevation as "height", which the
 * extrusion layer reads to raise it.
 */
package com.mellaro.android.mapbox;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * GeoJSON made from the geocodes for the map's layers.
 */
public class GeocodeTools {
  /**
   * Radius of an obstacle circle, in kilometres.
   */
  public static final double OBSTACLE_RADIUS_KM = 2;
  /**
   * Sides of the polygon that draws an obstacle circle.
   */
  public static final int OBSTACLE_STEPS = 64;

  /**
   * A FeatureCollection of circles around the MOUNTAIN geocodes, each with its "height".
   */
  public static String getObstacleCirclefromJson(List<Geocode> geocodes) {
    List<Feature> features = new ArrayList<>();
    for (Geocode geocode : geocodes) {
      // A geocode with a null TYPE throws NullPointerException here; the match is exact and
      // case-sensitive.
      if (geocode.getTYPE().equals("MOUNTAIN")) {
        // fromLngLat takes longitude first.
        Feature circle = Feature.fromGeometry(TurfTransformation.circle(
                Point.fromLngLat(geocode.getLONGITUDE(), geocode.getLATITUDE()),
                OBSTACLE_RADIUS_KM, OBSTACLE_STEPS, TurfConstants.UNIT_KILOMETERS));
        circle.addNumberProperty("height", geocode.getELEVATION());
        features.add(circle);
      }
    }
    // A list with no mountains gives an empty collection rather than null.
    return FeatureCollection.fromFeatures(features).toJson();
  }
}
