/*
 * Builds three help-page URLs once, each a fixed page address followed by the language query from
 * CommonUtil2, and records whether ServerEnvConfig reports a release build. getWebUrl instead asks
 * ServerEnvConfig for its base URL on every call, unless a loaded patch answers first.
 */
package app.locale;

import app.common.ServerEnvConfig;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.util2.CommonUtil2;

public class HelpUrls {
    public static final String splitFaqUrl;
    public static final String faqUrl;
    public static final String mTicketUrl;
    public static final boolean featureEnabled;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not final, unlike the URL fields, so other code can reassign this channel value after class
     * load.
     */
    public static String appChannel;

    static {
        AppMethodBeat.i(2279);
        // These are computed once at class initialization, so a later change in the language query
        // does not reach these static final strings.
        splitFaqUrl = "https://www.travelsite.example/web-pages/hybrid/web/SplitFAQs.html" + CommonUtil2.getLanguageQuery();
        faqUrl = "https://www.travelsite.example/web-pages/hybrid/web/FAQs.html" + CommonUtil2.getLanguageQuery();
        mTicketUrl = "https://www.travelsite.example/web-pages/hybrid/web/MTicket.html" + CommonUtil2.getLanguageQuery();
        appChannel = "google_appstore";
        featureEnabled = ServerEnvConfig.isRelease();
        AppMethodBeat.o(2279);
    }

    public static String getWebUrl() {
        AppMethodBeat.i(2278);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21224, new Class[0]);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2278);
            return str;
        }
        String baseUrl = ServerEnvConfig.instance.getBaseUrl(false);
        AppMethodBeat.o(2278);
        return baseUrl;
    }
}
