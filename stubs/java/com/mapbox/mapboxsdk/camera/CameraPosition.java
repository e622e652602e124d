// Stand-in for the Mapbox Maps SDK's CameraPosition: where the camera is.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
  public final LatLng target;
  /** The zoom level: the world is 512 * 2^zoom px wide. */
  public final double zoom;
  public final double tilt;

  public CameraPosition(LatLng target, double zoom, double tilt) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
  }

  @Override
  public String toString() {
    return "target " + target + ", zoom " + zoom + ", tilt " + tilt;
  }

  public static final class Builder {
    private double tilt;

    public Builder tilt(double tilt) {
      this.tilt = tilt;
      return this;
    }

    /**
     * Target null and zoom 0: unlike the SDK's Builder, only tilt can be set here.
     */
    public CameraPosition build() {
      return new CameraPosition(null, 0, tilt);
    }
  }
}
