package com.ctrip.ibu.localization.l10n.number;

/** Whether the currency symbol stands before or after the amount. */
public enum CurrencySymbolOrder {
    START, END
}
