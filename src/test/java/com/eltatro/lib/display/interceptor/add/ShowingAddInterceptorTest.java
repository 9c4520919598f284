/*
 * Installs a logger that reports ready and enabled into DisplayManager. It runs
 * ShowingAddInterceptor.intercept under runBlocking with a chain whose proceed returns true, and
 * expects that true back. The config found when the test object is built is put back after the
 * test.
 */
package com.eltatro.lib.display.interceptor.add;

import static org.junit.Assert.assertEquals;

import com.eltatro.lib.display.DisplayManager;
import com.eltatro.lib.display.core.Displayable;

import app.interceptor.Interceptor2;
import base.AbstractLogger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The last step of adding a display: it lets the display in, whether the display log is on or off. */
@RunWith(RobolectricTestRunner.class)
public class ShowingAddInterceptorTest {
    /**
     * Read when the test object is built, before the test's init replaces it; if it is null,
     * nothing is restored.
     */
    private final AbstractLogger before = DisplayManager.INSTANCE.getConfig();

    @After
    public void restoreConfig() {
        if (before != null) DisplayManager.INSTANCE.init(RuntimeEnvironment.getApplication(), before);
    }

    @Test
    public void addPassesWithLogEnabled() throws Exception {
        DisplayManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new AbstractLogger() {
            @Override public boolean isReady() { return true; }
            @Override public boolean isEnabled() { return true; }
        });
        Interceptor2.Chain last = new Interceptor2.Chain() {
            @Override public Displayable getDisplayable() { return null; }
            // Proceed ignores its arguments and returns true, so a different value in added can
            // only come from the interceptor.
            @Override public Object proceed(Displayable displayable, Continuation<? super Boolean> c) { return true; }
        };
        // Java calls the suspend method by passing runBlocking's continuation, and runBlocking
        // returns what the coroutine produced.
        Object added = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new ShowingAddInterceptor().intercept(last, c));
        assertEquals(true, added);
    }
}
