// Stand-in for the Mapbox Maps SDK's BitmapUtils: drawable to Bitmap.
package com.mapbox.mapboxsdk.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {
  public static Bitmap getBitmapFromDrawable(Drawable drawable) {
    // Non-bitmap drawables throw ClassCastException here; the SDK draws them onto a new bitmap.
    return ((BitmapDrawable) drawable).getBitmap();
  }
}
