/*
 * Contract for a module router that opens a named page with parameters.
 */
package com.ctrip.ibu.framework.router;

import android.content.Context;
import android.os.Bundle;

public interface IModuleRouter {
    public RouterResult goTo(Context context, String page, Bundle params);
}
