/*
 * Supplies the supported languages to the presenter as an Observable. Because the work is wrapped
 * in fromCallable, nothing is read until subscription, and the work runs on the scheduler the
 * subscriber chooses. The list holds one IbuLocaleLanguage per supported code, with its display
 * name from LocaleI18nUtil.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import com.ctrip.ibu.framework.baseview.widget.locale.LocaleI18nUtil;
import com.ctrip.ibu.framework.common.view.mvp.m.AbsModel;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class LanguageSelectModel extends AbsModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取所有支持的语种列表
     *
     * @return 语种列表
     */
    public Observable<List<IbuLocaleLanguage>> getLanguages() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8585, new Class[0]);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // fromCallable emits the returned list once and completes, or emits a thrown exception as
        // an error.
        return Observable.fromCallable(new Callable<List<IbuLocaleLanguage>>() {
            @Override
            public List<IbuLocaleLanguage> call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8587, new Class[0]);
                if (proxyResult.isSupported) {
                    return (List<IbuLocaleLanguage>) proxyResult.result;
                }
                return callLanguages();
            }

            public List<IbuLocaleLanguage> callLanguages() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8586, new Class[0]);
                if (proxyResult.isSupported) {
                    return (List<IbuLocaleLanguage>) proxyResult.result;
                }
                // Rows follow this collection's iteration order. An empty collection gives an
                // empty list, so the screen shows no languages.
                Collection<String> supportLanguageCodes = IBULocaleHelper.getAllSupportLanguages();

                List<IbuLocaleLanguage> list = new ArrayList<>();
                for (String supportLanguageCode : supportLanguageCodes) {
                    String languageName = LocaleI18nUtil.getLanguageNameByLanguageCode(supportLanguageCode);
                    list.add(new IbuLocaleLanguage(supportLanguageCode, languageName));
                }
                return list;
            }
        });
    }
}
