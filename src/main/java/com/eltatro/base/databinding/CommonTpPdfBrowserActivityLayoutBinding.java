/*
 * Gives typed access to the views of the PDF browser activity layout: a LinearLayout root that
 * holds a FrameLayout back button, a title TextView and a CTPdfBrowserWidget. Both inflate
 * overloads lead into bind, which looks up each child and builds the instance through the private
 * constructor. Callers can also call bind directly on a tree that is already inflated. Every
 * public method first offers the call to PatchProxy with changeQuickRedirect and returns the
 * patched result when isSupported is set. The inflate and bind methods pair AppMethodBeat.i and o
 * around every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.pdf.v2.CTPdfBrowserWidget;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("ALL")
public final class CommonTpPdfBrowserActivityLayoutBinding implements  ViewBinding {
    private CommonTpPdfBrowserActivityLayoutBinding(
        @NonNull LinearLayout rootView,
        @NonNull FrameLayout  pdfBackBtn,
        @NonNull TextView  pdfTitleTv,
        @NonNull CTPdfBrowserWidget  pdfWidget) {
          this.rootView = rootView;
          this.pdfBackBtn = pdfBackBtn;
          this.pdfTitleTv = pdfTitleTv;
          this.pdfWidget = pdfWidget;
    }

    @NonNull
    public final FrameLayout pdfBackBtn;

    @NonNull
    public final TextView pdfTitleTv;

    @NonNull
    public final CTPdfBrowserWidget pdfWidget;

    @NonNull
    private final LinearLayout rootView;


    /**
     * Static and shared by all instances and static methods alike; each PatchProxy.proxy call
     * reads it to decide whether a replacement body handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        // When a patch handles the call, its result is cast and returned as the root. Otherwise
        // getRootLayout returns the LinearLayout stored by the constructor.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21805, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CommonTpPdfBrowserActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2817);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21802, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            CommonTpPdfBrowserActivityLayoutBinding commonTpPdfBrowserActivityLayoutBinding = (CommonTpPdfBrowserActivityLayoutBinding) result.result;
            AppMethodBeat.o(2817);
            return commonTpPdfBrowserActivityLayoutBinding;
        }
        // Delegates with a null parent and attachToParent false, so the returned root is detached
        // and the caller must place it in a hierarchy.
        CommonTpPdfBrowserActivityLayoutBinding commonTpPdfBrowserActivityLayoutBinding2 = inflate(inflater, null, false);
        AppMethodBeat.o(2817);
        return commonTpPdfBrowserActivityLayoutBinding2;
    }

    @NonNull
    public static CommonTpPdfBrowserActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2818);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21803, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            CommonTpPdfBrowserActivityLayoutBinding commonTpPdfBrowserActivityLayoutBinding = (CommonTpPdfBrowserActivityLayoutBinding) result.result;
            AppMethodBeat.o(2818);
            return commonTpPdfBrowserActivityLayoutBinding;
        }
        // Inflating with false and adding the view by hand keeps root equal to the layout's own
        // top view, which bind needs. Passing true to inflate would return the parent instead.
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.common_tp_pdf_browser_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        CommonTpPdfBrowserActivityLayoutBinding commonTpPdfBrowserActivityLayoutBinding2 = bind(root);
        AppMethodBeat.o(2818);
        return commonTpPdfBrowserActivityLayoutBinding2;
    }

    /**
     * Looks up the children in a fixed order (back button, title, widget) and stops at the first
     * one missing. For example, if the back button is found but pdf_title_tv is absent, id becomes
     * pdf_title_tv and the widget is never searched. The root is cast to LinearLayout, so a tree
     * with any other root type fails with ClassCastException.
     */
    @NonNull
    public static CommonTpPdfBrowserActivityLayoutBinding bind(@NonNull View rootView) {
        int id;
        AppMethodBeat.i(2819);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21804, new Class[]{View.class});
        if (result.isSupported) {
            CommonTpPdfBrowserActivityLayoutBinding commonTpPdfBrowserActivityLayoutBinding = (CommonTpPdfBrowserActivityLayoutBinding) result.result;
            AppMethodBeat.o(2819);
            return commonTpPdfBrowserActivityLayoutBinding;
        }
        FrameLayout  pdfBackBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.pdf_back_btn);
        if (pdfBackBtn == null) {
            id = R.ViewIds.pdf_back_btn;
        } else {
            TextView  pdfTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.pdf_title_tv);
            if (pdfTitleTv == null) {
                id = R.ViewIds.pdf_title_tv;
            } else {
                CTPdfBrowserWidget  pdfWidget = (CTPdfBrowserWidget) ViewBindings.findChildViewById(rootView, R.ViewIds.pdf_widget);
                if (pdfWidget == null) {
                    id = R.ViewIds.pdf_widget;
                } else {
                    CommonTpPdfBrowserActivityLayoutBinding commonTpPdfBrowserActivityLayoutBinding2 = new CommonTpPdfBrowserActivityLayoutBinding((LinearLayout) rootView, pdfBackBtn, pdfTitleTv, pdfWidget);
                    AppMethodBeat.o(2819);
                    return commonTpPdfBrowserActivityLayoutBinding2;
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the recorded id into a
        // readable name for the message. AppMethodBeat.o runs before the throw so the trace opened
        // on entry is closed.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(2819);
        throw nullPointerException;
    }
}
