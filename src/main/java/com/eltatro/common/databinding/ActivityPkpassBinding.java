/*
 * Binds the activity_pkpass layout, whose RelativeLayout root holds a top bar with a refresh icon,
 * previous and next labels and a page counter, plus a multi-state status view, a
 * SmartRefreshLayout and a RecyclerView. Creation runs from inflate to the three-argument inflate,
 * then to bind, which resolves all eight children by id in order. If any lookup returns null, bind
 * stops and throws a NullPointerException whose message carries the resource name of that id.
 * Every public method lets PatchProxy substitute a patched result first, and the static factories
 * log AppMethodBeat entry and exit on each path out.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityPkpassBinding implements ViewBinding {
    // Robust hotfix redirect, consulted by PatchProxy at each method entry.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The private root is read through getRoot or getRootLayout; the eight public fields are final
     * and non-null for the binding's lifetime.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRefresh;

    /**
     * The top bar is a RelativeLayout, the same type as the root, but it is found as a child by
     * its own id, layout_top.
     */
    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TPI18nTextView tvNext;

    @NonNull
    public final TextView tvPage;

    @NonNull
    public final TPI18nTextView tvPre;

    /**
     * Only bind calls this, and it passes the root and the eight views in declaration order, each
     * already checked for null.
     */
    private ActivityPkpassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRefresh,
                                  @NonNull RelativeLayout layoutTop, @NonNull MultipleStatusView mMultipleStatusView,
                                  @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                  @NonNull RecyclerView recyclerView, @NonNull TPI18nTextView tvNext,
                                  @NonNull TextView tvPage, @NonNull TPI18nTextView tvPre) {
        this.rootView = rootView;
        this.ivRefresh = ivRefresh;
        this.layoutTop = layoutTop;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.recyclerView = recyclerView;
        this.tvNext = tvNext;
        this.tvPage = tvPage;
        this.tvPre = tvPre;
    }

    @NonNull
    public static ActivityPkpassBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10222);
        // A loaded patch may supply the result instead of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 29987,
                new Class[]{View.class});
        if (result.isSupported) {
            ActivityPkpassBinding patched = (ActivityPkpassBinding) result.result;
            AppMethodBeat.o(10222);
            return patched;
        }
        // Kept outside the labeled block so that the code after a break can still read the id that
        // failed.
        int id;
        missingId:
        {
            // The eight lookups run top to bottom and stop at the first miss; for example, if
            // iv_refresh and layout_top are present but m_multiple_status_view is not, the five
            // later ids are never looked up and only that one is reported.
            id = R.ViewIds.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.ViewIds.layout_top;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.ViewIds.m_multiple_status_view;
            MultipleStatusView mMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            // The constant keeps its mixed case, m_SmartRefreshLayout, so a layout id that differs
            // in case is not found here.
            id = R.ViewIds.m_SmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.ViewIds.tv_next;
            // tvNext and tvPre share the TPI18nTextView type, while tvPage below is a plain
            // TextView, so each lookup's declared type must match the view in the layout.
            TPI18nTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.ViewIds.tv_page;
            TextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            id = R.ViewIds.tv_pre;
            TPI18nTextView tvPre = ViewBindings.findChildViewById(rootView, id);
            if (tvPre == null) {
                break missingId;
            }

            // All eight views are known non-null here; the root is cast to RelativeLayout only
            // now, so a root of another type throws ClassCastException after the lookups.
            ActivityPkpassBinding binding = new ActivityPkpassBinding((RelativeLayout) rootView, ivRefresh,
                    layoutTop, mMultipleStatusView, mSmartRefreshLayout, recyclerView, tvNext, tvPage, tvPre);
            AppMethodBeat.o(10222);
            return binding;
        }
        // Runs only after a break, with id holding the failed lookup's id, which getResourceName
        // turns into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is logged before the throw so that the AppMethodBeat entry at the top is closed on
        // the failure path too.
        AppMethodBeat.o(10222);
        throw exception;
    }

    @NonNull
    public static ActivityPkpassBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10220);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 29985,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityPkpassBinding patched = (ActivityPkpassBinding) result.result;
            AppMethodBeat.o(10220);
            return patched;
        }
        // Delegates with no parent and no attaching; the caller receives an unattached root from
        // getRoot.
        ActivityPkpassBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10220);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The receiver is this and the static flag is false because getRoot is an instance method;
        // no AppMethodBeat calls wrap it.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29988, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static ActivityPkpassBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10221);
        // The attach flag is boxed as a Byte in the arguments, while the Class array keeps
        // boolean.class so a patch can match this overload.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 29986,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ActivityPkpassBinding patched = (ActivityPkpassBinding) result.result;
            AppMethodBeat.o(10221);
            return patched;
        }
        // Inflating with attachToRoot false returns the layout's own root, the view bind expects,
        // and a non-null parent still provides layout params for it.
        View root = inflater.inflate(R.layout.activity_pkpass, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true, parent must not be
        // null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child is found after the root has already
        // been added to parent.
        ActivityPkpassBinding binding = bind(root);
        AppMethodBeat.o(10221);
        return binding;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

}
