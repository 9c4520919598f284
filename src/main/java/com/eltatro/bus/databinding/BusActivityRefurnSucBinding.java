/*
 * Binds the child views of one inflated layout whose root is a RelativeLayout to twelve public
 * final fields, so callers reach them without doing their own lookups. The one-argument inflate
 * calls the three-argument one with no parent. That overload inflates the layout resource and
 * hands the root to bind. bind looks up each child by id and calls the private constructor only
 * when all twelve are found. Every method except getRootView first passes its arguments to
 * PatchProxy.proxy along with the shared static changeQuickRedirect, and returns the proxy's
 * result when isSupported is true.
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
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BusActivityRefurnSucBinding implements ViewBinding {
    /**
     * Shared by all methods of the class; each call copies it into a local and hands it to
     * PatchProxy.proxy, and the method runs its own body only when the returned result is not
     * isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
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
     * Holds the exact view passed to bind, cast to RelativeLayout; getRootView returns it as that
     * type and getRoot returns it widened to View.
     */
    @NonNull
    private final RelativeLayout rootView;

    private BusActivityRefurnSucBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressText, @NonNull LinearLayout alreadyLayout, @NonNull TextView collectText, @NonNull ImageView completeImage, @NonNull TPI18nButtonView existPayBtn, @NonNull TPI18nTextView priceText, @NonNull LinearLayout refundLine, @NonNull TextView returnDetailEmailText, @NonNull TextView returnDetailText, @NonNull TPI18nTextView returnText, @NonNull LinearLayout stationLine, @NonNull TextView tvRefundname) {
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

    @NonNull
    public static BusActivityRefurnSucBinding bind(@NonNull View view) {
        // Each AppMethodBeat.i here has an AppMethodBeat.o with the same number on the proxied
        // return, the success return and just before the throw.
        AppMethodBeat.i(73224);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Arguments travel as an Object array with their declared types, and null is the receiver
        // because the method is static; when isSupported is set, the proxied binding is returned
        // and no lookup runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect2, true, 11831, new Class[]{View.class}, BusActivityRefurnSucBinding.class);
        if (proxy.isSupported) {
            BusActivityRefurnSucBinding busActivityRefurnSucBinding = (BusActivityRefurnSucBinding) proxy.result;
            AppMethodBeat.o(73224);
            return busActivityRefurnSucBinding;
        }
        // i holds the id of the first required view that is missing
        int i = 2131230822;
        // i starts at this first id so that a null addressText reaches the throw with the right id
        // without needing an else branch; each later failure overwrites i with the id it just
        // looked up.
        TextView addressText = (TextView)view.findViewById(2131230822);
        if (addressText != null) {
            // Lookups run in field order and stop at the first null. For example, if alreadyLayout
            // is missing, the remaining ten lookups are skipped, i becomes its id, and control
            // falls through to the throw, so only the earliest missing view is ever reported.
            LinearLayout alreadyLayout = (LinearLayout)view.findViewById(2131230870);
            if (alreadyLayout != null) {
                TextView collectText = (TextView)view.findViewById(2131231289);
                if (collectText != null) {
                    ImageView completeImage = (ImageView)view.findViewById(2131231345);
                    if (completeImage != null) {
                        TPI18nButtonView existPayBtn = (TPI18nButtonView)view.findViewById(2131231708);
                        if (existPayBtn != null) {
                            TPI18nTextView priceText = (TPI18nTextView)view.findViewById(2131233134);
                            if (priceText != null) {
                                LinearLayout refundLine = (LinearLayout)view.findViewById(2131233245);
                                if (refundLine != null) {
                                    TextView returnDetailEmailText = (TextView)view.findViewById(2131233263);
                                    if (returnDetailEmailText != null) {
                                        TextView returnDetailText = (TextView)view.findViewById(2131233264);
                                        if (returnDetailText != null) {
                                            TPI18nTextView returnText = (TPI18nTextView)view.findViewById(2131233268);
                                            if (returnText != null) {
                                                LinearLayout stationLine = (LinearLayout)view.findViewById(2131233570);
                                                if (stationLine != null) {
                                                    TextView tvRefundname = (TextView)view.findViewById(2131234219);
                                                    if (tvRefundname != null) {
                                                        // The cast throws ClassCastException if the bound
                                                        // view is not a RelativeLayout, even when all twelve
                                                        // children were found.
                                                        BusActivityRefurnSucBinding busActivityRefurnSucBinding2 = new BusActivityRefurnSucBinding((RelativeLayout) view, addressText, alreadyLayout, collectText, completeImage, existPayBtn, priceText, refundLine, returnDetailEmailText, returnDetailText, returnText, stationLine, tvRefundname);
                                                        AppMethodBeat.o(73224);
                                                        return busActivityRefurnSucBinding2;
                                                    }
                                                    i = 2131234219;
                                                } else {
                                                    i = 2131233570;
                                                }
                                            } else {
                                                i = 2131233268;
                                            }
                                        } else {
                                            i = 2131233264;
                                        }
                                    } else {
                                        i = 2131233263;
                                    }
                                } else {
                                    i = 2131233245;
                                }
                            } else {
                                i = 2131233134;
                            }
                        } else {
                            i = 2131231708;
                        }
                    } else {
                        i = 2131231345;
                    }
                } else {
                    i = 2131231289;
                }
            } else {
                i = 2131230870;
            }
        }
        // getResourceName turns i into the resource's name, so the message names the missing view
        // instead of giving a bare number; the exception is built before AppMethodBeat.o so the
        // exit marker still runs ahead of the throw.
        NullPointerException nullPointerException = new NullPointerException(("Missing required view with ID: ").concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(73224);
        throw nullPointerException;
    }

    @NonNull
    public static BusActivityRefurnSucBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(73222);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect2, true, 11829, new Class[]{LayoutInflater.class}, BusActivityRefurnSucBinding.class);
        if (proxy.isSupported) {
            BusActivityRefurnSucBinding busActivityRefurnSucBinding = (BusActivityRefurnSucBinding) proxy.result;
            AppMethodBeat.o(73222);
            return busActivityRefurnSucBinding;
        }
        // With a null parent, the root is neither attached nor given layout params from a
        // container; the caller must add getRoot() to a hierarchy itself.
        BusActivityRefurnSucBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(73222);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(73225);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 11832, new Class[0], View.class);
        if (proxy.isSupported) {
            View root = (View) proxy.result;
            AppMethodBeat.o(73225);
            return root;
        }
        RelativeLayout rootView2 = getRootView();
        AppMethodBeat.o(73225);
        return rootView2;
    }

    @NonNull
    public static BusActivityRefurnSucBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(73223);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The boolean is boxed as a Byte holding 1 or 0, while the declared type list keeps
        // Boolean.TYPE, so the proxy sees the method's real signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, 11830, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BusActivityRefurnSucBinding.class);
        if (proxy.isSupported) {
            BusActivityRefurnSucBinding busActivityRefurnSucBinding = (BusActivityRefurnSucBinding) proxy.result;
            AppMethodBeat.o(73223);
            return busActivityRefurnSucBinding;
        }
        // attachToRoot is always false, so the inflater returns the inflated root rather than the
        // parent, which is what bind needs; viewGroup only supplies layout params, and attaching
        // happens by hand below.
        View inflate = layoutInflater.inflate(2131427449, viewGroup, false);
        if (z) {
            // Attaching requires a parent: a true z with a null viewGroup throws
            // NullPointerException here, before bind runs.
            viewGroup.addView(inflate);
        }
        BusActivityRefurnSucBinding bind = bind(inflate);
        AppMethodBeat.o(73223);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
