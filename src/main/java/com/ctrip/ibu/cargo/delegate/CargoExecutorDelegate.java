/*
 * Single hook through which the library hands off Runnables for IO work.
 */
package com.ctrip.ibu.cargo.delegate;

import androidx.annotation.NonNull;

public interface CargoExecutorDelegate {
    void executeOnIO(@NonNull Runnable command);
}
