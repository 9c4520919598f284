/*
 * Wraps the inflated activity_change_select_time layout in a ViewBinding whose public fields hold
 * its seven child views. Both inflate overloads lead to the three-argument inflate, which inflates
 * the layout, optionally attaches it and passes the root to bind. bind looks up every child by id
 * and either builds the binding or throws. Each method except getRootLayout first asks
 * PatchProxy.proxy, through the static changeQuickRedirect, whether a replacement result is
 * available and returns it if so. These methods also bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o calls that share one id per method.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.view.uiview.TPChangeJourneyInfoView;
import com.eltatro.base.view.uiview.TPOrderPlusBusView;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPCommonView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityChangeSelectTimeBinding implements ViewBinding {
    /**
     * Static hook read by every PatchProxy.proxy call in this class. The static methods pass null
     * as the receiver and true as the static flag, while getRoot passes this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TPI18nButtonView btnSearch;

    @NonNull
    public final TPCommonView inboundView;

    @NonNull
    public final TPChangeJourneyInfoView journeyView;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final TPCommonView outboundView;

    @NonNull
    public final TPOrderPlusBusView plusBusView;

    /**
     * Root of the layout, kept private and exposed as a View through getRoot and as a LinearLayout
     * through getRootLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every child view
     * exists.
     */
    private ActivityChangeSelectTimeBinding(@NonNull LinearLayout linearLayout, @NonNull TPI18nButtonView tPI18nButtonView, @NonNull TPCommonView tPCommonView, @NonNull TPChangeJourneyInfoView tPChangeJourneyInfoView, @NonNull MultipleStatusView multipleStatusView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TPCommonView tPCommonView2, @NonNull TPOrderPlusBusView tPOrderPlusBusView) {
        this.rootView = linearLayout;
        this.btnSearch = tPI18nButtonView;
        this.inboundView = tPCommonView;
        this.journeyView = tPChangeJourneyInfoView;
        this.mMultipleStatusView = multipleStatusView;
        this.mSmartRefreshLayout = smartRefreshLayout;
        this.outboundView = tPCommonView2;
        this.plusBusView = tPOrderPlusBusView;
    }

    @NonNull
    public static ActivityChangeSelectTimeBinding bind(@NonNull View view) {
        // Every exit from this method, whether the early return, the normal return or the throw,
        // calls AppMethodBeat.o with this same id, so the entry mark is always closed.
        AppMethodBeat.i(80136);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18456, new Class[]{View.class}, ActivityChangeSelectTimeBinding.class);
        // When the hook reports isSupported, its result is returned and none of the lookups below
        // run.
        if (proxy.isSupported) {
            ActivityChangeSelectTimeBinding patched = (ActivityChangeSelectTimeBinding) proxy.result;
            AppMethodBeat.o(80136);
            return patched;
        }
        // i always holds the id of the lookup in progress, so a null result leaves the nested ifs
        // with i naming the missing view. For example, if btn_search is found but inboundView is
        // not, i is R.id.inboundView when the exception is built.
        int i = R.id.btn_search;
        TPI18nButtonView tPI18nButtonView = (TPI18nButtonView) view.findViewById(R.id.btn_search);
        if (tPI18nButtonView != null) {
            i = R.id.inboundView;
            TPCommonView tPCommonView = (TPCommonView) view.findViewById(R.id.inboundView);
            if (tPCommonView != null) {
                i = R.id.journeyView;
                TPChangeJourneyInfoView tPChangeJourneyInfoView = (TPChangeJourneyInfoView) view.findViewById(R.id.journeyView);
                if (tPChangeJourneyInfoView != null) {
                    i = R.id.mMultipleStatusView;
                    MultipleStatusView multipleStatusView = (MultipleStatusView) view.findViewById(R.id.mMultipleStatusView);
                    if (multipleStatusView != null) {
                        i = R.id.mSmartRefreshLayout;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.mSmartRefreshLayout);
                        if (smartRefreshLayout != null) {
                            i = R.id.outboundView;
                            TPCommonView tPCommonView2 = (TPCommonView) view.findViewById(R.id.outboundView);
                            if (tPCommonView2 != null) {
                                i = R.id.plusBusView;
                                TPOrderPlusBusView tPOrderPlusBusView = (TPOrderPlusBusView) view.findViewById(R.id.plusBusView);
                                if (tPOrderPlusBusView != null) {
                                    // The root itself is cast to LinearLayout, so bind needs a
                                    // LinearLayout root. Any other type throws ClassCastException
                                    // here instead of the NullPointerException below.
                                    ActivityChangeSelectTimeBinding activityChangeSelectTimeBinding = new ActivityChangeSelectTimeBinding((LinearLayout) view, tPI18nButtonView, tPCommonView, tPChangeJourneyInfoView, multipleStatusView, smartRefreshLayout, tPCommonView2, tPOrderPlusBusView);
                                    AppMethodBeat.o(80136);
                                    return activityChangeSelectTimeBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returns null; getResourceName turns the id in
        // i into its full resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(80136);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityChangeSelectTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80134);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18454, new Class[]{LayoutInflater.class}, ActivityChangeSelectTimeBinding.class);
        if (proxy.isSupported) {
            ActivityChangeSelectTimeBinding patched = (ActivityChangeSelectTimeBinding) proxy.result;
            AppMethodBeat.o(80134);
            return patched;
        }
        // Delegates with no parent and no attachment, so the returned root is inflated without a
        // container's layout params.
        ActivityChangeSelectTimeBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80134);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80137);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18457, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(80137);
            return patched;
        }
        LinearLayout rootLayout = getRootLayout();
        AppMethodBeat.o(80137);
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChangeSelectTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80135);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18455, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityChangeSelectTimeBinding.class);
        if (proxy.isSupported) {
            ActivityChangeSelectTimeBinding patched = (ActivityChangeSelectTimeBinding) proxy.result;
            AppMethodBeat.o(80135);
            return patched;
        }
        // false is passed so that inflate returns the layout root itself rather than viewGroup.
        // Attaching is done by hand below, and viewGroup still supplies layout params when it is
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_change_select_time, viewGroup, false);
        // A true z needs a non-null viewGroup, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attachment, so a missing child throws only after the root has
        // already been added to viewGroup.
        ActivityChangeSelectTimeBinding bind = bind(inflate);
        AppMethodBeat.o(80135);
        return bind;
    }
}
