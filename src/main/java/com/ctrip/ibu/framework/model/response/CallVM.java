/*
 * Holds the display and dialing data for one phone entry. newInstance fills only the number and
 * title from raw strings. convertFrom builds an entry from a ServiceTelItem: in direct-dial mode
 * it appends the channel number to the dialed number after a semicolon, and it joins service
 * hours, workdays and time zone into a comma-separated description.
 */
package com.ctrip.ibu.framework.model.response;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.model.EBusinessType;
import com.ctrip.ibu.framework.common.business.model.ServiceTelItem;

public class CallVM {

    @Nullable
    public String title;//展示用title

    public String desc;//展示用desc

    @Nullable
    public String phoneNum;//带直拨码的完整号码

    @Nullable
    public String channelNum;//直拨号码

    @Nullable
    public String label;

    /**
     * Drawable resource id, 0 by default; neither factory here sets it.
     */
    @DrawableRes
    public int iconResID = 0;

    /**
     * Sets only phoneNum and title, so desc, channelNum and label stay null.
     */
    public static CallVM newInstance(String serviceTelNum, String serviceTelDesc) {
        CallVM callVM = new CallVM();
        callVM.phoneNum = serviceTelNum;
        callVM.title = serviceTelDesc;
        return callVM;
    }

    @Nullable
    public static CallVM convertFrom(ServiceTelItem serviceTelItem, EBusinessType type, boolean directDialMode) {
        if (serviceTelItem == null) {
            return null;
        }
        CallVM callVM = new CallVM();
        callVM.phoneNum = serviceTelItem.tel;
        callVM.channelNum = serviceTelItem.getStraightDownNumber(type);
        // Outside direct-dial mode this overrides the lookup above with null, so phoneNum keeps
        // the bare tel.
        callVM.channelNum = directDialMode ? serviceTelItem.getStraightDownNumber(type) : null;
        if (!TextUtils.isEmpty(callVM.channelNum)) {
            // For example, tel "123" with channel "45" gives phoneNum "123;45", while title below
            // keeps the bare "123".
            callVM.phoneNum += ";" + callVM.channelNum;
        }
        callVM.label = serviceTelItem.serviceTelLanguage;
        callVM.title = serviceTelItem.tel;

        // A comma goes only between non-empty parts: display time "9-18", workday "Mon-Fri" and
        // time zone "GMT+8" give "9-18,Mon-Fri,GMT+8". The time is skipped for 24-hour lines.
        StringBuilder sbDesc = new StringBuilder();
        if (!serviceTelItem.is24hours()) {
            sbDesc.append(serviceTelItem.getDisplayTime());
        }
        if (!TextUtils.isEmpty(serviceTelItem.workday)) {
            if (sbDesc.toString().length() > 0) {
                sbDesc.append(",");
            }
            sbDesc.append(serviceTelItem.workday);
        }
        if (!TextUtils.isEmpty(serviceTelItem.timeZone)) {
            if (sbDesc.toString().length() > 0) {
                sbDesc.append(",");
            }
            sbDesc.append(serviceTelItem.timeZone);
        }
        callVM.desc = sbDesc.toString();
        return callVM;
    }
}
