/*
 * Public entry point: init stores the application context and delegate that the rest of the
 * package reads, and must run before engine(), whose singleton is built from that context on first
 * use.
 */
package com.ctrip.patch;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ctrip.patch.contract.PatchDelegate;
import com.ctrip.patch.contract.PatchEngine;

public class PatchCenter {

    public static void init(@NonNull Context context, @NonNull PatchDelegate delegate) {
        PatchConstants.setApplicationContext(context);
        PatchConstants.setPatchDelegate(delegate);
    }

    public static PatchEngine engine() {
        return RealPatchEngine.getInstance();
    }
}
