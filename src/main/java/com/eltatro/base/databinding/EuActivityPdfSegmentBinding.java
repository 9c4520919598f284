/*
 * Gives typed access to the eu_activity_pdf_segment layout, whose LinearLayout root holds a
 * RelativeLayout, a MultipleStatusView, a SmartRefreshLayout and a RecyclerView. Creation runs
 * inflate, then the three-argument inflate, then bind, or goes straight to bind for a tree that is
 * already inflated. bind checks the four IDs one after another and throws naming the first one not
 * found under the root. Each method gives Robust's PatchProxy the first chance to handle the call,
 * and the static methods log AppMethodBeat entry and exit marks.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuActivityPdfSegmentBinding implements ViewBinding {
    /**
     * Static Robust field consulted by all four methods; the original body runs only when the
     * proxy reports no patch support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final MultipleStatusView mMultipleStatusView;
    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, once each of the four lookups has returned a view.
     */
    private EuActivityPdfSegmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutContent, @NonNull MultipleStatusView mMultipleStatusView, @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // If a patch handles getRoot, its result is returned and rootView is not read.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21953, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static EuActivityPdfSegmentBinding bind(@NonNull View view) {
        // Every return and the throw below is preceded by the matching AppMethodBeat.o call.
        AppMethodBeat.i(2930);
        // A null receiver and a true flag mark this as a static call for the patch proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 21952, new Class[]{View.class});
        if (proxyResult.isSupported) {
            EuActivityPdfSegmentBinding patchedBinding = (EuActivityPdfSegmentBinding) proxyResult.result;
            AppMethodBeat.o(2930);
            return patchedBinding;
        }
        String str = "Missing required view with ID: ";
        // Lookups go layout_content, m_multiple_status_view, m_SmartRefreshLayout, recycler_view,
        // each nested in the previous success; if only recycler_view is missing, i ends as
        // R.id.recycler_view and the error names it.
        int i = R.id.layout_content;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.m_multiple_status_view;
            MultipleStatusView multipleStatusView = (MultipleStatusView) ViewBindings.findChildViewById(view, i);
            if (multipleStatusView != null) {
                i = R.id.m_SmartRefreshLayout;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (smartRefreshLayout != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        // The view argument itself becomes the root, cast to LinearLayout, so
                        // binding any other root type fails with ClassCastException.
                        EuActivityPdfSegmentBinding euActivityPdfSegmentBinding = new EuActivityPdfSegmentBinding((LinearLayout) view, relativeLayout, multipleStatusView, smartRefreshLayout, recyclerView);
                        AppMethodBeat.o(2930);
                        return euActivityPdfSegmentBinding;
                    }
                }
            }
        }
        // Only the first missing view is reported, because the nested ifs stop at the first null.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException(str.concat(resourceName));
        AppMethodBeat.o(2930);
        throw nullPointerException;
    }

    @NonNull
    public static EuActivityPdfSegmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2928);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 21950, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            EuActivityPdfSegmentBinding patchedBinding = (EuActivityPdfSegmentBinding) proxyResult.result;
            AppMethodBeat.o(2928);
            return patchedBinding;
        }
        // Equivalent to inflating with no parent and no attach.
        EuActivityPdfSegmentBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2928);
        return inflate;
    }

    @NonNull
    public static EuActivityPdfSegmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2929);
        // Arguments are boxed for the proxy, with the flag carried as a Byte of 1 or 0.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : 0)};
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, (Object) null, changeQuickRedirect, true, 21951, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            EuActivityPdfSegmentBinding patchedBinding = (EuActivityPdfSegmentBinding) proxyResult.result;
            AppMethodBeat.o(2929);
            return patchedBinding;
        }
        // Attach is fixed to false so that bind receives the layout root and not viewGroup.
        View inflate = layoutInflater.inflate(R.layout.eu_activity_pdf_segment, viewGroup, false);
        // A null viewGroup with z true throws NullPointerException on addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a failure here can leave the root already added to
        // viewGroup.
        EuActivityPdfSegmentBinding bind = bind(inflate);
        AppMethodBeat.o(2929);
        return bind;
    }
}
