/*
 * Holds a location message as mutable fields, built through obtain or setters. obtain takes the
 * coordinates, cooType, address and country, while title, city, poiname, thumburl and ext have no
 * factory parameter and stay null until set. Coordinates are stored as given: nothing here
 * converts them or checks their range.
 */
package ctrip.android.imlib.sdk.model;

/**
 * A location message: coordinates, place name, address and a map thumbnail.
 */
public class IMLocationMessage extends IMMessageContent {
    /**
     * Doubles default to 0.0, so a location that was never given coordinates reads as 0, 0 rather
     * than as missing.
     */
    private double lng;
    private double lat;
    private String title;
    private String address;
    private String country;
    private String city;
    private String poiname;
    private String thumburl;
    /**
     * Stored only as a string beside lng and lat; nothing in this class interprets it.
     */
    private String cooType;
    private String ext;

    /**
     * Longitude comes before latitude. Both are doubles, so swapping the arguments compiles and
     * silently stores the point in the wrong place.
     */
    public static IMLocationMessage obtain(double lng, double lat, String cooType, String address, String country) {
        IMLocationMessage message = new IMLocationMessage();
        message.lng = lng;
        message.lat = lat;
        message.cooType = cooType;
        message.address = address;
        message.country = country;
        return message;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoiname() {
        return poiname;
    }

    public void setPoiname(String poiname) {
        this.poiname = poiname;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public String getCooType() {
        return cooType;
    }

    public void setCooType(String cooType) {
        this.cooType = cooType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
