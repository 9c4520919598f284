/*
 * Stand-in for the AppsFlyer attribution SDK (not served here): the result handed to a
 * DeepLinkListener.
 */
package com.appsflyer.deeplink;

public class DeepLinkResult {
    private final DeepLink deepLink;

    public DeepLinkResult(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }
}
