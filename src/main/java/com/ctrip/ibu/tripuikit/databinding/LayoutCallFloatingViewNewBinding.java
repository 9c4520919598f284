/*
 * Wraps the views of the layout_call_floating_view_new layout: a RoundLinearLayout root with
 * twelve required children, among them two composite call views, a close icon, VoIP and
 * support-time sections, a NestedScrollView, PIN views, a service-time label and an announcement
 * text. The one-argument inflate calls the three-argument one, which inflates the layout and
 * passes its root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only when all twelve are found, otherwise it throws naming the first one absent. Every public
 * method first gives PatchProxy.proxy, through changeQuickRedirect, the chance to return a
 * replacement result.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.call.IBUCompositeCallContainerView;
import com.ctrip.ibu.framework.baseview.widget.call.IBUCompositeFloatingCallView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutCallFloatingViewNewBinding implements ViewBinding {
    /**
     * Static redirect read by each PatchProxy.proxy call; the methods run their own bodies
     * whenever the proxy's result reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final IBUCompositeFloatingCallView ccvMainland;
    @NonNull
    public final IBUCompositeCallContainerView containerCallView;
    @NonNull
    public final IconFontView ifvClose;
    @NonNull
    public final LinearLayout llBottomSupportTime;
    @NonNull
    public final LinearLayout llVoip;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final I18nTextView pin;
    @NonNull
    public final LinearLayout pinContainer;
    @NonNull
    public final I18nTextView pinText;
    @NonNull
    public final I18nTextView serviceTime;
    /**
     * Unlike the other text fields this is a plain TextView, so the tv_announcement lookup expects
     * that type.
     */
    @NonNull
    public final TextView tvAnnouncement;
    @NonNull
    public final I18nTextView tvTitleVoip;

    /**
     * Private, so instances come only from bind, which passes the cast root and twelve children it
     * has already checked for null.
     */
    private LayoutCallFloatingViewNewBinding(@NonNull RoundLinearLayout rootView,
            @NonNull IBUCompositeFloatingCallView ccvMainland,
            @NonNull IBUCompositeCallContainerView containerCallView,
            @NonNull IconFontView ifvClose, @NonNull LinearLayout llBottomSupportTime,
            @NonNull LinearLayout llVoip, @NonNull NestedScrollView nestedScrollView,
            @NonNull I18nTextView pin, @NonNull LinearLayout pinContainer,
            @NonNull I18nTextView pinText, @NonNull I18nTextView serviceTime,
            @NonNull TextView tvAnnouncement, @NonNull I18nTextView tvTitleVoip) {
        this.rootView = rootView;
        this.ccvMainland = ccvMainland;
        this.containerCallView = containerCallView;
        this.ifvClose = ifvClose;
        this.llBottomSupportTime = llBottomSupportTime;
        this.llVoip = llVoip;
        this.nestedScrollView = nestedScrollView;
        this.pin = pin;
        this.pinContainer = pinContainer;
        this.pinText = pinText;
        this.serviceTime = serviceTime;
        this.tvAnnouncement = tvAnnouncement;
        this.tvTitleVoip = tvTitleVoip;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18059, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returns the same object as getRootLayout, whose RoundLinearLayout return type spares
        // callers a cast.
        return getRootLayout();
    }

    @NonNull
    public RoundLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutCallFloatingViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18056,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (LayoutCallFloatingViewNewBinding) result.result;
        }
        // A null parent and attaching off mean the root gets no parent layout params and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCallFloatingViewNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18057,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutCallFloatingViewNewBinding) result.result;
        }
        // The inflater never attaches the root; the parent only supplies layout params, and
        // addView below attaches it, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_call_floating_view_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCallFloatingViewNewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18058,
                new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutCallFloatingViewNewBinding) result.result;
        }
        int id;
        // Each of the twelve lookups stores its id before searching, and a null result breaks
        // straight out of this block. Example: if pin_container is absent, the six views before
        // pin and pin itself are found, id is left as R.id.pin_container, and pin_text through
        // tv_title_voip are never searched.
        missingId: {
            id = R.id.ccv_mainland;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and casts the match to the declared type.
            IBUCompositeFloatingCallView ccvMainland = ViewBindings.findChildViewById(rootView, id);
            if (ccvMainland == null) {
                break missingId;
            }

            id = R.id.container_call_view;
            IBUCompositeCallContainerView containerCallView = ViewBindings.findChildViewById(rootView, id);
            if (containerCallView == null) {
                break missingId;
            }

            id = R.id.ifv_close;
            IconFontView ifvClose = ViewBindings.findChildViewById(rootView, id);
            if (ifvClose == null) {
                break missingId;
            }

            id = R.id.ll_bottom_support_time;
            LinearLayout llBottomSupportTime = ViewBindings.findChildViewById(rootView, id);
            if (llBottomSupportTime == null) {
                break missingId;
            }

            id = R.id.ll_voip;
            LinearLayout llVoip = ViewBindings.findChildViewById(rootView, id);
            if (llVoip == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pin;
            I18nTextView pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.pin_container;
            LinearLayout pinContainer = ViewBindings.findChildViewById(rootView, id);
            if (pinContainer == null) {
                break missingId;
            }

            id = R.id.pin_text;
            I18nTextView pinText = ViewBindings.findChildViewById(rootView, id);
            if (pinText == null) {
                break missingId;
            }

            id = R.id.service_time;
            I18nTextView serviceTime = ViewBindings.findChildViewById(rootView, id);
            if (serviceTime == null) {
                break missingId;
            }

            id = R.id.tv_announcement;
            TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncement == null) {
                break missingId;
            }

            id = R.id.tv_title_voip;
            I18nTextView tvTitleVoip = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVoip == null) {
                break missingId;
            }

            // The root is cast to RoundLinearLayout only here, after all twelve lookups succeed,
            // so a root of another class fails with ClassCastException only at this step.
            return new LayoutCallFloatingViewNewBinding((RoundLinearLayout) rootView, ccvMainland,
                    containerCallView, ifvClose, llBottomSupportTime, llVoip, nestedScrollView, pin,
                    pinContainer, pinText, serviceTime, tvAnnouncement, tvTitleVoip);
        }
        // Reached only through a break; getResourceName turns the id of the first missing view
        // into its full name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
