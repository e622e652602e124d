// Stand-in for the Mapbox Maps SDK's Mapbox: the SDK instance.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
  private static Mapbox instance;

  /**
   * Context and access token are ignored in this stub; the SDK's Mapbox keeps the token for
   * getAccessToken.
   */
  public static Mapbox getInstance(Context context, String accessToken) {
    if (instance == null) {
      instance = new Mapbox();
    }
    return instance;
  }

  public static boolean hasInstance() {
    return instance != null;
  }
}
