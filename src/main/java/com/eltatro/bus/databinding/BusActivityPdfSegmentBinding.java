/*
 * Binds a view tree inflated from one layout resource to typed fields for a content container, a
 * status view, a refresh layout and a list. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout, optionally adds it to the parent, and then
 * hands the root to bind. bind looks up each child by id in a fixed order, and either builds the
 * binding or throws an exception naming the first id it could not find. bind, both inflate methods
 * and getRoot first consult PatchProxy and return its result when it reports support. Each exit in
 * those methods is paired with the AppMethodBeat entry call made on the way in.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BusActivityPdfSegmentBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; it is public, static and non-final, so
     * it can be assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final MultipleStatusView mMultipleStatusView;
    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Reached through getRootView and getRoot; bind casts the given view to LinearLayout, so a
     * root of any other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, and bind passes only views it has already checked, so every public
     * field is non-null.
     */
    private BusActivityPdfSegmentBinding(@NonNull LinearLayout rootView2, @NonNull RelativeLayout layoutContent2, @NonNull MultipleStatusView mMultipleStatusView2, @NonNull SmartRefreshLayout mSmartRefreshLayout2, @NonNull RecyclerView recyclerView2) {
        this.rootView = rootView2;
        this.layoutContent = layoutContent2;
        this.mMultipleStatusView = mMultipleStatusView2;
        this.mSmartRefreshLayout = mSmartRefreshLayout2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static BusActivityPdfSegmentBinding bind(@NonNull View rootView2) {
        AppMethodBeat.i(73216);
        // The null target and true flag mark a static call. When the result reports support, it
        // replaces the whole lookup below, and the exit trace still runs before returning.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView2}, null, changeQuickRedirect, true, 11823, new Class[]{View.class}, BusActivityPdfSegmentBinding.class);
        if (proxyResult.isSupported) {
            BusActivityPdfSegmentBinding busActivityPdfSegmentBinding = (BusActivityPdfSegmentBinding) proxyResult.result;
            AppMethodBeat.o(73216);
            return busActivityPdfSegmentBinding;
        }
        // Id of the view currently being looked up, reported if it is missing
        int missingId = 2131232324;
        // missingId is set before each nested lookup, so a failure falls through holding the id
        // being looked up. For example, if the content container is found but the status view is
        // not, missingId holds the status view's id when control reaches the throw.
        RelativeLayout layoutContent2 = (RelativeLayout) rootView2.findViewById(2131232324);
        if (layoutContent2 != null) {
            missingId = 2131232643;
            MultipleStatusView mMultipleStatusView2 = (MultipleStatusView) rootView2.findViewById(2131232643);
            if (mMultipleStatusView2 != null) {
                missingId = 2131232639;
                SmartRefreshLayout mSmartRefreshLayout2 = (SmartRefreshLayout) rootView2.findViewById(2131232639);
                if (mSmartRefreshLayout2 != null) {
                    missingId = 2131233235;
                    RecyclerView recyclerView2 = (RecyclerView) rootView2.findViewById(2131233235);
                    if (recyclerView2 != null) {
                        BusActivityPdfSegmentBinding busActivityPdfSegmentBinding2 = new BusActivityPdfSegmentBinding((LinearLayout) rootView2, layoutContent2, mMultipleStatusView2, mSmartRefreshLayout2, recyclerView2);
                        AppMethodBeat.o(73216);
                        return busActivityPdfSegmentBinding2;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into the resource's name for the message.
        String resourceName = rootView2.getResources().getResourceName(missingId);
        // A missing view is reported by throwing rather than returning null, and the exit trace
        // runs before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(73216);
        throw nullPointerException;
    }

    @NonNull
    public static BusActivityPdfSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(73214);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 11821, new Class[]{LayoutInflater.class}, BusActivityPdfSegmentBinding.class);
        if (proxyResult.isSupported) {
            BusActivityPdfSegmentBinding busActivityPdfSegmentBinding = (BusActivityPdfSegmentBinding) proxyResult.result;
            AppMethodBeat.o(73214);
            return busActivityPdfSegmentBinding;
        }
        // Passes no parent and no attach, so the returned root stands alone.
        BusActivityPdfSegmentBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(73214);
        return inflate;
    }

    @NonNull
    public static BusActivityPdfSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(73215);
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type array
        // declares Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11822, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BusActivityPdfSegmentBinding.class);
        if (proxyResult.isSupported) {
            BusActivityPdfSegmentBinding busActivityPdfSegmentBinding = (BusActivityPdfSegmentBinding) proxyResult.result;
            AppMethodBeat.o(73215);
            return busActivityPdfSegmentBinding;
        }
        // Inflating with attach false always returns the layout root itself rather than the
        // parent. Attaching is then done by hand, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(2131427447, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        BusActivityPdfSegmentBinding bind = bind(root);
        AppMethodBeat.o(73215);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(73217);
        // Here the instance and a false static flag are passed, unlike the static methods.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11824, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(73217);
            return view;
        }
        // Returns the same object as getRootView, widened to View as ViewBinding requires.
        LinearLayout rootView2 = getRootView();
        AppMethodBeat.o(73217);
        return rootView2;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
