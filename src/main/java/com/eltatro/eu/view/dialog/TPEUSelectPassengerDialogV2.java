/*
 * Builds and runs a full-width passenger picker dialog anchored to the bottom of the screen, in
 * which each passenger type has a count that can be raised or lowered under a shared maximum. A
 * caller constructs Builder and calls create() to inflate the layout and wire the done and delete
 * controls. It then calls setData() to supply the model, which runs update() to read the maximum,
 * set the tip text and bind a new adapter to the list. Add and minus events from the adapter
 * change counts on the model's rows, then re-derive each row's add/minus flags and the bottom tip.
 * Done checks the counts, dismisses, passes the list to the confirm listener and sends a trace;
 * delete dismisses and notifies the cancel listener. Every method first asks ASMUtils for a
 * handler registered under a key and index, and if one exists it forwards the call to that handler
 * and skips its own body.
 */
package com.eltatro.eu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.adapter.TPEUSelectPassengerAdapterV2;
import com.eltatro.eu.model.common.TPEUSelectPassengerModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.model.local.TPEULocalPassengerDialogModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.ubt.uk.helper.UKTraceHelperV2;
import com.eltatro.ubt.uk.model.business.TPHomePageGarvoriaInfoDoneTraceModel;

import java.util.List;

/**
 * 欧洲乘客选择对话框
 */

public class TPEUSelectPassengerDialogV2 extends Dialog {


    public TPEUSelectPassengerDialogV2(Context context) {
        super(context);
    }

    public TPEUSelectPassengerDialogV2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 创建对话框的构造器类
     */
    public static class Builder implements View.OnClickListener {
        /**
         * Applied to the dialog only inside update(), so a change takes effect when update() next
         * runs.
         */
        private boolean cancelable = true;

        private boolean canCancelOutside = true;

        /**
         * Null until create() runs; every setter that returns it returns null before then.
         */
        private CustomerDialog dialog;
        private Context context;

        private OnConfirmListener onConfirmListener;
        private OnCancelListener onCancelListener;
        private RelativeLayout layout_delete;
        private TextView tv_done;
        private RecyclerView recycler_view;
        private TextView tv_tip;
        private TextView tv_bottom_tip;
        private TextView tv_cancel;

        //数据模型
        private TPEULocalPassengerDialogModel localPassengerDialogModel;
        /**
         * Holds 5 only until the first update(), because setInit() overwrites it with the model's
         * maximum each time update() runs.
         */
        public int MAX_PASSENGER_AMOUNT = 5;    //最高可添加的乘客数量

        public Builder(Context context) {
            this.context = context;
        }

        public CustomerDialog setCancelable(boolean cancelable) {
            // When ASMUtils returns a handler for this key and index 1, the flag is boxed as a
            // Byte of 1 or 0, the call is forwarded and the handler's result is returned in place
            // of the body below; the same check with its own index opens each method in this
            // class.
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 1) != null) {
                return (CustomerDialog) ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 1).accessFunc(1, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
            }

            this.cancelable = cancelable;
            // update() reads the dialog, its views and the model, so create() and setData() must
            // already have run before this setter is called.
            update();
            return dialog;
        }

        public CustomerDialog setCanCancelOutside(boolean canCancelOutside) {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 2) != null) {
                return (CustomerDialog) ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 2).accessFunc(2, new Object[]{new Byte(canCancelOutside ? (byte) 1 : (byte) 0)}, this);
            }

            this.canCancelOutside = canCancelOutside;
            // Same path as setCancelable: the flag is stored, then pushed to the dialog through a
            // full update().
            update();
            return dialog;
        }


        /**
         * 设置数据
         *
         * @param localPassengerDialogModel
         * @return
         */
        public CustomerDialog setData(TPEULocalPassengerDialogModel localPassengerDialogModel) {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 3) != null) {
                return (CustomerDialog) ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 3).accessFunc(3, new Object[]{localPassengerDialogModel}, this);
            }

            this.localPassengerDialogModel = localPassengerDialogModel;
            // Storing the model and then rebuilding lets the maximum, the tip text and the list
            // all come from the new data at once; setData needs create() to have run first.
            update();
            return dialog;
        }

        /**
         * 创建对话框
         */
        public CustomerDialog create() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 4) != null) {
                return (CustomerDialog) ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 4).accessFunc(4, new Object[0], this);
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent; the dialog becomes its container through setContentView
            // below.
            View view = inflater.inflate(R.layout.eu_dialog_select_passenger_v2, null);
            // Each call builds a new dialog and replaces the stored reference, so later setters
            // act on the newest one.
            dialog = new CustomerDialog(context, R.style.Base_Dialog);
            dialog.setContentView(view);

            layout_delete = view.findViewById(R.id.layout_delete);
            tv_done = view.findViewById(R.id.tv_done);
            recycler_view = view.findViewById(R.id.recycler_view);
            tv_tip = view.findViewById(R.id.tv_tip);
            tv_bottom_tip = view.findViewById(R.id.tv_bottom_tip);

            Window window = dialog.getWindow();
            // Bottom gravity together with the up/down animation style makes the picker slide in
            // from the screen's lower edge.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.upOrDownAn);

            // Must come after the dialog exists, because it reads and rewrites that dialog's
            // window attributes.
            setMatchWidth();

            // The builder handles both clicks itself; onClick tells them apart by view id.
            tv_done.setOnClickListener(this);
            layout_delete.setOnClickListener(this);
            return dialog;
        }


        public void setMatchWidth() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 5) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 5).accessFunc(5, new Object[0], this);
                return;
            }

            // Takes the default display's width in pixels, e.g. a display 1080 px wide gives the
            // window a width of 1080.
            Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            // The edited copy of the attributes has to be set back on the window for the new width
            // to apply.
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * 设置recyclerView
         */
        private void setRecyclerView() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 6) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 6).accessFunc(6, new Object[0], this);
                return;
            }

            // The callbacks below change counts on the elements of this list, while
            // updatePassengerData and getTotalPassengerCount fetch the list from the model again
            // on each call.
            final List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_view.setLayoutManager(layoutManager);
            // Add and minus flags are computed before the adapter is built, so the first binding
            // already sees them.
            updatePassengerData();

            // A new adapter, with a new listener, is created on every update(), replacing whatever
            // the list held before.
            TPEUSelectPassengerAdapterV2 adapterV2 = new TPEUSelectPassengerAdapterV2(R.layout.eu_item_dialog_select_passenger_v2, passengerModels);
            recycler_view.setAdapter(adapterV2);
            adapterV2.notifyDataSetChanged();

            adapterV2.setOnSelectPassengerListener(new TPEUSelectPassengerAdapterV2.OnSelectPassengerListener() {
                @Override
                public void OnAdd(int position) {
                    if (ASMUtils.getInterface("d1690c9296aed3e67cc5980a178250c7", 1) != null) {
                        ASMUtils.getInterface("d1690c9296aed3e67cc5980a178250c7", 1).accessFunc(1, new Object[]{position}, this);
                        return;
                    }

                    //增加乘客
                    if (getTotalPassengerCount() < MAX_PASSENGER_AMOUNT) {
                        int count = passengerModels.get(position).getCount();
                        passengerModels.get(position).setCount(count + 1);
                    }
                    // Runs even when the add was refused, so the flags and the bottom tip always
                    // match the current total.
                    updatePassengerData();
                }

                @Override
                public void OnMinus(int position) {
                    if (ASMUtils.getInterface("d1690c9296aed3e67cc5980a178250c7", 2) != null) {
                        ASMUtils.getInterface("d1690c9296aed3e67cc5980a178250c7", 2).accessFunc(2, new Object[]{position}, this);
                        return;
                    }

                    //减少乘客
                    int count = passengerModels.get(position).getCount();
                    if (count > 1)
                        passengerModels.get(position).setCount(count - 1);
                    else passengerModels.get(position).setCount(0);
                    updatePassengerData();
                }
            });
        }

        /**
         * 设置底部提示
         */
        private void setBottomTip() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 7) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 7).accessFunc(7, new Object[0], this);
                return;
            }

            // Shown only when the total equals the maximum exactly, e.g. a maximum of 5 and a
            // total of 5 show the tip with "5" as its argument, while a total of 4 hides it.
            if (getTotalPassengerCount() == MAX_PASSENGER_AMOUNT) {
                tv_bottom_tip.setVisibility(View.VISIBLE);
                tv_bottom_tip.setText(TPI18nUtil.getString(R.string.key_train_passengers_bottom_tip, MAX_PASSENGER_AMOUNT + ""));
            } else {
                tv_bottom_tip.setVisibility(View.GONE);
            }
        }

        /**
         * 更新乘客数据
         */
        private void updatePassengerData() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 8) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 8).accessFunc(8, new Object[0], this);
                return;
            }

            List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();

            // For each row, minus is enabled when that row's own count is at least 1, and add is
            // enabled on every row alike while the overall total is below the maximum; with a
            // maximum of 5, a total of 4 lets all rows add and a total of 5 lets none.
            for (int i = 0; i < passengerModels.size(); i++) {
                TPEUSelectPassengerModel selectPassengerModel = passengerModels.get(i);

                //至少有1位该类乘客时，才能减少
                if (selectPassengerModel.getCount() >= 1)
                    selectPassengerModel.setMinusAvaliable(true);
                else selectPassengerModel.setMinusAvaliable(false);


                //没有达到添加乘客时最多人数，继续添加
                if (getTotalPassengerCount() < MAX_PASSENGER_AMOUNT)
                    selectPassengerModel.setAddAvaliable(true);
                else selectPassengerModel.setAddAvaliable(false);

            }
            // The bottom tip depends on the same total, so it is refreshed in the same pass as the
            // flags.
            setBottomTip();
        }

        private int getTotalPassengerCount() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 9) != null) {
                return (int) ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 9).accessFunc(9, new Object[0], this);
            }

            // Sums the counts of all rows, including any type that onDone does not name; an empty
            // list gives 0.
            List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();
            int totalPassengerCount = 0;
            for (int i = 0; i < passengerModels.size(); i++) {
                totalPassengerCount += passengerModels.get(i).getCount();
            }
            return totalPassengerCount;
        }

        /**
         * 设置初始值
         */
        private void setInit() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 10) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 10).accessFunc(10, new Object[0], this);
                return;
            }

            // The cap comes from the model, so the flags and the tip follow whatever limit the
            // caller supplies.
            MAX_PASSENGER_AMOUNT = localPassengerDialogModel.getMaxAmount();
        }

        /**
         * 更新dialog
         */
        public void update() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 11) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 11).accessFunc(11, new Object[0], this);
                return;
            }

            // The maximum is read first, so the flags and the tip set up in setRecyclerView use
            // the new limit rather than the previous one.
            setInit();
            setTip();
            setRecyclerView();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canCancelOutside);
        }

        private void setTip() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 12) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 12).accessFunc(12, new Object[0], this);
                return;
            }

            // Shows the model's tip text at the top of the dialog.
            tv_tip.setText(localPassengerDialogModel.getTips());
        }

        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 13) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 13).accessFunc(13, new Object[]{v}, this);
                return;
            }

            switch (v.getId()) {
                case R.id.tv_done:
                    // The action is recorded before onDone runs, so it is recorded even when the
                    // check then fails and the dialog stays open.
                    ServiceInfoUtil.pushActionControl("SearchFragment", "EU_DoneButton");
                    onDone();
                    break;
                case R.id.layout_delete:
                    ServiceInfoUtil.pushActionControl("SearchFragment", "EU_CancelButton");
                    // The dialog is dismissed before the cancel callback runs; when no listener is
                    // set, clicking delete only closes it.
                    setDismiss();
                    if (onCancelListener != null)
                        onCancelListener.onCancel();
                    break;
                default:
                    break;
            }
        }

        /**
         * 完成选择乘客
         */
        private void onDone() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 14) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 14).accessFunc(14, new Object[0], this);
                return;
            }

            List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();
            // Each count is found by matching a row's passenger type against the localized plural
            // name of that type.
            int adultCount = getPassengerCount(passengerModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_adult));
            int childCount = getPassengerCount(passengerModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_child));
            int seniorCount = getPassengerCount(passengerModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_senior));
            int studentCount = getPassengerCount(passengerModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_youth));
            int babyCount = getPassengerCount(passengerModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_baby));
            // The total covers only these five types, so a row of any other type does not count
            // here.
            int total = adultCount + seniorCount + studentCount + childCount + babyCount;

            //如果不允许儿童独自乘车，且所有乘客都是儿童时，则不允许直接搜票。
            if (!localPassengerDialogModel.isCanChildAlone() && childCount > 0 && total == childCount) {
                // Reached when children may not travel alone and every counted passenger is a
                // child, e.g. two children and no one else gives a total of 2 equal to childCount;
                // an alert shows and the picker stays open. The childCount > 0 test keeps an empty
                // selection out of this branch and leaves it to the zero check below.
                showDialog(TPI18nUtil.getString(R.string.key_train_passenger_children_aloone));
                return;
            }

            if (total == 0) {
                showDialog(TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_zero_tips));
                return;
            }
            // Only a selection that passes both checks closes the dialog; the listener then
            // receives the whole model list, and the trace is sent even when no listener is set.
            setDismiss();
            if (onConfirmListener != null)
                onConfirmListener.onConfirm(passengerModels);

            TPHomePageGarvoriaInfoDoneTraceModel traceModel = new TPHomePageGarvoriaInfoDoneTraceModel();
            traceModel.setAdult(adultCount);
            traceModel.setChild(childCount);
            traceModel.setSenior(seniorCount);
            traceModel.setYouth(studentCount);
            traceModel.setBaby(babyCount);
            UKTraceHelperV2.sendHomePageGarvoriaInfoDoneTrace(traceModel);
        }

        /**
         * 获取每一类乘客的数量
         *
         * @param passengerModels
         * @param passengerType
         * @return
         */
        private int getPassengerCount(List<TPEUSelectPassengerModel> passengerModels, String passengerType) {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 15) != null) {
                return (int) ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 15).accessFunc(15, new Object[]{passengerModels, passengerType}, this);
            }

            // A null or empty type or list gives 0 without searching.
            if (CommonUtils.isEmptyOrNull(passengerType) || CommonUtils.isEmptyOrNull(passengerModels))
                return 0;

            // The type match ignores case, and the first matching row decides the count.
            for (int i = 0; i < passengerModels.size(); i++) {
                TPEUSelectPassengerModel selectPassengerModel = passengerModels.get(i);
                if (passengerType.equalsIgnoreCase(selectPassengerModel.getPassengerType())) {
                    return selectPassengerModel.getCount();
                }
            }

            // A type with no matching row counts as 0.
            return 0;
        }

        /**
         * 显示dialog
         *
         * @param message
         */
        private void showDialog(String message) {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 16) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 16).accessFunc(16, new Object[]{message}, this);
                return;
            }

            // Shows a confirm-style alert built on the builder's context, over the picker, which
            // stays open.
            TPDialogHelper.showConfirmAlertDialog(context, message);
        }


        /**
         * 关闭对话框
         */
        public void setDismiss() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 18) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 18).accessFunc(18, new Object[0], this);
                return;
            }

            // Dismisses only a dialog that exists and is showing, so a call before create() or
            // after the dialog has closed does nothing.
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }

        public CustomerDialog getDialog() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 19) != null) {
                return (CustomerDialog) ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 19).accessFunc(19, new Object[0], this);
            }

            return dialog;
        }

        /**
         * 显示
         */
        public void show() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 20) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 20).accessFunc(20, new Object[0], this);
                return;
            }

            // Before create() there is no dialog, and the call does nothing.
            if (dialog != null)
                dialog.show();

        }

        /**
         * 隐藏
         */
        public void hide() {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 21) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 21).accessFunc(21, new Object[0], this);
                return;
            }

            // Hiding keeps the dialog and its state, so show() can bring the same dialog back.
            if (dialog != null)
                dialog.hide();
        }


        /**
         * 设置确认按钮
         *
         * @param onConfirmListener 获取
         * @return
         */
        public CustomerDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 22) != null) {
                return (CustomerDialog) ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 22).accessFunc(22, new Object[]{onConfirmListener}, this);
            }

            // Only stores the listener; it is called from onDone once a selection passes both
            // checks.
            this.onConfirmListener = onConfirmListener;
            return dialog;
        }


        /**
         * 点击取消的回调
         *
         * @param onCancelListener
         * @return
         */
        public CustomerDialog setCancelListener(OnCancelListener onCancelListener) {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 23) != null) {
                return (CustomerDialog) ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 23).accessFunc(23, new Object[]{onCancelListener}, this);
            }

            // Only stores the listener; onClick calls it after a delete click has dismissed the
            // dialog.
            this.onCancelListener = onCancelListener;
            return dialog;
        }


        /**
         * 点击确认的回调
         */
        public interface OnConfirmListener {
            /**
             * 确认按钮
             *
             * @param passengerModels
             */
            void onConfirm(List<TPEUSelectPassengerModel> passengerModels);
        }

        /**
         * 点击取消的回调
         */
        public interface OnCancelListener {
            /**
             * 取消按钮
             */
            void onCancel();
        }

        /**
         * 设置提示
         *
         * @param showTip
         */
        private void setTip(boolean showTip) {
            if (ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 17) != null) {
                ASMUtils.getInterface("356cc0f48afaa838c42bf7cb1e206b2f", 17).accessFunc(17, new Object[]{new Byte(showTip ? (byte) 1 : (byte) 0)}, this);
                return;
            }

        }
    }
}
