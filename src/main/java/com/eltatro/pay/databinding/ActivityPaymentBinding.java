/*
 * Binds the views of the activity_payment layout to typed final fields, so callers reach each
 * child without their own lookups. Both inflate overloads lead into the three-argument inflate,
 * which inflates the layout and passes its root to bind. bind looks up sixteen child ids in a
 * fixed order and builds the instance only if all are found; otherwise it throws. Every public
 * method first offers its call to PatchProxy and returns the proxy's result when it reports
 * support, and the static methods wrap their work in matching AppMethodBeat.i and .o calls.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.DrawableHorizontalButton;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.base.view.uiview.TPGarvoriaApplyView;
import com.eltatro.pay.payment.view.TPPayDetailsView;
import com.eltatro.pay.payment.view.TPPayMainView;
import com.eltatro.pay.payment.view.TPPayPolicyView;
import com.eltatro.pay.payment.view.TPPayReminderView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so a
 * binding never changes which views it points to.
 */
public final class ActivityPaymentBinding implements ViewBinding {
    /**
     * Static hook read by every PatchProxy.proxy call in this class. The static methods pass null
     * as the target and getRoot passes this, each along with its arguments and their declared
     * types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final DrawableHorizontalButton btnPay;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutGarvoria;
    @NonNull
    public final RelativeLayout layoutReminderPayment;
    @NonNull
    public final RelativeLayout layoutTip;
    @NonNull
    public final MultipleStatusView mMultipleStatusView;
    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;
    @NonNull
    public final TPPayDetailsView payDetailsView;
    @NonNull
    public final TPPayMainView payMainView;
    @NonNull
    public final TPPayPolicyView payPolicyView;
    @NonNull
    public final View garvoriaBack;
    @NonNull
    public final RelativeLayout relativeLayoutBack;
    @NonNull
    public final TPPayReminderView reminderViewPayment;
    @NonNull
    public final TPGarvoriaApplyView tipGarvoriaView;
    @NonNull
    public final TPReminderView tipView;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only stores references; it relies on bind having already checked each argument for null.
     */
    private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backgroundLayout, @NonNull DrawableHorizontalButton btnPay, @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutGarvoria, @NonNull RelativeLayout layoutReminderPayment, @NonNull RelativeLayout layoutTip, @NonNull MultipleStatusView mMultipleStatusView, @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull TPPayDetailsView payDetailsView, @NonNull TPPayMainView payMainView, @NonNull TPPayPolicyView payPolicyView, @NonNull View garvoriaBack, @NonNull RelativeLayout relativeLayoutBack, @NonNull TPPayReminderView reminderViewPayment, @NonNull TPGarvoriaApplyView tipGarvoriaView, @NonNull TPReminderView tipView) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.btnPay = btnPay;
        this.layoutBottom = layoutBottom;
        this.layoutGarvoria = layoutGarvoria;
        this.layoutReminderPayment = layoutReminderPayment;
        this.layoutTip = layoutTip;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.payDetailsView = payDetailsView;
        this.payMainView = payMainView;
        this.payPolicyView = payPolicyView;
        this.garvoriaBack = garvoriaBack;
        this.relativeLayoutBack = relativeLayoutBack;
        this.reminderViewPayment = reminderViewPayment;
        this.tipGarvoriaView = tipGarvoriaView;
        this.tipView = tipView;
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        // The i and o calls with the same id must stay paired on every exit, which is why o is
        // called before each return and before the throw.
        AppMethodBeat.i(11722);
        // When the proxy reports support, its result is returned as is and no lookup runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33462, new Class[]{View.class});
        if (proxy.isSupported) {
            ActivityPaymentBinding activityPaymentBinding = (ActivityPaymentBinding) proxy.result;
            AppMethodBeat.o(11722);
            return activityPaymentBinding;
        }
        // i always holds the id of the lookup in progress, so when the nested chain falls through,
        // the message names only the first missing view in this order. For example, with both tip
        // views absent only tip_garvoria_view is reported.
        int i = R.id.backgroundLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = R.id.btn_pay;
            DrawableHorizontalButton drawableHorizontalButton = (DrawableHorizontalButton) ViewBindings.findChildViewById(rootView, i);
            if (drawableHorizontalButton != null) {
                i = R.id.layout_bottom;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout2 != null) {
                    i = R.id.layout_garvoria;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (relativeLayout != null) {
                        i = R.id.layout_reminder_payment;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relativeLayout2 != null) {
                            i = R.id.layout_tip;
                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                            if (relativeLayout3 != null) {
                                i = R.id.m_multiple_status_view;
                                MultipleStatusView multipleStatusView = (MultipleStatusView) ViewBindings.findChildViewById(rootView, i);
                                if (multipleStatusView != null) {
                                    i = R.id.m_SmartRefreshLayout;
                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (smartRefreshLayout != null) {
                                        i = R.id.pay_details_view;
                                        TPPayDetailsView tPPayDetailsView = (TPPayDetailsView) ViewBindings.findChildViewById(rootView, i);
                                        if (tPPayDetailsView != null) {
                                            i = R.id.payMainView;
                                            TPPayMainView tPPayMainView = (TPPayMainView) ViewBindings.findChildViewById(rootView, i);
                                            if (tPPayMainView != null) {
                                                i = R.id.payPolicyView;
                                                TPPayPolicyView tPPayPolicyView = (TPPayPolicyView) ViewBindings.findChildViewById(rootView, i);
                                                if (tPPayPolicyView != null) {
                                                    i = R.id.garvoriaBack;
                                                    // Left uncast to match the plain View field.
                                                    View findChildViewById = ViewBindings.findChildViewById(rootView, i);
                                                    if (findChildViewById != null) {
                                                        i = R.id.relativeLayoutBack;
                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (relativeLayout4 != null) {
                                                            i = R.id.reminder_view_payment;
                                                            TPPayReminderView tPPayReminderView = (TPPayReminderView) ViewBindings.findChildViewById(rootView, i);
                                                            if (tPPayReminderView != null) {
                                                                i = R.id.tip_garvoria_view;
                                                                TPGarvoriaApplyView tPGarvoriaApplyView = (TPGarvoriaApplyView) ViewBindings.findChildViewById(rootView, i);
                                                                if (tPGarvoriaApplyView != null) {
                                                                    i = R.id.tip_view;
                                                                    TPReminderView tPReminderView = (TPReminderView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (tPReminderView != null) {
                                                                        // Several arguments share a type, such as the four
                                                                        // RelativeLayouts, so they must follow the
                                                                        // constructor's parameter order exactly. A swap
                                                                        // would still compile and bind views to the wrong
                                                                        // fields.
                                                                        ActivityPaymentBinding activityPaymentBinding2 = new ActivityPaymentBinding((LinearLayout) rootView, linearLayout, drawableHorizontalButton, linearLayout2, relativeLayout, relativeLayout2, relativeLayout3, multipleStatusView, smartRefreshLayout, tPPayDetailsView, tPPayMainView, tPPayPolicyView, findChildViewById, relativeLayout4, tPPayReminderView, tPGarvoriaApplyView, tPReminderView);
                                                                        AppMethodBeat.o(11722);
                                                                        return activityPaymentBinding2;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the id left in i into its
        // full resource name for the message, and o closes the trace bracket before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11722);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11720);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33460, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ActivityPaymentBinding activityPaymentBinding = (ActivityPaymentBinding) proxy.result;
            AppMethodBeat.o(11720);
            return activityPaymentBinding;
        }
        ActivityPaymentBinding inflate = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(11720);
        return inflate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Unlike the static methods, getRoot has no AppMethodBeat bracket, only the proxy check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33463, new Class[0]);
        return proxy.isSupported ? (LinearLayout) proxy.result : this.rootView;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11721);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 33461, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ActivityPaymentBinding activityPaymentBinding = (ActivityPaymentBinding) proxy.result;
            AppMethodBeat.o(11721);
            return activityPaymentBinding;
        }
        // Passing false keeps the inflater from attaching the view, so it returns the inflated
        // root rather than the parent; a given parent still supplies the root's layout params.
        // Attachment, when asked for, is done by hand below.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id makes this throw even after root has already been added to parent.
        ActivityPaymentBinding bind = bind(root);
        AppMethodBeat.o(11721);
        return bind;
    }
}
