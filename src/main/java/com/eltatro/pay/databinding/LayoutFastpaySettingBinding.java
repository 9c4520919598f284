/*
 * Wraps the views of the layout_fastpay_setting layout in typed, non-null fields. Callers get an
 * instance from either inflate method, which inflates the layout and hands its root to bind, or
 * they call bind directly on a root that is already inflated. bind looks up each required child in
 * a fixed order and builds the binding only if all sixteen are found; otherwise it throws, naming
 * the first missing ID. Every public method first lets PatchProxy supply the result, and the
 * static methods bracket their work with paired AppMethodBeat entry and exit calls.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFastpaySettingBinding implements ViewBinding {
  /**
   * Static handle passed to every PatchProxy.proxy call in this class, so it is shared by all
   * instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The same view passed to bind, cast to RelativeLayout, and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the constructor, and bind constructs only after every
   * lookup returned non-null, so none of them is ever null.
   */
  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final RelativeLayout layoutFaq;

  @NonNull
  public final LinearLayout layoutFaqDetails;

  @NonNull
  public final LinearLayout layoutStep;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView stepImage1;

  @NonNull
  public final ImageView stepImage2;

  @NonNull
  public final ImageView stepImage3;

  @NonNull
  public final TPI18nTextView stepTitle1;

  @NonNull
  public final TPI18nTextView stepTitle2;

  @NonNull
  public final TPI18nTextView stepTitle3;

  @NonNull
  public final SpanTextView supText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ScrollView topScroll;

  @NonNull
  public final TPI18nTextView tvPositive;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only views actually found under the
   * root.
   */
  private LayoutFastpaySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutClose, @NonNull RelativeLayout layoutFaq,
      @NonNull LinearLayout layoutFaqDetails, @NonNull LinearLayout layoutStep,
      @NonNull View line1, @NonNull ImageView stepImage1, @NonNull ImageView stepImage2,
      @NonNull ImageView stepImage3, @NonNull TPI18nTextView stepTitle1,
      @NonNull TPI18nTextView stepTitle2, @NonNull TPI18nTextView stepTitle3,
      @NonNull SpanTextView supText, @NonNull RelativeLayout topLayout,
      @NonNull ScrollView topScroll, @NonNull TPI18nTextView tvPositive,
      @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.layoutFaq = layoutFaq;
    this.layoutFaqDetails = layoutFaqDetails;
    this.layoutStep = layoutStep;
    this.line1 = line1;
    this.stepImage1 = stepImage1;
    this.stepImage2 = stepImage2;
    this.stepImage3 = stepImage3;
    this.stepTitle1 = stepTitle1;
    this.stepTitle2 = stepTitle2;
    this.stepTitle3 = stepTitle3;
    this.supText = supText;
    this.topLayout = topLayout;
    this.topScroll = topScroll;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This instance call passes this as the target and false, while the static methods pass null
    // and true; when the proxy reports isSupported, its result replaces rootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        33479, new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutFastpaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Opens the trace bracket; every return path below calls AppMethodBeat.o with the same number,
    // so entry and exit stay paired.
    AppMethodBeat.i(11732);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 33476, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutFastpaySettingBinding patched = (LayoutFastpaySettingBinding) result.result;
      AppMethodBeat.o(11732);
      return patched;
    }
    LayoutFastpaySettingBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11732);
    return binding;
  }

  @NonNull
  public static LayoutFastpaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11733);
    // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the declared parameter
    // type stays boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 33477,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutFastpaySettingBinding patched = (LayoutFastpaySettingBinding) result.result;
      AppMethodBeat.o(11733);
      return patched;
    }
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_fastpay_setting, parent, false);
    // This branch runs only when attachToParent is true, and addView then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFastpaySettingBinding binding = bind(root);
    AppMethodBeat.o(11733);
    return binding;
  }

  @NonNull
  public static LayoutFastpaySettingBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11734);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 33478, new Class[]{View.class});
    if (result.isSupported) {
      LayoutFastpaySettingBinding patched = (LayoutFastpaySettingBinding) result.result;
      AppMethodBeat.o(11734);
      return patched;
    }
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view's ID and jumps to the error path; once one view is missing, the later ones are never
    // looked up.
    missingId: {
      // The result type is inferred from the local variable, so a view of another class under this
      // ID fails with a ClassCastException rather than returning null.
      id = R.id.layout_close;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_faq;
      RelativeLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }

      id = R.id.layout_faq_details;
      LinearLayout layoutFaqDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaqDetails == null) {
        break missingId;
      }

      id = R.id.layout_step;
      LinearLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.stepImage1;
      ImageView stepImage1 = ViewBindings.findChildViewById(rootView, id);
      if (stepImage1 == null) {
        break missingId;
      }

      id = R.id.stepImage2;
      ImageView stepImage2 = ViewBindings.findChildViewById(rootView, id);
      if (stepImage2 == null) {
        break missingId;
      }

      id = R.id.stepImage3;
      ImageView stepImage3 = ViewBindings.findChildViewById(rootView, id);
      if (stepImage3 == null) {
        break missingId;
      }

      id = R.id.stepTitle1;
      TPI18nTextView stepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle1 == null) {
        break missingId;
      }

      id = R.id.stepTitle2;
      TPI18nTextView stepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle2 == null) {
        break missingId;
      }

      id = R.id.stepTitle3;
      TPI18nTextView stepTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle3 == null) {
        break missingId;
      }

      id = R.id.supText;
      SpanTextView supText = ViewBindings.findChildViewById(rootView, id);
      if (supText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topScroll;
      ScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TPI18nTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root itself must be a RelativeLayout,
      // or this cast throws.
      LayoutFastpaySettingBinding binding = new LayoutFastpaySettingBinding(
          (RelativeLayout) rootView, layoutClose, layoutFaq,
          layoutFaqDetails, layoutStep, line1, stepImage1, stepImage2, stepImage3, stepTitle1,
          stepTitle2, stepTitle3, supText, topLayout, topScroll, tvPositive, tvTitle);
      AppMethodBeat.o(11734);
      return binding;
    }
    // Example: if layout_close is found but layout_faq is not, id still equals R.id.layout_faq,
    // and the message becomes "Missing required view with ID: " followed by that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace bracket before throwing, so the entry mark from the start of bind is not
    // left open.
    AppMethodBeat.o(11734);
    throw e;
  }
}
