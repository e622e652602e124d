/*
 * Runs the map activity on the sample geocode file, each test starting from openSample, which
 * sends the open call and idles until map and style callbacks have run. The tests cover which
 * channel methods start the activity, the style and fitted camera, the route line and extrusions,
 * the symbols shown per pinch zoom, and recreation. MapboxActivity.geocodes is static, so it holds
 * whichever file was parsed last.
 */
package com.mellaro.android.mapbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.turf.TurfJoins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapboxPluginTest {
  private static final String SAMPLE = "src/test/resources/geocodes.json";
  private ActivityController<MapboxActivity> controller;
  private MapboxActivity activity;
  private MapboxMap map;

  @Before
  public void openSample() throws Exception {
    controller = MapboxPluginExample.open(MapboxPlugin.MAPBOX_OPEN, SAMPLE);
    activity = controller.get();
    map = MapboxPluginExample.map(activity);
  }

  @Test
  public void onlyOpenStartsTheMapWithTheParsedGeocodes() throws Exception {
    String opened = MapboxPluginExample.replies;
    // An unknown method starts no activity, so open returns null and the reply is notImplemented.
    assertNull(MapboxPluginExample.open("mapboxOpenIos", SAMPLE));
    assertEquals("success null, not implemented", opened + ", " + MapboxPluginExample.replies);
    Geocode geocode = MapboxActivity.geocodes.get(1);
    assertEquals("6 东达山 MOUNTAIN 318", MapboxActivity.geocodes.size() + " " + geocode.getNAME()
            + " " + geocode.getTYPE() + " " + geocode.getMILESTONE());
  }

  @Test
  public void startsZoomedOutOnStartAndEnd() {
    Style style = map.getStyle();
    assertEquals("mapbox://styles/mapbox/outdoors-v11 name_zh-Hans",
            style.getUri() + " " + style.getLabelField());
    for (String icon : new String[]{"start-icon", "end-icon", "mountain-icon", "other-icon"}) {
      assertNotNull(style.getImage(icon));
    }
    assertEquals("[成都 start-icon, 拉萨 end-icon]", shown());
    CameraPosition camera = map.getCameraPosition();
    // Longitude 97.595 is the midpoint of west and east edges 12.93 degrees apart, 91.13 and
    // 104.06; latitude is the Mercator-space midpoint, so it differs from the plain mean of south
    // and north.
    assertEquals("target 30.15629299086934,97.595", camera.toString().split(", zoom")[0]);
    // Tilt 20 survives the fit because getCameraForLatLngBounds copies the tilt already set.
    assertEquals(20, camera.tilt, 0);
    // 300 px hold the 12.93 degrees of longitude.
    assertEquals(Math.log(300 / (12.93 / 360 * 512)) / Math.log(2), camera.zoom, 1e-9);
  }

  @Test
  public void drawsTheRouteLineAndTheObstacles() {
    Style style = map.getStyle();
    // The route is the first feature of line-source, a LineString with one point per geocode in
    // list order and elevation as altitude.
    List<Point> line = ((LineString) style.getSources().get("line-source").getFeatureCollection()
            .features().get(0).geometry()).coordinates();
    for (int i = 0; i < 6; i++) {
      Geocode geocode = MapboxActivity.geocodes.get(i);
      assertEquals(Point.fromLngLat(geocode.getLONGITUDE(), geocode.getLATITUDE(),
              geocode.getELEVATION()), line.get(i));
    }
    List<Feature> obstacles =
            style.getSources().get("geojson-source").getFeatureCollection().features();
    // The sample has two MOUNTAIN geocodes, at indices 1 and 2, so obstacle i belongs to geocode i
    // + 1 and must contain that route point.
    assertEquals(2, obstacles.size());
    for (int i = 0; i < 2; i++) {
      assertTrue(TurfJoins.inside(line.get(i + 1), (Polygon) obstacles.get(i).geometry()));
      assertEquals(MapboxActivity.geocodes.get(i + 1).getELEVATION(),
              obstacles.get(i).getNumberProperty("height").doubleValue(), 0);
    }
    // The regex fixes the order, linelayer before course, and requires the extrusion height to
    // read each feature's "height" as the last property of the last layer.
    assertTrue(style.getLayers().values().toString().matches("\\[linelayer on line-source \\{.*"
            + "course on geojson-source \\{.*fill-extrusion-height=\\[\"get\",\"height\"]}]"));
  }

  @Test
  public void pinchShowsTheGroupsOfEachZoomBand() {
    // Zoom changes by log2 of the last span over the second, so the 180 to 215 step adds nothing:
    // log2(520 / 215) ≈ 1.27 lifts the fitted 4.03 to 5.3.
    pinch(180, 215, 520, 520);
    assertEquals(5.3, map.getCameraPosition().zoom, 0.01);
    assertEquals("[成都 start-icon, 拉萨 end-icon, 东达山 null, 318 / 5130M null, null mountain-icon, "
            + "折多山 null, 4298M null, null mountain-icon]", shown());
    pinch(200, 235, 440, 440);
    // log2(440 / 235) ≈ 0.91 takes 5.3 to 6.21, where all eleven symbols are shown.
    assertEquals(6.21, map.getCameraPosition().zoom, 0.01);
    assertEquals(11, activity.symbolManager.getAnnotations().size());
    pinch(560, 525, 172, 172);
    // log2(172 / 525) ≈ -1.61 takes 6.21 back to 4.6, hiding every group again.
    assertEquals(4.6, map.getCameraPosition().zoom, 0.01);
    assertEquals("[成都 start-icon, 拉萨 end-icon]", shown());
    // A pinch between onMapReady and onStyleLoaded.
    controller = Robolectric.buildActivity(MapboxActivity.class).create();
    activity = controller.get();
    activity.mapView.getMapAsync(mapboxMap -> pinch(180, 215, 520, 520));
    controller.start().resume().visible();
    assertEquals("[成都 start-icon, 拉萨 end-icon]", shown());
  }

  @Test
  public void recreatedActivityDrawsItsMapAgain() {
    MapView before = activity.mapView;
    activity = controller.recreate().get();
    MapboxPluginExample.map(activity);
    assertEquals("destroyed resumed", before.getState() + " " + activity.mapView.getState());
    assertEquals("[成都 start-icon, 拉萨 end-icon]", shown());
  }

  private String shown() {
    List<String> shown = new ArrayList<>();
    activity.symbolManager.getAnnotations().forEach(
            symbol -> shown.add(symbol.getTextField() + " " + symbol.getIconImage()));
    return shown.toString();
  }

  /** Two fingers on the map's diagonal, the span between them going through these lengths. */
  private void pinch(float... spans) {
    for (int step = 0; step < spans.length; step++) {
      MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
      MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
      for (int i = 0; i < 2; i++) {
        properties[i] = new MotionEvent.PointerProperties();
        properties[i].id = i;
        coords[i] = new MotionEvent.PointerCoords();
        // (0.555, 0.832) is nearly a unit vector, so the fingers stand spans[step] px apart about
        // (160, 235); at 180 they sit near (110, 160) and (210, 310).
        coords[i].x = 160 + (i - 0.5f) * spans[step] * 0.555f;
        coords[i].y = 235 + (i - 0.5f) * spans[step] * 0.832f;
      }
      // The first span puts the second finger down, middle spans move it, and the last lifts it; a
      // single span would only press.
      int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN
              : step < spans.length - 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_POINTER_UP;
      // 256 sets the pointer index bits to 1, naming the second finger for the down and up
      // actions.
      activity.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action | 256, 2, properties,
              coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
  }
}
