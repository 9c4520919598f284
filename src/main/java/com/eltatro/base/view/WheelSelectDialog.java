/*
 * Shows a bottom sheet holding a non-wrapping wheel of text labels, a title, a done button and a
 * close area, and reports the user's choice to a listener. Chained setters only store values.
 * buildDialog then creates the dialog and inflates the layout, and it applies the title, labels,
 * selected index and cancel flag to the views through bindViews and setupWheel. The listener and
 * the label list are read again when Done is clicked. show must follow buildDialog, while dismiss
 * is harmless before it.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.anim.material.basedialog.DialogWidthUtils;
import com.eltatro.base.view.dialog.CouponDialog;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

import app.localization.StringResources;
import com.eltatro.base.util.util.StringUtils;

public class WheelSelectDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private CouponDialog dialog;
    /**
     * Starts as an empty list; setLabels replaces this reference with the caller's list instead of
     * copying it.
     */
    private List<String> labels = new ArrayList();
    private WheelSelectListener selectListener;
    /**
     * Index into labels of the row selected when the wheel is built; 0 is the first label.
     */
    private int selectedIndex = 0;
    private String title;
    private View contentView;
    /**
     * Applied in buildDialog; while true, the back key can close the sheet.
     */
    private boolean cancelable = true;

    /**
     * onSelected receives the wheel index and the label at that index; onCancel fires only from
     * the close area.
     */
    public interface WheelSelectListener {
        void onCancel();

        void onSelected(int i, String str);
    }

    public WheelSelectDialog(Context context) {
        AppMethodBeat.i(6552);
        this.context = context;
        AppMethodBeat.o(6552);
    }

    public WheelSelectDialog buildDialog() {
        AppMethodBeat.i(6553);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25789, new Class[0]);
        if (proxyResult.isSupported) {
            WheelSelectDialog wheelSelectDialog = (WheelSelectDialog) proxyResult.result;
            AppMethodBeat.o(6553);
            return wheelSelectDialog;
        }
        // Each call builds a fresh dialog and content view, replacing any earlier ones.
        this.dialog = new CouponDialog(this.context, R.style.Base_Dialog);
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_eu_select_year, null);
        this.dialog.setContentView(this.contentView);
        this.dialog.setCancelable(this.cancelable);
        Window window = this.dialog.getWindow();
        // Combined with matchScreenWidth, the sheet sits at the bottom and spans the full screen
        // width.
        window.setGravity(Gravity.BOTTOM);
        // Applies the window animation style to the sheet's appearance and disappearance.
        window.setWindowAnimations(R.style.upOrDownAn);
        DialogWidthUtils.matchScreenWidth(this.context, this.dialog);
        // Runs after setContentView because it finds its views inside the newly inflated
        // contentView.
        bindViews();
        AppMethodBeat.o(6553);
        return this;
    }

    /**
     * Read only in setupWheel, so it must be set before buildDialog to affect the wheel.
     */
    public WheelSelectDialog setSelectedIndex(int i) {
        this.selectedIndex = i;
        return this;
    }

    public void dismiss() {
        AppMethodBeat.i(6556);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25792, new Class[0]).isSupported) {
            AppMethodBeat.o(6556);
            return;
        }
        CouponDialog couponDialog = this.dialog;
        // dialog is null until buildDialog runs, hence the check.
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
        AppMethodBeat.o(6556);
    }

    public WheelSelectDialog setSelectListener(WheelSelectListener wheelSelectListener) {
        this.selectListener = wheelSelectListener;
        return this;
    }

    public WheelSelectDialog setTitle(String str) {
        this.title = str;
        return this;
    }

    /**
     * Must be called before buildDialog for the wheel to show these labels; the Done handler also
     * reads this field at click time.
     */
    public WheelSelectDialog setLabels(List<String> list) {
        this.labels = list;
        return this;
    }

    private void bindViews() {
        AppMethodBeat.i(6554);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25790, new Class[0]).isSupported) {
            AppMethodBeat.o(6554);
            return;
        }
        TextView textView = (TextView) this.contentView.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) this.contentView.findViewById(R.id.tv_done);
        RelativeLayout relativeLayout = (RelativeLayout) this.contentView.findViewById(R.id.layout_delete);
        final CycleWheelView cycleWheelView = (CycleWheelView) this.contentView.findViewById(R.id.wheel_view);
        // An HTML title is rendered with formatting; when StringUtils.isEmpty reports it empty, a
        // string resource is shown instead.
        if (!StringUtils.isEmpty(this.title)) {
            textView.setText(Html.fromHtml(this.title));
        } else {
            textView.setText(StringResources.getString(R.string.key_train_trainpal));
        }
        setupWheel(cycleWheelView);
        textView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(6550);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25795, new Class[]{View.class}).isSupported) {
                    // Even when a patch handles the click, the click is still recorded for
                    // analytics.
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(6550);
                    return;
                }
                // The sheet is dismissed before the callback. The selection is read from the wheel
                // at click time, and its label comes from the same index of labels; with
                // ["2022","2023","2024"] and the wheel on row 1, onSelected gets (1, "2023").
                WheelSelectDialog.this.dismiss();
                if (WheelSelectDialog.this.selectListener != null) {
                    WheelSelectDialog.this.selectListener.onSelected(cycleWheelView.getSelection(), (String) WheelSelectDialog.this.labels.get(cycleWheelView.getSelection()));
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(6550);
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(6551);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25796, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(6551);
                    return;
                }
                // Only this close area reports onCancel; no cancel listener is set on the dialog,
                // so closing it with the back key reports nothing.
                WheelSelectDialog.this.dismiss();
                if (WheelSelectDialog.this.selectListener != null) {
                    WheelSelectDialog.this.selectListener.onCancel();
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(6551);
            }
        });
        AppMethodBeat.o(6554);
    }

    private void setupWheel(CycleWheelView cycleWheelView) {
        AppMethodBeat.i(6555);
        if (PatchProxy.proxy(new Object[]{cycleWheelView}, this, changeQuickRedirect, false, 25791, new Class[]{CycleWheelView.class}).isSupported) {
            AppMethodBeat.o(6555);
            return;
        }
        // The labels are handed over first; the size, selection and styling follow.
        cycleWheelView.setLabels(this.labels);
        try {
            // If the wheel rejects this size, the exception is printed and the remaining setup
            // still runs.
            cycleWheelView.setWheelSize(5);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        cycleWheelView.setSelection(this.selectedIndex);
        // With cycling off, the wheel stops at the first and last labels instead of wrapping.
        cycleWheelView.setCycleEnable(false);
        // One color is used for ordinary labels and a different one for the selected label.
        cycleWheelView.setLabelColor(Color.parseColor("#5B5E7D"));
        cycleWheelView.setLabelSelectColor(Color.parseColor("#182357"));
        cycleWheelView.setItemBackground(R.drawable.ripple_common_bg);
        cycleWheelView.setSelectItemBackground(R.drawable.corner_bg_f3f3f3);
        // Dimension values are cast to int, which drops any fractional pixel; the selected label
        // uses the larger dimension.
        cycleWheelView.setLabelSize((int) StringUtils.getDimensionValue(R.dimen.common_16));
        cycleWheelView.setSelectLabelSize((int) StringUtils.getDimensionValue(R.dimen.common_20));
        // Each row is inflated from this item layout, and its text goes into the tv_message view.
        cycleWheelView.setWheelItemLayout(R.layout.item_wheel_view, R.id.tv_message);
        AppMethodBeat.o(6555);
    }

    public void show() {
        AppMethodBeat.i(6557);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25793, new Class[0]).isSupported) {
            AppMethodBeat.o(6557);
            return;
        }
        // dialog is still null if buildDialog was never called, so this line would throw.
        this.dialog.show();
        AppMethodBeat.o(6557);
    }
}
