/*
 * Stand-in for the AppsFlyer attribution SDK (not served here): deep-link callback. The stand-in
 * never calls it.
 */
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
