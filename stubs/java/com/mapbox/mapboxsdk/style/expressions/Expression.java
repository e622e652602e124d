// Stand-in for the Mapbox Maps SDK's Expression: a style expression.
package com.mapbox.mapboxsdk.style.expressions;

public class Expression {
  private final String json;

  private Expression(String json) {
    this.json = json;
  }

  public static Expression get(String key) {
    return new Expression("[\"get\",\"" + key + "\"]");
  }

  @Override
  public String toString() {
    return json;
  }
}
