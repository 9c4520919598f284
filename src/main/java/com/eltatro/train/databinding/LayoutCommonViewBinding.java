/*
 * Wraps a RelativeLayout root and holds typed references to two TextViews and a line view, each
 * found by id. Both inflate methods end in the three-argument form, which inflates the layout
 * resource and hands the root to bind. bind does the lookups and builds the instance through the
 * private constructor. Every public method first asks PatchProxy whether changeQuickRedirect
 * supplies a replacement result, and returns that result if so. Each method also brackets its work
 * with AppMethodBeat.i and AppMethodBeat.o, using one number per method.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutCommonViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the same object as the root, because bind passes the cast root view for both
     * rootView and contentView.
     */
    @NonNull
    public final RelativeLayout contentView;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final View vLine;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutCommonViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentView,
                                    @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull View vLine) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.vLine = vLine;
    }

    /**
     * Throws ClassCastException if view is not a RelativeLayout, since the cast happens before any
     * lookup. Throws NullPointerException naming the first id whose lookup returns null.
     */
    @NonNull
    public static LayoutCommonViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(80324);
        // When proxy.isSupported, proxy.result is returned instead of running the body below;
        // AppMethodBeat.o is still called so that each i has its matching o.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null,
            changeQuickRedirect, true, 18644, new Class[]{View.class}, LayoutCommonViewBinding.class);
        if (proxy.isSupported) {
            LayoutCommonViewBinding result = (LayoutCommonViewBinding) proxy.result;
            AppMethodBeat.o(80324);
            return result;
        }

        // CHECKSTYLE:OFF
        RelativeLayout root = (RelativeLayout) view;
        int id;
        // The labeled block lets every failed lookup fall through to the error code below with id
        // still holding the id that failed. For example, if tvRight is missing, id keeps the value
        // set just before its lookup, and that resource's name goes into the message.
        missingId:
        {
            id = 2131234124;
            TextView tvLeft = view.findViewById(id);
            if (tvLeft != null) {
                id = 2131234229;
                TextView tvRight = view.findViewById(id);
                if (tvRight != null) {
                    id = 2131234435;
                    View vLine = view.findViewById(id);
                    if (vLine != null) {
                        LayoutCommonViewBinding layoutCommonViewBinding = new LayoutCommonViewBinding(
                            root,
                            root,
                            tvLeft,
                            tvRight,
                            vLine);
                        AppMethodBeat.o(80324);
                        return layoutCommonViewBinding;
                    }
                    // Only a missing vLine reaches this break; the earlier misses leave the block
                    // by skipping the rest of their if bodies.
                    break missingId;
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80324);
        throw nullPointerException;
        // CHECKSTYLE:ON
    }

    @NonNull
    public static LayoutCommonViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80322);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null,
            changeQuickRedirect, true, 18642, new Class[]{LayoutInflater.class}, LayoutCommonViewBinding.class);
        if (proxy.isSupported) {
            LayoutCommonViewBinding result = (LayoutCommonViewBinding) proxy.result;
            AppMethodBeat.o(80322);
            return result;
        }

        // A null parent with false means the root gets no layout params from a parent and is not
        // attached; callers that need a parent use the three-argument inflate.
        LayoutCommonViewBinding layoutCommonViewBinding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80322);
        return layoutCommonViewBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        AppMethodBeat.i(80325);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
            changeQuickRedirect, false, 18645, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(80325);
            return result;
        }

        // Returns the stored rootView through getRootView, which has no PatchProxy check of its
        // own.
        RelativeLayout relativeLayout = this.getRootView();
        AppMethodBeat.o(80325);
        return relativeLayout;
    }

    @NonNull
    public static LayoutCommonViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                  boolean z) {
        AppMethodBeat.i(80323);
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while boolean.class is
        // given in the type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 18643, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
            LayoutCommonViewBinding.class);
        if (proxy.isSupported) {
            LayoutCommonViewBinding result = (LayoutCommonViewBinding) proxy.result;
            AppMethodBeat.o(80323);
            return result;
        }

        // Inflating with attachToRoot false still uses viewGroup to build layout params, and
        // attaching is then done by hand below. If z is true and viewGroup is null, addView throws
        // NullPointerException.
        View root = layoutInflater.inflate(2131427961, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        LayoutCommonViewBinding layoutCommonViewBinding = bind(root);
        AppMethodBeat.o(80323);
        return layoutCommonViewBinding;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
