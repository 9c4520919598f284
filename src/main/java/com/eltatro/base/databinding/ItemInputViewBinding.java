/*
 * Binds the views of the R.layout.item_input_view layout to typed final fields so callers skip
 * repeated lookups. The one-argument inflate calls the three-argument inflate with no parent. That
 * method inflates the layout, attaches it to parent if asked, and hands the root to bind. bind
 * looks up each required child in order and either builds the instance or throws. Every public
 * method first calls PatchProxy.proxy with changeQuickRedirect and returns that result when
 * isSupported is set. The static methods pair AppMethodBeat.i with AppMethodBeat.o, and o runs
 * before each return and before the throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemInputViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, cast in bind, not a looked-up child, so it always refers to the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TPI18nTextView tvNumber;

  @NonNull
  public final TPI18nTextView tvPoint;

  private ItemInputViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContainer, @NonNull RelativeLayout layoutContent,
      @NonNull TPI18nTextView tvNumber, @NonNull TPI18nTextView tvPoint) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.tvNumber = tvNumber;
    this.tvPoint = tvPoint;
  }

  /**
   * Static and shared by the whole class; every PatchProxy.proxy call in the class receives it
   * together with a distinct int constant.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    // This is an instance method, so it passes this and a false static flag, and the argument and
    // type arrays are empty.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,22017, new Class[0]);
    if (proxy.isSupported) {
      return (View)proxy.result;
    }
    // Returns the same object as getRootView, typed as View to satisfy ViewBinding; only this path
    // goes through the proxy check.
    return getRootView();
  }

  @NonNull
    public RelativeLayout getRootView() {
      return rootView;
    }

  @NonNull
  public static ItemInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2976);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,22014, new Class[]{LayoutInflater.class});
    if (proxy.isSupported) {
      ItemInputViewBinding patched = (ItemInputViewBinding)proxy.result;
      AppMethodBeat.o(2976);
      return patched;
    }

    // A null parent with no attach means the root gets no parent layout params and stays detached.
    ItemInputViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2976);
    return binding;
  }

  @NonNull
  public static ItemInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2977);
    // The boolean goes into the argument array as a Byte holding 1 or 0, while the type array
    // still declares boolean.class.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))},null,changeQuickRedirect,true,22015, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxy.isSupported) {
      ItemInputViewBinding patched = (ItemInputViewBinding)proxy.result;
      AppMethodBeat.o(2977);
      return patched;
    }

    // Passing false lets parent supply layout params without attaching. Attaching happens below
    // only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemInputViewBinding binding = bind(root);
    AppMethodBeat.o(2977);
    return binding;
  }

  @NonNull
  public static ItemInputViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2978);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,22016, new Class[]{View.class});
    if (proxy.isSupported) {
      ItemInputViewBinding patched = (ItemInputViewBinding)proxy.result;
      AppMethodBeat.o(2978);
      return patched;
    }

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast needs a RelativeLayout root; any other view type throws ClassCastException before
      // any lookup runs.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      // Each lookup stores its id first, so a break leaves id naming the view that was missing,
      // and the checks stop at the first miss.
      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TPI18nTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TPI18nTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      ItemInputViewBinding binding = new ItemInputViewBinding((RelativeLayout) rootView, layoutContainer, layoutContent,
          tvNumber, tvPoint);
      AppMethodBeat.o(2978);
      return binding;
    }
    // Reached only through a break. For example, if layout_content and tv_number are found but
    // tv_point is not, id still holds R.id.tv_point and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2978);
    throw exception;
  }
}
