/*
 * Enumerates destination countries plus an EU group, each holding a two-letter code and a matching
 * ApiType string, and answers which one a value is. The isXx checks first ask ASMUtils for a
 * handler under this enum's key with indices 3 to 8, and return its Boolean result when one is
 * present. Otherwise they compare by equals, which for enum constants is identity. getCountryCode
 * never delegates.
 */
package com.eltatro.payment.model.business;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

public enum TPCountryCode {

    // ----------------- 目的地 ----------------
    GB("GB", ApiType.GB),
    IT("IT", ApiType.IT),
    DE("DE", ApiType.DE),
    FR("FR", ApiType.FR),
    ES("ES", ApiType.ES),
    EU("EU", ApiType.EU),
    ;

    @ApiType private String apiType;
    private String bizCode;

    TPCountryCode(@NonNull String bizCode, @ApiType String apiType) {
        this.bizCode = bizCode;
        this.apiType = apiType;
    }

    /** The country's code, e.g. "GB". */
    public String getCountryCode() {
        return bizCode;
    }

    public boolean isGb() {
        if (ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 3) != null) {
            return (Boolean) ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.equals(GB);
    }

    public boolean isIt() {
        if (ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 4) != null) {
            return (Boolean) ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 4)
                    .accessFunc(4, new Object[0], this);
        }
        return this.equals(IT);
    }

    public boolean isDe() {
        if (ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 5) != null) {
            return (Boolean) ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.equals(DE);
    }

    public boolean isFr() {
        if (ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 6) != null) {
            return (Boolean) ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 6)
                    .accessFunc(6, new Object[0], this);
        }
        return this.equals(FR);
    }

    public boolean isEs() {
        if (ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 7) != null) {
            return (Boolean) ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return this.equals(ES);
    }

    /**
     * Everything that is not GB counts as EU. IT.isEu() gets false from isGb() and returns true,
     * and so do DE, FR, ES and EU; only GB returns false. Because this goes through isGb(), a
     * handler on index 3 also changes this answer when index 8 has none.
     */
    public boolean isEu() {
        if (ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 8) != null) {
            return (Boolean) ASMUtils.getInterface("92e11803b053ff5887f701efac2f733a", 8)
                    .accessFunc(8, new Object[0], this);
        }
        return !isGb();
    }

    public @interface ApiType {
         String GB = "GB";
         String IT = "IT";
         String DE = "DE";
         String FR = "FR";
         String ES = "ES";
         String EU = "EU";
    }
}
