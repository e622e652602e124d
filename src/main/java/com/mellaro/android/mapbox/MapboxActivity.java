/*
 * Shows a route on a Mapbox map, built from the static `geocodes` list that `MapboxPlugin.open`
 * fills before starting this activity. `onCreate` sets up Mapbox and the `MapView`, whose async
 * callback calls `onMapReady`. That method loads a style with four named images and, once the
 * style is loaded, adds start and end markers, labelled symbols per geocode type, a dotted line
 * through every point and a fill-extrusion layer. The camera is fitted to the first and last
 * points, and a scale listener updates or deletes the tracked symbols by zoom level. The lifecycle
 * overrides forward each callback to `mapView`.
 */
package com.mellaro.android.mapbox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dean.travltotibet.R;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin;
import com.mapbox.mapboxsdk.plugins.localization.MapLocale;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class MapboxActivity extends Activity implements OnMapReadyCallback {

  /**
   * These image IDs link `getStyleBuilder`, which registers each bitmap under its ID, to
   * `withIconImage`, which looks the bitmap up by the same string.
   */
  public static final String END_ICON = "end-icon";
  public static final String OTHER_ICON = "other-icon";
  public static final String START_ICON = "start-icon";
  public static final String MOUNTAIN_ICON = "mountain-icon";
  /**
   * The list is static, so it is shared across instances and must be set before the activity
   * starts. It must be non-empty, because `onMapReady` reads `get(0)` and `get(size() - 1)`, which
   * throw `IndexOutOfBoundsException` on an empty list.
   */
  public static ArrayList<Geocode> geocodes = new ArrayList<>();
  /**
   * Holds the symbols made for geocodes of type TUNNEL, CHECK_POINT, SCENIC_SPOT, BRIDGE and
   * OTHERS, three per geocode (name label, detail label, icon), so they can be updated or deleted
   * together.
   */
  public List<Symbol> otherSymbols = new ArrayList<>(); // UI集合
  /**
   * Holds the three symbols made for each MOUNTAIN geocode: name label, detail label and icon.
   */
  public List<Symbol> mountainSymbols = new ArrayList<>(); // UI集合
  public List<Symbol> mountainTexts = new ArrayList<>(); // UI集合
  public MapView mapView;
  /**
   * Stays null until the style has loaded inside `onMapReady`, which is why `onScale` checks it
   * before use.
   */
  public SymbolManager symbolManager;

  /**
   * Removes the annotations in all three lists from the map through the manager. The Java lists
   * keep their `Symbol` references, and `symbolManager` must already be created.
   */
  private void clearSymbol() {
    symbolManager.delete(mountainSymbols);
    symbolManager.delete(mountainTexts);
    symbolManager.delete(otherSymbols);
  }

  /**
   * Loads the drawable resource and converts it to a `Bitmap` so it can be registered as a style
   * image.
   */
  private Bitmap generateBitmap(@DrawableRes int id) {
    return BitmapUtils.getBitmapFromDrawable(getResources().getDrawable(id));
  }

  /**
   * Builds a style from the given URL with four images registered. `START_ICON` and `END_ICON`
   * share the same default marker drawable.
   */
  private Style.Builder getStyleBuilder(@NonNull String url) {
    return new Style.Builder()
            .fromUrl(url)
            .withImage(START_ICON, generateBitmap(R.drawable.mapbox_marker_icon_default))
            .withImage(END_ICON, generateBitmap(R.drawable.mapbox_marker_icon_default))
            .withImage(MOUNTAIN_ICON, generateBitmap(R.drawable.mountain))
            .withImage(OTHER_ICON, generateBitmap(R.drawable.other));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Mapbox must be initialised before the layout that contains the `MapView` is inflated on the
    // next line.
    Mapbox.getInstance(this, "YOUR_MAPBOX_ACCESS_TOKEN");
    setContentView(R.layout.mapbox_activity);
    mapView = findViewById(R.id.mapView);
    // Forwards the saved state to the map view. `getMapAsync` later calls `onMapReady` on this
    // activity.
    mapView.onCreate(savedInstanceState);
    mapView.getMapAsync(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mapView.onLowMemory();
  }

  /**
   * `setStyle` loads asynchronously, so the bounds, camera and scale-listener code after it runs
   * before `onStyleLoaded` does.
   */
  @Override
  public void onMapReady(@NonNull final MapboxMap mapboxMap) {

    // 设置地图样式
    mapboxMap.setStyle(getStyleBuilder("mapbox://styles/mapbox/outdoors-v11"),
            new Style.OnStyleLoaded() {
              @Override
              public void onStyleLoaded(@NonNull Style style) {

                // 设置地图中文显示
                LocalizationPlugin localizationPlugin = new LocalizationPlugin(mapView, mapboxMap, style);
                // Switches the map's place labels to the China locale.
                localizationPlugin.setMapLanguage(MapLocale.CHINA);

                // Start and end are the first and last geocodes. With a single geocode, both
                // markers sit on the same point.
                LatLng start = new LatLng(geocodes.get(0).getLATITUDE(), geocodes.get(0).getLONGITUDE());
                LatLng end = new LatLng(
                        geocodes.get(geocodes.size() - 1).getLATITUDE(),
                        geocodes.get(geocodes.size() - 1).getLONGITUDE()
                );

                // 生成图标
                symbolManager = new SymbolManager(mapView, mapboxMap, style);
                // Overlap is allowed because each geocode gets three symbols at the same `LatLng`.
                // Without it, collision checks would hide some of them.
                symbolManager.setIconAllowOverlap(true);
                symbolManager.setTextAllowOverlap(true);

                symbolManager.create(
                        new SymbolOptions()
                                .withLatLng(start)
                                .withIconImage(START_ICON)
                                // 文字信息
                                .withTextField(geocodes.get(0).getNAME())
                );

                symbolManager.create(
                        new SymbolOptions()
                                .withLatLng(end)
                                .withIconImage(END_ICON)
                                .withTextField(geocodes.get(geocodes.size() - 1).getNAME())
                );

                // Only the listed type strings get symbols, and any other type is skipped. A null
                // `getTYPE()` would throw `NullPointerException` at `equals`.
                for (Geocode geocode : geocodes) {
                  if (geocode.getTYPE().equals("MOUNTAIN")) {
                    LatLng mountain = new LatLng(geocode.getLATITUDE(), geocode.getLONGITUDE());
                    // The text offset is in ems with positive y downward, so `{0, 2}` puts the
                    // name below the point and the detail label goes further down at 4.4.
                    mountainSymbols.add(
                            symbolManager.create(
                                    new SymbolOptions()
                                            .withLatLng(mountain)
                                            .withTextField(geocode.getNAME())
                                            .withTextSize(12f)
                                            .withTextColor("#FFFFFF")
                                            .withTextHaloWidth(3f)
                                            .withTextHaloBlur(3f)
                                            .withTextOffset(new Float[]{0f, 2f})
                                            .withTextHaloColor("#795548")
                            )
                    );

                    // For example, milestone "K120" with elevation 4500.7 gives "K120 / 4500M",
                    // and a null milestone gives "4500M". The int cast truncates the decimal part.
                    String mountainMsg =
                            (geocode.getMILESTONE() == null ? "" : geocode.getMILESTONE() + " / ")
                                    + (int) geocode.getELEVATION()
                                    + "M";

                    mountainSymbols.add(
                            symbolManager.create(
                                    new SymbolOptions()
                                            .withLatLng(mountain)
                                            .withTextField(mountainMsg)
                                            .withTextSize(8f)
                                            .withTextColor("#FFFFFF")
                                            .withTextHaloWidth(3f)
                                            .withTextOffset(new Float[]{0f, 4.4f})
                                            .withTextHaloBlur(3f)
                                            .withTextHaloColor("#795548")
                            )
                    );

                    // This is an icon-only symbol, drawn at the point with no offset, above the
                    // two labels.
                    mountainSymbols.add(
                            symbolManager.create(
                                    new SymbolOptions()
                                            .withLatLng(mountain)
                                            .withIconImage(MOUNTAIN_ICON)
                            )
                    );

                  } else if (geocode.getTYPE().equals("TUNNEL")
                          || geocode.getTYPE().equals("CHECK_POINT")
                          || geocode.getTYPE().equals("SCENIC_SPOT")
                          || geocode.getTYPE().equals("BRIDGE")
                          || geocode.getTYPE().equals("OTHERS")) {
                    // Follows the same three-symbol pattern as mountains but with a green halo,
                    // and the icon is drawn at half size.
                    LatLng other = new LatLng(geocode.getLATITUDE(), geocode.getLONGITUDE());
                    otherSymbols.add(
                            symbolManager.create(
                                    new SymbolOptions()
                                            .withLatLng(other)
                                            .withTextField(geocode.getNAME())
                                            .withTextSize(12f)
                                            .withTextColor("#FFFFFF")
                                            .withTextHaloWidth(3f)
                                            .withTextHaloBlur(3f)
                                            .withTextOffset(new Float[]{0f, 2f})
                                            .withTextHaloColor("#089C7E")
                            )
                    );

                    String otherMsg =
                            (geocode.getMILESTONE() == null ? "" : geocode.getMILESTONE() + " / ")
                                    + (int) geocode.getELEVATION()
                                    + "M";
                    otherSymbols.add(
                            symbolManager.create(
                                    new SymbolOptions()
                                            .withLatLng(other)
                                            .withTextField(otherMsg)
                                            .withTextSize(8f)
                                            .withTextColor("#FFFFFF")
                                            .withTextHaloWidth(3f)
                                            .withTextOffset(new Float[]{0f, 4.4f})
                                            .withTextHaloBlur(3f)
                                            .withTextHaloColor("#089C7E")
                            )
                    );

                    otherSymbols.add(
                            symbolManager.create(
                                    new SymbolOptions()
                                            .withLatLng(other)
                                            .withIconSize(0.5f)
                                            .withIconImage(OTHER_ICON)
                            )
                    );
                  }
                }
                clearSymbol();

                // 绘制线段
                List<Point> routeCoordinates = new ArrayList<>();
                // The points keep list order, so the line joins the geocodes in sequence.
                // `Point.fromLngLat` takes longitude first, and elevation is passed as altitude.
                for (int index = 0; index < geocodes.size(); index++) {
                  // longitude（经度）, latitude（纬度）, altitude（海拔）
                  routeCoordinates.add(Point.fromLngLat(
                          geocodes.get(index).getLONGITUDE(),
                          geocodes.get(index).getLATITUDE(),
                          geocodes.get(index).getELEVATION()
                  ));
                }
                // The source ID ties the GeoJSON source to the `LineLayer` that draws it, and must
                // be unique within the style.
                final String SOURCE_ID = "line-source";
                FeatureCollection featureCollection = FeatureCollection.fromFeatures(
                        new Feature[]{
                                Feature.fromGeometry(
                                        LineString.fromLngLats(routeCoordinates)
                                )
                        }
                );
                style.addSource(new GeoJsonSource(SOURCE_ID, featureCollection));
                // Dash lengths are in line widths. A near-zero dash with round caps draws round
                // dots, spaced about two line widths apart.
                style.addLayer(
                        new LineLayer("linelayer", SOURCE_ID)
                                .withProperties(
                                        PropertyFactory.lineDasharray(new Float[]{0.01F, 2F}),
                                        // 线段结束样式
                                        PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                                        // 线段转折处的样式
                                        PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                                        // 线段的宽度
                                        PropertyFactory.lineWidth(5f),
                                        // 线段的颜色
                                        PropertyFactory.lineColor(Color.parseColor("#e55e5e"))
                                )
                );

                // 环状图层
                final String obstacleCircleJson = GeocodeTools.getObstacleCirclefromJson(geocodes);
                // The GeoJSON string from `GeocodeTools` becomes a second source. The extrusion
                // layer sets each feature's height from its "height" property.
                style.addSource(new GeoJsonSource("geojson-source", obstacleCircleJson));
                FillExtrusionLayer layer =
                        new FillExtrusionLayer("course", "geojson-source")
                                .withProperties(
                                        PropertyFactory.fillExtrusionColor("#065fb9"),
                                        PropertyFactory.fillExtrusionOpacity(0.3f),
                                        PropertyFactory.fillExtrusionHeight(Expression.get("height"))
                                );

                style.addLayer(layer);
              }
            }
    );

    // 设置显示范围，覆盖起点和终点
    LatLngBounds latLngBounds = new LatLngBounds.Builder()
            .include(new LatLng(geocodes.get(0).getLATITUDE(), geocodes.get(0).getLONGITUDE()))
            .include(
                    new LatLng(
                            geocodes.get(geocodes.size() - 1).getLATITUDE(),
                            geocodes.get(geocodes.size() - 1).getLONGITUDE()
                    ))
            .build();

    mapboxMap.setCameraPosition(new CameraPosition.Builder().tilt(20).build());
    // 居中和缩放
    mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 10));
    // On each scale gesture step, the current zoom picks one of three bands for symbol handling.
    mapboxMap.addOnScaleListener(new MapboxMap.OnScaleListener() {
      @Override
      public void onScaleBegin(@NonNull StandardScaleGestureDetector detector) {
      }

      @Override
      public void onScale(@NonNull StandardScaleGestureDetector detector) {
        CameraPosition position = mapboxMap.getCameraPosition();
        // A pinch can arrive before the style has loaded, while `symbolManager` is still null.
        if (symbolManager == null) {
          return;
        }
        // For example, zoom 4.2 deletes all tracked symbols, zoom 5.5 updates the mountain symbols
        // and deletes the others, and zoom 7 updates both mountain and other symbols.
        if (position.zoom < 5) {
          // 清除
          clearSymbol();
        } else if (position.zoom < 6) {
          // 清除非山顶点位
          symbolManager.update(mountainSymbols);
          symbolManager.update(mountainTexts);
          symbolManager.delete(otherSymbols);
        } else {
          // 更新其他点位
          symbolManager.update(mountainSymbols);
          symbolManager.update(otherSymbols);
        }
      }

      @Override
      public void onScaleEnd(@NonNull StandardScaleGestureDetector detector) {
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    // Each lifecycle override calls `super` and then forwards the same event to `mapView`, which
    // needs every one of these callbacks.
    mapView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    mapView.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    mapView.onStop();
  }

}
