/*
 * Gson model of a city whose hotCitys field nests further HotCity entries, so the JSON can form a
 * tree. isCanSelect, isShow and isDomestic are int flags. Being Cloneable lets Object.clone copy
 * it field by field, which leaves the copy sharing the same hotCitys list.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HotCity implements Serializable, Cloneable {
    @SerializedName("isCanSelect")
    @Expose
    public int isCanSelect;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("timeZone")
    @Expose
    public int timeZone;
    @SerializedName("cityCode")
    @Expose
    public String cityCode;
    @SerializedName("isShow")
    @Expose
    public int isShow;
    @SerializedName("isDomestic")
    @Expose
    public int isDomestic;
    @SerializedName("hotCitys")
    @Expose
    public ArrayList<HotCity> hotCitys;
}
