/*
 * Reads and sets the app's current locale through IBULocaleManager, and builds the
 * TPSelectLanModel entries used to present a language choice. getLocalTextLanguage builds one
 * entry per supported language with getTPSelectLanModel and matches each against getCurLanguage.
 * setSelectLan flags the entries of a caller's list against a locale string. Each method first
 * defers to PatchProxy.proxy and returns its result when isSupported is true.
 */
package com.eltatro.base.util;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.LanConstant;
import com.eltatro.base.model.TPSelectLanModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class LanguageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getCurLanguage() {
        AppMethodBeat.i(69487);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8385, new Class[0], String.class);
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(69487);
            return str;
        }
        // Any exception while reading the locale, including a null current locale, yields
        // LanConstant.LOCAL_EN instead of propagating.
        String LanguageVal;
        try {
            IBULocaleManager lm = IBULocaleManager.getInstance();
            LanguageVal = lm.getCurrentLocale().getLocale();
        } catch (Exception e) {
            LanguageVal = LanConstant.LOCAL_EN;
            AppMethodBeat.o(69487);
            return LanguageVal;
        }
        AppMethodBeat.o(69487);
        return LanguageVal;
    }

    public static void setLocalLanguage(String localLan) {
        AppMethodBeat.i(69488);
        if (PatchProxy.proxy(new Object[]{localLan}, null, changeQuickRedirect, true, 8386, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69488);
            return;
        }
        // The new IBULocale carries only the locale string, and later getCurLanguage calls return
        // that string.
        IBULocale locale = new IBULocale();
        locale.setLocale(localLan);
        IBULocaleManager.getInstance().setCurrentLocale(locale);
        AppMethodBeat.o(69488);
    }

    public static TPSelectLanModel getLocalTextLanguage() {
        AppMethodBeat.i(69489);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8387, new Class[0], TPSelectLanModel.class);
        if (result.isSupported) {
            TPSelectLanModel tPSelectLanModel = (TPSelectLanModel) result.result;
            AppMethodBeat.o(69489);
            return tPSelectLanModel;
        }
        // Five entries are built, each holding a locale code, a constant display name and a name
        // translated through TPI18nUtil.
        List<TPSelectLanModel> lanModelList = new ArrayList<>();
        lanModelList.add(getTPSelectLanModel(LanConstant.LOCAL_EN, LanConstant.LAN_ENGLISH, TPI18nUtil.getString(2131767281, new Object[0])));
        lanModelList.add(getTPSelectLanModel(LanConstant.LOCAL_FR, LanConstant.LAN_FRENCH, TPI18nUtil.getString(2131767283, new Object[0])));
        lanModelList.add(getTPSelectLanModel(LanConstant.LOCAL_DE, LanConstant.LAN_GERMAN, TPI18nUtil.getString(2131767285, new Object[0])));
        lanModelList.add(getTPSelectLanModel(LanConstant.LOCAL_IT, LanConstant.LAN_ITANLIAN, TPI18nUtil.getString(2131767287, new Object[0])));
        lanModelList.add(getTPSelectLanModel(LanConstant.LOCAL_ES, LanConstant.LAN_SPANISH, TPI18nUtil.getString(2131767289, new Object[0])));
        // The first entry whose code equals the current locale, ignoring case, wins.
        // getCurLanguage is re-read on every iteration.
        for (int i = 0; i < lanModelList.size(); i++) {
            if (((TPSelectLanModel) lanModelList.get(i)).getLocalLan().equalsIgnoreCase(getCurLanguage())) {
                TPSelectLanModel tPSelectLanModel2 = (TPSelectLanModel) lanModelList.get(i);
                AppMethodBeat.o(69489);
                return tPSelectLanModel2;
            }
        }
        AppMethodBeat.o(69489);
        // Null means the current locale is none of the five, so callers must handle a missing
        // selection.
        return null;
    }

    /**
     * Only the three texts are set; the selection flag keeps the model's default.
     */
    public static TPSelectLanModel getTPSelectLanModel(String localLan, String localLanText, String tranLanText) {
        AppMethodBeat.i(69490);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localLan, localLanText, tranLanText}, null, changeQuickRedirect, true, 8388, new Class[]{String.class, String.class, String.class}, TPSelectLanModel.class);
        if (result.isSupported) {
            TPSelectLanModel tPSelectLanModel = (TPSelectLanModel) result.result;
            AppMethodBeat.o(69490);
            return tPSelectLanModel;
        }
        TPSelectLanModel tPSelectLanModel2 = new TPSelectLanModel();
        tPSelectLanModel2.setLocalLan(localLan);
        tPSelectLanModel2.setLocalLanText(localLanText);
        tPSelectLanModel2.setTranLanText(tranLanText);
        AppMethodBeat.o(69490);
        return tPSelectLanModel2;
    }

    /**
     * Every entry's flag is overwritten: true where its code equals localLan ignoring case, false
     * otherwise, so any earlier selection is cleared. Duplicate codes are all selected, and an
     * empty list is left untouched.
     */
    public static void setSelectLan(List<TPSelectLanModel> lanModelList, String localLan) {
        AppMethodBeat.i(69491);
        if (PatchProxy.proxy(new Object[]{lanModelList, localLan}, null, changeQuickRedirect, true, 8389, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69491);
            return;
        }
        int i = 0;
        while (i < lanModelList.size()) {
            ((TPSelectLanModel) lanModelList.get(i)).setSelectLan(((TPSelectLanModel) lanModelList.get(i)).getLocalLan().equalsIgnoreCase(localLan));
            i++;
        }
        AppMethodBeat.o(69491);
    }
}
