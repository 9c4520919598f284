/*
 * Stand-in for the DoraemonKit debug panel (com.didichuxing.doraemonkit, not served here): one
 * tool of the panel.
 */
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

public interface IKit {
    int getCategory();

    int getName();

    int getIcon();

    void onClick(Context context);

    void onAppInit(Context context);
}
