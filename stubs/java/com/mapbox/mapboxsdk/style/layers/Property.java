// Stand-in for the Mapbox Maps SDK's Property: property values.
package com.mapbox.mapboxsdk.style.layers;

public final class Property {
  /** A line ends in a half circle. */
  public static final String LINE_CAP_ROUND = "round";
  /** Line segments meet in a round corner. */
  public static final String LINE_JOIN_ROUND = "round";
}
