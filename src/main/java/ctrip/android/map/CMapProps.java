/*
 * Holds the settings a map view is created with: initial centre and zoom, zoom bounds, Mapbox
 * token and style, Google map id and keys, country code, business type, language region and
 * display flags. It is a Serializable bag filled through setters. The zoom and longitude setters
 * return this, so they can be chained. Nothing here checks values or compares the minimum and
 * maximum zoom. getMapLatLng is the one derived read: it falls back to the initial coordinates
 * when no point has been stored.
 */
package ctrip.android.map;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class CMapProps implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CtripMapLatLng mapLatLng;
    private double mInitialLat = 0;
    private double mInitialLng = 0;
    /**
     * Defaults are an initial zoom of 12 within bounds of 3 to 20. No setter clamps or compares
     * these, so callers must keep min <= initial <= max themselves.
     */
    private double mInitalZoomLevel = 12;
    private String mMapboxAccessToken;
    private String mCountryCode;
    private String mGoogleMapId;
    private ArrayList<String> mGoogleKeys;
    private int mMaxZoomLevel = 20, mMinZoomLevel = 3;
    private String mMapboxStyleUri;
    private boolean clearMode;
    private boolean showScale;
    /**
     * Public field with no accessor, read and written directly by other code.
     */
    public int temType;

    private String mBizType = "";
    /**
     * Starts as zh_CN until setLanguageReg replaces it, while mBizType starts as an empty string
     * rather than null.
     */
    private String mLanguageReg = "zh_CN";
    public String getBizType() {
        return mBizType;
    }

    public String getLanguageReg() {
        return mLanguageReg;
    }

    public boolean isShowScale() {
        return showScale;
    }

    public void setClearMode(boolean clearMode) {
        this.clearMode = clearMode;
    }

    public boolean isClearMode() {
        return clearMode;
    }

    public void setGoogleMapId(String mGoogleMapId) {
        this.mGoogleMapId = mGoogleMapId;
    }

    public String getGoogleMapId() {
        return mGoogleMapId;
    }

    public void setGoogleKeys(ArrayList<String> mGoogleKeys) {
        this.mGoogleKeys = mGoogleKeys;
    }

    public ArrayList<String> getGoogleKeys() {
        return mGoogleKeys;
    }

    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setMapboxStyleUri(String mMapboxStyleUri) {
        this.mMapboxStyleUri = mMapboxStyleUri;
    }

    public String getMapboxStyleUri() {
        return mMapboxStyleUri;
    }

    public int getMaxZoomLevel() {
        return mMaxZoomLevel;
    }

    public int getMinZoomLevel() {
        return mMinZoomLevel;
    }

    /**
     * Returns this for chaining, for example props.setMinZoomLevel(5).setMaxZoomLevel(18).
     */
    public CMapProps setMinZoomLevel(int minZoomLevel) {
        mMinZoomLevel = minZoomLevel;
        return this;
    }

    public CMapProps setMaxZoomLevel(int maxZoomLevel) {
        mMaxZoomLevel = maxZoomLevel;
        return this;
    }

    public void setMapboxAccessToken(String mapboxAccessToken) {
        mMapboxAccessToken = mapboxAccessToken;
    }

    public String getMapboxAccessToken() {
        return mMapboxAccessToken;
    }

    public double getInitalZoomLevel() {
        return mInitalZoomLevel;
    }

    public CMapProps setInitalZoomLevel(double mInitalZoomLevel) {
        this.mInitalZoomLevel = mInitalZoomLevel;
        return this;
    }

    public CMapProps setInitalLng(double mInitialLng) {
        this.mInitialLng = mInitialLng;
        return this;
    }

    public CtripMapLatLng getMapLatLng() {
        // If the Robust patch proxy reports the call as handled, its result replaces the body
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43846, new Class[0]);
        if (result.isSupported) {
            return (CtripMapLatLng) result.result;
        }
        // Without a stored value a fresh point at the initial position is returned; the field stays unset
        CtripMapLatLng mapLatLng = this.mapLatLng;
        if (mapLatLng == null) {
            mapLatLng = new CtripMapLatLng();
            // For example, after only setInitalLng(121.5), with no point set, the result is a new
            // point at (0, 121.5). A new object is built on every such call.
            mapLatLng.setLatLng(mInitialLat, mInitialLng);
        }
        return mapLatLng;
    }

    public void setMapLatLng(CtripMapLatLng mapLatLng) {
        this.mapLatLng = mapLatLng;
    }

    public void setBizType(String bizType) {
        mBizType = bizType;
    }

    public void setLanguageReg(String languageReg) {
        mLanguageReg = languageReg;
    }

    public void setShowScale(boolean showScale) {
        this.showScale = showScale;
    }
}
