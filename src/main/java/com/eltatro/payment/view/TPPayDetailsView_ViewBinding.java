/*
 * Binds the views of a TPPayDetailsView layout to its fields and releases them again, as a
 * ButterKnife Unbinder. The constructor looks up each id under the given source view and stores
 * the typed view in the target. unbind() clears every one of those fields and then drops the
 * target, so each binding can be unbound only once.
 */
package com.eltatro.payment.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

public class TPPayDetailsView_ViewBinding<T extends TPPayDetailsView> implements Unbinder {
  /**
   * Held from construction until unbind() and null afterwards; the second-unbind check tests
   * exactly this.
   */
  protected T target;

  @UiThread
  public TPPayDetailsView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field from the quoted description if the id is
    // absent under source or the view is not of the given class, so the layout must contain every
    // one of these ids.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_departure_arrival = Utils.findRequiredViewAsType(source, R.id.tv_departure_arrival, "field 'tv_departure_arrival'", TextView.class);
    target.tvTypeIn = Utils.findRequiredViewAsType(source, R.id.tv_type_in, "field 'tvTypeIn'", TextView.class);
    target.tvDateIn = Utils.findRequiredViewAsType(source, R.id.tv_date_in, "field 'tvDateIn'", TextView.class);
    target.tv_departure_arrival_in = Utils.findRequiredViewAsType(source, R.id.tv_departure_arrival_in, "field 'tv_departure_arrival_in'", TextView.class);
    target.layoutIn = Utils.findRequiredViewAsType(source, R.id.layout_in, "field 'layoutIn'", RelativeLayout.class);
    target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", RelativeLayout.class);
    target.expand_layout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expand_layout'", ExpandableLayout.class);
    target.pay_expand_view = Utils.findRequiredViewAsType(source, R.id.pay_expand_view, "field 'pay_expand_view'", TPPayExpandView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If a handler is registered under this key and index, the call is forwarded to it with this
    // instance, and the fields below stay bound.
    if (ASMUtils.getInterface("691c854b08649ba780f39dca931ab1fe", 1) != null) {
      ASMUtils.getInterface("691c854b08649ba780f39dca931ab1fe", 1).accessFunc(1, new Object[0], this);
      return;
    }

    T target = this.target;
    // A second unbind() lands here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvDate = null;
    target.tv_departure_arrival = null;
    target.tvTypeIn = null;
    target.tvDateIn = null;
    target.tv_departure_arrival_in = null;
    target.layoutIn = null;
    target.tvPriceText = null;
    target.tvPrice = null;
    target.ivArrow = null;
    target.layoutPrice = null;
    target.expand_layout = null;
    target.pay_expand_view = null;

    // Clearing the target last marks this binding as spent, so any later unbind() throws.
    this.target = null;
  }
}
