/*
 * Turns a possibly null raw string into a possibly null typed result.
 */
package com.ctrip.ibu.cargo.converter;

import androidx.annotation.Nullable;

public interface ResultConverter<T> {
    @Nullable
    T convert(@Nullable String value);
}
