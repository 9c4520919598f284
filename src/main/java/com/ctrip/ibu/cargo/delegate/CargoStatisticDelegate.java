/*
 * Reporting hook for the library: trace and debugTrace send a key with a data map, and exception
 * reports a module name, an exception and optional extras.
 */
package com.ctrip.ibu.cargo.delegate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface CargoStatisticDelegate {
    void trace(@NonNull String key, @NonNull Map<String, ? extends Object> dataMap);

    void debugTrace(@NonNull String key, @NonNull Map<String, Object> dataMap);

    void exception(@NonNull String module, @NonNull Exception exception, @Nullable Map<String, ?> extras);
}
