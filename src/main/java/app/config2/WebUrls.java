/*
 * Builds two web page URLs once, when the class is initialized, each joining a fixed page address,
 * the language query from CommonUtil2 and fixed display flags.
 */
package app.config2;

import com.tencent.matrix.trace.core.AppMethodBeat;

import app.util2.CommonUtil2;

public class WebUrls {
    public static final String privacyPolicyUrl;
    public static final String bookingTermsUrl;

    static {
        AppMethodBeat.i(2221);
        // The display flags are joined with a leading ampersand after the language query.
        privacyPolicyUrl = "https://www.app-host.example/web-pages/hybrid/privacy-policy.html" + CommonUtil2.getLanguageQuery() + "&isHideNavBar=no&isimmersivemode=no&navbarstyle=white";
        bookingTermsUrl = "https://www.app-host.example/web-pages/booking-terms-and-conditions.html" + CommonUtil2.getLanguageQuery() + "&isHideNavBar=no&isimmersivemode=no&navbarstyle=white";
        AppMethodBeat.o(2221);
    }
}
