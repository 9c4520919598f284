/*
 * Binds the activity_order_seat layout to final fields: a LinearLayout root with a ListView, a
 * LinearLayout with id ll_no_seat, two TextViews and two TPI18nTextViews. inflate turns the layout
 * into views, adds the root to a parent only when asked, and passes it to bind. bind needs all six
 * children and builds the binding from them. Before its own work, each of getRoot, the inflate
 * overloads and bind asks the patch proxy to handle the call, and every exit path closes the trace
 * entry it opened.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityOrderSeatBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listview;

    @NonNull
    public final LinearLayout llNoSeat;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TPI18nTextView tvClassText;

    @NonNull
    public final TextView tvPassenger;

    @NonNull
    public final TPI18nTextView tvText;

    /**
     * Called only from bind, after all six lookups returned views, so no field is ever null.
     */
    private ActivityOrderSeatBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
            @NonNull LinearLayout llNoSeat, @NonNull TextView tvClass,
            @NonNull TPI18nTextView tvClassText, @NonNull TextView tvPassenger,
            @NonNull TPI18nTextView tvText) {
        this.rootView = rootView;
        this.listview = listview;
        this.llNoSeat = llNoSeat;
        this.tvClass = tvClass;
        this.tvClassText = tvClassText;
        this.tvPassenger = tvPassenger;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The entry and exit calls here share a number, and both return paths below call the exit.
        AppMethodBeat.i(75656);
        // A loaded hot patch may take over this method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14178,
                new Class[0], View.class);
        if (result.isSupported) {
            View patchedRoot = (View) result.result;
            AppMethodBeat.o(75656);
            return patchedRoot;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(75656);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderSeatBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75653);
        // A static call hands the proxy null as receiver and true as its flag, unlike getRoot's
        // this and false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14175,
                new Class[]{LayoutInflater.class}, ActivityOrderSeatBinding.class);
        if (result.isSupported) {
            ActivityOrderSeatBinding patched = (ActivityOrderSeatBinding) result.result;
            AppMethodBeat.o(75653);
            return patched;
        }
        // No parent and false: the root stays detached, and layout params on the layout's root
        // element are ignored.
        ActivityOrderSeatBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75653);
        return binding;
    }

    @NonNull
    public static ActivityOrderSeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75654);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14176,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityOrderSeatBinding.class);
        if (result.isSupported) {
            ActivityOrderSeatBinding patched = (ActivityOrderSeatBinding) result.result;
            AppMethodBeat.o(75654);
            return patched;
        }
        // A non-null parent still supplies layout params even with false; the root is attached by
        // addView only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_order_seat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityOrderSeatBinding binding = bind(root);
        AppMethodBeat.o(75654);
        return binding;
    }

    @NonNull
    public static ActivityOrderSeatBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75655);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14177,
                new Class[]{View.class}, ActivityOrderSeatBinding.class);
        if (result.isSupported) {
            ActivityOrderSeatBinding patched = (ActivityOrderSeatBinding) result.result;
            AppMethodBeat.o(75655);
            return patched;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order, and id is reassigned before each one; if tv_class is
        // missing, listview and ll_no_seat are found, the break leaves id equal to R.id.tv_class,
        // and the last three are never searched.
        missingId: {
            id = R.id.listview;
            ListView listview = rootView.findViewById(id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.ll_no_seat;
            LinearLayout llNoSeat = rootView.findViewById(id);
            if (llNoSeat == null) {
                break missingId;
            }

            id = R.id.tv_class;
            TextView tvClass = rootView.findViewById(id);
            if (tvClass == null) {
                break missingId;
            }

            // The generic findViewById result is cast to TPI18nTextView on assignment, so a plain
            // view under this id throws ClassCastException rather than breaking out.
            id = R.id.tv_class_text;
            TPI18nTextView tvClassText = rootView.findViewById(id);
            if (tvClassText == null) {
                break missingId;
            }

            id = R.id.tv_passenger;
            TextView tvPassenger = rootView.findViewById(id);
            if (tvPassenger == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TPI18nTextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; this cast runs after all six lookups, so a wrong
            // root type surfaces only when every child was present.
            ActivityOrderSeatBinding binding = new ActivityOrderSeatBinding((LinearLayout) rootView, listview,
                    llNoSeat, tvClass, tvClassText, tvPassenger, tvText);
            AppMethodBeat.o(75655);
            return binding;
        }
        // The message gets the full resource name of the id that failed, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace exit precedes the throw, keeping entry and exit paired.
        AppMethodBeat.o(75655);
        throw exception;
    }
}
