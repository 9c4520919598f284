/*
 * Binds R.layout.eu_item_pdf_segment to a LinearLayout root and three children found by ID: an
 * ImageView, a RelativeLayout and a TextView. inflate creates the view tree and passes its root to
 * bind, which checks the three IDs in turn and constructs the instance. bind can also be called
 * directly on a tree inflated elsewhere. Apart from getRoot_2, each public method may be answered
 * by PatchProxy through the static changeQuickRedirect before its own body runs, and every exit is
 * paired with the AppMethodBeat.i made on entry.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuItemPdfSegmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Static, so a single assignment applies to every instance and to the static inflate and bind
     * methods alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView arrRight;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only called from bind in this class, which has checked all three children for null before
     * calling it.
     */
    private EuItemPdfSegmentBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView arrRight, @NonNull RelativeLayout layoutContent,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.arrRight = arrRight;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the LinearLayout root widened to View, unless a supported PatchProxy result supplies
     * the view instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80241);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18561, new Class[0], View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            AppMethodBeat.o(80241);
            return view;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80241);
        return root;
    }

    /**
     * Plain accessor with the concrete root type, for callers that need LinearLayout methods.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The root is not added anywhere and gets no
     * LayoutParams from a parent.
     */
    @NonNull
    public static EuItemPdfSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80238);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18558, new Class[]{LayoutInflater.class}, EuItemPdfSegmentBinding.class);
        if (result.isSupported) {
            EuItemPdfSegmentBinding euItemPdfSegmentBinding = (EuItemPdfSegmentBinding) result.result;
            AppMethodBeat.o(80238);
            return euItemPdfSegmentBinding;
        }
        EuItemPdfSegmentBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80238);
        return inflate;
    }

    /**
     * attachToParent true requires a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static EuItemPdfSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80239);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18559, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, EuItemPdfSegmentBinding.class);
        if (result.isSupported) {
            EuItemPdfSegmentBinding euItemPdfSegmentBinding = (EuItemPdfSegmentBinding) result.result;
            AppMethodBeat.o(80239);
            return euItemPdfSegmentBinding;
        }
        // Inflating with attachToRoot false makes LayoutInflater return the item root itself,
        // which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.eu_item_pdf_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EuItemPdfSegmentBinding bind = bind(root);
        AppMethodBeat.o(80239);
        return bind;
    }

    /**
     * Checks arr_right, layout_content and tv_title in that order, and throws NullPointerException
     * naming the first one missing. The LinearLayout cast of rootView happens only after all three
     * are found.
     */
    @NonNull
    public static EuItemPdfSegmentBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80240);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18560, new Class[]{View.class}, EuItemPdfSegmentBinding.class);
        if (result.isSupported) {
            EuItemPdfSegmentBinding euItemPdfSegmentBinding = (EuItemPdfSegmentBinding) result.result;
            AppMethodBeat.o(80240);
            return euItemPdfSegmentBinding;
        }
        // Holds the ID of the current lookup, so a break leaves the failing ID in place for the
        // message.
        int id;
        missingId:
        {
            id = R.id.arr_right;
            ImageView arrRight = rootView.findViewById(R.id.arr_right);
            if (arrRight == null) {
                break missingId;
            }

            id = R.id.layout_content;
            RelativeLayout layoutContent = rootView.findViewById(R.id.layout_content);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // All three children were found, so the constructor receives only non-null views.
            EuItemPdfSegmentBinding euItemPdfSegmentBinding = new EuItemPdfSegmentBinding((LinearLayout) rootView,
                    arrRight, layoutContent, tvTitle);
            AppMethodBeat.o(80240);
            return euItemPdfSegmentBinding;
        }
        // For example, if tv_title is absent, id still holds R.id.tv_title and the message ends
        // with id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80240);
        throw nullPointerException;
    }

}
