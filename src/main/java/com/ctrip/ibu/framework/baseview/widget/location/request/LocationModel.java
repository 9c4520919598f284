/*
 * One location as returned by the service, plus fields without Gson annotations (keyword,
 * isHeader, isSelected, type) that hold list state; LocationInfoPayLoad fills keyword. Identity is
 * the pair of globalid and geocategoryid, which equals and hashCode both use.
 */
package com.ctrip.ibu.framework.baseview.widget.location.request;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationModel implements Serializable {

    @Expose
    @SerializedName("globalid")
    public long globalid;

    @Expose
    @SerializedName("geocategoryid")
    public int geocategoryid;

    @Expose
    @SerializedName("parentgeoid")
    @Nullable
    public long parentgeoid;

    @Expose
    @SerializedName("parentgeocategoryid")
    public int parentgeocategoryid;

    @Expose
    @SerializedName("name")
    @Nullable
    public String name;

    @Expose
    @SerializedName("ename")
    @Nullable
    public String ename;

    @Expose
    @SerializedName("unionname")
    @Nullable
    public String unionname;

    @Expose
    @SerializedName("eunionname")
    @Nullable
    public String eunionname;

    @Expose
    @SerializedName("code")
    @Nullable
    public String code;

    @Expose
    @SerializedName("parentlist")
    @Nullable
    public String parentlist;

    //首字母
    public String keyword;

    public boolean isHeader;

    public boolean isSelected;

    public int type;

    /**
     * Names, selection and all other fields are ignored, so collections treat two models with the
     * same globalid and geocategoryid as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocationModel that = (LocationModel) o;
        return globalid == that.globalid && geocategoryid == that.geocategoryid;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit globalid into 32 bits by XORing its halves, then mixes in geocategoryid
        // with the multiplier 31; for globalid 1 and geocategoryid 10000 the result is 31 + 10000
        // = 10031.
        int result = (int) (globalid ^ (globalid >>> 32));
        result = 31 * result + geocategoryid;
        return result;
    }

    @Override
    public String toString() {
        // Leaves out unionname, eunionname, code and isHeader.
        return "LocationModel{" +
                "globalid=" + globalid +
                ", geocategoryid=" + geocategoryid +
                ", parentgeoid=" + parentgeoid +
                ", parentgeocategoryid=" + parentgeocategoryid +
                ", name='" + name + '\'' +
                ", ename='" + ename + '\'' +
                ", parentlist='" + parentlist + '\'' +
                ", keyword='" + keyword + '\'' +
                ", isSelected=" + isSelected +
                ", type=" + type +
                '}';
    }
}
