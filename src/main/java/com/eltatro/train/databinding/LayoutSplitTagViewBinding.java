/*
 * Binds the split tag layout to a content text and two trip containers held inside a
 * RelativeLayout root. inflate inflates the layout, attaches it on request and passes it to bind,
 * which finds the three children in order and throws if any is missing. Every public method first
 * checks PatchProxy for a replacement result, and pairs AppMethodBeat.i with AppMethodBeat.o
 * around its body.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutSplitTagViewBinding implements ViewBinding {
    /**
     * Static and shared by all methods, this field goes into each PatchProxy.proxy call. A result
     * that reports isSupported is returned in place of the normal work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are final and are set only through the constructor after bind has confirmed
     * that each view exists.
     */
    @NonNull
    public final LinearLayout layoutMultipleTrips;

    @NonNull
    public final LinearLayout layoutTwoTrips;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * The constructor is private and is called only from bind, which has already checked each
     * reference for null.
     */
    private LayoutSplitTagViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutMultipleTrips, @NonNull LinearLayout layoutTwoTrips, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.layoutMultipleTrips = layoutMultipleTrips;
        this.layoutTwoTrips = layoutTwoTrips;
        this.tvContent = tvContent;
    }

    @NonNull
    public static LayoutSplitTagViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(80428);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18748, new Class[]{View.class}, LayoutSplitTagViewBinding.class);
        if (proxy.isSupported) {
            LayoutSplitTagViewBinding layoutSplitTagViewBinding = (LayoutSplitTagViewBinding) proxy.result;
            AppMethodBeat.o(80428);
            return layoutSplitTagViewBinding;
        }
        // id names the lookup currently running. If tv_content is absent, the two layouts were
        // found, id is R.id.tv_content, and that name appears in the exception.
        int id = R.id.layout_multiple_trips;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_multiple_trips);
        if (linearLayout != null) {
            id = R.id.layout_two_trips;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.layout_two_trips);
            if (linearLayout2 != null) {
                id = R.id.tv_content;
                TextView textView = (TextView) view.findViewById(R.id.tv_content);
                if (textView != null) {
                    // The root is cast to RelativeLayout last, so a wrong root class raises
                    // ClassCastException only after every child has been found.
                    LayoutSplitTagViewBinding layoutSplitTagViewBinding2 = new LayoutSplitTagViewBinding((RelativeLayout) view, linearLayout, linearLayout2, textView);
                    AppMethodBeat.o(80428);
                    return layoutSplitTagViewBinding2;
                }
            }
        }
        // The missing view is reported by its resource name in a NullPointerException, and
        // AppMethodBeat.o still runs before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(80428);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutSplitTagViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80426);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18746, new Class[]{LayoutInflater.class}, LayoutSplitTagViewBinding.class);
        if (proxy.isSupported) {
            LayoutSplitTagViewBinding layoutSplitTagViewBinding = (LayoutSplitTagViewBinding) proxy.result;
            AppMethodBeat.o(80426);
            return layoutSplitTagViewBinding;
        }
        // This passes a null parent and false to the three-argument inflate.
        LayoutSplitTagViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80426);
        return inflate;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80429);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18749, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80429);
            return view;
        }
        // getRoot and getRootView return the same object.
        RelativeLayout rootView = getRootView();
        AppMethodBeat.o(80429);
        return rootView;
    }

    @NonNull
    public static LayoutSplitTagViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80427);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18747, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutSplitTagViewBinding.class);
        if (proxy.isSupported) {
            LayoutSplitTagViewBinding layoutSplitTagViewBinding = (LayoutSplitTagViewBinding) proxy.result;
            AppMethodBeat.o(80427);
            return layoutSplitTagViewBinding;
        }
        // Inflating with attachToRoot set to false returns the split tag root itself, which bind
        // needs. The parent is used only for layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_split_tag_view, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it. If bind
        // then throws, the view remains attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        LayoutSplitTagViewBinding bind = bind(inflate);
        AppMethodBeat.o(80427);
        return bind;
    }
}
