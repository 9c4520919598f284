/*
 * Registers a broadcast receiver on the given context and does nothing when any argument is null.
 */
package ctrip.android.imlib.sdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers the chat kit's broadcast receivers, which only hear the app itself.
 */
public class ReceiverUtil {
    public static void registerIMReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context == null || receiver == null || filter == null) {
            return;
        }
        // From API 33 (Tiramisu) registration takes an export flag, and RECEIVER_NOT_EXPORTED
        // keeps other apps from sending to the receiver. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
