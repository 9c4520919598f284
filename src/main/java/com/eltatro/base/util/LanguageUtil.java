/*
 * Reads the current locale from the localization manager and falls back to the localeEnGb code or
 * the JVM default locale when the read throws. It also maps the current locale code to one of five
 * selectable language entries. Both reads store the manager's locale in a shared static field.
 */
package com.eltatro.base.util;

import android.text.TextUtils;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.eltatro.base.model.TPSelectLanModel;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import app.config2.Languages;
import app.localization.StringResources;

public class LanguageUtil {
    /**
     * Overwritten by each call of the first two methods; it stays null until one of them runs, and
     * it becomes null if the manager returns no locale.
     */
    @Nullable
    public static IBULocale currentLocale;

    public static String getCurrentLocaleCode(){
        try{
            currentLocale=IBULocaleManager.getInstance().getCurrentLocale();
            String locale=currentLocale.getLocale();
            // A null or empty locale string also falls back to the localeEnGb code, so callers get
            // that code instead of an empty value.
            if(TextUtils.isEmpty(locale)){
                locale= Languages.localeEnGb;
            }
            return locale;
        } catch (Exception e) {
            //FIXME handle exception
            return Languages.localeEnGb;
        }
    }

    public static Locale getSystemLocale2(){
        try{
            currentLocale=IBULocaleManager.getInstance().getCurrentLocale();
            return currentLocale.getSystemLocale();
        } catch (Exception e){
            return Locale.getDefault();
        }
    }

    public static TPSelectLanModel getCurrentLanguageModel(){
        List<TPSelectLanModel> list=new ArrayList<>();
        // All five display strings are looked up on every call, before any matching, even when the
        // first entry matches.
        list.add(createLanguageModel(Languages.localeEnGb, Languages.english, StringResources.getString(R.string.key_train_lan_english)));
        list.add(createLanguageModel(Languages.localeFrFr,Languages.french,StringResources.getString(R.string.key_train_lan_french)));
        list.add(createLanguageModel(Languages.localeDeDe,Languages.german,StringResources.getString(R.string.key_train_lan_german)));
        list.add(createLanguageModel(Languages.localeItIt,Languages.italian,StringResources.getString(R.string.key_train_lan_italian)));
        list.add(createLanguageModel(Languages.localeEsEs,Languages.spanish,StringResources.getString(R.string.key_train_lan_spanish)));

        // The comparison ignores case, and the current code is read again on each pass; null is
        // returned when none of the five entries match.
        for(int i=0;i<list.size();i++){
            if(list.get(i).getLocalLan().equalsIgnoreCase(getCurrentLocaleCode())){
                return list.get(i);
            }
        }
        return null;
    }

    public static TPSelectLanModel createLanguageModel(
            String LocalLan, String LocalLanText, String
            TranLanText) {
        TPSelectLanModel tpSelectLanModel=new TPSelectLanModel();
        tpSelectLanModel.setLocalLan(LocalLan);
        tpSelectLanModel.setLocalLanText(LocalLanText);
        tpSelectLanModel.setTranLanText(TranLanText);
        return tpSelectLanModel;
    }
}
