/*
 * Supplies the picker's country list as a deferred Observable: nothing is read until someone
 * subscribes, and the work then runs on whatever scheduler the subscriber chose. The list from
 * IBUCountryManager is copied and filtered, dropping the entry with short name "XX" and any whose
 * short name appears in the caller's forbidden list.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import android.content.Context;

import com.ctrip.ibu.framework.common.view.mvp.m.AbsModel;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.ctrip.ibu.localization.site.model.IBUCountry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class CountrySelectModel extends AbsModel {
    public static ChangeQuickRedirect changeQuickRedirect;


    public Observable<List<IBUCountry>> loadCountries(final Context context, final List<String> forbiddenCountries) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{context, forbiddenCountries}, this, changeQuickRedirect, false, 8480, new Class[]{Context.class, List.class});
        if (proxyResult.isSupported) {
            return (Observable<List<IBUCountry>>) proxyResult.result;
        }

        // fromCallable defers the call, so an exception thrown inside reaches the subscriber's
        // error path rather than the caller of loadCountries.
        return Observable.fromCallable(new Callable<List<IBUCountry>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<IBUCountry> call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 8482, new Class[]{});
                if (proxyResult.isSupported) {
                    return (List<IBUCountry>) proxyResult.result;
                }

                return loadCountryList();
            }

            public List<IBUCountry> loadCountryList() throws Exception {
                PatchProxyResult proxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 8481, new Class[]{});
                if (proxyResult.isSupported) {
                    return (List<IBUCountry>) proxyResult.result;
                }

                List<IBUCountry> list = new ArrayList<>();
                // Copying into a new ArrayList lets the iterator remove entries without changing
                // the list the manager returned.
                list.addAll(IBUCountryManager.get().getCountryList(context));
                for (Iterator<IBUCountry> iterator = list.iterator(); iterator.hasNext(); ) {
                    IBUCountry country = iterator.next();
                    // The "XX" test ignores case, but the forbidden check uses List.contains,
                    // which is case-sensitive. forbiddenCountries must be non-null whenever any
                    // entry is not "XX", because contains is called on it.
                    if ("XX".equalsIgnoreCase(country.getShortName())) {
                        iterator.remove();
                    } else if (forbiddenCountries.contains(country.getShortName())) {
                        iterator.remove();
                    }
                }
                return list;
            }
        });
    }
}
