/*
 * Binds the dialog_select_date_time_v2 layout to typed view fields. The one-argument inflate
 * delegates to the three-argument inflate, which inflates detached, may add the view to a parent,
 * and passes the root to bind. bind finds nine children by id in a fixed order, takes the root
 * itself as datePickerRoot, and builds the holder or throws naming the first absent view. Every
 * public method first checks PatchProxy through the shared static changeQuickRedirect, and a
 * supported patch result replaces the method's own work. AppMethodBeat entry and exit calls with
 * one id enclose each static method on every path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.eltatro.base.view.datepicker.ArriveSelectTabView;
import com.eltatro.base.view.datepicker.TPDateTimePickerView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Immutable holder for one inflated dialog_select_date_time_v2 tree. It is built only by bind, so
 * all ten referenced views exist and none is null.
 */
public final class DialogSelectDateTimeV2Binding implements ViewBinding {
    @NonNull
    public final ArriveSelectTabView arriveTabView;
    /**
     * This refers to the same object as rootView, so changes made through datePickerRoot and
     * through getRootLayout affect one view.
     */
    @NonNull
    public final LinearLayout datePickerRoot;
    @NonNull
    public final TPDateTimePickerView dateTimePicker;
    @NonNull
    public final TPIconFontView ivClose;
    @NonNull
    public final TPI18nTextView tvDone;
    @NonNull
    public final TextView tvHoliday;
    @NonNull
    public final TPI18nTextView tvNow;
    @NonNull
    public final TPI18nTextView tvPlusHour;
    @NonNull
    public final TPI18nTextView tvTips;
    @NonNull
    public final TPI18nTextView tvTitle;
    /**
     * This is the tree's LinearLayout root. getRoot returns it as a View and getRootLayout returns
     * it with its concrete type.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogSelectDateTimeV2Binding(@NonNull LinearLayout rootView, @NonNull ArriveSelectTabView arriveTabView, @NonNull LinearLayout datePickerRoot, @NonNull TPDateTimePickerView dateTimePicker, @NonNull TPIconFontView ivClose, @NonNull TPI18nTextView tvDone, @NonNull TextView tvHoliday, @NonNull TPI18nTextView tvNow, @NonNull TPI18nTextView tvPlusHour, @NonNull TPI18nTextView tvTips, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.arriveTabView = arriveTabView;
        this.datePickerRoot = datePickerRoot;
        this.dateTimePicker = dateTimePicker;
        this.ivClose = ivClose;
        this.tvDone = tvDone;
        this.tvHoliday = tvHoliday;
        this.tvNow = tvNow;
        this.tvPlusHour = tvPlusHour;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported patch result replaces the normal return value. Otherwise getRoot and
        // getRootLayout give the same object.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21941, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.getRootLayout();
    }


    /**
     * This static hook is shared by every PatchProxy.proxy call in the class. When no redirect
     * supports a call, each method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static DialogSelectDateTimeV2Binding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2919);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21938, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            DialogSelectDateTimeV2Binding patched = (DialogSelectDateTimeV2Binding) result.result;
            AppMethodBeat.o(2919);
            return patched;
        }
        // Passing a null parent with false creates the view detached, with no layout params taken
        // from a parent.
        DialogSelectDateTimeV2Binding binding = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(2919);
        return binding;
    }


    @NonNull
    public static DialogSelectDateTimeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2920);
        // The flag is boxed as a Byte (1 for true, 0 for false) for the patch call, while the
        // parameter types list Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21939, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            DialogSelectDateTimeV2Binding patched = (DialogSelectDateTimeV2Binding) result.result;
            AppMethodBeat.o(2920);
            return patched;
        }
        // Inflating with false and calling addView separately means bind always receives the
        // layout's root, not the parent. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_select_date_time_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        DialogSelectDateTimeV2Binding binding = bind(root);
        AppMethodBeat.o(2920);
        return binding;
    }


    @NonNull
    public static DialogSelectDateTimeV2Binding bind(@NonNull View rootView) {
        AppMethodBeat.i(2921);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21940, new Class[]{View.class});
        if (result.isSupported) {
            DialogSelectDateTimeV2Binding patched = (DialogSelectDateTimeV2Binding) result.result;
            AppMethodBeat.o(2921);
            return patched;
        }
        int id;
        // Each failed lookup stores its id and breaks out of this labeled block. Only a full pass
        // reaches the constructor. Lookups follow field order, so arriveTabView is reported ahead
        // of any later missing view.
        missingId:
        {
            ArriveSelectTabView arriveTabView = ViewBindings.findChildViewById(rootView, R.ViewIds.arriveTabView);
            if (arriveTabView == null) {
                id = R.ViewIds.arriveTabView;
                break missingId;
            }

            // No lookup is done here because the root is used directly. findChildViewById searches
            // only the root's children, and because this step cannot fail it has no missing-id
            // branch.
            LinearLayout datePickerRoot = (LinearLayout) rootView;

            TPDateTimePickerView dateTimePicker = ViewBindings.findChildViewById(rootView, R.ViewIds.date_time_picker);
            if (dateTimePicker == null) {
                id = R.ViewIds.date_time_picker;
                break missingId;
            }

            // This uses the icon-font view type rather than an ImageView. A view with this id but
            // another class makes the assignment throw ClassCastException instead of reaching the
            // missing-view message.
            TPIconFontView ivClose = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_close);
            if (ivClose == null) {
                id = R.ViewIds.iv_close;
                break missingId;
            }

            TPI18nTextView tvDone = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_done);
            if (tvDone == null) {
                id = R.ViewIds.tv_done;
                break missingId;
            }

            // This lookup is typed only as a TextView, so any TextView subclass with this id is
            // accepted.
            TextView tvHoliday = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_holiday);
            if (tvHoliday == null) {
                id = R.ViewIds.tv_holiday;
                break missingId;
            }

            TPI18nTextView tvNow = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_now);
            if (tvNow == null) {
                id = R.ViewIds.tv_now;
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

            // rootView is cast again for the root field, so the root field and datePickerRoot
            // receive the same object. This is reached only when all nine lookups succeeded.
            DialogSelectDateTimeV2Binding binding = new DialogSelectDateTimeV2Binding((LinearLayout) rootView, arriveTabView, datePickerRoot,
                    dateTimePicker, ivClose, tvDone, tvHoliday, tvNow, tvPlusHour, tvTips, tvTitle);
            AppMethodBeat.o(2921);
            return binding;
        }
        // This runs only after a break, with id holding the first missing view, which is turned
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call is made before the throw so the AppMethodBeat pair also closes when a view
        // is missing.
        AppMethodBeat.o(2921);
        throw e;
    }
}
