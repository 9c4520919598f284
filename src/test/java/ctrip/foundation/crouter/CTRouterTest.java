package ctrip.foundation.crouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.eltatro.base.component.web.core.TPH5Container;

import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Routing as the startup sets it up (RouterInit: the interceptor hands every URL to the web handler):
 * an https URL opens the web container on that URL, and the config's listener reports start, then success.
 */
@RunWith(RobolectricTestRunner.class)
public class CTRouterTest {

    @Test
    public void openUriOpensTheWebContainer() {
        Application app = RuntimeEnvironment.getApplication();
        LogUtil.isCanShowLog = true;
        ShadowLog.clear();

        assertTrue(CTRouter.openUri(app, "https://127.0.0.1/page"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TPH5Container.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("load url");
        assertTrue(url, url.startsWith("https://127.0.0.1/page"));

        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CTUrlHandlerCenter")) {
            log.add(item.msg);
        }
        assertEquals(List.of(
                "CtripRouter go start, url:https://127.0.0.1/page",
                "CtripRouter go success, url:https://127.0.0.1/page"), log);
    }

    /** An empty URL is refused once, as a bad request (400), with no "not found" (404) after it. */
    @Test
    public void emptyUriIsReportedOnceAsBadRequest() {
        Application app = RuntimeEnvironment.getApplication();
        LogUtil.isCanShowLog = true;
        ShadowLog.clear();

        assertFalse(CTRouter.openUri(app, ""));

        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CTUrlHandlerCenter")) {
            log.add(item.msg);
        }
        assertEquals(List.of(
                "CtripRouter go start, url:",
                "CtripRouter go error, url:; resultCode:400"), log);
    }

    /** A URL that no route can open is not handled: refused as not found (404), and nothing opens. */
    @Test
    public void uriThatNoRouteOpensIsReportedAsNotFound() {
        Application app = RuntimeEnvironment.getApplication();
        LogUtil.isCanShowLog = true;
        ShadowLog.clear();

        assertFalse(CTRouter.openUri(app, "nosuchscheme:page"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CTUrlHandlerCenter")) {
            log.add(item.msg);
        }
        assertEquals(List.of(
                "CtripRouter go start, url:nosuchscheme:page",
                "CtripRouter go error, url:nosuchscheme:page; resultCode:404"), log);
    }
}
