package com.ctrip.ibu.localization.site;

import com.ctrip.ibu.localization.site.model.IBUCurrency;

/**
 * Set when the current currency was removed from the server's currency list and replaced by the
 * default one, so currency-change listeners can tell that change apart and name the removed one.
 */
public class CurrencyDelConst {
    public static volatile boolean currency_isDelete = false;
    public static volatile IBUCurrency removedCurrency;
}
