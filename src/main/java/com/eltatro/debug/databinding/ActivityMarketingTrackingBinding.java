/*
 * Binds the activity_marketing_tracking layout: it inflates the layout or takes an inflated root,
 * checks that two buttons, a scroll view and three text views exist by id, and exposes them as
 * final fields. Both inflate overloads end in bind, and bind throws a NullPointerException naming
 * the first id it cannot find. Each public method first lets PatchProxy return a patched result,
 * and the static methods pair AppMethodBeat.i and AppMethodBeat.o calls with matching numbers
 * around each normal exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class ActivityMarketingTrackingBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final Button btnStartTracking;
    @NonNull
    public final Button btnStopTracking;
    /**
     * The same LinearLayout as rootLayout, because bind passes the cast root for both constructor
     * arguments; unlike rootLayout, it is public.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvEmployeeIdLabel;
    @NonNull
    public final TextView tvEmployeeIdValue;
    @NonNull
    public final TextView tvLogDisplay;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Does no checks; the fourth argument is the root again, not a child found by id.
     */
    private ActivityMarketingTrackingBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnStartTracking, @NonNull Button btnStopTracking, @NonNull LinearLayout rootView, @NonNull ScrollView scrollView, @NonNull TextView tvEmployeeIdLabel, @NonNull TextView tvEmployeeIdValue, @NonNull TextView tvLogDisplay) {
        this.rootLayout = rootLayout;
        this.btnStartTracking = btnStartTracking;
        this.btnStopTracking = btnStopTracking;
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tvEmployeeIdLabel = tvEmployeeIdLabel;
        this.tvEmployeeIdValue = tvEmployeeIdValue;
        this.tvLogDisplay = tvLogDisplay;
    }

    /**
     * Looks up each child in a fixed order and stops at the first null. For example, if only
     * tv_log_display is absent, every earlier branch passes, missingId becomes
     * R.id.tv_log_display, and the message ends in id/tv_log_display.
     */
    @NonNull
    public static ActivityMarketingTrackingBinding bind(@NonNull View rootView) {
        int missingId;
        AppMethodBeat.i(11315);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31245, new Class[]{View.class});
        if (!result.isSupported) {
            Button btnStartTracking = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_start_tracking);
            if (btnStartTracking != null) {
                Button btnStopTracking = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_stop_tracking);
                if (btnStopTracking != null) {
                    // The root is cast here, in the middle of the lookups, so a root that is not a
                    // LinearLayout throws ClassCastException once both buttons are found, before
                    // scroll_view is checked.
                    LinearLayout rootLayout = (LinearLayout) rootView;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                    if (scrollView != null) {
                        TextView tvEmployeeIdLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_employee_id_label);
                        if (tvEmployeeIdLabel != null) {
                            TextView tvEmployeeIdValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_employee_id_value);
                            if (tvEmployeeIdValue != null) {
                                TextView tvLogDisplay = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_log_display);
                                if (tvLogDisplay != null) {
                                    // rootLayout is passed twice, filling both the private root
                                    // and the public rootView field.
                                    ActivityMarketingTrackingBinding activityMarketingTrackingBinding = new ActivityMarketingTrackingBinding(rootLayout, btnStartTracking, btnStopTracking, rootLayout, scrollView, tvEmployeeIdLabel, tvEmployeeIdValue, tvLogDisplay);
                                    AppMethodBeat.o(11315);
                                    return activityMarketingTrackingBinding;
                                }
                                missingId = R.id.tv_log_display;
                            } else {
                                missingId = R.id.tv_employee_id_value;
                            }
                        } else {
                            missingId = R.id.tv_employee_id_label;
                        }
                    } else {
                        missingId = R.id.scroll_view;
                    }
                } else {
                    missingId = R.id.btn_stop_tracking;
                }
            } else {
                missingId = R.id.btn_start_tracking;
            }
        } else {
            // A patch handled the call, so its result is returned and no lookups run.
            ActivityMarketingTrackingBinding proxiedBinding = (ActivityMarketingTrackingBinding) result.result;
            AppMethodBeat.o(11315);
            return proxiedBinding;
        }
        // Reached only from a failed lookup, so missingId is always set by one of the else
        // branches or by the fall-through after the innermost if.
        String resourceName = rootView.getResources().getResourceName(missingId);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(11315);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityMarketingTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11313);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31243, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityMarketingTrackingBinding proxiedBinding = (ActivityMarketingTrackingBinding) result.result;
            AppMethodBeat.o(11313);
            return proxiedBinding;
        }
        // Delegates with no parent and no attach, so the inflater applies no parent layout params
        // to the root.
        ActivityMarketingTrackingBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11313);
        return inflate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Instance call, so this is the receiver and false is the static flag; no AppMethodBeat
        // calls wrap getRoot.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31246, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMarketingTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11314);
        // The boolean is boxed as Byte 1 or 0 in the argument array, with Boolean.TYPE as its
        // declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31244, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityMarketingTrackingBinding proxiedBinding = (ActivityMarketingTrackingBinding) result.result;
            AppMethodBeat.o(11314);
            return proxiedBinding;
        }
        // Inflating against parent without attaching gives the root parent-derived layout params
        // while leaving the add to the step below.
        View root = inflater.inflate(R.layout.activity_marketing_tracking, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // Validation happens after the optional add, so a missing view throws with the root
        // already inside parent.
        ActivityMarketingTrackingBinding bind = bind(root);
        AppMethodBeat.o(11314);
        return bind;
    }
}
