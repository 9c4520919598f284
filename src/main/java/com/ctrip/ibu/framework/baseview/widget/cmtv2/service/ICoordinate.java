/*
 * Serializable coordinate model whose fields map, through Gson's SerializedName and Expose
 * annotations, to JSON keys of the same names, including the map-type string and country and
 * coordinate type strings.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.service;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ICoordinate implements Serializable {

    @SerializedName("lat")
    @Expose
    public double lat;

    @SerializedName("lon")
    @Expose
    public double lon;

    @Nullable
    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("coordinateType")
    @Expose
    public String coordinateType;

    @SerializedName("CTHMTType")
    @Expose
    public String CTHMTType;

    @SerializedName("countryType")
    @Expose
    public String countryType;



    /**
     * Source-only StringDef that limits annotated strings to the three provider codes below; it is
     * not applied to any field in this class.
     */
    @StringDef({MapTypeEnum.Gaode, MapTypeEnum.Google, MapTypeEnum.BaiDu})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MapTypeEnum {

        String Gaode = "AMAP";
        String Google = "GOOGLE";
        String BaiDu = "BAIDU";
    }
}
