/*
 * Wraps one IbuLocaleLanguage as a list row of view type 1, telling it apart from the placeholder
 * row's type 2; Factory turns a whole language list into such rows.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter.MultiTypeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectItemBean implements MultiTypeData {
    public static final int TYPE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public IbuLocaleLanguage ibuLocaleLanguage;

    public LanguageSelectItemBean(IbuLocaleLanguage ibuLocaleLanguage) {
        this.ibuLocaleLanguage = ibuLocaleLanguage;
    }


    @Override
    public int viewType() {
        return TYPE;
    }

    public static class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Builds one bean per language in input order. An empty list yields an empty list, and a
         * null list throws NullPointerException in the loop.
         */
        public static List<LanguageSelectItemBean> creates(List<IbuLocaleLanguage> languageList) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{languageList}, null, changeQuickRedirect, true, 8580, new Class[]{List.class});
            if (proxyResult.isSupported) {
                return (List<LanguageSelectItemBean>) proxyResult.result;
            }
            List<LanguageSelectItemBean> list = new ArrayList<>();
            for (IbuLocaleLanguage ibuLocaleLanguage : languageList) {
                list.add(new LanguageSelectItemBean(ibuLocaleLanguage));
            }
            return list;
        }
    }

}
