/*
 * Keeps one boolean under KEY_CHAT_ENV in the preference store named API_SERVER, opened through
 * ContextHolder's context on each call, so setIsPro and isPro share state through that store.
 */
package com.ctrip.ibu.framework.common.communiaction.config;

import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;

@Deprecated
public class ChatApiServer {
    public static final String API_SERVER = "api_server";
    private static final String KEY_CHAT_ENV = "KEY_CHAT_ENV";

    /**
     * Yields true until setIsPro has stored a value.
     */
    public static boolean isPro() {
        return SesistentFactory.obtain(ContextHolder.sContext, API_SERVER)
                .getBoolean(KEY_CHAT_ENV, true);
    }

    public static void setIsPro(boolean isPro) {
        SesistentFactory.obtain(ContextHolder.sContext, API_SERVER)
                .putBoolean(KEY_CHAT_ENV, isPro);
    }
}
