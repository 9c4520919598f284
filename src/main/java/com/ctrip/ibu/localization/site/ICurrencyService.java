/*
 * Contract for the currency service: reading the current currency and the list of all currencies,
 * switching currency, finding a currency's position, and telling registered listeners the new and
 * the old currency.
 */
package com.ctrip.ibu.localization.site;

import com.ctrip.ibu.localization.site.model.IBUCurrency;

import java.util.List;

public interface ICurrencyService {

    interface CurrencyChangeListener {
        void onCurrencyChange(IBUCurrency newCurrency, IBUCurrency oldCurrency);
    }

    IBUCurrency getCurrentCurrency();

    void setCurrency(IBUCurrency newCurrency, IBUCurrency oldCurrency);

    List<IBUCurrency> getAllCurrency();

    int indexOfCurrency(IBUCurrency currency);

    void registerCurrencyChangeListener(CurrencyChangeListener listener);

    void unRegisterCurrencyChangerListener(CurrencyChangeListener listener);
}
