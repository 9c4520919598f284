/*
 * Binds a layout rooted in a LinearLayout that holds a plain View and an inner LinearLayout, which
 * other code can fill or style without looking them up again. The entry point is either inflate,
 * which inflates the layout and passes its root to bind, or bind directly on an existing root.
 * bind looks up the two children in order and throws with the name of the first id not found.
 * Every method first tries PatchProxy.proxy with the static changeQuickRedirect and returns its
 * result when supported. AppMethodBeat.i and o wrap each method on every path out.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightCalendarItemHolidaysBinding implements ViewBinding {
    /**
     * Static redirect shared by all methods; each one passes it to PatchProxy.proxy before running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View vLine;
    @NonNull
    public final LinearLayout viewMonthTipContainer;

    /**
     * Reached only from bind once both lookups have succeeded.
     */
    private TripFlightCalendarItemHolidaysBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.vLine = view;
        this.viewMonthTipContainer = linearLayout2;
    }

    @NonNull
    public static TripFlightCalendarItemHolidaysBinding bind(@NonNull View view) {
        AppMethodBeat.i(76910);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15353, new Class[]{View.class}, TripFlightCalendarItemHolidaysBinding.class);
        // When the proxy handles the call, its result is returned and no lookups run.
        if (proxy.isSupported) {
            TripFlightCalendarItemHolidaysBinding tripFlightCalendarItemHolidaysBinding = (TripFlightCalendarItemHolidaysBinding) proxy.result;
            AppMethodBeat.o(76910);
            return tripFlightCalendarItemHolidaysBinding;
        }
        // i is updated before each lookup so the exception names the id that failed; a missing
        // inner container leaves i at 2131234639.
        int i = 2131234435;
        View findViewById = view.findViewById(i);
        if (findViewById != null) {
            i = 2131234639;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
            if (linearLayout != null) {
                // The root is cast to LinearLayout here, while the first child is passed through
                // uncast as a View.
                TripFlightCalendarItemHolidaysBinding tripFlightCalendarItemHolidaysBinding2 = new TripFlightCalendarItemHolidaysBinding((LinearLayout) view, findViewById, linearLayout);
                AppMethodBeat.o(76910);
                return tripFlightCalendarItemHolidaysBinding2;
            }
        }
        // Only reached on a null lookup; the id left in i becomes a resource name inside the
        // message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(76910);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightCalendarItemHolidaysBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76908);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15351, new Class[]{LayoutInflater.class}, TripFlightCalendarItemHolidaysBinding.class);
        if (proxy.isSupported) {
            TripFlightCalendarItemHolidaysBinding tripFlightCalendarItemHolidaysBinding = (TripFlightCalendarItemHolidaysBinding) proxy.result;
            AppMethodBeat.o(76908);
            return tripFlightCalendarItemHolidaysBinding;
        }
        // Calls the full overload with a null parent and z false, so nothing is attached.
        TripFlightCalendarItemHolidaysBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(76908);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76911);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15354, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76911);
            return view;
        }
        // Normal path: the stored LinearLayout, widened to View.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(76911);
        return root;
    }

    @NonNull
    public static TripFlightCalendarItemHolidaysBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(76909);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15352, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightCalendarItemHolidaysBinding.class);
        if (proxy.isSupported) {
            TripFlightCalendarItemHolidaysBinding tripFlightCalendarItemHolidaysBinding = (TripFlightCalendarItemHolidaysBinding) proxy.result;
            AppMethodBeat.o(76909);
            return tripFlightCalendarItemHolidaysBinding;
        }
        // attachToRoot is false so the returned view is the layout root that bind needs, not the
        // parent.
        View inflate = layoutInflater.inflate(2131428269, viewGroup, false);
        // Manual attach, which needs a non-null viewGroup when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        TripFlightCalendarItemHolidaysBinding bind = bind(inflate);
        AppMethodBeat.o(76909);
        return bind;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
