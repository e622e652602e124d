// Stand-in for the Mapbox Maps SDK's Style: a style's images, sources and layers.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Style {
  private final Map<String, GeoJsonSource> sources = new LinkedHashMap<>();
  private final Map<String, Layer<?>> layers = new LinkedHashMap<>();
  private final Builder builder;
  private String labelField = "name";

  Style(Builder builder) {
    this.builder = builder;
  }

  public String getUri() {
    return builder.uri;
  }

  public Bitmap getImage(String id) {
    return builder.images.get(id);
  }

  public void addSource(GeoJsonSource source) {
    // A source with an existing id replaces it here; the SDK throws CannotAddSourceException.
    sources.put(source.getId(), source);
  }

  public Map<String, GeoJsonSource> getSources() {
    return sources;
  }

  public void addLayer(Layer<?> layer) {
    layers.put(layer.getId(), layer);
  }

  public Map<String, Layer<?>> getLayers() {
    return layers;
  }

  /**
   * The label field exists only in this stub; the SDK's Style has no such getter.
   */
  public String getLabelField() {
    return labelField;
  }

  public void setLabelField(String labelField) {
    this.labelField = labelField;
  }

  public static class Builder {
    private final Map<String, Bitmap> images = new HashMap<>();
    private String uri;

    public Builder fromUrl(String url) {
      uri = url;
      return this;
    }

    public Builder withImage(String id, Bitmap image) {
      images.put(id, image);
      return this;
    }
  }

  public interface OnStyleLoaded {
    void onStyleLoaded(Style style);
  }
}
