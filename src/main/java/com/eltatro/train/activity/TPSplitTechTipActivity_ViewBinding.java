/*
 * Connects views in the activity's layout to fields of TPSplitTechTipActivity and sends clicks on
 * twenty views to its single onClick(View) method. The constructor finds each view by resource ID
 * under a root view and assigns fourteen of them to activity fields. It keeps the twenty clickable
 * views in private fields of this binding and attaches a debouncing click listener to each one.
 * Every listener, and unbind, first asks ASMUtils.getInterface for a handler under a fixed key;
 * when one is returned, the call goes to that handler and the usual body is skipped. unbind undoes
 * the binding and can only succeed once per instance.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

/**
 * Keeps the activity and the clickable views from construction until unbind. The activity's bound
 * fields and its onClick(View) method must be visible in this package, because they are written
 * and called directly.
 */
public class TPSplitTechTipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null here marks the binding as already
   * cleared.
   */
  private TPSplitTechTipActivity target;

  /**
   * Raw references to every view that gets a click listener, including views the activity has no
   * field for. unbind needs them to remove the listeners, which capture the activity.
   */
  private View tvChooseChangeTipPaymentView;

  private View tvInputChangeTipPaymentView;

  private View btnDoneView;

  private View tvClearView;

  private View ivChooseCloseView;

  private View ivInputCloseView;

  private View btnSetTipView;

  private View ivInputBackView;

  private View tvKeyboard0View;

  private View tvKeyboard1View;

  private View tvKeyboard2View;

  private View tvKeyboard3View;

  private View tvKeyboard4View;

  private View tvKeyboard5View;

  private View tvKeyboard6View;

  private View tvKeyboard7View;

  private View tvKeyboard8View;

  private View tvKeyboard9View;

  private View tvKeyboardDotView;

  private View flKeyboardDeleteView;

  /**
   * Binds against the window's decor view, so any ID in the window can be found. The activity's
   * content view must already be set, or the required lookups below throw.
   */
  @UiThread
  public TPSplitTechTipActivity_ViewBinding(TPSplitTechTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field or method when the ID is
   * absent under source. The typed lookups also throw when the view is not of the stated class, so
   * a layout mismatch shows up here rather than as a later null or cast error.
   */
  @UiThread
  public TPSplitTechTipActivity_ViewBinding(final TPSplitTechTipActivity target, View source) {
    this.target = target;

    View view;
    // Views that are only displayed are found and cast in one step and need no handle in this
    // binding.
    target.tvSplitSaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_split_save_amount, "field 'tvSplitSaveAmount'", TextView.class);
    target.llTipAmount = Utils.findRequiredViewAsType(source, R.id.ll_tip_amount, "field 'llTipAmount'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field, so the activity field and the private handle hold the same instance.
    view = Utils.findRequiredView(source, R.id.tv_choose_change_tip_payment, "field 'tvChooseChangeTipPayment' and method 'onClick'");
    target.tvChooseChangeTipPayment = Utils.castView(view, R.id.tv_choose_change_tip_payment, "field 'tvChooseChangeTipPayment'", TextView.class);
    tvChooseChangeTipPaymentView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by an earlier click from any such listener. Rapid double taps
    // therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When getInterface returns a handler for this key, the click goes to it with the view as
        // the only argument. The receiver passed is the listener itself, not the binding or the
        // activity, and onClick is then skipped. Each listener uses its own key.
        if (ASMUtils.getInterface("2fc980c9e7517f920489f4c126aa73c6", 1) != null) {
          ASMUtils.getInterface("2fc980c9e7517f920489f4c126aa73c6", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        // Every listener ends in this same target.onClick, so the activity has to tell the views
        // apart itself, for example by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_change_tip_payment, "field 'tvInputChangeTipPayment' and method 'onClick'");
    target.tvInputChangeTipPayment = Utils.castView(view, R.id.tv_input_change_tip_payment, "field 'tvInputChangeTipPayment'", TextView.class);
    tvInputChangeTipPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("53682ea255574005a8279c80d60ecdca", 1) != null) {
          ASMUtils.getInterface("53682ea255574005a8279c80d60ecdca", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("075f71a3b6823bc46ba9b27ec03ab71c", 1) != null) {
          ASMUtils.getInterface("075f71a3b6823bc46ba9b27ec03ab71c", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("af60e910a1554770f37eb89b24062634", 1) != null) {
          ASMUtils.getInterface("af60e910a1554770f37eb89b24062634", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    // These views are only read or updated by the activity, so they get no listener and no private
    // handle; unbind just nulls their fields.
    target.llChooseMode = Utils.findRequiredViewAsType(source, R.id.ll_choose_mode, "field 'llChooseMode'", LinearLayout.class);
    target.llInputMode = Utils.findRequiredViewAsType(source, R.id.ll_input_mode, "field 'llInputMode'", LinearLayout.class);
    target.tvFixedAmount = Utils.findRequiredViewAsType(source, R.id.tv_fixed_amount, "field 'tvFixedAmount'", TextView.class);
    target.tvInputHint = Utils.findRequiredViewAsType(source, R.id.tv_input_hint, "field 'tvInputHint'", TextView.class);
    target.tvInputContent = Utils.findRequiredViewAsType(source, R.id.tv_input_content, "field 'tvInputContent'", TextView.class);
    // viewCursor is stored as a plain View because no narrower type is requested for it.
    target.viewCursor = Utils.findRequiredView(source, R.id.view_cursor, "field 'viewCursor'");
    target.tvSavingRate = Utils.findRequiredViewAsType(source, R.id.tv_saving_rate, "field 'tvSavingRate'", TextView.class);
    target.tvInputSaving = Utils.findRequiredViewAsType(source, R.id.tv_input_saving, "field 'tvInputSaving'", TextView.class);
    // From here on the views are click targets only. The activity gets no field for them, so the
    // private handle is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.iv_choose_close, "method 'onClick'");
    ivChooseCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("706581c4cead91af276ce40be581257a", 1) != null) {
          ASMUtils.getInterface("706581c4cead91af276ce40be581257a", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_close, "method 'onClick'");
    ivInputCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("dcaa31a3be4aef678a50077d778fbc35", 1) != null) {
          ASMUtils.getInterface("dcaa31a3be4aef678a50077d778fbc35", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_tip, "method 'onClick'");
    btnSetTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("1ae9b501517d5bc78b2970ae5c756bb9", 1) != null) {
          ASMUtils.getInterface("1ae9b501517d5bc78b2970ae5c756bb9", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_back, "method 'onClick'");
    ivInputBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("ae40ee427e6eb83d00cc403dfbcfd703", 1) != null) {
          ASMUtils.getInterface("ae40ee427e6eb83d00cc403dfbcfd703", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    // The ten digit keys, the dot key and the delete key below all follow this pattern. Each has
    // its own dispatch key, and all of them deliver to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_keyboard_0, "method 'onClick'");
    tvKeyboard0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("3f03f3f99378af824c53257a61b4847d", 1) != null) {
          ASMUtils.getInterface("3f03f3f99378af824c53257a61b4847d", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_1, "method 'onClick'");
    tvKeyboard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("08c50ba47d991c76b47591aab6e12e5a", 1) != null) {
          ASMUtils.getInterface("08c50ba47d991c76b47591aab6e12e5a", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_2, "method 'onClick'");
    tvKeyboard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("8c5b3b5255db9bc0315c2c4a5b5c6d28", 1) != null) {
          ASMUtils.getInterface("8c5b3b5255db9bc0315c2c4a5b5c6d28", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_3, "method 'onClick'");
    tvKeyboard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("6060caf1dcc006dd194f305e91c2d270", 1) != null) {
          ASMUtils.getInterface("6060caf1dcc006dd194f305e91c2d270", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_4, "method 'onClick'");
    tvKeyboard4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("be13454b2e83c28773811be89f9b1506", 1) != null) {
          ASMUtils.getInterface("be13454b2e83c28773811be89f9b1506", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_5, "method 'onClick'");
    tvKeyboard5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("da36ae741e493b82edc5b6cebc6da89c", 1) != null) {
          ASMUtils.getInterface("da36ae741e493b82edc5b6cebc6da89c", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_6, "method 'onClick'");
    tvKeyboard6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("6149b0a757d90132eb17abd98b67fe1c", 1) != null) {
          ASMUtils.getInterface("6149b0a757d90132eb17abd98b67fe1c", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_7, "method 'onClick'");
    tvKeyboard7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("234c08a541209cae0087bd10626da0a9", 1) != null) {
          ASMUtils.getInterface("234c08a541209cae0087bd10626da0a9", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_8, "method 'onClick'");
    tvKeyboard8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("68b717e10b52132237fd1b32a8d0b714", 1) != null) {
          ASMUtils.getInterface("68b717e10b52132237fd1b32a8d0b714", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_9, "method 'onClick'");
    tvKeyboard9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("b2bc6fdcefd16a6c7b9dd8b09fbdc7ac", 1) != null) {
          ASMUtils.getInterface("b2bc6fdcefd16a6c7b9dd8b09fbdc7ac", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyboard_dot, "method 'onClick'");
    tvKeyboardDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("649a5011897d3ef412de6691a483d4d6", 1) != null) {
          ASMUtils.getInterface("649a5011897d3ef412de6691a483d4d6", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
    // If any lookup above threw, the constructor exits with the listeners attached so far. No
    // binding object is returned in that case, so there is nothing to call unbind on.
    view = Utils.findRequiredView(source, R.id.fl_keyboard_delete, "method 'onClick'");
    flKeyboardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("f3e1945f9f30c5a2b0afc5a7f5bfabc7", 1) != null) {
          ASMUtils.getInterface("f3e1945f9f30c5a2b0afc5a7f5bfabc7", 1).accessFunc(1, new Object[]{v},this);
          return;
        }
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A handler found under this key takes over the whole call. In that case no fields are
    // cleared, and the already-cleared check below is not reached, so repeated calls do not throw.
    if (ASMUtils.getInterface("decd72c43fd65201bd20908dbc3be8e4", 1) != null) {
      ASMUtils.getInterface("decd72c43fd65201bd20908dbc3be8e4", 1).accessFunc(1, new Object[0],this);
      return;
    }
    TPSplitTechTipActivity target = this.target;
    // A second unbind on the same binding fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so if a later step throws, a retry is rejected rather than
    // repeating partial work.
    this.target = null;

    // Only the fourteen activity fields set in the constructor are cleared; views bound only for
    // clicks have no activity field.
    target.tvSplitSaveAmount = null;
    target.llTipAmount = null;
    target.tvChooseChangeTipPayment = null;
    target.tvInputChangeTipPayment = null;
    target.btnDone = null;
    target.tvClear = null;
    target.llChooseMode = null;
    target.llInputMode = null;
    target.tvFixedAmount = null;
    target.tvInputHint = null;
    target.tvInputContent = null;
    target.viewCursor = null;
    target.tvSavingRate = null;
    target.tvInputSaving = null;

    // Each listener is removed before its handle is dropped, because every anonymous listener
    // captures the activity. A view that outlives the activity would otherwise keep it reachable.
    tvChooseChangeTipPaymentView.setOnClickListener(null);
    tvChooseChangeTipPaymentView = null;
    tvInputChangeTipPaymentView.setOnClickListener(null);
    tvInputChangeTipPaymentView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    ivChooseCloseView.setOnClickListener(null);
    ivChooseCloseView = null;
    ivInputCloseView.setOnClickListener(null);
    ivInputCloseView = null;
    btnSetTipView.setOnClickListener(null);
    btnSetTipView = null;
    ivInputBackView.setOnClickListener(null);
    ivInputBackView = null;
    tvKeyboard0View.setOnClickListener(null);
    tvKeyboard0View = null;
    tvKeyboard1View.setOnClickListener(null);
    tvKeyboard1View = null;
    tvKeyboard2View.setOnClickListener(null);
    tvKeyboard2View = null;
    tvKeyboard3View.setOnClickListener(null);
    tvKeyboard3View = null;
    tvKeyboard4View.setOnClickListener(null);
    tvKeyboard4View = null;
    tvKeyboard5View.setOnClickListener(null);
    tvKeyboard5View = null;
    tvKeyboard6View.setOnClickListener(null);
    tvKeyboard6View = null;
    tvKeyboard7View.setOnClickListener(null);
    tvKeyboard7View = null;
    tvKeyboard8View.setOnClickListener(null);
    tvKeyboard8View = null;
    tvKeyboard9View.setOnClickListener(null);
    tvKeyboard9View = null;
    tvKeyboardDotView.setOnClickListener(null);
    tvKeyboardDotView = null;
    // Every handle is still non-null at this point, because a binding only exists once the
    // constructor has finished assigning all twenty.
    flKeyboardDeleteView.setOnClickListener(null);
    flKeyboardDeleteView = null;
  }
}
