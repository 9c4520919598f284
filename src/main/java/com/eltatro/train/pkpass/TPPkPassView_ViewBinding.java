/*
 * Binds and releases the child views of a TPPkPassView. The constructor looks up each required
 * view by its resource id in the source view and stores it in the matching field of the target.
 * unbind clears all of those fields and forgets the target, and it may run once per binding.
 * TPPkPassView's init triggers this binding through ButterKnife.bind, with the view itself as the
 * source.
 */
package com.eltatro.train.pkpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.OverlayImageView;

public class TPPkPassView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value marks the bindings as already
   * released.
   */
  private TPPkPassView target;

  @UiThread
  public TPPkPassView_ViewBinding(TPPkPassView target) {
    // Uses the target view itself as the tree in which the child views are searched.
    this(target, target);
  }

  @UiThread
  public TPPkPassView_ViewBinding(TPPkPassView target, View source) {
    // Each lookup below requires its view to exist with the given type; the quoted field name is
    // passed to Utils.findRequiredViewAsType for its error message. Every field that TPPkPassView
    // annotates with @BindView is filled here, so a layout missing one of these ids fails at bind
    // time rather than later in setPkPass.
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", OverlayImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvFromTo = Utils.findRequiredViewAsType(source, R.id.tv_fromTo, "field 'tvFromTo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFromStation = Utils.findRequiredViewAsType(source, R.id.tv_fromStation, "field 'tvFromStation'", TextView.class);
    target.tvToStation = Utils.findRequiredViewAsType(source, R.id.tv_toStation, "field 'tvToStation'", TextView.class);
    target.tvFromStationCode = Utils.findRequiredViewAsType(source, R.id.tv_fromStationCode, "field 'tvFromStationCode'", TextView.class);
    target.tvToStationCode = Utils.findRequiredViewAsType(source, R.id.tv_toStationCode, "field 'tvToStationCode'", TextView.class);
    target.tvTicketType = Utils.findRequiredViewAsType(source, R.id.tv_ticketType, "field 'tvTicketType'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvPassenger = Utils.findRequiredViewAsType(source, R.id.tv_passenger, "field 'tvPassenger'", TextView.class);
    target.tvGarvoria = Utils.findRequiredViewAsType(source, R.id.tv_garvoria, "field 'tvGarvoria'", TextView.class);
    target.layoutSeat = Utils.findRequiredViewAsType(source, R.id.layout_seat, "field 'layoutSeat'", LinearLayout.class);
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", ImageView.class);
    target.tvTicketTypeText = Utils.findRequiredViewAsType(source, R.id.tv_ticketType_text, "field 'tvTicketTypeText'", TextView.class);
    target.tvRouteText = Utils.findRequiredViewAsType(source, R.id.tv_route_text, "field 'tvRouteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When ASMUtils.getInterface returns an object for this index, unbind is handed to its
    // accessFunc and the clearing below is skipped.
    if(ASMUtils.getInterface("1071738be052ede27d8a6a207b6e4d57",1)!=null){
         ASMUtils.getInterface("1071738be052ede27d8a6a207b6e4d57",1).accessFunc(1,new Object[0],this);return;
    }


    TPPkPassView target = this.target;
    // Makes a second unbind call fail loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the view once unbind has run.
    this.target = null;

    // Nulls every field set in the constructor, in the same order. The view can no longer reach
    // its children through these fields, and setPkPass would fail if called after this.
    target.cardView = null;
    target.layout_content = null;
    target.ivBarcode = null;
    target.tvCode = null;
    target.tvFromTo = null;
    target.tvDate = null;
    target.tvFromStation = null;
    target.tvToStation = null;
    target.tvFromStationCode = null;
    target.tvToStationCode = null;
    target.tvTicketType = null;
    target.tvOperator = null;
    target.tvPassenger = null;
    target.tvGarvoria = null;
    target.layoutSeat = null;
    target.ivDetails = null;
    target.tvTicketTypeText = null;
    target.tvRouteText = null;
  }
}
