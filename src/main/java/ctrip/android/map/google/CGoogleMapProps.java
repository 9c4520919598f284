/*
 * Plain bean of map page settings. Each field has a getter and setter, and nothing here validates,
 * copies or converts the values.
 */
package ctrip.android.map.google;

import java.util.ArrayList;

/**
 * Start-up settings of the Google map page: centre, zoom range, language, keys and map id.
 */
public class CGoogleMapProps {
    private String bizType;
    /**
     * Booleans such as clearMode and showScale start false until set.
     */
    private boolean clearMode;
    private String countryCode;
    /**
     * The same ArrayList is stored and returned, so a change made through either reference shows
     * in both.
     */
    private ArrayList<String> googleKeys;
    private String googleMapId;
    /**
     * Initial latitude, longitude and zoom all start at 0 until set, so an unset props object
     * centers on 0,0.
     */
    private double initalLat;
    private double initalLng;
    private double initalZoomLevel;
    private String languageReg;
    /**
     * The only field with a non-zero default: max zoom is 30. Min zoom starts at 0, and strings
     * and the key list start null.
     */
    private int maxZoomLevel = 30;
    private int minZoomLevel;
    private boolean showScale;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public boolean isClearMode() {
        return clearMode;
    }

    public void setClearMode(boolean clearMode) {
        this.clearMode = clearMode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public ArrayList<String> getGoogleKeys() {
        return googleKeys;
    }

    public void setGoogleKeys(ArrayList<String> googleKeys) {
        this.googleKeys = googleKeys;
    }

    public String getGoogleMapId() {
        return googleMapId;
    }

    public void setGoogleMapId(String googleMapId) {
        this.googleMapId = googleMapId;
    }

    public double getInitalLat() {
        return initalLat;
    }

    public void setInitalLat(double initalLat) {
        this.initalLat = initalLat;
    }

    public double getInitalLng() {
        return initalLng;
    }

    public void setInitalLng(double initalLng) {
        this.initalLng = initalLng;
    }

    public double getInitalZoomLevel() {
        return initalZoomLevel;
    }

    public void setInitalZoomLevel(double initalZoomLevel) {
        this.initalZoomLevel = initalZoomLevel;
    }

    public String getLanguageReg() {
        return languageReg;
    }

    public void setLanguageReg(String languageReg) {
        this.languageReg = languageReg;
    }

    public int getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMaxZoomLevel(int maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
    }

    public int getMinZoomLevel() {
        return minZoomLevel;
    }

    public void setMinZoomLevel(int minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
    }

    public boolean isShowScale() {
        return showScale;
    }

    public void setShowScale(boolean showScale) {
        this.showScale = showScale;
    }
}
