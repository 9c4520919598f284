/*
 * Response payload carrying service phone lists keyed by locale. convertTo picks the entry
 * matching the app's current locale and converts it through IBUCompositeCallList, and
 * filterLocaleTel returns the raw entry for a given locale. Both read through getServiceTelList,
 * which normalizes the Gson-filled list so the loops never see a null list or a null element.
 */
package com.ctrip.ibu.framework.model.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.call.IBUCompositeCallList;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompositeCallListPayload extends IbuResponsePayload {

    @SerializedName("serviceTelList")
    @Expose
    @Nullable
    public List<ServiceTelInfo> serviceTelList;

    @Nullable
    public static IBUCompositeCallList convertTo(CompositeCallListPayload payload) {
        if (payload == null)
            return null;

        // Matched by exact string equality against each entry's locale, so an entry with a null
        // locale never matches.
        String currentLocale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();

        // The first matching entry wins; later entries with the same locale are ignored.
        for (ServiceTelInfo serviceTelInfo : payload.getServiceTelList()) {
            if (currentLocale.equals(serviceTelInfo.locale)) {
                return IBUCompositeCallList.convert(serviceTelInfo);
            }
        }
        // Reached when the list is empty or no entry has this locale.
        return null;
    }

    @Nullable
    public static ServiceTelInfo filterLocaleTel(@NonNull String locale, CompositeCallListPayload payload) {
        if (payload == null) {
            return null;
        }

        for (ServiceTelInfo serviceTelInfo : payload.getServiceTelList()) {
            if (locale.equals(serviceTelInfo.locale)) {
                return serviceTelInfo;
            }
        }
        return null;
    }

    /**
     * Mutates the field: a null or empty list is replaced by a new ArrayList, and null elements
     * are removed in place on every call.
     */
    public List<ServiceTelInfo> getServiceTelList() {
        if (ListUtil.isNullOrEmpty(serviceTelList)) {
            serviceTelList = new ArrayList<>();
        }
        serviceTelList.removeAll(Collections.singleton(null));
        return serviceTelList;
    }
}
