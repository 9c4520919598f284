package ctrip.foundation.crouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import ctrip.foundation.FoundationAppConfig;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.crouter.core.CTUriRequest;
import ctrip.foundation.crouter.core.CtripUriHandler;
import ctrip.foundation.crouter.core.RouterConfig;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Routing as FoundationTask sets it up (RouterInit's config shape, FoundationFacade initialised):
 * the interceptor passes each URL on to the handlers, the highest priority handler that takes it
 * wins, and the config's listener reports start, then success or error 404.
 */
@RunWith(RobolectricTestRunner.class)
public class CTRouterTest {

    private final List<String> seen = new ArrayList<>();

    private CtripUriHandler handler(String name, String scheme) {
        return new CtripUriHandler() {
            @Override
            public boolean handleUri(CTUriRequest request) {
                seen.add(name + ":" + request.getUrl());
                return request.getUrl().startsWith(scheme);
            }
        };
    }

    @Test
    public void openUriGoesThroughInterceptorToHandlersByPriority() {
        Application app = RuntimeEnvironment.getApplication();
        FoundationFacade.initialize(app, "YOUR_APP_ID", "com.eltatro.train", "1.0.0", "100", "36", "Ctrip", "8888",
                new FoundationAppConfig() {
                    public String getAppKey() { return "YOUR_APP_ID"; }
                    public String getAppSecret() { return ""; }
                    public String getBuildType() { return "debug"; }
                    public String getServerHost() { return "127.0.0.1"; }
                });
        assertFalse("nothing routes before init", CTRouter.openUri(app, "ctrip://wireless/before"));

        Map<CtripUriHandler, Integer> handlers = new HashMap<>();
        handlers.put(handler("web", "http"), 0);
        handlers.put(handler("app", "ctrip://"), 10);
        List<String> intercepted = new ArrayList<>();
        CTRouter.init(new RouterConfig.RouterConfigBuilder()
                .setHandlers(handlers)
                .setInterceptor((request, center) -> {
                    intercepted.add(request.getUrl());
                    return center.dispatchToHandlers(new CTUriRequest.Builder().copy(request));
                })
                .build());
        LogUtil.isCanShowLog = true;
        ShadowLog.clear();

        assertTrue(CTRouter.openUri(app, "ctrip://wireless/train"));
        assertTrue(CTRouter.openUri(app, "https://127.0.0.1/page"));
        assertFalse(CTRouter.openUri(app, "other://x"));

        assertEquals(List.of("ctrip://wireless/train", "https://127.0.0.1/page", "other://x"), intercepted);
        assertEquals(List.of("app:ctrip://wireless/train",
                "app:https://127.0.0.1/page", "web:https://127.0.0.1/page",
                "app:other://x", "web:other://x"), seen);
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CTUrlHandlerCenter")) {
            log.add(item.msg);
        }
        assertEquals(List.of(
                "CtripRouter go start, url:ctrip://wireless/train",
                "CtripRouter go success, url:ctrip://wireless/train",
                "CtripRouter go start, url:https://127.0.0.1/page",
                "CtripRouter go success, url:https://127.0.0.1/page",
                "CtripRouter go start, url:other://x",
                "CtripRouter go error, url:other://x; resultCode:404"), log);
    }
}
