/*
 * Shows a centered dialog where the user picks how many adults and children travel, using plus and
 * minus buttons for each, and then reports the two counts through a callback. The nested Builder
 * holds all of the state. create() inflates the layout into a CustomerDialog and registers the
 * Builder as the click listener. The setters store a value and then call update(), which redraws
 * the icons, labels and counts. Each Builder method other than the constructor first asks
 * ASMUtils.getInterface for a handler under a fixed key and its own index; when one comes back,
 * the call and its boxed arguments go to accessFunc and the local body is skipped.
 */
package com.eltatro.eu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.view.dialog.CustomerDialog;

/**
 * Only passes its context and optional theme to Dialog; the nested Builder builds and returns a
 * CustomerDialog, not an instance of this class.
 */
public class TPUKSelectPassengerDialog
  extends Dialog
{

  public TPUKSelectPassengerDialog(Context ctx, int theme)
  {
    super(ctx, theme);
  }

  public TPUKSelectPassengerDialog(Context ctx)
  {
    super(ctx);
  }

  public static class Builder implements View.OnClickListener
  {
    /**
     * With both minimums at 0, a count of zero greys its minus icon and blocks further decrements.
     */
    public static final int MIN_PASSENGER_ADULT_AMOUNT = 0;
    public static final int MIN_PASSENGER_CHILD_AMOUNT = 0;
    /**
     * Caps adults plus children together, not each count alone; it starts at 8, but setInit sets
     * it to 9 on every update().
     */
    public int MAX_PASSENGER_AMOUNT = 8;

    private Context context;
    /**
     * These mirror the numbers shown in the text views, and onClick re-reads both from the views
     * before changing either.
     */
    private int adultAmount;
    private int childAmount;
    /**
     * Both default to true and reach the dialog only when update() runs.
     */
    private boolean cancelable = true;
    private boolean canCancelOutside = true;
    /**
     * All views and the dialog are null until create() assigns them from the inflated layout.
     */
    private TextView tv_cancel; private TextView tv_done; private TextView tv_adult_age; private TextView tv_child_age; private TextView tv_tip; private ImageView mIvAdultDecrease; private ImageView mIvAdultIncrease; private ImageView mIvChildDecrease; private ImageView mIvChildIncrease; private TextView mTvAdultAmount; private TextView mTvChildAmount; private CustomerDialog dialog;

    /**
     * Either listener may stay null; both are checked before they are called.
     */
    private OnDoneListener onDoneListener;
    private OnCancelListener onCancelListener;

    public Builder(Context context)
    {
      this.context = context;
    }

    /**
     * Calls update(), which writes to views and the dialog, so it must run after create(); it
     * returns the dialog that create() built.
     */
    public CustomerDialog setCancelable(boolean cancelable) {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 1) != null) return (CustomerDialog)ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 1).accessFunc(1, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
      this.cancelable = cancelable;
      update();

      return this.dialog;
    }

    public CustomerDialog setCanCancelOutside(boolean canCancelOutside) {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 2) != null) return (CustomerDialog)ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 2).accessFunc(2, new Object[]{new Byte(canCancelOutside ? (byte) 1 : (byte) 0)}, this);
      this.canCancelOutside = canCancelOutside;
      update();

      return this.dialog;
    }

    /**
     * Stores the counts without range checks and shows them as given; the icon colours come from
     * setInit during update().
     */
    public CustomerDialog setInitData(int adultAmount, int childAmount) {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 3) != null) return (CustomerDialog)ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 3).accessFunc(3, new Object[]{new Integer(adultAmount), new Integer(childAmount)}, this);
      this.adultAmount = adultAmount;
      this.childAmount = childAmount;
      update();

      return this.dialog;
    }

    /**
     * Builds and wires the dialog but does not show it or write the counts; call a setter or
     * update() afterwards, then show().
     */
    public CustomerDialog create() {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 4) != null) return (CustomerDialog)ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 4).accessFunc(4, new Object[0], this);
      LayoutInflater inflater = LayoutInflater.from(this.context);
      View view = inflater.inflate(R.layout.uk_dialog_select_passenger, null);

      this.dialog = new CustomerDialog(this.context, R.style.Base_Dialog);
      this.dialog.setContentView(view);

      this.tv_cancel = ((TextView)view.findViewById(R.id.tv_cancel));
      this.tv_done = ((TextView)view.findViewById(R.id.tv_done));

      this.mIvAdultDecrease = ((ImageView)view.findViewById(R.id.iv_decrease_adult));
      this.mIvAdultIncrease = ((ImageView)view.findViewById(R.id.iv_increase_adult));
      this.mIvChildDecrease = ((ImageView)view.findViewById(R.id.iv_decrease_child));
      this.mIvChildIncrease = ((ImageView)view.findViewById(R.id.iv_increase_child));

      this.mTvAdultAmount = ((TextView)view.findViewById(R.id.tv_amount_adult));
      this.mTvChildAmount = ((TextView)view.findViewById(R.id.tv_amount_child));

      this.tv_adult_age = ((TextView)view.findViewById(R.id.tv_adult_age));
      this.tv_child_age = ((TextView)view.findViewById(R.id.tv_child_age));

      this.tv_tip = ((TextView)view.findViewById(R.id.tv_tip));

      // This centers the dialog window on screen.
      this.dialog.getWindow().setGravity(Gravity.CENTER);

      // Width comes from DialogUtils here; the Builder's own setMatchWidth() is a separate public
      // method that create() does not call.
      DialogUtils.setMatchWidth(this.context, this.dialog);
      // All six controls share this listener, and onClick tells them apart by view id.
      this.tv_done.setOnClickListener(this);
      this.tv_cancel.setOnClickListener(this);
      this.mIvAdultIncrease.setOnClickListener(this);
      this.mIvAdultDecrease.setOnClickListener(this);
      this.mIvChildDecrease.setOnClickListener(this);
      this.mIvChildIncrease.setOnClickListener(this);

      return this.dialog;
    }

    /**
     * Recolours the icons from the stored counts. Example: adult 0 and child 9 give a grey adult
     * minus, a blue child minus, and a sum of 9 equal to the cap, so both plus icons turn grey.
     */
    private void setInit() {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 5) != null)
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 5).accessFunc(5, new Object[0], this);
      else {
        this.MAX_PASSENGER_AMOUNT = 9;
        if (this.adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
          this.mIvAdultDecrease.setImageResource(R.drawable.icon_minus_gray);
        } else {
          this.mIvAdultDecrease.setImageResource(R.drawable.icon_minus_blue);
        }

        if (this.childAmount == MIN_PASSENGER_CHILD_AMOUNT) {
          this.mIvChildDecrease.setImageResource(R.drawable.icon_minus_gray);
        } else {
          this.mIvChildDecrease.setImageResource(R.drawable.icon_minus_blue);
        }

        // Only an exact match greys the plus icons; a sum above the cap, which setInitData allows,
        // leaves them blue.
        if (this.childAmount + this.adultAmount == this.MAX_PASSENGER_AMOUNT) {
          this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_gray);
          this.mIvChildIncrease.setImageResource(R.drawable.icon_add_gray);
        } else {
          this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_blue);
          this.mIvChildIncrease.setImageResource(R.drawable.icon_add_blue);
        }
      }
    }

    /**
     * setInit must run before the counts are drawn, since it resets the cap to 9 that the icon
     * checks use.
     */
    public void update() {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 6) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 6).accessFunc(6, new Object[0], this);
      } else {
        setInit();
        setDiffText();
        // Concatenating with an empty string turns the int into the text that onClick later parses
        // back.
        this.mTvAdultAmount.setText("" + this.adultAmount);
        this.mTvChildAmount.setText("" + this.childAmount);

        this.dialog.setCancelable(this.cancelable);
        this.dialog.setCanceledOnTouchOutside(this.canCancelOutside);
      }
    }

    /**
     * Fills the age labels and the tip from string keys through TPI18nUtil; the text does not
     * depend on the counts.
     */
    private void setDiffText() {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 7) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 7).accessFunc(7, new Object[0], this);
      } else {
        this.tv_adult_age.setText(TPI18nUtil.getString(R.string.key_train_passenger_yrs_16, new Object[0]));
        this.tv_child_age.setText(TPI18nUtil.getString(R.string.key_train_passenger_yrs_5_15, new Object[0]));
        this.tv_tip.setText(TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_uk_tips, new Object[0]));
      }
    }

    /**
     * Sets the window width to the display width minus 90dp. Example: with a 1080 px display and
     * dp2px returning 270 for 90dp, the width is 810 px.
     */
    public void setMatchWidth()
    {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 8) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 8).accessFunc(8, new Object[0], this);
      } else {
        WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
        Display display = windowManager.getDefaultDisplay();

        android.view.WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();

        lp.width = (display.getWidth() - DisplayUtils.dp2px(this.context, 90.0F));
        this.dialog.getWindow().setAttributes(lp);
      }
    }

    /**
     * Each case first reports the tap with a page name and a control name through ServiceInfoUtil,
     * then acts.
     */
    @Override
    public void onClick(View v) {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 9) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 9).accessFunc(9, new Object[]{v}, this); return;
      }
      switch (v.getId())
      {
      case R.id.tv_done:
        ServiceInfoUtil.pushActionControl("TrainSelectPassengerActivity", "DoneButton");
        // onDone may keep the dialog open when both counts are zero.
        onDone();
        break;
      case R.id.tv_cancel:
        ServiceInfoUtil.pushActionControl("TrainSelectPassengerActivity", "CancelButton");
        // Dismisses before calling the cancel callback, so the callback runs with the dialog
        // already closed.
        setDismiss();
        if (this.onCancelListener != null)
          this.onCancelListener.onCancel();
        break;
      case R.id.iv_decrease_adult:
        ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Adult_Del_Button");
        // Parsing the shown text makes the views the source of truth; text that is not an integer
        // throws NumberFormatException.
        this.adultAmount = Integer.parseInt(this.mTvAdultAmount.getText().toString().trim());
        this.childAmount = Integer.parseInt(this.mTvChildAmount.getText().toString().trim());
        if (this.adultAmount > MIN_PASSENGER_ADULT_AMOUNT) {
          // Tests the count before the decrement. Example: adult 6, child 3, cap 9: 6 <= 6, so the
          // child plus turns blue and adult becomes 5.
          if (this.adultAmount <= this.MAX_PASSENGER_AMOUNT - this.childAmount) {
            this.mIvChildIncrease.setImageResource(R.drawable.icon_add_blue);
            setTip(false);
          } else {
            this.mIvChildIncrease.setImageResource(R.drawable.icon_add_gray);
            setTip(true);
          }
          this.adultAmount -= 1;
          // After a decrement there is always room for one more adult, so the adult plus goes blue
          // and clickable.
          this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_blue);
          this.mIvAdultDecrease.setClickable(true);
          this.mIvAdultIncrease.setClickable(true);

          if (this.adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
            this.mIvAdultDecrease.setImageResource(R.drawable.icon_minus_gray);
          } else {
            this.mIvAdultDecrease.setImageResource(R.drawable.icon_minus_blue);
          }
        }
        else {
          // Reached when the count is already 0: it pins the count at 0 and stops the minus from
          // taking clicks.
          this.adultAmount = MIN_PASSENGER_ADULT_AMOUNT;
          if (this.adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
            this.mIvAdultDecrease.setImageResource(R.drawable.icon_minus_gray);
            this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_blue);

            this.mIvAdultDecrease.setClickable(false);
            this.mIvAdultIncrease.setClickable(true);
          }
        }
        this.mTvAdultAmount.setText("" + this.adultAmount);
        break;
      case R.id.iv_increase_adult:
        ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Adult_add_Button");
        this.adultAmount = Integer.parseInt(this.mTvAdultAmount.getText().toString().trim());
        this.childAmount = Integer.parseInt(this.mTvChildAmount.getText().toString().trim());

        // Room left for adults is the cap minus children. Example: adult 5, child 3, cap 9: 5 < 6,
        // so adult becomes 6, which equals 6, so both plus icons go grey.
        if (this.adultAmount < this.MAX_PASSENGER_AMOUNT - this.childAmount) {
          this.adultAmount += 1;
          this.mIvAdultIncrease.setClickable(true);
          this.mIvAdultDecrease.setClickable(true);
          this.mIvAdultDecrease.setImageResource(R.drawable.icon_minus_blue);
          if (this.adultAmount == this.MAX_PASSENGER_AMOUNT - this.childAmount) {
            this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_gray);
            this.mIvChildIncrease.setImageResource(R.drawable.icon_add_gray);
            setTip(true);
          }
          else {
            this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_blue);
            this.mIvChildIncrease.setImageResource(R.drawable.icon_add_blue);
            setTip(false);
          }
        } else {
          // Since the minimum is 0, this inner test holds only for a negative count.
          if (this.adultAmount < MIN_PASSENGER_ADULT_AMOUNT) {
            this.mIvAdultDecrease.setImageResource(R.drawable.icon_minus_gray);
            this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_blue);

            this.mIvAdultDecrease.setClickable(false);
            this.mIvAdultIncrease.setClickable(true);
          }
          // Clamps adults to the remaining room. Example: child 4 and cap 9 set adult to 5.
          this.adultAmount = (this.MAX_PASSENGER_AMOUNT - this.childAmount);
        }

        this.mTvAdultAmount.setText("" + this.adultAmount);
        break;
      case R.id.iv_decrease_child:
        ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Child_Del_Button");
        this.adultAmount = Integer.parseInt(this.mTvAdultAmount.getText().toString().trim());
        this.childAmount = Integer.parseInt(this.mTvChildAmount.getText().toString().trim());
        if (this.childAmount > MIN_PASSENGER_CHILD_AMOUNT) {
          // Mirrors the adult minus: it compares counts from before the decrement, then recolours
          // the adult plus and the tip.
          if (this.adultAmount <= this.MAX_PASSENGER_AMOUNT - this.childAmount) {
            this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_blue);
            setTip(false);
          } else {
            this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_gray);
            setTip(true);
          }
          this.childAmount -= 1;
          this.mIvChildIncrease.setImageResource(R.drawable.icon_add_blue);
          this.mIvChildDecrease.setClickable(true);
          this.mIvChildIncrease.setClickable(true);
          if (this.childAmount == MIN_PASSENGER_CHILD_AMOUNT) {
            this.mIvChildDecrease.setImageResource(R.drawable.icon_minus_gray);
          } else {
            this.mIvChildDecrease.setImageResource(R.drawable.icon_minus_blue);
          }
        }
        else {
          // A child count already at 0 stays 0, and the minus stops taking clicks.
          this.childAmount = MIN_PASSENGER_CHILD_AMOUNT;
          this.mIvChildDecrease.setImageResource(R.drawable.icon_minus_gray);

          this.mIvChildIncrease.setImageResource(R.drawable.icon_add_blue);
          this.mIvChildDecrease.setClickable(false);
          this.mIvChildIncrease.setClickable(true);
        }

        this.mTvChildAmount.setText("" + this.childAmount);
        break;
      case R.id.iv_increase_child:
        ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Child_Add_Button");
        this.adultAmount = Integer.parseInt(this.mTvAdultAmount.getText().toString().trim());
        this.childAmount = Integer.parseInt(this.mTvChildAmount.getText().toString().trim());
        // Room left for children is the cap minus adults; reaching it exactly greys both plus
        // icons.
        if (this.childAmount < this.MAX_PASSENGER_AMOUNT - this.adultAmount) {
          this.childAmount += 1;
          this.mIvChildIncrease.setClickable(true);
          this.mIvChildDecrease.setClickable(true);
          this.mIvChildDecrease.setImageResource(R.drawable.icon_minus_blue);
          if (this.childAmount == this.MAX_PASSENGER_AMOUNT - this.adultAmount) {
            this.mIvChildIncrease.setImageResource(R.drawable.icon_add_gray);
            this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_gray);
            setTip(true);
          }
          else {
            this.mIvChildIncrease.setImageResource(R.drawable.icon_add_blue);
            this.mIvAdultIncrease.setImageResource(R.drawable.icon_add_blue);
            setTip(false);
          }
        } else {
          if (this.childAmount < MIN_PASSENGER_CHILD_AMOUNT) {
            this.mIvChildDecrease.setImageResource(R.drawable.icon_minus_gray);
            this.mIvChildIncrease.setImageResource(R.drawable.icon_add_blue);

            this.mIvChildDecrease.setClickable(false);
            this.mIvChildIncrease.setClickable(true);
          }
          // Clamps children to the remaining room, for example adult 7 and cap 9 give child 2.
          this.childAmount = (this.MAX_PASSENGER_AMOUNT - this.adultAmount);
        }

        this.mTvChildAmount.setText("" + this.childAmount);
        break;
      }
    }

    /**
     * Reads both counts from the views rather than the fields, so the reported values match what
     * is on screen.
     */
    private void onDone()
    {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 10) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 10).accessFunc(10, new Object[0], this);
      } else {
        int adult = Integer.parseInt(CommonUtils.getText(this.mTvAdultAmount));
        int child = Integer.parseInt(CommonUtils.getText(this.mTvChildAmount));
        // A zero total shows an alert and leaves the picker open; any other total dismisses it and
        // passes both counts to the listener.
        if ((adult == 0) && (child == 0)) {
          showDialog(TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_zero_tips, new Object[0]));
        }
        else {
          setDismiss();
          if (this.onDoneListener != null)
            this.onDoneListener.onDone(adult, child);
        }
      }
    }

    /**
     * Shows the message in a confirm alert through TPDialogHelper, using the Builder's context.
     */
    private void showDialog(String msg) {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 11) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 11).accessFunc(11, new Object[]{msg}, this);
      } else {
        TPDialogHelper.showConfirmAlertDialog(this.context, msg);
      }
    }

    /**
     * Boxes the flag as byte 1 or 0 for the routed handler; with no handler the call returns
     * without touching any view.
     */
    private void setTip(boolean isTipVisible) {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 12) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 12).accessFunc(12, new Object[]{new Byte(isTipVisible ? (byte) 1 : (byte) 0)}, this);
      }
    }

    /**
     * Safe to call before create() or after the dialog has closed, because it checks both null and
     * isShowing().
     */
    public void setDismiss() {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 13) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 13).accessFunc(13, new Object[0], this); return;
      }
      if ((this.dialog != null) && (this.dialog.isShowing())) {
        this.dialog.dismiss();
      }
    }

    /**
     * Returns null until create() has run.
     */
    public CustomerDialog getDialog() {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 14) != null) return (CustomerDialog)ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 14).accessFunc(14, new Object[0], this);
      return this.dialog;
    }

    /**
     * Does nothing before create() because the dialog is still null.
     */
    public void show() {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 15) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 15).accessFunc(15, new Object[0], this);
      } else {
        if (this.dialog == null) return;
        this.dialog.show();
      }
    }

    /**
     * Unlike setDismiss, Dialog.hide keeps the dialog so it can be shown again.
     */
    public void hide() {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 16) != null) {
        ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 16).accessFunc(16, new Object[0], this);
      } else {
        if (this.dialog == null) return;
        this.dialog.hide();
      }
    }

    /**
     * Only stores the listener; it returns the dialog field, which is null if create() has not
     * run.
     */
    public CustomerDialog setOnDoneListener(OnDoneListener listener) {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 17) != null) return (CustomerDialog)ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 17).accessFunc(17, new Object[]{listener}, this);
      this.onDoneListener = listener;
      return this.dialog;
    }

    /**
     * The listener is called only from the cancel button, not from a back press or an outside tap.
     */
    public CustomerDialog setCancelListener(OnCancelListener listener) {
      if (ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 18) != null) return (CustomerDialog)ASMUtils.getInterface("d48810e8f7bc448671637a6edf0dc1bd", 18).accessFunc(18, new Object[]{listener}, this);
      this.onCancelListener = listener;
      return this.dialog;
    }

    /**
     * Called after the cancel button has dismissed the dialog.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Interface of callback when done
     *
     */
    public interface OnDoneListener {
        /**
         * Receives the adult and child counts as shown, and only when their sum is above zero.
         */
        void onDone(int adultAmount, int childAmount);
    }
  }
}
