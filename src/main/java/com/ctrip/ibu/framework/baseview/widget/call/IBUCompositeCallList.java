/*
 * Converts a ServiceTelInfo response into the serializable list model that the composite call
 * widget reads. convert copies the description and locale. It then maps each telephone item to one
 * IBUCompositeCallItem holding the location name, the number and that item's service times
 * rendered as text.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.model.response.ServiceTelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IBUCompositeCallList implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public String desc;

    @Nullable
    public List<IBUCompositeCallItem> list;

    @Nullable
    public String locale;

    @Nullable
    public static IBUCompositeCallList convert(ServiceTelInfo info) {
        // If PatchProxy reports the call as supported, its result replaces the whole conversion
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 7078, new Class[]{ServiceTelInfo.class});
        if (result.isSupported) {
            return (IBUCompositeCallList) result.result;
        }
        // A null response yields null rather than an empty list, so callers must check the result.
        if (info == null) {
            return null;
        }

        IBUCompositeCallList list = new IBUCompositeCallList();
        list.desc = info.description;
        list.locale = info.locale;

        List<IBUCompositeCallItem> itemList = new ArrayList<>();
        List<ServiceTelInfo.TelItem> rawItemList = info.getUnitTelItemList();
        // Order is kept: two tel items with three and zero time entries give two items whose time
        // lists hold three and zero strings.
        for (ServiceTelInfo.TelItem telItem : rawItemList) {
            List<String> timeText = new ArrayList<>();
            for (ServiceTelInfo.ServiceTimeItem serviceTimeItem : telItem.getServiceTimeItemList()) {
                timeText.add(serviceTimeItem.toText());
            }
            IBUCompositeCallItem compositeCallItem = new IBUCompositeCallItem(telItem.serviceLocationName, telItem.telNumber, timeText);
            itemList.add(compositeCallItem);
        }

        list.list = itemList;

        return list;
    }
}
