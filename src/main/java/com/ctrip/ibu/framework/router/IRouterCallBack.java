/*
 * Callback taking a module name, page name and parameter Bundle.
 */
package com.ctrip.ibu.framework.router;

import android.os.Bundle;

public interface IRouterCallBack {
    public void onResult(String module, String page, Bundle params);
}
