/*
 * Tracks page visibility for activities through the application's lifecycle callbacks, reacting
 * only to resume and pause and turning them into a visibility flag (true on resume, false on
 * pause). getTracker keeps only activities that implement PvTracker and return true from
 * shouldReport(). onActivityVisibleChanged then reads the tracker's page-view id and extras and
 * stops when the id is empty. Every method body is bracketed by AppMethodBeat.i and
 * AppMethodBeat.o with the same number, and each return path calls o first, so any new early
 * return must do the same. Each non-empty method first offers the call to Robust's PatchProxy and
 * returns at once when a patch handles it.
 */
package com.eltatro.base.exposure;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class PvLifeCycleCallback implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only code in this package can create the callback.
     */
    PvLifeCycleCallback() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    // Returns the activity as a PvTracker only when it wants its page views reported
    private PvTracker getTracker(Activity activity) {
        AppMethodBeat.i(67167);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity},this,changeQuickRedirect,false,6250,new Class[]{Activity.class},PvTracker.class);
        // When a patch supports the call, its result is returned instead of the lookup, after the
        // trace is closed.
        if(proxyResult.isSupported){ PvTracker patched = (PvTracker) proxyResult.result; AppMethodBeat.o(67167); return patched;}

        PvTracker tracker = null;
        // An activity that does not implement PvTracker leaves tracker null, so resume and pause
        // skip it; one that implements it but returns false from shouldReport is dropped as well.
        if (activity instanceof PvTracker) {
            tracker = ((PvTracker) activity);
            if (!tracker.shouldReport()) {
                AppMethodBeat.o(67167);
                return null;
            }
        }
        AppMethodBeat.o(67167);
        return tracker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppMethodBeat.i(67165);
        if(PatchProxy.proxy(new Object[]{activity},this,changeQuickRedirect,false,6248,new Class[]{Activity.class},void.class).isSupported){ AppMethodBeat.o(67165);return;}

        PvTracker tracker = getTracker(activity);
        if (tracker == null) {
            AppMethodBeat.o(67165);
            return;
        }
        onActivityVisibleChanged(tracker, true);
        AppMethodBeat.o(67165);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppMethodBeat.i(67166);
        if(PatchProxy.proxy(new Object[]{activity},this,changeQuickRedirect,false,6249,new Class[]{Activity.class},void.class).isSupported){ AppMethodBeat.o(67166);return;}

        PvTracker tracker = getTracker(activity);
        if (tracker == null) {
            AppMethodBeat.o(67166);
            return;
        }
        onActivityVisibleChanged(tracker, false);
        AppMethodBeat.o(67166);
    }

    private void onActivityVisibleChanged(PvTracker tracker, boolean visible) {
        AppMethodBeat.i(67168);
        if(PatchProxy.proxy(new Object[]{tracker,new Byte(visible ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,6251,new Class[]{PvTracker.class,boolean.class},void.class).isSupported){ AppMethodBeat.o(67168);return;}

        // getTracker already filters out null for both callers, so this guard only matters for
        // other callers.
        if (tracker == null) {
            AppMethodBeat.o(67168);
            return;
        }
        final String pvId = tracker.getPvId();
        tracker.getPvExtra();
        // TextUtils.isEmpty covers both a null and an empty id, and either one ends the handling
        // here.
        if(TextUtils.isEmpty(pvId)){
            AppMethodBeat.o(67168);
            return;
        }
        AppMethodBeat.o(67168);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
