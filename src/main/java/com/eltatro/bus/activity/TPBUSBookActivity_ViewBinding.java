/*
 * Looks up the booking activity's views in a layout, stores them in the activity's fields, and
 * attaches debounced click listeners to three of them, which forward to onViewClicked unless a
 * registered dispatcher claims the click. Construct it once the content view exists, and call
 * unbind once, when the views are no longer needed. unbind nulls every field and removes the
 * listeners, and can itself be taken over by a dispatcher.
 */
package com.eltatro.bus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.view.TPBUSJourneyView;
import com.eltatro.train.R;
import com.eltatro.train.view.bottomsheet.BottomSheetLayout;

public class TPBUSBookActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private TPBUSBookActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's typed field has been nulled.
   */
  private View viewIvQuestion;

  private View viewLayoutType;

  private View viewLayoutSelectRegion;

  @UiThread
  public TPBUSBookActivity_ViewBinding(TPBUSBookActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPBUSBookActivity_ViewBinding(final TPBUSBookActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, or if a typed lookup finds
    // a view of another class, so every id bound here must exist.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    View view;
    // Looked up untyped first, so the same View can be cast into the field and also saved for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'onViewClicked'");
    target.iv_question = Utils.castView(view, R.id.iv_question, "field 'iv_question'", ImageView.class);
    viewIvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If a dispatcher registered under this key claims function 1, the click goes to its
        // accessFunc with the view and the listener (here, this is the anonymous listener, not the
        // binding), and onViewClicked is skipped.
        if (ASMUtils.getInterface("17ba16220b399d1d5b48fff07c11d04a", 1) != null) {
          ASMUtils.getInterface("17ba16220b399d1d5b48fff07c11d04a", 1).accessFunc(1, new Object[]{ v }, this);
          return;
        }
        // All three clickable views share this handler, so it must tell them apart by v.
        target.onViewClicked(v);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCheapest = Utils.findRequiredViewAsType(source, R.id.tv_cheapest, "field 'tvCheapest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onViewClicked'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", RelativeLayout.class);
    viewLayoutType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same dispatch check as the question icon, under its own key.
        if (ASMUtils.getInterface("d249bbdfcad369b57126e41bda8ad2bb", 1) != null) {
          ASMUtils.getInterface("d249bbdfcad369b57126e41bda8ad2bb", 1).accessFunc(1, new Object[]{ v }, this);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.layoutOutJourneyView = Utils.findRequiredViewAsType(source, R.id.layout_out_journey_view, "field 'layoutOutJourneyView'", TPBUSJourneyView.class);
    target.layoutInJourneyView = Utils.findRequiredViewAsType(source, R.id.layout_in_journey_view, "field 'layoutInJourneyView'", TPBUSJourneyView.class);
    target.toolbarBase = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'toolbarBase'", Toolbar.class);
    target.layout_passenger = Utils.findRequiredViewAsType(source, R.id.layout_passenger, "field 'layout_passenger'", LinearLayout.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", BottomSheetLayout.class);
    target.tvRegionNumber = Utils.findRequiredViewAsType(source, R.id.tv_region_number, "field 'tvRegionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_region, "field 'layoutSelectRegion' and method 'onViewClicked'");
    target.layoutSelectRegion = Utils.castView(view, R.id.layout_select_region, "field 'layoutSelectRegion'", RelativeLayout.class);
    viewLayoutSelectRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same dispatch check as the question icon, under its own key.
        if (ASMUtils.getInterface("dc0109d77b5a369d19eae65181e805b2", 1) != null) {
          ASMUtils.getInterface("dc0109d77b5a369d19eae65181e805b2", 1).accessFunc(1, new Object[]{ v }, this);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", TextInputEditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A dispatcher claiming this key replaces the whole unbind, and in that case none of the
    // fields or listeners below are cleared.
    if (ASMUtils.getInterface("76a6ebbd6bae3719c3f1df4955522db9", 1) != null) {
      ASMUtils.getInterface("76a6ebbd6bae3719c3f1df4955522db9", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPBUSBookActivity target = this.target;
    // Makes unbind single-use, because target is nulled just after, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.tvType = null;
    target.ivType = null;
    target.iv_question = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.tvCheapest = null;
    target.layoutType = null;
    target.layoutOutJourneyView = null;
    target.layoutInJourneyView = null;
    target.toolbarBase = null;
    target.layout_passenger = null;
    target.emailEdit = null;
    target.emailLayout = null;
    target.bottom_sheet = null;
    target.tvRegionNumber = null;
    target.layoutSelectRegion = null;
    target.phoneEdit = null;
    target.phoneLayout = null;

    // Removing the listeners drops the anonymous classes that captured the target, so views that
    // outlive the activity stop referencing it.
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
    viewLayoutType.setOnClickListener(null);
    viewLayoutType = null;
    viewLayoutSelectRegion.setOnClickListener(null);
    viewLayoutSelectRegion = null;
  }
}
