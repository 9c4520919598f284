/*
 * Finds the broadcast receivers that match an intent and turns an implicit intent into one pinned
 * to a receiver's package. sendIntentExplicitly calls resolveBroadcast, which asks the
 * PackageManager and never returns null, then copies the intent and sets the package of the first
 * non-null match. Both methods first offer the call to the Robust PatchProxy, and if a patch
 * reports it supported, the patch's result is returned instead. Each exit path calls
 * AppMethodBeat.o with the id passed to AppMethodBeat.i.
 */
package ctrip.android.basebusiness.badge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Collections;
import java.util.List;

public class BroadcastHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<ResolveInfo> resolveBroadcast(Context context, Intent intent) {
        AppMethodBeat.i(83617);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, intent}, null, changeQuickRedirect, true, 19190, new Class[]{Context.class, Intent.class}, List.class);
        if (result.isSupported) {
            List<ResolveInfo> list = (List) result.result;
            AppMethodBeat.o(83617);
            return list;
        }
        List<ResolveInfo> resolves = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Turning null into an empty list lets callers call size() and iterate without a null
        // check.
        if (resolves == null) {
            resolves = Collections.emptyList();
        }
        AppMethodBeat.o(83617);
        return resolves;
    }

    public static Intent sendIntentExplicitly(Context context, Intent intent) {
        AppMethodBeat.i(83618);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, intent}, null, changeQuickRedirect, true, 19191, new Class[]{Context.class, Intent.class}, Intent.class);
        if (result.isSupported) {
            Intent intent2 = (Intent) result.result;
            AppMethodBeat.o(83618);
            return intent2;
        }
        List<ResolveInfo> resolves = resolveBroadcast(context, intent);
        // With no matching receiver, the caller's own intent comes back unchanged and still
        // implicit.
        if (resolves.size() == 0) {
            AppMethodBeat.o(83618);
            return intent;
        }
        // Only the first non-null entry is used: if receivers in packages A and B match, the
        // result targets A alone, and the copy leaves the caller's intent untouched.
        for (ResolveInfo resolveInfo : resolves) {
            Intent explicitIntent = new Intent(intent);
            if (resolveInfo != null) {
                Intent intent3 = explicitIntent.setPackage(resolveInfo.activityInfo.packageName);
                AppMethodBeat.o(83618);
                return intent3;
            }
        }
        // Reached only when the list is non-empty but every entry is null.
        AppMethodBeat.o(83618);
        return intent;
    }
}
