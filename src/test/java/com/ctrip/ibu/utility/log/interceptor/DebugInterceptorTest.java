/*
 * Builds a DebugInterceptor over a list holding one FilePrinter and checks that interceptPrint,
 * given these constructor arguments, hands back a list without that printer.
 */
package com.ctrip.ibu.utility.log.interceptor;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.util.Log;

import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.log.contract.LogPrinter;
import com.ctrip.ibu.utility.log.printer.FilePrinter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugInterceptorTest {
    @Test
    public void noFileDropsTheFilePrinter() {
        Application app = RuntimeEnvironment.getApplication();
        // The shared context is set before the FilePrinter and the interceptor are built, so both
        // are constructed with the Robolectric application already in place.
        ContextHolder.sContext = app;
        FilePrinter file = new FilePrinter("debug");
        List<LogPrinter> printers = new ArrayList<>();
        printers.add(file);

        List<LogPrinter> kept = new DebugInterceptor(Log.DEBUG, 0, 0, false, true).interceptPrint(printers);

        assertFalse(kept.contains(file));
    }
}
