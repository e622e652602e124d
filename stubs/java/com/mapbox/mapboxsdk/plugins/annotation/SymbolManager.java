// Stand-in for the Mapbox annotation plug-in's SymbolManager: the symbols that a map shows.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SymbolManager {
  private final Set<Symbol> shown = new LinkedHashSet<>();

  /**
   * Ignores its arguments; the SDK's SymbolManager adds its own source and layer to the style.
   */
  public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
  }

  public void setIconAllowOverlap(Boolean allowOverlap) {
  }

  public void setTextAllowOverlap(Boolean allowOverlap) {
  }

  public Symbol create(SymbolOptions options) {
    Symbol symbol = new Symbol(options);
    shown.add(symbol);
    return symbol;
  }

  public void delete(List<Symbol> symbols) {
    shown.removeAll(symbols);
  }

  /** Puts the symbols (back) on the map with their options. */
  public void update(List<Symbol> symbols) {
    shown.addAll(symbols);
  }

  public Set<Symbol> getAnnotations() {
    return shown;
  }
}
