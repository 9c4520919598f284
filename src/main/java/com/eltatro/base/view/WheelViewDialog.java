/*
 * Shows a bottom-anchored, full-width dialog holding a non-cycling wheel picker of strings, built
 * through the nested Builder. The caller sets title, list, default position, cancelability and
 * listener on the Builder, then calls create(). create() builds a CustomerDialog, inflates the
 * layout, styles the window and wires the views in setData; show(), hide() and getDialog() then
 * act on that dialog. Title, list and position are read during create(), so they must be set
 * before it. The confirm view reports the selected index and label, and the header layout reports
 * a cancel; both dismiss the dialog first.
 */
package com.eltatro.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.base.R;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.eltatro.base.view.dialog.CustomerDialog;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class only forwards its constructors to Dialog. The picker UI comes from Builder, which
 * builds a CustomerDialog rather than an instance of this class.
 */
public class WheelViewDialog extends android.app.Dialog {

    public WheelViewDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public WheelViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WheelViewDialog(Context context, boolean cancelable,
                           DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private boolean cancelable = true;
        /**
         * Labels shown in the wheel, also used to look up the confirmed label by index; empty by
         * default.
         */
        private List<String> wheelList = new ArrayList<>();
        /**
         * Index selected when the wheel first appears.
         */
        private int defaultPosition = 0;
        private View contentView;
        /**
         * Null until create() runs.
         */
        private CustomerDialog dialog;
        private OnDialogListener onDialogListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Binds the inflated layout: the title is parsed as HTML, or the localized default is used
         * when it is null or empty. It then sets up the wheel and the two click handlers.
         */
        private void setData() {
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            TextView okBtn = contentView.findViewById(R.id.add_cancel_button);
            RelativeLayout cancelLayout = contentView.findViewById(R.id.base_action_bar);
            final CycleWheelView wheelView = contentView.findViewById(R.id.wheel_view);
            if (!CommonUtils.isEmptyOrNull(title)) {
                tvTitle.setText(Html.fromHtml(title));
            } else {
                tvTitle.setText(TPI18nUtil.getString(R.string.com_contact_select));
            }
            this.setWheelView(wheelView);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying the listener. The label passed on is read from
                    // wheelList at the wheel's current selection.
                    setDismiss();
                    if (onDialogListener != null) {
                        onDialogListener.OnConfirm(wheelView.getSelection(), wheelList.get(wheelView.getSelection()));
                    }
                    UbtCollectUtils.collectClick(v);
                }
            });
            // The header layout acts as the cancel control; it too dismisses before calling
            // OnCancel.
            cancelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDismiss();
                    if (onDialogListener != null) {
                        onDialogListener.OnCancel();
                    }
                    UbtCollectUtils.collectClick(v);
                }
            });
        }

        private void setWheelView(CycleWheelView wheelView) {
            wheelView.setLabels(wheelList);
            try {
                // Five rows are visible at once. If the wheel rejects the size, the exception is
                // printed and the rest of the configuration still runs.
                wheelView.setWheelSize(5);//显示5项数据
            } catch (CycleWheelView.CycleWheelViewException e) {
                e.printStackTrace();
            }
            wheelView.setSelection(defaultPosition);
            // Cycling is off, so scrolling stops at the first and last labels.
            wheelView.setCycleEnable(false);
            wheelView.setLabelColor(Color.parseColor("#5B5E7D"));
            wheelView.setLabelSelectColor(Color.parseColor("#182357"));
            wheelView.setItemBackground(R.drawable.switchingtime);
            wheelView.setSelectItemBackground(R.drawable.bg_time_select);
            wheelView.setLabelSize((int) CommonUtils.getResDimen(R.dimen.t14));
            wheelView.setSelectLabelSize((int) CommonUtils.getResDimen(R.dimen.t16));
            wheelView.setWheelItemLayout(R.layout.tv_item_synopsis, R.id.tv_content);
        }

        /**
         * Each call builds a new dialog and content view, replacing any held earlier. setData must
         * come after inflation because it looks up views in contentView.
         */
        public Builder create() {
            dialog = new CustomerDialog(context, R.style.PopDialogWithAnim);
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_wheel_view_dialog, null);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.flypopwindowanim); // 添加动画
            DialogUtils.setMatchWidth(context, dialog);
            setData();
            return this;
        }

        public CustomerDialog getDialog() {
            return dialog;
        }

        /**
         * Does nothing before create(), unlike hide() and show(), which need dialog to be set.
         */
        public void setDismiss() {
            if (dialog != null) dialog.dismiss();
        }

        public void hide() {
            dialog.hide();
        }

        public void show() {
            dialog.show();
        }

        /**
         * Read only in create(); calling it afterwards does not change a dialog already built.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWheelList(List<String> wheelList) {
            this.wheelList = wheelList;
            return this;
        }

        public Builder setDefaultPosition(int defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        public Builder setOnDialogListener(OnDialogListener onDialogListener) {
            this.onDialogListener = onDialogListener;
            return this;
        }

        public interface OnDialogListener {
            /**
             * position is the wheel index, and content is the label at that index in the list.
             */
            void OnConfirm(int position, String content);

            void OnCancel();
        }
    }
}
