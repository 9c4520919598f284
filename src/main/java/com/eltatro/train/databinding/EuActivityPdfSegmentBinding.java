/*
 * Holds typed references to the views of the eu_activity_pdf_segment layout: a LinearLayout root,
 * a RelativeLayout content area, a MultipleStatusView, a SmartRefreshLayout and a RecyclerView.
 * The inflate overloads inflate the layout and hand its root to bind. bind finds each child by ID
 * and throws a NullPointerException naming the first one that is absent. Each public method first
 * yields to a supported PatchProxy.proxy result, and brackets its work with AppMethodBeat.i and
 * AppMethodBeat.o using a matching number.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuActivityPdfSegmentBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call; the static methods pass a null instance
     * and true, while getRoot passes this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind supplies the root cast to LinearLayout, while layoutContent here is a separate
     * child found by its own ID rather than the root itself.
     */
    private EuActivityPdfSegmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutContent,
                                        @NonNull MultipleStatusView mMultipleStatusView,
                                        @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80225);
        // Returns the same object as getRoot_2, typed as View for the ViewBinding contract, unless
        // a supported patch result is returned first.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18545, new Class[0],
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80225);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80225);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static EuActivityPdfSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80222);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18542,
                new Class[]{LayoutInflater.class}, EuActivityPdfSegmentBinding.class);
        if (result.isSupported) {
            EuActivityPdfSegmentBinding patched = (EuActivityPdfSegmentBinding) result.result;
            AppMethodBeat.o(80222);
            return patched;
        }
        // Delegates with a null parent and attachToParent false, so the returned root is not
        // placed in any container.
        EuActivityPdfSegmentBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80222);
        return inflate;
    }

    @NonNull
    public static EuActivityPdfSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80223);
        // attachToParent is boxed as a Byte of 1 or 0 in the argument array, while the class array
        // still names boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18543,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, EuActivityPdfSegmentBinding.class);
        if (result.isSupported) {
            EuActivityPdfSegmentBinding patched = (EuActivityPdfSegmentBinding) result.result;
            AppMethodBeat.o(80223);
            return patched;
        }
        // attachToRoot stays false so inflate returns the layout root itself, which bind casts and
        // searches; attaching is a separate addView step afterwards.
        View root = inflater.inflate(R.layout.eu_activity_pdf_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EuActivityPdfSegmentBinding inflate = bind(root);
        AppMethodBeat.o(80223);
        return inflate;
    }

    @NonNull
    public static EuActivityPdfSegmentBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80224);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18544,
                new Class[]{View.class}, EuActivityPdfSegmentBinding.class);
        if (result.isSupported) {
            EuActivityPdfSegmentBinding patched = (EuActivityPdfSegmentBinding) result.result;
            AppMethodBeat.o(80224);
            return patched;
        }
        // id tracks the ID of the current lookup; after a break it still names the child that was
        // not found.
        int id;
        missingId: {
            // The order is layout_content, mMultipleStatusView, mSmartRefreshLayout,
            // recycler_view, so if mSmartRefreshLayout and recycler_view are both absent, the
            // message names mSmartRefreshLayout.
            id = R.id.layout_content;
            RelativeLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.mMultipleStatusView;
            MultipleStatusView mMultipleStatusView = rootView.findViewById(id);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            id = R.id.mSmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root that is not a
            // LinearLayout fails here with a ClassCastException rather than the missing-view
            // error.
            EuActivityPdfSegmentBinding inflate = new EuActivityPdfSegmentBinding((LinearLayout) rootView,
                    layoutContent, mMultipleStatusView, mSmartRefreshLayout, recyclerView);
            AppMethodBeat.o(80224);
            return inflate;
        }
        // Reached only through a break; the resource name of the failed ID completes the message,
        // and AppMethodBeat.o is called before throwing so the trace pair closes.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80224);
        throw nullPointerException;
    }
}
