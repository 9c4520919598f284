/*
 * Response payload for both location calls; Gson fills locationInfos, and each getter cleans that
 * stored list in place before returning it. Both getters drop null entries and entries whose ename
 * is empty, and set each remaining entry's keyword to the upper-cased first character of its
 * ename. getLocationInfoList also sorts by ename, ignoring case. Since both getters work on the
 * same list, calling it first leaves getOriginalLocationModel returning that sorted order too.
 */
package com.ctrip.ibu.framework.baseview.widget.location.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class LocationInfoPayLoad extends IbuResponsePayload {

    @Expose
    @SerializedName("locationInfos")
    @Nullable
    private List<LocationModel> locationInfos;

    @NonNull
    public List<LocationModel> getLocationInfoList() {
        // A null or empty list is replaced by a new empty list that is stored, so the result is
        // never null.
        if (ListUtil.isNullOrEmpty(locationInfos)) {
            locationInfos = new ArrayList<>();
            return locationInfos;
        }
        // Nulls are removed first because the loop dereferences every entry.
        locationInfos.removeAll(Collections.singleton(null));
        for (Iterator<LocationModel> iterator = locationInfos.iterator(); iterator.hasNext(); ) {
            LocationModel locationModel = iterator.next();
            if (TextUtils.isEmpty(locationModel.ename)) {
                iterator.remove();
                continue;
            }
            // For example, ename "paris" gives keyword "P".
            locationModel.keyword = String.valueOf(locationModel.ename.charAt(0)).toUpperCase();
        }
        // Every entry left has a non-empty ename, so the comparator never sees null.
        Collections.sort(locationInfos, new Comparator<LocationModel>() {
            @Override
            public int compare(LocationModel o1, LocationModel o2) {
                return o1.ename.compareToIgnoreCase(o2.ename);
            }
        });
        return locationInfos;
    }

    @NonNull
    public List<LocationModel> getOriginalLocationModel() {
        if (ListUtil.isNullOrEmpty(locationInfos)) {
            locationInfos = new ArrayList<>();
            return locationInfos;
        }
        locationInfos.removeAll(Collections.singleton(null));
        for (Iterator<LocationModel> iterator = locationInfos.iterator(); iterator.hasNext(); ) {
            LocationModel locationModel = iterator.next();
            if (TextUtils.isEmpty(locationModel.ename)) {
                iterator.remove();
                continue;
            }
            locationModel.keyword = String.valueOf(locationModel.ename.charAt(0)).toUpperCase();
        }
        return locationInfos;
    }

}
