/*
 * Single-method check that reports whether a possibly null value passes.
 */
package com.ctrip.ibu.framework.common.arch.livedata;

import androidx.annotation.Nullable;

public interface Predicate<T> {
    boolean test(@Nullable T t);
}
