/*
 * Binds a small inflated layout whose root is a LinearLayout to three fields: an ImageView, a
 * RelativeLayout and a TextView. Both inflate overloads end in bind, which finds the three
 * children by id in order and throws a NullPointerException naming the first one that is missing.
 * Every method except getRootView first consults PatchProxy.proxy through the shared static
 * changeQuickRedirect, and returns the proxy's result when isSupported is true.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BusItemPdfSegmentBinding implements  ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView arrRight;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull

    public final TextView tvTitle;
    /**
     * Set from the view given to bind after a cast to LinearLayout, and returned by both
     * getRootView and getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    private BusItemPdfSegmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrRight, @NonNull RelativeLayout layoutContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.arrRight = arrRight;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static BusItemPdfSegmentBinding bind(@NonNull View view) {
        AppMethodBeat.i(73232);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The null receiver and true flag fit this static method. If isSupported is set, the
        // proxied binding is returned and none of the three lookups run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect2, true, 11839, new Class[]{View.class}, BusItemPdfSegmentBinding.class);
        if (proxy.isSupported) {
            BusItemPdfSegmentBinding busItemPdfSegmentBinding = (BusItemPdfSegmentBinding) proxy.result;
            AppMethodBeat.o(73232);
            return busItemPdfSegmentBinding;
        }
        // i holds the id of the first required view that is missing
        int i = 2131230898;
        // i begins at arrRight's id, so a missing arrRight needs no else branch. For example, if
        // arrRight is found but layoutContent is null, i becomes layoutContent's id and tvTitle is
        // never looked up.
        ImageView arrRight = (ImageView)view.findViewById(2131230898);
        if (arrRight != null) {
            RelativeLayout layoutContent = (RelativeLayout)view.findViewById(2131232324);
            if (layoutContent != null) {
                TextView tvTitle = (TextView)view.findViewById(2131234315);
                if (tvTitle != null) {
                    // Built only when all three lookups succeed. The cast throws
                    // ClassCastException if the root is not a LinearLayout.
                    BusItemPdfSegmentBinding busItemPdfSegmentBinding2 = new BusItemPdfSegmentBinding((LinearLayout) view, arrRight, layoutContent, tvTitle);
                    AppMethodBeat.o(73232);
                    return busItemPdfSegmentBinding2;
                }
                i = 2131234315;
            } else {
                i = 2131232324;
            }
        }
        // The message appends the resource name of id i, which makes the missing view
        // identifiable. AppMethodBeat.o runs before the throw, matching the earlier
        // AppMethodBeat.i.
        NullPointerException nullPointerException = new NullPointerException(("Missing required view with ID: ").concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(73232);
        throw nullPointerException;
    }

    @NonNull
    public static BusItemPdfSegmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(73230);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect2, true, 11837, new Class[]{LayoutInflater.class}, BusItemPdfSegmentBinding.class);
        if (proxy.isSupported) {
            BusItemPdfSegmentBinding busItemPdfSegmentBinding = (BusItemPdfSegmentBinding) proxy.result;
            AppMethodBeat.o(73230);
            return busItemPdfSegmentBinding;
        }
        BusItemPdfSegmentBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(73230);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(73233);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 11840, new Class[0], View.class);
        if (proxy.isSupported) {
            View root = (View) proxy.result;
            AppMethodBeat.o(73233);
            return root;
        }
        LinearLayout rootView2 = getRootView();
        AppMethodBeat.o(73233);
        return rootView2;
    }

    @NonNull
    public static BusItemPdfSegmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(73231);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, 11838, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BusItemPdfSegmentBinding.class);
        if (proxy.isSupported) {
            BusItemPdfSegmentBinding busItemPdfSegmentBinding = (BusItemPdfSegmentBinding) proxy.result;
            AppMethodBeat.o(73231);
            return busItemPdfSegmentBinding;
        }
        // attachToRoot stays false so the inflated root, not the parent, is returned and can be
        // bound; viewGroup only lends layout params.
        View inflate = layoutInflater.inflate(2131427451, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup whenever z is true, or this throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        BusItemPdfSegmentBinding bind = bind(inflate);
        AppMethodBeat.o(73231);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
