/*
 * Gson-mapped service phone information for one locale. It holds a list of TelItem numbers, each
 * carrying per-language ServiceTimeItem entries. Each list getter replaces a null or empty field
 * with a new ArrayList and strips null elements in place, so callers can iterate without null
 * checks. TelItem and ServiceTimeItem are non-static inner classes, so every instance is tied to
 * an enclosing ServiceTelInfo.
 */
package com.ctrip.ibu.framework.model.response;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceTelInfo implements Serializable {

    @SerializedName("locale")
    @Expose
    @Nullable
    public String locale;

    @SerializedName("description")
    @Expose
    @Nullable
    public String description;

    @SerializedName("unitTelItemList")
    @Expose
    @Nullable
    private List<TelItem> unitTelItemList;

    /**
     * Same normalization as the other getters: it never returns null, and it modifies the stored
     * list.
     */
    public List<TelItem> getUnitTelItemList() {
        if (ListUtil.isNullOrEmpty(unitTelItemList)) {
            unitTelItemList = new ArrayList<>();
        }
        unitTelItemList.removeAll(Collections.singleton(null));
        return unitTelItemList;
    }

    /**
     * One dialable number with its service location and the service-time entries for it.
     */
    public class TelItem implements Serializable {

        @SerializedName("telId")
        @Expose
        public int telId;

        @SerializedName("telNumber")
        @Expose
        @Nullable
        public String telNumber;

        @SerializedName("serviceLocation")
        @Expose
        @Nullable
        public String serviceLocation;

        @SerializedName("serviceLocationName")
        @Expose
        @Nullable
        public String serviceLocationName;

        @SerializedName("serviceTimeItemList")
        @Expose
        @Nullable
        private List<ServiceTimeItem> serviceTimeItemList;

        /**
         * Returns the stored list after dropping null entries, or a fresh empty list if none was
         * parsed.
         */
        public List<ServiceTimeItem> getServiceTimeItemList() {
            if (ListUtil.isNullOrEmpty(serviceTimeItemList)) {
                serviceTimeItemList = new ArrayList<>();
            }
            serviceTimeItemList.removeAll(Collections.singleton(null));
            return serviceTimeItemList;
        }
    }

    public class ServiceTimeItem implements Serializable {
        /**
         * Accepts either the lowercase "servicelanguage" key or "serviceLanguage" from the JSON.
         */
        @SerializedName(value = "servicelanguage", alternate = "serviceLanguage")
        @Expose
        @Nullable
        public String serviceLanguage;

        @SerializedName("serviceTime")
        @Expose
        @Nullable
        public String serviceTime;

        /**
         * Builds "language：time" with a full-width colon, for example "English" and "24h" give
         * "English：24h". If only one part is present it is returned alone, and if both are missing
         * the result is "".
         */
        public String toText() {
            String timeText = "";
            if (!StringUtil.emptyOrNull(serviceLanguage))
                timeText += serviceLanguage;
            // The separator is added only when both parts are non-empty, so no dangling colon
            // appears.
            if (!StringUtil.emptyOrNull(serviceLanguage) && !StringUtil.emptyOrNull(serviceTime))
                timeText += "：";
            if (!StringUtil.emptyOrNull(serviceTime))
                timeText += serviceTime;
            return timeText;
        }
    }
}
