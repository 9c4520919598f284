/*
 * Supplies the base app id, current locale, client id, uid and environment that the library reads
 * at run time.
 */
package com.ctrip.ibu.cargo.delegate;

import androidx.annotation.NonNull;

import com.ctrip.ibu.cargo.CargoEnvironment;

public interface CargoConfigurationsDelegate {
    @NonNull
    String baseAppId();

    @NonNull
    String currentLocale();

    @NonNull
    String clientId();

    @NonNull
    String uid();

    @NonNull
    CargoEnvironment environment();
}
