/*
 * Binds the dialog_select_date_time layout to typed view fields. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout detached, may add it to a
 * parent, and hands the root to bind. bind resolves nine child views in a fixed order and either
 * builds the holder or throws for the first one it cannot find. Every public method first lets
 * PatchProxy, through the shared static changeQuickRedirect, replace the whole call with a patched
 * result. Each static method pairs AppMethodBeat entry and exit calls under one id on every path
 * out.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.datepicker.TPDateTimePickerView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Immutable holder for one inflated dialog_select_date_time tree. Instances come only from bind,
 * so each field refers to a view found in that tree and none is null.
 */
public final class DialogSelectDateTimeBinding implements ViewBinding {
    @NonNull
    public final TPDateTimePickerView dateTimePicker;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TPI18nTextView tvDone;
    @NonNull
    public final TextView tvHoliday;
    @NonNull
    public final TPI18nTextView tvPlusHour;
    @NonNull
    public final TPI18nTextView tvTips;
    @NonNull
    public final TPI18nTextView tvTitle;
    @NonNull
    public final TPI18nTextView tvToday;
    @NonNull
    public final View viewLine;
    /**
     * This is the inflated root. getRoot returns it as a plain View, and getRootLayout returns it
     * typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogSelectDateTimeBinding(@NonNull LinearLayout rootView, @NonNull TPDateTimePickerView dateTimePicker, @NonNull ImageView ivClose, @NonNull TPI18nTextView tvDone, @NonNull TextView tvHoliday, @NonNull TPI18nTextView tvPlusHour, @NonNull TPI18nTextView tvTips, @NonNull TPI18nTextView tvTitle, @NonNull TPI18nTextView tvToday, @NonNull View viewLine) {
        this.rootView = rootView;
        this.dateTimePicker = dateTimePicker;
        this.ivClose = ivClose;
        this.tvDone = tvDone;
        this.tvHoliday = tvHoliday;
        this.tvPlusHour = tvPlusHour;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.viewLine = viewLine;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The no-argument form of the patch check: this instance is the target and the flag marks
        // the call as non-static. A supported result replaces the root that would otherwise be
        // returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21937, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.getRootLayout();
    }


    /**
     * Every static entry point and getRoot read this shared field. With no supporting redirect,
     * every proxy result is unsupported and the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static DialogSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2916);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21934, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            DialogSelectDateTimeBinding patched = (DialogSelectDateTimeBinding) result.result;
            AppMethodBeat.o(2916);
            return patched;
        }
        // A null parent and false flag produce a detached view without layout params from any
        // parent.
        DialogSelectDateTimeBinding binding = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(2916);
        return binding;
    }


    @NonNull
    public static DialogSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2917);
        // attachToParent travels to the patch as a Byte of 1 or 0, with Boolean.TYPE in the
        // parameter types.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21935, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            DialogSelectDateTimeBinding patched = (DialogSelectDateTimeBinding) result.result;
            AppMethodBeat.o(2917);
            return patched;
        }
        // The inflated view is attached manually so that bind always gets the layout's own root
        // rather than the parent. A true flag therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_select_date_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        DialogSelectDateTimeBinding binding = bind(root);
        AppMethodBeat.o(2917);
        return binding;
    }


    @NonNull
    public static DialogSelectDateTimeBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2918);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21936, new Class[]{View.class});
        if (result.isSupported) {
            DialogSelectDateTimeBinding patched = (DialogSelectDateTimeBinding) result.result;
            AppMethodBeat.o(2918);
            return patched;
        }
        int id;
        // The lookups run in the same order as the fields. The first null lookup records its id
        // and breaks out, so when several views are absent, only the earliest one, for example
        // date_time_picker before iv_close, is named in the exception.
        missingId:
        {
            TPDateTimePickerView dateTimePicker = ViewBindings.findChildViewById(rootView, R.ViewIds.date_time_picker);
            if (dateTimePicker == null) {
                id = R.ViewIds.date_time_picker;
                break missingId;
            }

            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_close);
            if (ivClose == null) {
                id = R.ViewIds.iv_close;
                break missingId;
            }

            TPI18nTextView tvDone = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_done);
            if (tvDone == null) {
                id = R.ViewIds.tv_done;
                break missingId;
            }

            // The requested type comes from the variable being assigned. If the view with this id
            // has a different class, the assignment throws ClassCastException instead of taking
            // the missing-view path.
            TextView tvHoliday = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_holiday);
            if (tvHoliday == null) {
                id = R.ViewIds.tv_holiday;
                break missingId;
            }

            TPI18nTextView tvPlusHour = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_plus_hour);
            if (tvPlusHour == null) {
                id = R.ViewIds.tv_plus_hour;
                break missingId;
            }

            TPI18nTextView tvTips = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_tips);
            if (tvTips == null) {
                id = R.ViewIds.tv_tips;
                break missingId;
            }

            TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
            if (tvTitle == null) {
                id = R.ViewIds.tv_title;
                break missingId;
            }

            TPI18nTextView tvToday = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_today);
            if (tvToday == null) {
                id = R.ViewIds.tv_today;
                break missingId;
            }

            // A plain View is requested here, so any view class with this id is accepted.
            View viewLine = ViewBindings.findChildViewById(rootView, R.ViewIds.view_line);
            if (viewLine == null) {
                id = R.ViewIds.view_line;
                break missingId;
            }

            // This step is reached only when all nine lookups succeeded. It also requires rootView
            // to be a LinearLayout, because the cast throws otherwise.
            DialogSelectDateTimeBinding binding = new DialogSelectDateTimeBinding((LinearLayout) rootView, dateTimePicker, ivClose,
                    tvDone, tvHoliday, tvPlusHour, tvTips, tvTitle, tvToday, viewLine);
            AppMethodBeat.o(2918);
            return binding;
        }
        // This line runs only after a break, with id holding the first missing view. The resource
        // name gives the message a readable identifier instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call is closed before the throw so that the trace pair matches on the failure
        // path.
        AppMethodBeat.o(2918);
        throw e;
    }
}
