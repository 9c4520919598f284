/*
 * Keeps a receiver flag, but registerReceivers has an empty body and registers nothing.
 */
package ctrip.android.imkit.manager;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatReceiverManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static boolean receiverRegistered;

    public static void registerReceivers() {
    }

}
