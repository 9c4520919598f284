/*
 * Static Context read by JniPatchImpl for SoLoader setup and patch loading.
 */
package com.ctrip.ibu.patch;

import android.content.Context;

public class HotFixContext {
    public static Context context;
}
