/*
 * Binds the activity_high_change_select_time layout to a holder of nine typed child views under a
 * LinearLayout root. inflate(inflater) delegates to inflate(inflater, parent, attachToParent).
 * That overload inflates the layout, optionally attaches it, and passes the root to bind. bind
 * resolves every id or throws a NullPointerException naming the first missing one. bind, both
 * inflate overloads and getRoot offer their call to PatchProxy.proxy first and use its result when
 * it reports isSupported. Each exit of those methods is paired with an AppMethodBeat.o matching
 * its AppMethodBeat.i tag.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.uiview.TPHighChangeJourneyInfoView;
import com.eltatro.base.view.uiview.TPOrderPlusBusView;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPCommonView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityHighChangeSelectTimeBinding implements ViewBinding {
    /**
     * Static and shared by every instance; each of the four proxied methods passes it to
     * PatchProxy.proxy along with its own index.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The View handed to bind, cast to LinearLayout; both getRoot and getRoot_2 return it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nButtonView btnSearch;

    @NonNull
    public final TPCommonView inboundView;

    @NonNull
    public final TPHighChangeJourneyInfoView journeyView;

    @NonNull
    public final LinearLayout layoutSwitch;

    @NonNull
    public final TPCommonView outboundView;

    @NonNull
    public final TPOrderPlusBusView plusBusView;

    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final TPI18nTextView tvCollectedTip;

    @NonNull
    public final TPI18nTextView tvImportantTips;

    /**
     * Only bind calls this, and only after every view has been found non-null, so the constructor
     * does no checks of its own.
     */
    private ActivityHighChangeSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnSearch,
            @NonNull TPCommonView inboundView, @NonNull TPHighChangeJourneyInfoView journeyView,
            @NonNull LinearLayout layoutSwitch, @NonNull TPCommonView outboundView,
            @NonNull TPOrderPlusBusView plusBusView, @NonNull SwitchCompat switchButton,
            @NonNull TPI18nTextView tvCollectedTip, @NonNull TPI18nTextView tvImportantTips) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.inboundView = inboundView;
        this.journeyView = journeyView;
        this.layoutSwitch = layoutSwitch;
        this.outboundView = outboundView;
        this.plusBusView = plusBusView;
        this.switchButton = switchButton;
        this.tvCollectedTip = tvCollectedTip;
        this.tvImportantTips = tvImportantTips;
    }

    /**
     * Resolves the nine children in declaration order and needs rootView to be a LinearLayout,
     * because of the cast at construction. A root of another type passes every lookup and then
     * fails with ClassCastException.
     */
    @NonNull
    public static ActivityHighChangeSelectTimeBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80152);
        // A supported proxy result short-circuits the whole lookup; the matching AppMethodBeat.o
        // still runs before that early return.
        PatchProxyResult traceOperate = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18472, new Class[]{View.class}, ActivityHighChangeSelectTimeBinding.class);
        if (traceOperate.isSupported) {
            ActivityHighChangeSelectTimeBinding traceReturn = (ActivityHighChangeSelectTimeBinding) traceOperate
                    .result;
            AppMethodBeat.o(80152);
            return traceReturn;
        }
        // id of the view currently being looked up, reported if it is missing
        int id;

        // Every null lookup breaks out of this block with id left at the failing id. For example,
        // if btn_search and inbound_view resolve but journey_view does not, the error path reports
        // journey_view, and the remaining six ids are never looked up.
        missingView:
        {
            id = R.id.btn_search;
            TPI18nButtonView btnSearch = (TPI18nButtonView) rootView.findViewById(id);
            if (btnSearch == null) {
                break missingView;
            }

            id = R.id.inbound_view;
            TPCommonView inboundView = (TPCommonView) rootView.findViewById(id);
            if (inboundView == null) {
                break missingView;
            }

            id = R.id.journey_view;
            TPHighChangeJourneyInfoView journeyView = (TPHighChangeJourneyInfoView) rootView.findViewById(id);
            if (journeyView == null) {
                break missingView;
            }

            id = R.id.layout_switch;
            LinearLayout layoutSwitch = (LinearLayout) rootView.findViewById(id);
            if (layoutSwitch == null) {
                break missingView;
            }

            id = R.id.outbound_view;
            TPCommonView outboundView = (TPCommonView) rootView.findViewById(id);
            if (outboundView == null) {
                break missingView;
            }

            id = R.id.plus_bus_view;
            TPOrderPlusBusView plusBusView = (TPOrderPlusBusView) rootView.findViewById(id);
            if (plusBusView == null) {
                break missingView;
            }

            id = R.id.switch_button;
            SwitchCompat switchButton = (SwitchCompat) rootView.findViewById(id);
            if (switchButton == null) {
                break missingView;
            }

            id = R.id.tv_collected_tip;
            TPI18nTextView tvCollectedTip = (TPI18nTextView) rootView.findViewById(id);
            if (tvCollectedTip == null) {
                break missingView;
            }

            id = R.id.tv_important_tips;
            TPI18nTextView tvImportantTips = (TPI18nTextView) rootView.findViewById(id);
            if (tvImportantTips == null) {
                break missingView;
            }
            // Reached only after all nine lookups succeed.
            ActivityHighChangeSelectTimeBinding traceReturn = new ActivityHighChangeSelectTimeBinding((LinearLayout) rootView, btnSearch, inboundView, journeyView, layoutSwitch, outboundView, plusBusView, switchButton, tvCollectedTip, tvImportantTips);
            AppMethodBeat.o(80152);
            return traceReturn;
        }
        // Converts the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit marker is recorded before throwing, so the trace pair is closed on the error
        // path too.
        AppMethodBeat.o(80152);
        throw exception;
    }

    /**
     * Shortcut with a null parent and attachToParent false; the root then gets no LayoutParams
     * from any parent.
     */
    @NonNull
    public static ActivityHighChangeSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80150);
        PatchProxyResult traceOperate = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18470,
                new Class[]{LayoutInflater.class}, ActivityHighChangeSelectTimeBinding.class);
        if (traceOperate.isSupported) {
            ActivityHighChangeSelectTimeBinding traceReturn = (ActivityHighChangeSelectTimeBinding) traceOperate
                    .result;
            AppMethodBeat.o(80150);
            return traceReturn;
        }
        ActivityHighChangeSelectTimeBinding traceReturn = inflate(inflater, null, false);
        AppMethodBeat.o(80150);
        return traceReturn;
    }

    /**
     * Returns the same LinearLayout as getRoot_2, typed as View for the ViewBinding interface,
     * unless the proxy supplies a result.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80153);
        PatchProxyResult traceOperate = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18473,
                new Class[0], View.class);
        if (traceOperate.isSupported) {
            View traceReturn = (View) traceOperate.result;
            AppMethodBeat.o(80153);
            return traceReturn;
        }
        LinearLayout traceReturn = getRoot_2();
        AppMethodBeat.o(80153);
        return traceReturn;
    }

    /**
     * Inflation never attaches by itself; when attachToParent is true, the root is added with
     * addView afterwards, so bind still sees the inflated root and not the parent. In that case
     * parent must be non-null.
     */
    @NonNull
    public static ActivityHighChangeSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80151);
        // attachToParent is boxed as a Byte of 1 or 0 in the argument array, although the
        // signature array lists boolean.class.
        PatchProxyResult traceOperate = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18471,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityHighChangeSelectTimeBinding.class);
        if (traceOperate.isSupported) {
            ActivityHighChangeSelectTimeBinding traceReturn = (ActivityHighChangeSelectTimeBinding) traceOperate
                    .result;
            AppMethodBeat.o(80151);
            return traceReturn;
        }
        View root = inflater.inflate(R.layout.activity_high_change_select_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Running bind here means a layout missing any of the nine ids fails at inflation time
        // rather than on first use.
        ActivityHighChangeSelectTimeBinding traceReturn = bind(root);
        AppMethodBeat.o(80151);
        return traceReturn;
    }

    /**
     * Typed root accessor that skips the proxy and tracing done in getRoot.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
