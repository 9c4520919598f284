/*
 * Display contract that receives the language list and the current language.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import java.util.List;

public interface ILanguageSelectView {
    void showLanguages(List<IbuLocaleLanguage> datas, String currentLanguage);
}
