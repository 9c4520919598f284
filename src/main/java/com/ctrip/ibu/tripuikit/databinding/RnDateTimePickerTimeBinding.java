/*
 * Binds the rn_date_time_picker_time layout to typed fields: a LinearLayout root holding two
 * WheelPickerView children with ids hour and minute. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or by calling bind on an existing view. bind
 * looks up both children and throws at once when either is absent. Each public method first offers
 * the call to PatchProxy.proxy through the shared static changeQuickRedirect, and returns the
 * proxy's result instead of running its own body when the proxy reports the call as supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class RnDateTimePickerTimeBinding implements ViewBinding {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; the instance method
     * getRoot passes this and false, while the static methods pass null and true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelPickerView hour;

    @NonNull
    public final WheelPickerView minute;

    /**
     * Private so that instances come only from bind, after both pickers have been found.
     */
    private RnDateTimePickerTimeBinding(@NonNull LinearLayout rootView,
            @NonNull WheelPickerView hour,
            @NonNull WheelPickerView minute) {
        this.rootView = rootView;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19315, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // getRoot and getRootLayout return the same view; getRootLayout keeps the LinearLayout
        // type for callers that need it.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static RnDateTimePickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19312, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (RnDateTimePickerTimeBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // container and is added to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnDateTimePickerTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19313, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (RnDateTimePickerTimeBinding) proxyResult.result;
        }
        // Always inflates detached and adds the view itself afterwards, so bind receives the
        // layout root rather than the parent; attachToParent true requires a non-null parent, or
        // addView throws.
        View root = inflater.inflate(R.layout.rn_date_time_picker_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnDateTimePickerTimeBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19314, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (RnDateTimePickerTimeBinding) proxyResult.result;
        }
        int id;
        // The labelled block sends a missing child to the shared error path below, with id holding
        // the id that was not found; finding hour but not minute also falls through to that path,
        // with id already set to minute.
        missingId:
        {
            id = R.id.hour;
            WheelPickerView hour = (WheelPickerView) ViewBindings.findChildViewById(rootView, R.id.hour);
            if (hour != null) {
                id = R.id.minute;
                WheelPickerView minute = (WheelPickerView) ViewBindings.findChildViewById(rootView, R.id.minute);
                if (minute != null) {
                    // The cast assumes the view passed in is the layout's LinearLayout root; any
                    // other view type throws ClassCastException.
                    return new RnDateTimePickerTimeBinding((LinearLayout) rootView, hour, minute);
                }
            } else {
                break missingId;
            }
        }
        // Turns the missing id into its resource name so the exception names the view; when minute
        // is absent, for example, the message ends with the full resource name of the minute id.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
