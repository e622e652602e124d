// Stand-in for the Mapbox gestures library's StandardScaleGestureDetector: a pinch detector.
package com.mapbox.android.gestures;

import android.content.Context;
import android.view.ScaleGestureDetector;

public class StandardScaleGestureDetector extends ScaleGestureDetector {
  public StandardScaleGestureDetector(Context context, OnScaleGestureListener listener) {
    super(context, listener);
  }
}
