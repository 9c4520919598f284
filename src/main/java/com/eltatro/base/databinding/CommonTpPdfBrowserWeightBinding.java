/*
 * Gives typed access to the PDF browser widget's FrameLayout tree: an included error view wrapped
 * in its own LayoutCustomHybridErrorBinding, a loading ProgressBar, and a CTPdfZoomRecyclerView
 * that shows the pages. Both inflate overloads end in bind, which resolves the children in order
 * and hands them to the private constructor. Each public method first tries PatchProxy with the
 * shared changeQuickRedirect and returns a patched result if one is supported. AppMethodBeat.i and
 * o bracket the inflate and bind methods on every return or throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.pdf.v2.CTPdfZoomRecyclerView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("ALL")
public final class CommonTpPdfBrowserWeightBinding implements  ViewBinding {

    private CommonTpPdfBrowserWeightBinding(
        @NonNull FrameLayout  rootView,
        @NonNull LayoutCustomHybridErrorBinding  loadErrorView,
        @NonNull ProgressBar  pdfBrowserLoading,
        @NonNull CTPdfZoomRecyclerView  pdfBrowserRv) {
          this.rootView = rootView;
          this.loadErrorView = loadErrorView;
          this.pdfBrowserLoading = pdfBrowserLoading;
          this.pdfBrowserRv = pdfBrowserRv;
    }

    /**
     * Stores the nested binding object rather than the raw included view, so the error layout's
     * own children are reached through that binding.
     */
    @NonNull
    public final LayoutCustomHybridErrorBinding loadErrorView;

    @NonNull
    public final ProgressBar pdfBrowserLoading;

    @NonNull
    public final CTPdfZoomRecyclerView pdfBrowserRv;

    @NonNull
    private final FrameLayout rootView;



    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        // A supported patch result replaces the root; without one, getRootLayout returns the
        // FrameLayout passed to the constructor.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21809, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CommonTpPdfBrowserWeightBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2820);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21806, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            CommonTpPdfBrowserWeightBinding commonTpPdfBrowserWeightBinding = (CommonTpPdfBrowserWeightBinding) result.result;
            AppMethodBeat.o(2820);
            return commonTpPdfBrowserWeightBinding;
        }
        // Uses a null parent with no attach, so the caller owns where the returned root is added.
        CommonTpPdfBrowserWeightBinding commonTpPdfBrowserWeightBinding2 = inflate(inflater, null, false);
        AppMethodBeat.o(2820);
        return commonTpPdfBrowserWeightBinding2;
    }

    @NonNull
    public static CommonTpPdfBrowserWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2821);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21807, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            CommonTpPdfBrowserWeightBinding commonTpPdfBrowserWeightBinding = (CommonTpPdfBrowserWeightBinding) result.result;
            AppMethodBeat.o(2821);
            return commonTpPdfBrowserWeightBinding;
        }
        // The layout is inflated detached and then added manually, so root stays the layout's
        // FrameLayout for bind. A true attachToParent with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.common_tp_pdf_browser_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        CommonTpPdfBrowserWeightBinding commonTpPdfBrowserWeightBinding2 = bind(root);
        AppMethodBeat.o(2821);
        return commonTpPdfBrowserWeightBinding2;
    }

    /**
     * Checks load_error_view first, then pdf_browser_loading, then pdf_browser_rv, and records the
     * id of the first one missing. For instance, a tree lacking only the recycler view gets
     * through the first two checks and fails naming pdf_browser_rv. The root must be a FrameLayout
     * for the final cast to succeed.
     */
    @NonNull
    public static CommonTpPdfBrowserWeightBinding bind(@NonNull View rootView) {
        int id;
        AppMethodBeat.i(2822);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21808, new Class[]{View.class});
        if (result.isSupported) {
            CommonTpPdfBrowserWeightBinding commonTpPdfBrowserWeightBinding = (CommonTpPdfBrowserWeightBinding) result.result;
            AppMethodBeat.o(2822);
            return commonTpPdfBrowserWeightBinding;
        }
        View loadErrorView = ViewBindings.findChildViewById(rootView, R.ViewIds.load_error_view);
        if (loadErrorView == null) {
            id = R.ViewIds.load_error_view;
        } else {
            // The included view is wrapped right after it is found, before the progress bar
            // lookup. Anything its bind throws therefore surfaces ahead of the later checks.
            LayoutCustomHybridErrorBinding  resetLoadErrorView = LayoutCustomHybridErrorBinding.bind(loadErrorView);
            ProgressBar  pdfBrowserLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.ViewIds.pdf_browser_loading);
            if (pdfBrowserLoading == null) {
                id = R.ViewIds.pdf_browser_loading;
            } else {
                CTPdfZoomRecyclerView  pdfBrowserRv = (CTPdfZoomRecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.pdf_browser_rv);
                if (pdfBrowserRv == null) {
                    id = R.ViewIds.pdf_browser_rv;
                } else {
                    CommonTpPdfBrowserWeightBinding commonTpPdfBrowserWeightBinding2 = new CommonTpPdfBrowserWeightBinding((FrameLayout) rootView, resetLoadErrorView, pdfBrowserLoading, pdfBrowserRv);
                    AppMethodBeat.o(2822);
                    return commonTpPdfBrowserWeightBinding2;
                }
            }
        }
        // Built only on the failure path; the resource name of the recorded id goes into the
        // message, and the trace exit is logged before throwing.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(2822);
        throw nullPointerException;
    }
}
