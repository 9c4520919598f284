/*
 * Binds the date-time selection dialog layout. inflate creates the view tree from its layout
 * resource, bind collects eight required children by id, and the private constructor stores them
 * with the ConstraintLayout root. Each public method defers to a Robust patch when PatchProxy
 * reports one and brackets its work with matching AppMethodBeat marks.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.datepicker.TPDateTimePickerView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogSelectDateTimeBinding implements ViewBinding {
    // Robust hot-patch hook; when set, calls may be redirected to a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * bind casts the given view to ConstraintLayout, so the layout's root must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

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
    public final TPI18nTextView tvTitle;

    @NonNull
    public final TPI18nTextView tvToday;

    /**
     * Typed as plain View, so a view of any class carrying the view_line id satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, after all eight lookups returned non-null views.
     */
    private DialogSelectDateTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TPDateTimePickerView dateTimePicker, @NonNull ImageView ivClose, @NonNull TPI18nTextView tvDone, @NonNull TextView tvHoliday, @NonNull TPI18nTextView tvPlusHour, @NonNull TPI18nTextView tvTitle, @NonNull TPI18nTextView tvToday, @NonNull View viewLine) {
        this.rootView = rootView;
        this.dateTimePicker = dateTimePicker;
        this.ivClose = ivClose;
        this.tvDone = tvDone;
        this.tvHoliday = tvHoliday;
        this.tvPlusHour = tvPlusHour;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75724);
        // The proxy call receives this and false because getRoot is an instance method; a
        // supported result replaces the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14246,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(75724);
            return patched;
        }
        ConstraintLayout root = getRoot_2();
        AppMethodBeat.o(75724);
        return root;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout and without the patch check.
     */
    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static DialogSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75721);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14243,
                new Class[]{LayoutInflater.class}, DialogSelectDateTimeBinding.class);
        if (result.isSupported) {
            DialogSelectDateTimeBinding patched = (DialogSelectDateTimeBinding) result.result;
            AppMethodBeat.o(75721);
            return patched;
        }
        // Equivalent to inflate(inflater, null, false): the returned root has no parent yet.
        DialogSelectDateTimeBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75721);
        return binding;
    }

    @NonNull
    public static DialogSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75722);
        // The boolean argument is boxed as a Byte, 1 for true and 0 for false, in the argument
        // array the patch receives.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14244,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogSelectDateTimeBinding.class);
        if (result.isSupported) {
            DialogSelectDateTimeBinding patched = (DialogSelectDateTimeBinding) result.result;
            AppMethodBeat.o(75722);
            return patched;
        }
        // Inflating with false makes the call return the dialog's own root, which bind needs. A
        // true attachToParent with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_select_date_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        DialogSelectDateTimeBinding binding = bind(root);
        AppMethodBeat.o(75722);
        return binding;
    }

    /**
     * Checks the children in declaration order, from date_time_picker to view_line, and reports
     * only the first one missing.
     */
    @NonNull
    public static DialogSelectDateTimeBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75723);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14245,
                new Class[]{View.class}, DialogSelectDateTimeBinding.class);
        if (result.isSupported) {
            DialogSelectDateTimeBinding patched = (DialogSelectDateTimeBinding) result.result;
            AppMethodBeat.o(75723);
            return patched;
        }
        int id;
        // Breaking out of this block skips the constructor and the success return, leaving id at
        // the failed lookup.
        missingId: {
            id = R.id.date_time_picker;
            TPDateTimePickerView dateTimePicker = rootView.findViewById(id);
            if (dateTimePicker == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TPI18nTextView tvDone = rootView.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            // tvHoliday is a plain TextView while its neighbours are TPI18nTextView.
            // findViewById's generic result is cast to the type the local variable declares, so a
            // view of another class under this id throws ClassCastException.
            id = R.id.tv_holiday;
            TextView tvHoliday = rootView.findViewById(id);
            if (tvHoliday == null) {
                break missingId;
            }

            id = R.id.tv_plus_hour;
            TPI18nTextView tvPlusHour = rootView.findViewById(id);
            if (tvPlusHour == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TPI18nTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TPI18nTextView tvToday = rootView.findViewById(id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a missing child is reported
            // before a wrong root type.
            DialogSelectDateTimeBinding binding = new DialogSelectDateTimeBinding((ConstraintLayout) rootView,
                    dateTimePicker, ivClose, tvDone, tvHoliday, tvPlusHour, tvTitle, tvToday, viewLine);
            AppMethodBeat.o(75723);
            return binding;
        }
        // For example, with every view present except tv_done, the block breaks at the third
        // lookup and getResourceName turns that id into the message text.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Matches the i mark before throwing.
        AppMethodBeat.o(75723);
        throw e;
    }
}
