/*
 * Holds the views of one R.layout.view_search_tab_item: a LinearLayout root with an arrow image,
 * two TPI18nTextView texts, an icon view and a ConstraintLayout container. Calls run from the
 * one-argument inflate to the three-argument inflate, which inflates without attaching, adds the
 * root to parent on request and passes it to bind for ID lookups. Every public method returns a
 * supported PatchProxy.proxy result instead of its body when one is offered. The static methods
 * wrap each exit in a matching AppMethodBeat.i/o pair.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewSearchTabItemBinding implements ViewBinding {
  /**
   * Consulted by every PatchProxy.proxy call in this class; the static methods pass null as the
   * target and true, while getRoot passes this and false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView selectArrow;

  @NonNull
  public final TPI18nTextView subTitle;

  @NonNull
  public final ConstraintLayout tabContent;

  @NonNull
  public final TPIconFontView tabIcon;

  @NonNull
  public final TPI18nTextView tabTitle;

  private ViewSearchTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView selectArrow, @NonNull TPI18nTextView subTitle,
      @NonNull ConstraintLayout tabContent, @NonNull TPIconFontView tabIcon,
      @NonNull TPI18nTextView tabTitle) {
    this.rootView = rootView;
    this.selectArrow = selectArrow;
    this.subTitle = subTitle;
    this.tabContent = tabContent;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        30332, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10478);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 30329, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ViewSearchTabItemBinding patched = (ViewSearchTabItemBinding) result.result;
      AppMethodBeat.o(10478);
      return patched;
    }
    // With no parent and no attaching, the root's layout attributes are not applied until a
    // container adds it.
    ViewSearchTabItemBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10478);
    return binding;
  }

  @NonNull
  public static ViewSearchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10479);
    // attachToParent travels as a Byte of 1 or 0 in the argument array, while the type array keeps
    // boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 30330,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ViewSearchTabItemBinding patched = (ViewSearchTabItemBinding) result.result;
      AppMethodBeat.o(10479);
      return patched;
    }
    View root = inflater.inflate(R.layout.view_search_tab_item, parent, false);
    // Attaching happens here rather than in inflate, so the inflated root, not the parent, reaches
    // bind; a null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ViewSearchTabItemBinding binding = bind(root);
    AppMethodBeat.o(10479);
    return binding;
  }

  @NonNull
  public static ViewSearchTabItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10480);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 30331, new Class[]{View.class});
    if (result.isSupported) {
      ViewSearchTabItemBinding patched = (ViewSearchTabItemBinding) result.result;
      AppMethodBeat.o(10480);
      return patched;
    }
    // id tracks the lookup in progress; the five lookups run in declaration order, and the first
    // null breaks out with id still set. With selectArrow, subTitle and tabContent present but
    // tabIcon absent, the block exits with id equal to R.id.tabIcon, and tabTitle is never
    // searched.
    int id;
    missingId: {
      id = R.id.selectArrow;
      // findChildViewById searches the views below rootView and returns the match typed as the
      // local variable, so a view of another class under this ID fails with ClassCastException
      // here.
      AppCompatImageView selectArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectArrow == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TPI18nTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tabContent;
      ConstraintLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      TPIconFontView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TPI18nTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      ViewSearchTabItemBinding binding = new ViewSearchTabItemBinding((LinearLayout) rootView,
          selectArrow, subTitle, tabContent, tabIcon, tabTitle);
      AppMethodBeat.o(10480);
      return binding;
    }
    // getResourceName turns the failed ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException(
        "Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10480);
    throw e;
  }
}
