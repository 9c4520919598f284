/*
 * Declares the services patch code relies on: logging an error with or without a throwable,
 * parsing a JSON array string into a list of a given class, and recording a numeric metric with
 * labels.
 */
package com.ctrip.patch.contract;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public interface PatchDelegate {

    void logError(@NonNull String message);

    void logError(@NonNull String message, @NonNull Throwable throwable);

    @NonNull
    <T> List<T> parseJsonArray(
            @NonNull String jsonString,
            @NonNull Class<T> classType
    );

    void logMetric(
            @NonNull String type,
            @NonNull Number value,
            @NonNull Map<String, Object> labels
    );

}
