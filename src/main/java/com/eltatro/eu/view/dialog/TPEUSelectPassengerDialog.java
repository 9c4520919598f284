/*
 * Shows a centred dialog in which the user adjusts a count for each passenger type, under a
 * maximum total, and then confirms or cancels. Builder does the work: create() inflates the layout
 * and builds the CustomerDialog, and setData stores the model. Every setter that calls update()
 * rereads the model's cap and tip and rebuilds the list, so create() and then setData must come
 * before setCancelable or setCanCancelOutside. The adapter's add and minus callbacks edit counts
 * in the model's own passenger list, and Done checks that list before handing it to the confirm
 * listener. As in the ticket row view, each method may be sent to a handler returned by
 * ASMUtils.getInterface instead of running its body.
 */
package com.eltatro.eu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.adapter.TPEUSelectPassengerAdapter;
import com.eltatro.eu.model.common.TPEUSelectPassengerModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.model.local.TPEULocalPassengerDialogModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.view.dialog.CustomerDialog;

import java.util.List;

public class TPEUSelectPassengerDialog extends Dialog {
    public TPEUSelectPassengerDialog(Context context) {
        super(context);
    }

    public TPEUSelectPassengerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the dialog it builds, that dialog's views and the passenger model, and also acts as
     * click listener for the Done and Cancel buttons.
     */
    public static class Builder implements View.OnClickListener {

        private CustomerDialog dialog;
        /**
         * Defaults that update() applies to the dialog. Both allow dismissal by the back key and
         * by a touch outside until they are changed.
         */
        private boolean cancelable = true;
        private boolean canCancelOutside = true;
        private Context context;
        private TPEULocalPassengerDialogModel localPassengerDialogModel;

        private TextView tv_cancel;
        private TextView tv_done;
        private RecyclerView recycler_view;
        private TextView tv_tip;
        /**
         * Cap on the total passenger count. The 5 is only a starting value, because setInit
         * overwrites it with the model's maximum on every update().
         */
        public int MAX_PASSENGER_AMOUNT = 5;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Returns the dialog built by create(), which is null if create() has not run. Because
         * update() here needs both the dialog and the model, this must follow create() and
         * setData.
         */
        public CustomerDialog setCancelable(boolean cancelable) {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 1) != null) {
                return (CustomerDialog) ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 1).accessFunc(1, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
            }
            this.cancelable = cancelable;
            update();
            return dialog;
        }


        public CustomerDialog setCanCancelOutside(boolean canCancelOutside) {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 2) != null) {
                return (CustomerDialog) ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 2).accessFunc(2, new Object[]{new Byte(canCancelOutside ? (byte) 1 : (byte) 0)}, this);
            }
            this.canCancelOutside = canCancelOutside;
            update();
            return dialog;
        }

        /**
         * Stores the model and at once refreshes the cap, tip and list from it. The add and minus
         * callbacks later edit this model's passenger list in place, so the caller's list ends up
         * holding the user's choices.
         */
        public CustomerDialog setData(TPEULocalPassengerDialogModel localPassengerDialogModel) {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 3) != null) {
                return (CustomerDialog) ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 3).accessFunc(3, new Object[]{localPassengerDialogModel}, this);
            }
            this.localPassengerDialogModel = localPassengerDialogModel;
            update();
            return dialog;
        }

        /**
         * Must be the first call after construction, because it creates the dialog and the views
         * that update(), show() and the button handling rely on.
         */
        public CustomerDialog create() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 4) != null) {
                return (CustomerDialog) ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 4).accessFunc(4, new Object[0], this);
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null root because the view becomes the dialog's content rather than
            // a child of an existing parent.
            View view = inflater.inflate(R.layout.eu_dialog_select_passenger, null);
            dialog = new CustomerDialog(context, R.style.Base_Dialog);
            dialog.setContentView(view);

            tv_cancel = view.findViewById(R.id.tv_cancel);
            tv_done = view.findViewById(R.id.tv_done);
            recycler_view = view.findViewById(R.id.recycler_view);
            tv_tip = view.findViewById(R.id.tv_tip);

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            DialogUtils.setMatchWidth(context, dialog);

            tv_done.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);

            return dialog;
        }

        /**
         * Each call builds a new layout manager and a new adapter over the model's list, so the
         * adapter rows and the callbacks below work on the same objects the model holds.
         * updatePassengerData runs before the adapter is set, so the first bind already shows the
         * correct add and minus states.
         */
        private void setRecyclerView() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 5) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 5).accessFunc(5, new Object[0], this);
                return;
            }
            final List<TPEUSelectPassengerModel> passengers = localPassengerDialogModel.getPassengerModels();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_view.setLayoutManager(layoutManager);
            updatePassengerData();
            TPEUSelectPassengerAdapter adapter = new TPEUSelectPassengerAdapter(R.layout.eu_item_dialog_select_passenger, passengers);
            recycler_view.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnSelectPassengerListener(new TPEUSelectPassengerAdapter.OnSelectPassengerListener() {
                @Override
                public void OnAdd(int position) {
                    if (ASMUtils.getInterface("88b5938eeb56d14742f2710df4226b05", 1) != null) {
                        ASMUtils.getInterface("88b5938eeb56d14742f2710df4226b05", 1).accessFunc(1, new Object[]{position}, this);
                        return;
                    }
                    // Adding is refused once the total reaches the cap. With a cap of 5 and counts
                    // of 3 and 2, the total is 5, so the count stays as it is; the flags are still
                    // recomputed.
                    int totalAmount = getTotalPassengerCount();
                    if (totalAmount < MAX_PASSENGER_AMOUNT) {
                        int count = passengers.get(position).getCount();
                        passengers.get(position).setCount(count + 1);
                    }
                    updatePassengerData();
                }

                @Override
                public void OnMinus(int position) {
                    if (ASMUtils.getInterface("88b5938eeb56d14742f2710df4226b05", 2) != null) {
                        ASMUtils.getInterface("88b5938eeb56d14742f2710df4226b05", 2).accessFunc(2, new Object[]{position}, this);
                        return;
                    }
                    // Any count of 1 or less becomes 0, so this path never drives a count below
                    // zero.
                    int count = passengers.get(position).getCount();
                    if (count > 1) {
                        passengers.get(position).setCount(count - 1);
                    } else {
                        passengers.get(position).setCount(0);
                    }
                    updatePassengerData();
                }
            });

        }

        /**
         * Recomputes each row's button flags. Minus is enabled while that row's count is at least
         * 1, and add is enabled on every row while the total is under the cap. Example: with a cap
         * of 4 and counts adult 2 and child 2, the total is 4, so add is off everywhere and minus
         * is on for both rows.
         */
        private void updatePassengerData() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 6) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 6).accessFunc(6, new Object[0], this);
                return;
            }
            List<TPEUSelectPassengerModel> passengers = localPassengerDialogModel.getPassengerModels();
            for (int i = 0; i < passengers.size(); i++) {
                TPEUSelectPassengerModel passengerModel = passengers.get(i);
                if (passengerModel.getCount() >= 1) {
                    passengerModel.setMinusAvaliable(true);
                } else {
                    passengerModel.setMinusAvaliable(false);
                }

                if (getTotalPassengerCount() < MAX_PASSENGER_AMOUNT) {
                    passengerModel.setAddAvaliable(true);
                } else {
                    passengerModel.setAddAvaliable(false);
                }
            }
        }

        /**
         * Sums the counts of all rows regardless of passenger type. An empty list gives 0.
         */
        private int getTotalPassengerCount() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 7) != null) {
                return (int) ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 7).accessFunc(7, new Object[0], this);
            }
            List<TPEUSelectPassengerModel> passengers = localPassengerDialogModel.getPassengerModels();
            int totalAmount = 0;
            for (int i = 0; i < passengers.size(); i++) {
                totalAmount += passengers.get(i).getCount();
            }
            return totalAmount;
        }

        /**
         * update() calls this first, so the add flags in the list are computed against the model's
         * cap rather than the default.
         */
        private void setInit() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 8) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 8).accessFunc(8, new Object[0], this);
                return;
            }
            MAX_PASSENGER_AMOUNT = localPassengerDialogModel.getMaxAmount();
        }

        /**
         * Reapplies everything from the current fields in order: cap, tip, list, then the two
         * cancel flags. Both dialog and model must be non-null.
         */
        public void update() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 9) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 9).accessFunc(9, new Object[0], this);
                return;
            }
            setInit();
            setTip();
            setRecyclerView();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canCancelOutside);
        }

        private void setTip(boolean visible) {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 15) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 15).accessFunc(15, new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this);
                return;
            }
        }

        private void setTip() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 10) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 10).accessFunc(10, new Object[0], this);
                return;
            }
            tv_tip.setText(localPassengerDialogModel.getTips());
        }

        /**
         * Done may leave the dialog open if the checks fail. Cancel always logs, dismisses, and
         * then notifies the cancel listener if one is set.
         */
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 11) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 11).accessFunc(11, new Object[]{v}, this);
                return;
            }
            int i = v.getId();
            if (i == R.id.tv_done) {
                ServiceInfoUtil.pushActionControl("TrainSelectPassengerActivity", "EU_DoneButton");
                onDone();

            } else if (i == R.id.tv_cancel) {
                ServiceInfoUtil.pushActionControl("TrainSelectPassengerActivity", "EU_CancelButton");
                setDismiss();
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }

            }

        }

        /**
         * Counts are found by matching each row's passenger type against the localized plural
         * names for adult, child, senior, youth and baby. Rows whose type matches none of these
         * add nothing to totalCount.
         */
        private void onDone() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 12) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 12).accessFunc(12, new Object[0], this);
                return;
            }
            List<TPEUSelectPassengerModel> passengers = localPassengerDialogModel.getPassengerModels();
            int adultCount = getPassengerCount(passengers, TPI18nUtil.getString(R.string.key_train_passenger_plural_adult));
            int childCount = getPassengerCount(passengers, TPI18nUtil.getString(R.string.key_train_passenger_plural_child));
            int seniorCount = getPassengerCount(passengers, TPI18nUtil.getString(R.string.key_train_passenger_plural_senior));
            int youthCount = getPassengerCount(passengers, TPI18nUtil.getString(R.string.key_train_passenger_plural_youth));
            int babayCount = getPassengerCount(passengers, TPI18nUtil.getString(R.string.key_train_passenger_plural_baby));
            int totalCount = adultCount + childCount + seniorCount + youthCount + babayCount;
            // Example: when children may not travel alone, child 2 with all other counts 0 gives a
            // total of 2, equal to childCount, so an alert is shown and the dialog stays open.
            // This case cannot overlap the zero check below, because childCount is above 0.
            if (!localPassengerDialogModel.isCanChildAlone() && childCount > 0 && totalCount == childCount) {//小朋友不允许单独购买
                showDialog(TPI18nUtil.getString(R.string.key_train_passenger_children_aloone));
                return;
            }
            // Nothing is selected among the five types, so an alert is shown and the dialog stays
            // open.
            if (totalCount == 0) {
                showDialog(TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_zero_tips));
                return;
            }
            // Dismisses first, then passes the model's own list, holding the edited counts, to the
            // confirm listener.
            setDismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(passengers);
            }
        }

        /**
         * Returns the count of the first row whose type equals pType, ignoring case. It returns 0
         * for an empty type, an empty list or no match, and a later duplicate row of the same type
         * is ignored.
         */
        private int getPassengerCount(List<TPEUSelectPassengerModel> passengers, String pType) {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 13) != null) {
                return (int) ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 13).accessFunc(13, new Object[]{passengers, pType}, this);
            }
            if (CommonUtils.isEmptyOrNull(pType) || CommonUtils.isEmptyOrNull(passengers)) {
                return 0;
            }
            for (int i = 0; i < passengers.size(); i++) {
                TPEUSelectPassengerModel model = passengers.get(i);
                if (pType.equalsIgnoreCase(model.getPassengerType())) {
                    return model.getCount();
                }
            }
            return 0;
        }

        private void showDialog(String msg) {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 14) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 14).accessFunc(14, new Object[]{msg}, this);
                return;
            }
            // The message opens as a separate confirm alert over this dialog, which stays showing.
            TPDialogHelper.showConfirmAlertDialog(context, msg);
        }

        /**
         * Does nothing before create() or when the dialog is not showing.
         */
        public void setDismiss() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 16) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 16).accessFunc(16, new Object[0], this);
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        public CustomerDialog getDialog() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 17) != null) {
                return (CustomerDialog) ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 17).accessFunc(17, new Object[0], this);
            }
            return dialog;
        }

        /**
         * Both this and hide() do nothing before create(). hide() only hides the window without
         * dismissing it, so show() can bring it back.
         */
        public void show() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 18) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 18).accessFunc(18, new Object[0], this);
                return;
            }
            if (dialog != null) {
                dialog.show();
            }
        }

        public void hide() {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 19) != null) {
                ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 19).accessFunc(19, new Object[0], this);
                return;
            }
            if (dialog != null) {
                dialog.hide();
            }
        }

        private OnConfirmListener onConfirmListener;

        /**
         * This setter and setCancelListener do not call update(). They return the dialog, which is
         * null before create().
         */
        public CustomerDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 20) != null) {
                return (CustomerDialog) ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 20).accessFunc(20, new Object[]{onConfirmListener}, this);
            }
            this.onConfirmListener = onConfirmListener;
            return dialog;
        }

        private OnCancelListener onCancelListener;

        public CustomerDialog setCancelListener(OnCancelListener onCancelListener) {
            if (ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 21) != null) {
                return (CustomerDialog) ASMUtils.getInterface("847e3b15d79639f84290bbe0a104f637", 21).accessFunc(21, new Object[]{onCancelListener}, this);
            }
            this.onCancelListener = onCancelListener;
            return dialog;
        }

        public interface OnCancelListener {
            void onCancel();
        }

        public interface OnConfirmListener {
            void onConfirm(List<TPEUSelectPassengerModel> passengers);
        }

    }
}
