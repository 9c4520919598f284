/*
 * getPageInfoProvider always throws IllegalStateException; it never returns a provider.
 */
package app.analytics;

import app.report.PageInfoProvider;

public class PageInfoProviderHolder {

    public static PageInfoProvider getPageInfoProvider() {
        throw new IllegalStateException("Please call setPageInfoProvider first to provider page info !");
    }
}
