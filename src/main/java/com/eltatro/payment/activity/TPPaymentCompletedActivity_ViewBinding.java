/*
 * Binds the payment-completed screen's views into TPPaymentCompletedActivity and connects two
 * buttons to its onViewClicked. The constructor finds each view by id under source and stores it
 * on the activity. The create-account and refer-earn views also get a debouncing click listener
 * each, and this binding keeps them in its own fields. Both listeners pass the clicked view to the
 * same activity method. unbind nulls every activity field, detaches both listeners and forgets the
 * two views, and it throws if called a second time.
 */
package com.eltatro.payment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPPaymentCompletedActivity_ViewBinding implements Unbinder {
  private TPPaymentCompletedActivity target;

  /**
   * Kept only so unbind can remove the listener; this view is also stored on the activity as
   * createAccountBtn.
   */
  private View createAccountViewRef;
  /**
   * The refer-earn button has no activity field, so this is the binding's only reference to it for
   * unbinding.
   */
  private View referEarnView;

  @UiThread
  public TPPaymentCompletedActivity_ViewBinding(TPPaymentCompletedActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because both anonymous click listeners capture it.
   */
  @UiThread
  public TPPaymentCompletedActivity_ViewBinding(final TPPaymentCompletedActivity target,
      View source) {
    this.target = target;

    // A shared local for the two views that need a listener attached as well as being found.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.sucText = Utils.findRequiredViewAsType(source, R.id.sucText, "field 'sucText'", TextView.class);
    target.sucDisText = Utils.findRequiredViewAsType(source, R.id.sucDisText, "field 'sucDisText'", TextView.class);
    target.ticketBtn = Utils.findRequiredViewAsType(source, R.id.ticketBtn, "field 'ticketBtn'", Button.class);
    target.sglImage = Utils.findRequiredViewAsType(source, R.id.sglImage, "field 'sglImage'", ImageView.class);
    target.advanceText = Utils.findRequiredViewAsType(source, R.id.advanceText, "field 'advanceText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.fromTimeText = Utils.findRequiredViewAsType(source, R.id.fromTimeText, "field 'fromTimeText'", TextView.class);
    target.toTimeText = Utils.findRequiredViewAsType(source, R.id.toTimeText, "field 'toTimeText'", TextView.class);
    target.fromStationText = Utils.findRequiredViewAsType(source, R.id.fromStationText, "field 'fromStationText'", TextView.class);
    target.toStationText = Utils.findRequiredViewAsType(source, R.id.toStationText, "field 'toStationText'", TextView.class);
    target.returnDateText = Utils.findRequiredViewAsType(source, R.id.returndateText, "field 'returnDateText'", TextView.class);
    target.returnFromTimeText = Utils.findRequiredViewAsType(source, R.id.returnfromTimeText, "field 'returnFromTimeText'", TextView.class);
    target.returnToTimeText = Utils.findRequiredViewAsType(source, R.id.returntoTimeText, "field 'returnToTimeText'", TextView.class);
    target.returnFromStationText = Utils.findRequiredViewAsType(source, R.id.returnfromStationText, "field 'returnFromStationText'", TextView.class);
    target.returnToStationText = Utils.findRequiredViewAsType(source, R.id.returntoStationText, "field 'returnToStationText'", TextView.class);
    target.returnStationLayout = Utils.findRequiredViewAsType(source, R.id.returnstationLayout, "field 'returnStationLayout'", RelativeLayout.class);
    // Fetched as a plain View so a listener can be set on it; castView then checks that it is a
    // Button before storing it, and throws if it is not.
    view = Utils.findRequiredView(source, R.id.createAccountBtn, "field 'createAccountBtn' and method 'onViewClicked'");
    target.createAccountBtn = Utils.castView(view, R.id.createAccountBtn, "field 'createAccountBtn'", Button.class);
    createAccountViewRef = view;
    // The debouncing listener suppresses rapid repeat clicks, and only accepted clicks reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // If getInterface returns an object for this key, the click goes to its accessFunc with
        // the clicked view, passing this listener, not the binding, as the last argument, and
        // onViewClicked is skipped.
        if(ASMUtils.getInterface("d0f3e27b849757621f87aa997d683dbc",1)!=null){
          ASMUtils.getInterface("d0f3e27b849757621f87aa997d683dbc",1).accessFunc(1,new Object[]{ clickedView },this);
          return;
        }
        // Both buttons call this one method, so the view argument is what lets it tell them apart.
        target.onViewClicked(clickedView);
      }
    });
    target.createAccountLayout = Utils.findRequiredViewAsType(source, R.id.createAccountLayout, "field 'createAccountLayout'", LinearLayout.class);
    target.layoutJourney = Utils.findRequiredViewAsType(source, R.id.layout_journey, "field 'layoutJourney'", LinearLayout.class);
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layoutDetails'", RelativeLayout.class);
    // Only a listener is bound here; the activity gets no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_refer_earn, "method 'onViewClicked'");
    referEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Same early-return dispatch as the create-account listener, under a different key.
        if(ASMUtils.getInterface("ce12cb1ce17c6fba0b5331a84238ee62",1)!=null){
          ASMUtils.getInterface("ce12cb1ce17c6fba0b5331a84238ee62",1).accessFunc(1,new Object[]{ clickedView },this);
          return;
        }
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // If getInterface returns an object for this key, the whole unbind is handed to its accessFunc
    // and returns early, so no fields or listeners are cleared below.
    if(ASMUtils.getInterface("106dd55a28ea6e563c8d29fbf946b67e",1)!=null){
      ASMUtils.getInterface("106dd55a28ea6e563c8d29fbf946b67e",1).accessFunc(1,new Object[]{},this);
      return;
    }
    TPPaymentCompletedActivity target = this.target;
    // A second unbind fails here, because the first call nulled the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.sucText = null;
    target.sucDisText = null;
    target.ticketBtn = null;
    target.sglImage = null;
    target.advanceText = null;
    target.priceText = null;
    target.dateText = null;
    target.fromTimeText = null;
    target.toTimeText = null;
    target.fromStationText = null;
    target.toStationText = null;
    target.returnDateText = null;
    target.returnFromTimeText = null;
    target.returnToTimeText = null;
    target.returnFromStationText = null;
    target.returnToStationText = null;
    target.returnStationLayout = null;
    target.createAccountBtn = null;
    target.createAccountLayout = null;
    target.layoutJourney = null;
    target.ivPayStatus = null;
    target.layoutDetails = null;

    // Each listener captures the activity, so it is removed from its view; nulling the references
    // alone would leave the listeners attached.
    createAccountViewRef.setOnClickListener(null);
    createAccountViewRef = null;
    referEarnView.setOnClickListener(null);
    referEarnView = null;
  }
}
