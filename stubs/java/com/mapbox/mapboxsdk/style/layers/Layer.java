// Stand-in for the Mapbox Maps SDK's Layer: a style layer.
package com.mapbox.mapboxsdk.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer<T extends Layer<T>> {
  private final String id;
  private final String sourceId;
  private final Map<String, Object> properties = new LinkedHashMap<>();

  protected Layer(String id, String sourceId) {
    this.id = id;
    this.sourceId = sourceId;
  }

  public String getId() {
    return id;
  }

  @SuppressWarnings("unchecked")
  public T withProperties(Map.Entry<String, ?>... properties) {
    for (Map.Entry<String, ?> property : properties) {
      this.properties.put(property.getKey(), property.getValue());
    }
    return (T) this;
  }

  @Override
  public String toString() {
    return id + " on " + sourceId + " " + properties;
  }
}
