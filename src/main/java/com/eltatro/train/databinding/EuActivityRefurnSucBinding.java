/*
 * Binds the views of R.layout.eu_activity_refurn_suc to typed final fields, so callers reach them
 * without repeated lookups; the layout's root is a RelativeLayout. Callers either go through
 * inflate, which builds the view tree and passes its root to bind, or call bind directly on a tree
 * inflated elsewhere. bind looks up twelve child views by ID and hands them, with the root, to the
 * private constructor. Each public method except getRoot_2 first asks PatchProxy, using the shared
 * static changeQuickRedirect, whether it supports the call, and returns that result if so. Every
 * exit from those methods is preceded by an AppMethodBeat.o call matching the AppMethodBeat.i made
 * on entry.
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
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuActivityRefurnSucBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Static, so it is shared by all instances and by the static factory methods, and it is null
     * until assigned. Every PatchProxy.proxy call in this class receives it, so one assignment
     * affects getRoot, both inflate overloads and bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each public view field is set once by the constructor from bind's lookups. A binding built
     * through bind never holds a null view, because bind throws before construction if any lookup
     * fails.
     */
    @NonNull
    public final TextView addressText;

    @NonNull
    public final LinearLayout alreadyLayout;

    @NonNull
    public final TextView collectText;

    @NonNull
    public final ImageView completeImage;

    @NonNull
    public final TPI18nButtonView existPayBtn;

    @NonNull
    public final TPI18nTextView priceText;

    @NonNull
    public final LinearLayout refundLine;

    @NonNull
    public final TextView returnDetailEmailText;

    @NonNull
    public final TextView returnDetailText;

    @NonNull
    public final TPI18nTextView returnText;

    @NonNull
    public final LinearLayout stationLine;

    @NonNull
    public final TextView tvRefundname;

    /**
     * Private, so instances come only from bind or from a PatchProxy result. It only stores the
     * references and performs no checks of its own.
     */
    private EuActivityRefurnSucBinding(@NonNull RelativeLayout rootView,
                                       @NonNull TextView addressText, @NonNull LinearLayout alreadyLayout,
                                       @NonNull TextView collectText, @NonNull ImageView completeImage,
                                       @NonNull TPI18nButtonView existPayBtn, @NonNull TPI18nTextView priceText,
                                       @NonNull LinearLayout refundLine, @NonNull TextView returnDetailEmailText,
                                       @NonNull TextView returnDetailText, @NonNull TPI18nTextView returnText,
                                       @NonNull LinearLayout stationLine, @NonNull TextView tvRefundname) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.alreadyLayout = alreadyLayout;
        this.collectText = collectText;
        this.completeImage = completeImage;
        this.existPayBtn = existPayBtn;
        this.priceText = priceText;
        this.refundLine = refundLine;
        this.returnDetailEmailText = returnDetailEmailText;
        this.returnDetailText = returnDetailText;
        this.returnText = returnText;
        this.stationLine = stationLine;
        this.tvRefundname = tvRefundname;
    }

    /**
     * Implements ViewBinding.getRoot. Unless a PatchProxy result is supported, it returns the same
     * RelativeLayout as getRoot_2, widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80233);
        // The empty Object and Class arrays describe a call with no arguments. The flag is false
        // here, where this is passed, and true in the static methods, where null is passed
        // instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18553, new Class[0], View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            // The exit marker must also run before this early return, so that each AppMethodBeat.i
            // is paired with an AppMethodBeat.o on every path.
            AppMethodBeat.o(80233);
            return view;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(80233);
        return root;
    }

    /**
     * Returns the root with its concrete RelativeLayout type, skipping the PatchProxy and
     * AppMethodBeat steps that getRoot performs.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static EuActivityRefurnSucBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80230);
        // The argument array and the Class array list the parameters in the same order, so the
        // proxy can match this overload.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18550, new Class[]{LayoutInflater.class}, EuActivityRefurnSucBinding.class);
        if (result.isSupported) {
            EuActivityRefurnSucBinding euActivityRefurnSucBinding = (EuActivityRefurnSucBinding) result.result;
            AppMethodBeat.o(80230);
            return euActivityRefurnSucBinding;
        }
        // Delegates with a null parent and no attaching. The returned tree is detached, and its
        // root gets no LayoutParams from a parent until a caller adds it somewhere.
        EuActivityRefurnSucBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80230);
        return inflate;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static EuActivityRefurnSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80231);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18551, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, EuActivityRefurnSucBinding.class);
        if (result.isSupported) {
            EuActivityRefurnSucBinding euActivityRefurnSucBinding = (EuActivityRefurnSucBinding) result.result;
            AppMethodBeat.o(80231);
            return euActivityRefurnSucBinding;
        }
        // Passing false stops LayoutInflater from attaching, so it returns the inflated root
        // rather than parent; a non-null parent still supplies the LayoutParams. The attach step
        // is done by hand below.
        View root = inflater.inflate(R.layout.eu_activity_refurn_suc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws NullPointerException if any required child is absent. If attachToParent was
        // true, the root has already been added to parent by the time it throws.
        EuActivityRefurnSucBinding bind = bind(root);
        AppMethodBeat.o(80231);
        return bind;
    }

    /**
     * Resolves each required child in a fixed order and stops at the first one missing. rootView
     * is cast to RelativeLayout only after all twelve lookups succeed, and a root of another type
     * throws ClassCastException there.
     */
    @NonNull
    public static EuActivityRefurnSucBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80232);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18552, new Class[]{View.class}, EuActivityRefurnSucBinding.class);
        if (result.isSupported) {
            EuActivityRefurnSucBinding euActivityRefurnSucBinding = (EuActivityRefurnSucBinding) result.result;
            AppMethodBeat.o(80232);
            return euActivityRefurnSucBinding;
        }
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // A break from this labelled block skips the successful return and jumps to the error path
        // below, so the twelve lookups need no nested ifs.
        missingId:
        {
            // findViewById searches rootView and all its descendants, so a matching ID anywhere
            // below the root satisfies the lookup.
            id = R.id.address_text;
            TextView addressText = rootView.findViewById(R.id.address_text);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.already_layout;
            LinearLayout alreadyLayout = rootView.findViewById(R.id.already_layout);
            if (alreadyLayout == null) {
                break missingId;
            }

            id = R.id.collect_text;
            TextView collectText = rootView.findViewById(R.id.collect_text);
            if (collectText == null) {
                break missingId;
            }

            id = R.id.complete_image;
            ImageView completeImage = rootView.findViewById(R.id.complete_image);
            if (completeImage == null) {
                break missingId;
            }

            id = R.id.exist_pay_btn;
            TPI18nButtonView existPayBtn = rootView.findViewById(R.id.exist_pay_btn);
            if (existPayBtn == null) {
                break missingId;
            }

            id = R.id.price_text;
            TPI18nTextView priceText = rootView.findViewById(R.id.price_text);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.refund_line;
            LinearLayout refundLine = rootView.findViewById(R.id.refund_line);
            if (refundLine == null) {
                break missingId;
            }

            id = R.id.return_detail_email_text;
            TextView returnDetailEmailText = rootView.findViewById(R.id.return_detail_email_text);
            if (returnDetailEmailText == null) {
                break missingId;
            }

            id = R.id.return_detail_text;
            TextView returnDetailText = rootView.findViewById(R.id.return_detail_text);
            if (returnDetailText == null) {
                break missingId;
            }

            id = R.id.return_text;
            TPI18nTextView returnText = rootView.findViewById(R.id.return_text);
            if (returnText == null) {
                break missingId;
            }

            id = R.id.station_line;
            LinearLayout stationLine = rootView.findViewById(R.id.station_line);
            if (stationLine == null) {
                break missingId;
            }

            id = R.id.tv_refundname;
            TextView tvRefundname = rootView.findViewById(R.id.tv_refundname);
            if (tvRefundname == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null, so the constructor never
            // receives a missing view.
            EuActivityRefurnSucBinding euActivityRefurnSucBinding = new EuActivityRefurnSucBinding((RelativeLayout) rootView,
                    addressText, alreadyLayout, collectText, completeImage, existPayBtn, priceText,
                    refundLine, returnDetailEmailText, returnDetailText, returnText, stationLine,
                    tvRefundname);
            AppMethodBeat.o(80232);
            return euActivityRefurnSucBinding;
        }
        // getResourceName turns the numeric ID into its package:type/name form. For example, a
        // layout without refund_line yields a message ending in id/refund_line.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit marker is recorded before the throw, so the trace stays paired even when
        // binding fails.
        AppMethodBeat.o(80232);
        throw nullPointerException;
    }

}
