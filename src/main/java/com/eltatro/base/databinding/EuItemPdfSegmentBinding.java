/*
 * Binds the eu_item_pdf_segment layout: an ImageView, a RelativeLayout and a TextView under a
 * LinearLayout root. The inflate overloads produce the root view and pass it to bind, which looks
 * up the three children by ID in order and throws at the first one missing. Each method first
 * routes through Robust's PatchProxy so a patch can supply the result, and the static methods mark
 * entry and exit with AppMethodBeat.
 */
package com.eltatro.base.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuItemPdfSegmentBinding implements ViewBinding {
    /**
     * Patch redirect read by each method; an unsupported result falls through to the code that
     * follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView arrRight;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind supplies four views it has already checked for null.
     */
    private EuItemPdfSegmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrRight, @NonNull RelativeLayout layoutContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.arrRight = arrRight;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Instance call to the proxy; a patched result stands in for rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21957, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static EuItemPdfSegmentBinding bind(@NonNull View view) {
        // Each exit, normal or thrown, closes this mark with AppMethodBeat.o(2933).
        AppMethodBeat.i(2933);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 21956, new Class[]{View.class});
        if (proxyResult.isSupported) {
            EuItemPdfSegmentBinding patchedBinding = (EuItemPdfSegmentBinding) proxyResult.result;
            AppMethodBeat.o(2933);
            return patchedBinding;
        }
        String str = "Missing required view with ID: ";
        // i is reassigned before each lookup, so it names the view that failed: arr_right found
        // but layout_content missing leaves i at R.id.layout_content.
        int i = R.id.arr_right;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.layout_content;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout != null) {
                i = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // Requires the passed view to be a LinearLayout, since it is cast to one as
                    // the root.
                    EuItemPdfSegmentBinding euItemPdfSegmentBinding = new EuItemPdfSegmentBinding((LinearLayout) view, imageView, relativeLayout, textView);
                    AppMethodBeat.o(2933);
                    return euItemPdfSegmentBinding;
                }
            }
        }
        // Builds the message from the failing ID's package:type/entry name and closes the trace
        // mark before throwing.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException(str.concat(resourceName));
        AppMethodBeat.o(2933);
        throw nullPointerException;
    }

    @NonNull
    public static EuItemPdfSegmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2931);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 21954, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            EuItemPdfSegmentBinding patchedBinding = (EuItemPdfSegmentBinding) proxyResult.result;
            AppMethodBeat.o(2931);
            return patchedBinding;
        }
        // No parent and no attach, so the returned root is detached.
        EuItemPdfSegmentBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2931);
        return inflate;
    }

    @NonNull
    public static EuItemPdfSegmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2932);
        // The boolean travels to the proxy as a Byte of 1 or 0.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : 0)};
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, (Object) null, changeQuickRedirect, true, 21955, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            EuItemPdfSegmentBinding patchedBinding = (EuItemPdfSegmentBinding) proxyResult.result;
            AppMethodBeat.o(2932);
            return patchedBinding;
        }
        // Inflated with attach false so the layout root itself is returned; a non-null viewGroup
        // only shapes the layout params.
        View inflate = layoutInflater.inflate(R.layout.eu_item_pdf_segment, viewGroup, false);
        // z true requires a non-null viewGroup, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // If a child ID is missing, bind throws after the root may already have been added to
        // viewGroup.
        EuItemPdfSegmentBinding bind = bind(inflate);
        AppMethodBeat.o(2932);
        return bind;
    }
}
