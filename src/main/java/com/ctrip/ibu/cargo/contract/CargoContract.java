/*
 * Fluent lookup contract: set the app id, key and locale, each returning the chain type C, then
 * read a possibly null value V.
 */
package com.ctrip.ibu.cargo.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CargoContract<C extends CargoContract, V> {
    @NonNull
    C appId(@NonNull String appName);

    @NonNull
    C key(@NonNull String key);

    @NonNull
    C locale(@NonNull String language);

    @Nullable
    V getValue();
}
