/*
 * Looks up multi-ticket discount rules per business type from a JSON string in local storage, and
 * turns them into a display tag for a given ticket count. getMultiSaveTagStr asks TPIndexHelper
 * for the current business type and passes it to getMultiSaveConfig. It then picks the rule whose
 * amount range covers the count. Each method first offers its call to the PatchProxy hook and
 * returns the patch result when one is supported. Every exit path calls AppMethodBeat.o with the
 * same id given to AppMethodBeat.i.
 */
package com.eltatro.base.util.train;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.train.MultiSaveConfig;
import com.eltatro.base.model.train.MultiSaveConfigItem;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TPMultiSaveHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parses the whole stored list on every call and returns the item list of the first entry
     * whose business type equals the argument, ignoring case. It returns null when the stored
     * config or businessType is empty, or when no entry matches.
     */
    public static List<MultiSaveConfigItem> getMultiSaveConfig(String businessType) {//获取优惠减免配置
        AppMethodBeat.i(69739);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 8623, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            List<MultiSaveConfigItem> multiSaveConfigItems = (List) proxyResult.result;
            AppMethodBeat.o(69739);
            return multiSaveConfigItems;
        }
        String config = LocalStoreUtils.getMultiSaveConfig();
        if (CommonUtils.isEmptyOrNull(config) || CommonUtils.isEmptyOrNull(businessType)) {
            AppMethodBeat.o(69739);
            return null;
        }
        Gson gson = new Gson();
        List<MultiSaveConfig> configList = gson.fromJson(config, new TypeToken<ArrayList<MultiSaveConfig>>() {
        }.getType());
        for (MultiSaveConfig multiSaveConfig : configList) {
            // Null entries in the parsed array are skipped instead of failing the lookup.
            if (multiSaveConfig!=null && businessType.equalsIgnoreCase(multiSaveConfig.getBusinessType())) {
                List<MultiSaveConfigItem> configItems = multiSaveConfig.getConfigItems();
                AppMethodBeat.o(69739);
                return configItems;
            }
        }
        AppMethodBeat.o(69739);
        return null;
    }

    public static String getMultiSaveTagStr(int selectCount) {
        AppMethodBeat.i(69740);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectCount}, null, changeQuickRedirect, true, 8624, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(69740);
            return str;
        }
        List<MultiSaveConfigItem> configItems = getMultiSaveConfig(TPIndexHelper.getBusinessType());
        // Season mode shows no tag at all, even when rules exist for the business type.
        if (CommonUtils.isEmptyOrNull(configItems) || TPIndexHelper.isSeason()) {
            AppMethodBeat.o(69740);
            return "";
        }
        // A count of one or fewer never gets a tag.
        if (selectCount > 1) {
            String tagStr = "";
            // The loop does not stop on a match, so with overlapping ranges the last matching item
            // wins, and if no range covers the count the tag stays empty. For example, count 3
            // with an item spanning 2 to 4, deduct type 2 and amount 10 gives the string formatted
            // with "10%".
            for (MultiSaveConfigItem configItem : configItems) {
                if (selectCount >= configItem.getStartAmount() && selectCount <= configItem.getEndAmount()) {
                    // Type 2 appends a percent sign to the amount and type 1 passes the bare
                    // amount; any other type leaves the tag as it was.
                    if (configItem.getDeductType() == 2) {
                        tagStr = TPI18nUtil.getString(R.string.key_train_search_list_compare_muti_piao_tag_discount_v301,
                                configItem.getDeductAmount() + "%");
                    } else if (configItem.getDeductType() == 1) {
                        tagStr = TPI18nUtil.getString(R.string.key_train_search_list_compare_muti_piao_tag_discount_v301, configItem.getDeductAmount() + "");
                    }
                }
            }

            AppMethodBeat.o(69740);
            return tagStr;
        }

        AppMethodBeat.o(69740);
        return "";
    }

}
