/*
 * Holds one country as shown in the selector list, and the nested Factory converts IBUCountry
 * records into it. Equality and hashing use only countryCode, so two models with the same code but
 * different names or phone codes count as equal and collapse in sets and maps. The copy
 * constructor copies each of the five fields. The class is Serializable so models can be passed
 * along in a Bundle.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ctrip.ibu.localization.site.model.IBUCountry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IbuCountryViewModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String countryCode; // shortName
    public String countryName;
    public String countryNameEn;
    public String keyword;
    public String phoneCode;

    /**
     * Copies the fields one by one, so any field added to the class must be added here too or
     * copies will lose it.
     */
    public IbuCountryViewModel(@NonNull IbuCountryViewModel model) {
        this.countryCode = model.countryCode;
        this.countryName = model.countryName;
        this.countryNameEn = model.countryNameEn;
        this.keyword = model.keyword;
        this.phoneCode = model.phoneCode;
    }

    public IbuCountryViewModel() {
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8509, new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            IbuCountryViewModel that = (IbuCountryViewModel) o;
            // Two models that both have a null code compare equal, whatever their other fields
            // hold.
            return countryCode != null ? countryCode.equals(that.countryCode) : that.countryCode == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8510, new Class[0]);
        // Kept consistent with equals: a null code hashes to 0, and any other code hashes as its
        // own string.
        return result.isSupported ? (Integer) result.result : countryCode != null ? countryCode.hashCode() : 0;
    }

    public static class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The short name and phone code are always copied, while names and keyword are filled only
         * when the short name is non-empty, so a record with no short name gives a model holding
         * just the two code fields.
         */
        public static IbuCountryViewModel create(@NonNull IBUCountry country, boolean needCountryEnName) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{country, new Byte(needCountryEnName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8511, new Class[]{IBUCountry.class, boolean.class});
            if (result.isSupported) {
                return (IbuCountryViewModel) result.result;
            } else {
                IbuCountryViewModel viewModel = new IbuCountryViewModel();
                viewModel.countryCode = country.getShortName();
                viewModel.phoneCode = country.getCode();
                if (!TextUtils.isEmpty(viewModel.countryCode)) {
                    viewModel.countryName = country.getCountryName();
                    // countryNameEn stays null unless requested, so create(country, false) leaves
                    // it unset even when the record has an English name.
                    if (needCountryEnName) {
                        viewModel.countryNameEn = country.getCountryEnName();
                    }

                    // keyword takes the country's head letter, not a search phrase.
                    viewModel.keyword = country.getHeadLetter();
                }

                return viewModel;
            }
        }

        /**
         * Builds one model per input, in the same order; an empty input returns an empty mutable
         * list, while a null list or a null element throws.
         */
        public static List<IbuCountryViewModel> creates(List<IBUCountry> countries, boolean needCountryEnName) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{countries, new Byte(needCountryEnName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8512, new Class[]{List.class, boolean.class});
            if (result.isSupported) {
                return (List<IbuCountryViewModel>) result.result;
            } else {
                List<IbuCountryViewModel> models = new ArrayList<>();

                for (IBUCountry country : countries) {
                    models.add(create(country, needCountryEnName));
                }

                return models;
            }
        }
    }
}
