// Stand-in for the Mapbox Maps SDK's LatLngBounds: the box around some points.
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {
  private double latSouth = 90;
  private double latNorth = -90;
  private double lonWest = 180;
  private double lonEast = -180;

  public double getLatSouth() {
    return latSouth;
  }

  public double getLatNorth() {
    return latNorth;
  }

  public double getLonWest() {
    return lonWest;
  }

  public double getLonEast() {
    return lonEast;
  }

  public static final class Builder {
    private final LatLngBounds bounds = new LatLngBounds();

    public Builder include(LatLng latLng) {
      bounds.latSouth = Math.min(bounds.latSouth, latLng.getLatitude());
      bounds.latNorth = Math.max(bounds.latNorth, latLng.getLatitude());
      bounds.lonWest = Math.min(bounds.lonWest, latLng.getLongitude());
      bounds.lonEast = Math.max(bounds.lonEast, latLng.getLongitude());
      return this;
    }

    /**
     * Fewer than two points still build here; the SDK's Builder throws for them.
     */
    public LatLngBounds build() {
      return bounds;
    }
  }
}
