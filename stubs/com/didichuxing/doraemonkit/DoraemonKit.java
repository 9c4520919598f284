/*
 * Stand-in for the DoraemonKit debug panel (com.didichuxing.doraemonkit, not served here). There
 * is no floating panel: install only runs each given tool's onAppInit, as the panel does at start.
 */
package com.didichuxing.doraemonkit;

import android.app.Application;

import com.didichuxing.doraemonkit.kit.IKit;

import java.util.List;

public class DoraemonKit {

    public static void install(Application app, List<IKit> selfKits) {
        if (selfKits == null) {
            return;
        }
        for (IKit kit : selfKits) {
            kit.onAppInit(app);
        }
    }
}
