/*
 * Binds FeatureTemplateFragment's title, content and image views and its two buttons from the
 * inflated layout. Each button gets a DebouncingOnClickListener that calls the fragment's onClick
 * with the clicked view. The button views are also kept in this binding's own fields, so unbind
 * can detach the listeners after it has nulled the fragment's fields.
 */
package com.eltatro.train.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class FeatureTemplateFragment_ViewBinding implements Unbinder {
  private FeatureTemplateFragment target;

  /**
   * Holds the exact view the listener was set on, so unbind can remove it even after
   * target.btnBlue has been nulled.
   */
  private View blueButtonView;
  private View whiteButtonView;

  @UiThread
  public FeatureTemplateFragment_ViewBinding(final FeatureTemplateFragment target, View source) {
    this.target = target;

    target.tvFeatureTitle = Utils.findRequiredViewAsType(source, R.id.tv_feature_title, "field 'tvFeatureTitle'", TextView.class);
    target.tvFeatureContent = Utils.findRequiredViewAsType(source, R.id.tv_feature_content, "field 'tvFeatureContent'", TextView.class);
    target.ivFeature = Utils.findRequiredViewAsType(source, R.id.iv_feature, "field 'ivFeature'", ImageView.class);
    View view;
    // The view is looked up once and serves both the field and the listener. A missing id, or a
    // view that is not a Button, fails with the given description.
    view = Utils.findRequiredView(source, R.id.btn_blue, "field 'btnBlue' and method 'onClick'");
    target.btnBlue = Utils.castView(view, R.id.btn_blue, "field 'btnBlue'", Button.class);
    blueButtonView = view;
    // The debouncing listener stops a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Here this is the anonymous listener, so a registered handler receives the listener and
        // the clicked view, not the binding.
        if (ASMUtils.getInterface("099bf6071e3aedede3e7a1fc3841a672", 1) != null){
          ASMUtils.getInterface("099bf6071e3aedede3e7a1fc3841a672", 1).accessFunc(1, new Object[]{clickedView}, this);;
          return;
        }

        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_white, "field 'btnWhite' and method 'onClick'");
    target.btnWhite = Utils.castView(view, R.id.btn_white, "field 'btnWhite'", Button.class);
    whiteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (ASMUtils.getInterface("d0ace64dea155c8958dd1a692414890a", 1) != null){
          ASMUtils.getInterface("d0ace64dea155c8958dd1a692414890a", 1).accessFunc(1, new Object[]{clickedView}, this);;
          return;
        }

        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("eec15aceb8e06ca24060b84a1049ca70", 1) != null){
       ASMUtils.getInterface("eec15aceb8e06ca24060b84a1049ca70", 1).accessFunc(1, new Object[]{}, this);;
      return;
    }

    FeatureTemplateFragment target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeatureTitle = null;
    target.tvFeatureContent = null;
    target.ivFeature = null;
    target.btnBlue = null;
    target.btnWhite = null;

    // Removing the listeners drops the anonymous classes, which hold the final target parameter
    // and so keep a reference to the fragment.
    blueButtonView.setOnClickListener(null);
    blueButtonView = null;
    whiteButtonView.setOnClickListener(null);
    whiteButtonView = null;
  }
}
