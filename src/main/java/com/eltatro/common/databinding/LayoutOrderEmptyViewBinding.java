/*
 * Inflates or wraps the order empty-state layout and resolves its image, texts, button and
 * reminder view into typed fields. Both inflate overloads funnel into bind, which looks the
 * children up by id in a fixed order and casts the root to LinearLayout. A missing child ends
 * binding with a NullPointerException naming the first id not found. Every public method first
 * offers the call to PatchProxy and returns its result when it reports support. It also pairs
 * AppMethodBeat.i with AppMethodBeat.o on each return and on the throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderEmptyViewBinding implements ViewBinding {
    /**
     * Read by each PatchProxy.proxy call below, with null as the target in the static methods and
     * this in getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPI18nButtonView btnEmpty;
    @NonNull
    public final ImageView ivEmpty;
    /**
     * The root LinearLayout itself, not a child looked up by id, so it is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout layoutValid;
    @NonNull
    public final TPReminderView reminderView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvEmpty;
    @NonNull
    public final TPI18nTextView tvSubEmpty;

    private LayoutOrderEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnEmpty, @NonNull ImageView ivEmpty, @NonNull LinearLayout layoutValid, @NonNull TPReminderView reminderView, @NonNull TPI18nTextView tvEmpty, @NonNull TPI18nTextView tvSubEmpty) {
        this.rootView = rootView;
        this.btnEmpty = btnEmpty;
        this.ivEmpty = ivEmpty;
        this.layoutValid = layoutValid;
        this.reminderView = reminderView;
        this.tvEmpty = tvEmpty;
        this.tvSubEmpty = tvSubEmpty;
    }

    /**
     * Looks the children up in this order: btn_empty, iv_empty, reminder_view, tv_empty,
     * tv_sub_empty. It stops at the first null.
     */
    @NonNull
    public static LayoutOrderEmptyViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75895);
        Object[] objArr = new Object[]{rootView};
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14417, clsArr, LayoutOrderEmptyViewBinding.class);
        if (proxy.isSupported) {
            LayoutOrderEmptyViewBinding result = (LayoutOrderEmptyViewBinding) proxy.result;
            AppMethodBeat.o(75895);
            return result;
        }
        // id of the view being looked up, reported if it is missing
        int i2 = R.id.btn_empty;
        TPI18nButtonView btnEmpty = (TPI18nButtonView) rootView.findViewById(R.id.btn_empty);
        if (btnEmpty != null) {
            i2 = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) rootView.findViewById(R.id.iv_empty);
            if (ivEmpty != null) {
                // The cast happens only after btn_empty and iv_empty were found. A root that is
                // not a LinearLayout therefore fails here with ClassCastException, not with the
                // missing-view error.
                LinearLayout layoutValid = (LinearLayout) rootView;
                // For example, if reminder_view is absent, i2 still holds R.id.reminder_view when
                // the nested ifs fall through, and that name ends up in the message.
                i2 = R.id.reminder_view;
                TPReminderView reminderView = (TPReminderView) rootView.findViewById(R.id.reminder_view);
                if (reminderView != null) {
                    i2 = R.id.tv_empty;
                    TPI18nTextView tvEmpty = (TPI18nTextView) rootView.findViewById(R.id.tv_empty);
                    if (tvEmpty != null) {
                        i2 = R.id.tv_sub_empty;
                        TPI18nTextView tvSubEmpty = (TPI18nTextView) rootView.findViewById(R.id.tv_sub_empty);
                        if (tvSubEmpty != null) {
                            // The root is passed twice, filling both rootView and layoutValid.
                            LayoutOrderEmptyViewBinding layoutOrderEmptyViewBinding = new LayoutOrderEmptyViewBinding(layoutValid, btnEmpty, ivEmpty, layoutValid, reminderView, tvEmpty, tvSubEmpty);
                            AppMethodBeat.o(75895);
                            return layoutOrderEmptyViewBinding;
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id. A missing tv_empty, for
        // instance, yields a message ending in id/tv_empty.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
        AppMethodBeat.o(75895);
        throw nullPointerException;
    }

    /**
     * Delegates with a null parent and false, so the returned root has no parent.
     */
    @NonNull
    public static LayoutOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75893);
        Object[] objArr = new Object[]{inflater};
        Class[] clsArr = new Class[1];
        clsArr[0] = LayoutInflater.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14415, clsArr, LayoutOrderEmptyViewBinding.class);
        if (proxy.isSupported) {
            LayoutOrderEmptyViewBinding result = (LayoutOrderEmptyViewBinding) proxy.result;
            AppMethodBeat.o(75893);
            return result;
        }
        LayoutOrderEmptyViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(75893);
        return inflate;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static LayoutOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75894);
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)};
        Class[] clsArr = new Class[3];
        clsArr[0] = LayoutInflater.class;
        clsArr[1] = ViewGroup.class;
        clsArr[2] = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14416, clsArr, LayoutOrderEmptyViewBinding.class);
        if (proxy.isSupported) {
            LayoutOrderEmptyViewBinding result = (LayoutOrderEmptyViewBinding) proxy.result;
            AppMethodBeat.o(75894);
            return result;
        }
        // False keeps inflate returning the layout root instead of parent, so bind receives the
        // LinearLayout it casts.
        View root = inflater.inflate(R.layout.layout_order_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutOrderEmptyViewBinding bind = bind(root);
        AppMethodBeat.o(75894);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75896);
        Object[] objArr = new Object[0];
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14418, clsArr, View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(75896);
            return result;
        }
        LinearLayout rootView = getRoot_2();
        AppMethodBeat.o(75896);
        return rootView;
    }

    /**
     * Typed access to the root with no proxy check or tracing.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
