/*
 * Binds the layout R.layout.sheet_bottom_view, whose root is a LinearLayout, to typed final fields
 * for nine of its children, including a TPLottieImageView and a TPI18nButtonView. Both inflate
 * overloads end in bind. bind resolves the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Every public method first offers its
 * call to PatchProxy through the shared changeQuickRedirect field and returns a supported result
 * unchanged. The static methods also bracket their work with paired AppMethodBeat.i and o calls,
 * each using its own tag.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class SheetBottomViewBinding implements ViewBinding {
  /**
   * Static and shared by all four methods as the redirect PatchProxy checks; it is never set
   * within this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * bind fills this by casting the view it was given, so it is whatever root the caller passed,
   * seen as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allDetailLayout;

  @NonNull
  public final ImageView detailDownImage;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TPI18nTextView detailTitle;

  @NonNull
  public final TPLottieImageView lottieLoadingView;

  @NonNull
  public final TPI18nButtonView payBtn;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TPI18nTextView totalTitle;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup has returned non-null.
   */
  private SheetBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allDetailLayout, @NonNull ImageView detailDownImage,
      @NonNull ImageView detailImage, @NonNull TPI18nTextView detailTitle,
      @NonNull TPLottieImageView lottieLoadingView, @NonNull TPI18nButtonView payBtn,
      @NonNull RelativeLayout payLayout, @NonNull TextView priceText,
      @NonNull TPI18nTextView totalTitle) {
    this.rootView = rootView;
    this.allDetailLayout = allDetailLayout;
    this.detailDownImage = detailDownImage;
    this.detailImage = detailImage;
    this.detailTitle = detailTitle;
    this.lottieLoadingView = lottieLoadingView;
    this.payBtn = payBtn;
    this.payLayout = payLayout;
    this.priceText = priceText;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // A supported proxy result is cast to LinearLayout and returned in place of the stored root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        22277, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static SheetBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Every return path below, the patched one included, must close this tag with the matching
    // AppMethodBeat.o.
    AppMethodBeat.i(3171);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 22274, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      SheetBottomViewBinding patched = (SheetBottomViewBinding) result.result;
      AppMethodBeat.o(3171);
      return patched;
    }
    // Delegates with a null parent and attachToParent false, so the layout root gets no
    // parent-derived layout params and stays detached.
    SheetBottomViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3171);
    return binding;
  }

  @NonNull
  public static SheetBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3172);
    // attachToParent is boxed as a Byte holding 1 or 0, while boolean.class in the type array
    // still describes the real parameter.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22275,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      SheetBottomViewBinding patched = (SheetBottomViewBinding) result.result;
      AppMethodBeat.o(3172);
      return patched;
    }
    // Inflating with attachToRoot false makes inflate return the sheet's own root rather than the
    // parent. That way the view passed to bind is always the LinearLayout, whether or not it is
    // attached below.
    View root = inflater.inflate(R.layout.sheet_bottom_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    SheetBottomViewBinding binding = bind(root);
    AppMethodBeat.o(3172);
    return binding;
  }

  @NonNull
  public static SheetBottomViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3173);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 22276, new Class[]{View.class});
    if (result.isSupported) {
      SheetBottomViewBinding patched = (SheetBottomViewBinding) result.result;
      AppMethodBeat.o(3173);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when the block breaks it still names the child that
    // failed. If, say, payBtn is the first one absent, the five earlier lookups succeed, id holds
    // R.id.payBtn, and the remaining three are never tried.
    missingId: {
      id = R.id.allDetailLayout;
      RelativeLayout allDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (allDetailLayout == null) {
        break missingId;
      }

      id = R.id.detailDownImage;
      ImageView detailDownImage = ViewBindings.findChildViewById(rootView, id);
      if (detailDownImage == null) {
        break missingId;
      }

      id = R.id.detailImage;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TPI18nTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // This resource id is lottie_loading_view, so a missing-view message shows that name even
      // though the field is called lottieLoadingView.
      id = R.id.lottie_loading_view;
      TPLottieImageView lottieLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingView == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TPI18nButtonView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payLayout;
      RelativeLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TPI18nTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      // Unlike the children, the root is only cast, so a root that is not a LinearLayout throws a
      // ClassCastException here, after all nine lookups have passed.
      SheetBottomViewBinding binding = new SheetBottomViewBinding((LinearLayout) rootView,
          allDetailLayout, detailDownImage, detailImage, detailTitle, lottieLoadingView, payBtn,
          payLayout, priceText, totalTitle);
      AppMethodBeat.o(3173);
      return binding;
    }
    // getResourceName expands the stored id into its full resource name for the message. The local
    // String missingId does not clash with the label, because labels and variables have separate
    // namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The tag is closed before throwing, so the failure exit stays paired with the entry call.
    AppMethodBeat.o(3173);
    throw e;
  }
}
