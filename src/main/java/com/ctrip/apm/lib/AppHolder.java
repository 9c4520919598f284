/*
 * Keeps the Application in a public static field for process-wide access.
 */
package com.ctrip.apm.lib;

import android.app.Application;

public class AppHolder {
    public static Application application;
}
