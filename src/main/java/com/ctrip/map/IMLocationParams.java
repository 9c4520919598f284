/*
 * Mutable holder for one chosen place; @Keep keeps shrinking from renaming its fields.
 */
package com.ctrip.map;

import androidx.annotation.Keep;

@Keep
public class IMLocationParams {
    public String address;
    public double lat;
    public double lng;
    public String thumburl;
    public String country;
    public String city;
    public String poiname;
}
