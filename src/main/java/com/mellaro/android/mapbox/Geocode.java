/*
 * Read-only record of one route point: name, type, latitude and longitude in degrees, elevation
 * and milestone, each returned unchanged by its getter and never assigned in this code.
 */
package com.mellaro.android.mapbox;

/**
 * One route point, filled by Gson from the geocodeJson keys of the same names. MILESTONE may be
 * null.
 */
public class Geocode {
  private String NAME;
  private String TYPE;
  private double LATITUDE;
  private double LONGITUDE;
  private double ELEVATION;
  private String MILESTONE;

  public String getNAME() {
    return NAME;
  }

  public String getTYPE() {
    return TYPE;
  }

  public double getLATITUDE() {
    return LATITUDE;
  }

  public double getLONGITUDE() {
    return LONGITUDE;
  }

  public double getELEVATION() {
    return ELEVATION;
  }

  public String getMILESTONE() {
    return MILESTONE;
  }
}
