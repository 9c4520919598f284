/*
 * Shows a full-width sheet pinned to the bottom of the screen with male and female rows. It
 * highlights the gender passed to newInstance and reports a tap as "M" or "F" to the callback set
 * through setGenderCallback, then dismisses itself. The preselected value goes into the fragment
 * arguments under PARAM_GENDER and is read back in onCreateDialog. The callback has to be
 * registered before a row is tapped, because a tap with no callback neither reports a value nor
 * closes the sheet.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.ctrip.ibu.flight.common.base.dialog.FlightBaseDialogFragment;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 * 机票，选择性别
 */
public class FlightSelectGenderDialog extends FlightBaseDialogFragment implements View.OnClickListener {

    /**
     * Key under which newInstance stores the preselected gender in the arguments bundle and
     * onCreateDialog reads it back.
     */
    private final static String PARAM_GENDER = "param_gender";  // M or F

    /**
     * Static hook that PatchProxy checks at the start of each method; when the proxy reports a
     * call as supported, its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only in this field, not in the arguments, and set through setGenderCallback; while it
     * is null, taps on either row are ignored.
     */
    private SelectGenderCallback mCallback;

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4026, new Class[]{View.class}).isSupported) {
            return;
        }

        // Without a callback the click is dropped and the sheet stays open; clicks from any view
        // other than the two rows also fall through untouched.
        if (mCallback != null) {
            int id = v.getId();
            if (id == R.id.ll_male) {
                mCallback.onSelectGender("M");
                // dismissAllowingStateLoss lets the dismissal proceed even after the host has
                // saved its instance state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            } else if (id == R.id.ll_female) {
                mCallback.onSelectGender("F");
                dismissAllowingStateLoss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4025, new Class[]{Bundle.class});
        if (proxyResult.isSupported) return (Dialog) proxyResult.result;

        // Falls back to "M" only when there are no arguments at all; if the arguments carry null,
        // as after newInstance(null), neither branch below matches and no row is highlighted.
        String gender = getArguments() != null ? getArguments().getString(PARAM_GENDER) : "M";

        FragmentActivity activity = getActivity();
        View root = LayoutInflater.from(activity).inflate(R.layout.flight_layout_select_gender, null);
        TextView tvMale = root.findViewById(R.id.tv_male);
        TextView tvFemale = root.findViewById(R.id.tv_female);
        FlightIconFontView ifvMale = root.findViewById(R.id.ifv_male);
        FlightIconFontView ifvFemale = root.findViewById(R.id.ifv_female);
        // The whole row containers take the clicks, and onClick tells them apart by view id.
        root.findViewById(R.id.ll_male).setOnClickListener(this);
        root.findViewById(R.id.ll_female).setOnClickListener(this);

        // The chosen row gets blue text and a visible blue icon, and the other icon becomes
        // INVISIBLE rather than GONE, so both rows keep the same layout whichever is picked.
        if ("M".equals(gender)) {
            tvMale.setTextColor(getResources().getColor(R.color.color_branding_blue));
            tvFemale.setTextColor(getResources().getColor(R.color.color_black_alias));
            ifvMale.setTextColor(getResources().getColor(R.color.color_branding_blue));
            ifvMale.setVisibility(View.VISIBLE);
            ifvFemale.setVisibility(View.INVISIBLE);
        } else if ("F".equals(gender)) {
            tvMale.setTextColor(getResources().getColor(R.color.color_black_alias));
            tvFemale.setTextColor(getResources().getColor(R.color.color_branding_blue));
            ifvMale.setVisibility(View.INVISIBLE);
            ifvFemale.setVisibility(View.VISIBLE);
            ifvFemale.setTextColor(getResources().getColor(R.color.color_branding_blue));
        }

        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.Flight_Normal_dialog);
        // Taps outside the sheet do not close it, so it only goes away through a row tap or other
        // dialog dismissal.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);

        // getWindow can return null, so the full width, bottom gravity and slide animation are
        // applied only when a window exists; the width is written into the params and pushed back
        // with setAttributes.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Flight_AnimBottomIn250Out150);
            window.setAttributes(params);
        }

        return dialog;
    }

    public interface SelectGenderCallback {
        /**
         * @param gender "M"：男，"F"：女
         */
        void onSelectGender(String gender);
    }

    /**
     * The gender is placed in the arguments bundle rather than a field, so the framework restores
     * it when it recreates the fragment.
     */
    public static FlightSelectGenderDialog newInstance(String gender) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{gender}, null, changeQuickRedirect, true, 4024, new Class[]{String.class});
        if (proxyResult.isSupported) return (FlightSelectGenderDialog) proxyResult.result;

        FlightSelectGenderDialog dialog = new FlightSelectGenderDialog();
        Bundle args = new Bundle();
        args.putString(PARAM_GENDER, gender);
        dialog.setArguments(args);
        return dialog;
    }

    public void setGenderCallback(SelectGenderCallback callback) {
        this.mCallback = callback;
    }
}
