/*
 * Gives typed access to the child views of the pay_garvoria_detail layout. Callers get an instance
 * from one of the two inflate methods or from bind. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands the root to bind. Bind finds each child
 * by id and passes them all to the private constructor. Every public static method and getRoot
 * first asks PatchProxy, through the shared static changeQuickRedirect, whether to return a
 * substitute result, and the static methods wrap their work in matching AppMethodBeat.i and .o
 * calls.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.base.view.payment.TPPayGarvoRiaExpandView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * This class holds typed references to every id'd view in pay_garvoria_detail. Instances come only
 * from bind or the inflate overloads, and all fields are non-null once built.
 */
public final class PayGarvoriaDetailBinding implements ViewBinding {
  /**
   * Static, so one value serves every instance and every factory call. Each PatchProxy.proxy call
   * in this class receives it, and the proxy's result replaces the method body only when it
   * reports isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Kept private and read only through getRootLayout, which getRoot also uses; bind supplies the
   * very view it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buyTogetherLayout;

  @NonNull
  public final RelativeLayout cardholderLayout;

  @NonNull
  public final TPI18nTextView cardholderName;

  @NonNull
  public final TextView cardholderText;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final RelativeLayout fromLayout;

  @NonNull
  public final RelativeLayout issuedLayout;

  @NonNull
  public final TPI18nTextView issuedName;

  @NonNull
  public final TextView issuedText;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TPPayGarvoRiaExpandView payGarvoRiaExpandView;

  @NonNull
  public final RelativeLayout price2Layout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout garvoriaLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout untilLayout;

  @NonNull
  public final TPI18nTextView validFromNameText;

  @NonNull
  public final TextView validFromText;

  @NonNull
  public final TPI18nTextView validUntilNameText;

  @NonNull
  public final TextView validUntilText;

  @NonNull
  public final TPI18nTextView viewDetailText;

  /**
   * Private, so its only caller is bind, which passes the views in field order after checking that
   * none is null; the constructor itself does no checks and stores each reference as given.
   */
  private PayGarvoriaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buyTogetherLayout, @NonNull RelativeLayout cardholderLayout,
      @NonNull TPI18nTextView cardholderName, @NonNull TextView cardholderText,
      @NonNull ExpandableLayout expandLayout, @NonNull RelativeLayout fromLayout,
      @NonNull RelativeLayout issuedLayout, @NonNull TPI18nTextView issuedName,
      @NonNull TextView issuedText, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout layoutPrice, @NonNull ImageView logoImage,
      @NonNull TextView oldPriceText, @NonNull TPPayGarvoRiaExpandView payGarvoRiaExpandView,
      @NonNull RelativeLayout price2Layout, @NonNull TextView priceText,
      @NonNull RelativeLayout garvoriaLayout, @NonNull RelativeLayout timeLayout,
      @NonNull TextView timeText, @NonNull RelativeLayout untilLayout,
      @NonNull TPI18nTextView validFromNameText, @NonNull TextView validFromText,
      @NonNull TPI18nTextView validUntilNameText, @NonNull TextView validUntilText,
      @NonNull TPI18nTextView viewDetailText) {
    this.rootView = rootView;
    this.buyTogetherLayout = buyTogetherLayout;
    this.cardholderLayout = cardholderLayout;
    this.cardholderName = cardholderName;
    this.cardholderText = cardholderText;
    this.expandLayout = expandLayout;
    this.fromLayout = fromLayout;
    this.issuedLayout = issuedLayout;
    this.issuedName = issuedName;
    this.issuedText = issuedText;
    this.ivArrow = ivArrow;
    this.layoutPrice = layoutPrice;
    this.logoImage = logoImage;
    this.oldPriceText = oldPriceText;
    this.payGarvoRiaExpandView = payGarvoRiaExpandView;
    this.price2Layout = price2Layout;
    this.priceText = priceText;
    this.garvoriaLayout = garvoriaLayout;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.untilLayout = untilLayout;
    this.validFromNameText = validFromNameText;
    this.validFromText = validFromText;
    this.validUntilNameText = validUntilNameText;
    this.validUntilText = validUntilText;
    this.viewDetailText = viewDetailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The empty argument and type arrays mirror getRoot taking no parameters. This instance call
    // passes this with false, while the static methods pass null with true.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33539, new Class[0]);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    // Returns the same object as getRootLayout, widened to View as the ViewBinding contract
    // requires.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout(){
    // Has no proxy hook, so it returns the stored root even when getRoot is redirected.
    return rootView;
  }
  @NonNull
  public static PayGarvoriaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Opened here and closed by one of two AppMethodBeat.o calls with the same constant, so both
    // the proxied and the normal return paths close the pair.
    AppMethodBeat.i(11777);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33536, new Class[]{LayoutInflater.class});
    if (proxy.isSupported) {
      // The proxy's result is cast to this binding type and returned without any view being
      // inflated or bound.
      PayGarvoriaDetailBinding payGarvoriaDetailBinding = (PayGarvoriaDetailBinding) proxy.result;
      AppMethodBeat.o(11777);
      return payGarvoriaDetailBinding;
    }

    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes from the XML are not applied until the caller adds it somewhere.
    PayGarvoriaDetailBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(11777);
    return inflate;
  }

  @NonNull
  public static PayGarvoriaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11778);
    // The boolean travels in the argument array as a boxed Byte, 1 for true and 0 for false, while
    // the type array still lists Boolean.TYPE.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33537, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxy.isSupported) {
      PayGarvoriaDetailBinding payGarvoriaDetailBinding = (PayGarvoriaDetailBinding) proxy.result;
      AppMethodBeat.o(11778);
      return payGarvoriaDetailBinding;
    }

    // Passing parent with attachToRoot false lets the inflater give root layout params suited to
    // parent, yet return root itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.pay_garvoria_detail, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent; with null
      // it throws NullPointerException here, after inflation.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child id still throws even though root has
    // already been added to parent.
    PayGarvoriaDetailBinding inflate = bind(root);
    AppMethodBeat.o(11778);
    return inflate;
  }

  @NonNull
  public static PayGarvoriaDetailBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11779);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33538, new Class[]{View.class});
    if (proxy.isSupported) {
      PayGarvoriaDetailBinding payGarvoriaDetailBinding = (PayGarvoriaDetailBinding) proxy.result;
      AppMethodBeat.o(11779);
      return payGarvoriaDetailBinding;
    }

    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The labeled block turns each failed lookup into a jump past its end, leaving id holding the
    // last id tried. Lookups run in field order, so if buyTogetherLayout and cardholderName were
    // both absent, only buyTogetherLayout's id would be reported.
    missingId: {
      id = R.id.buyTogetherLayout;
      // A null result from findChildViewById is the only failure tested. The target type comes
      // from the assignment, so a view of another class under this id fails with
      // ClassCastException instead of reaching the null check.
      RelativeLayout buyTogetherLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyTogetherLayout == null) {
        break missingId;
      }

      id = R.id.cardholderLayout;
      RelativeLayout cardholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardholderLayout == null) {
        break missingId;
      }

      id = R.id.cardholderName;
      TPI18nTextView cardholderName = ViewBindings.findChildViewById(rootView, id);
      if (cardholderName == null) {
        break missingId;
      }

      id = R.id.cardholderText;
      TextView cardholderText = ViewBindings.findChildViewById(rootView, id);
      if (cardholderText == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      RelativeLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.issuedLayout;
      RelativeLayout issuedLayout = ViewBindings.findChildViewById(rootView, id);
      if (issuedLayout == null) {
        break missingId;
      }

      id = R.id.issuedName;
      TPI18nTextView issuedName = ViewBindings.findChildViewById(rootView, id);
      if (issuedName == null) {
        break missingId;
      }

      id = R.id.issuedText;
      TextView issuedText = ViewBindings.findChildViewById(rootView, id);
      if (issuedText == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.oldPriceText;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.payGarvoRiaExpandView;
      TPPayGarvoRiaExpandView payGarvoRiaExpandView = ViewBindings.findChildViewById(rootView, id);
      if (payGarvoRiaExpandView == null) {
        break missingId;
      }

      id = R.id.price2Layout;
      RelativeLayout price2Layout = ViewBindings.findChildViewById(rootView, id);
      if (price2Layout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.garvoriaLayout;
      RelativeLayout garvoriaLayout = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.untilLayout;
      RelativeLayout untilLayout = ViewBindings.findChildViewById(rootView, id);
      if (untilLayout == null) {
        break missingId;
      }

      id = R.id.validFromNameText;
      TPI18nTextView validFromNameText = ViewBindings.findChildViewById(rootView, id);
      if (validFromNameText == null) {
        break missingId;
      }

      id = R.id.validFromText;
      TextView validFromText = ViewBindings.findChildViewById(rootView, id);
      if (validFromText == null) {
        break missingId;
      }

      id = R.id.validUntilNameText;
      TPI18nTextView validUntilNameText = ViewBindings.findChildViewById(rootView, id);
      if (validUntilNameText == null) {
        break missingId;
      }

      id = R.id.validUntilText;
      TextView validUntilText = ViewBindings.findChildViewById(rootView, id);
      if (validUntilText == null) {
        break missingId;
      }

      id = R.id.viewDetailText;
      TPI18nTextView viewDetailText = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout happens
      // only at this point, so a root of another type fails with ClassCastException rather than
      // the missing-view exception.
      PayGarvoriaDetailBinding payGarvoriaDetailBinding = new PayGarvoriaDetailBinding((RelativeLayout) rootView, buyTogetherLayout, cardholderLayout, cardholderName, cardholderText, expandLayout, fromLayout, issuedLayout, issuedName, issuedText, ivArrow, layoutPrice, logoImage, oldPriceText, payGarvoRiaExpandView, price2Layout, priceText, garvoriaLayout, timeLayout, timeText, untilLayout, validFromNameText, validFromText, validUntilNameText, validUntilText, viewDetailText);
      AppMethodBeat.o(11779);
      return payGarvoriaDetailBinding;
    }
    // getResourceName returns the package:type/entry form, so a missing cardholderName yields a
    // name ending in :id/cardholderName, and the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The o call comes before the throw, so the pair opened at entry is also closed on this
    // failure path.
    AppMethodBeat.o(11779);
    throw e;
  }
}
