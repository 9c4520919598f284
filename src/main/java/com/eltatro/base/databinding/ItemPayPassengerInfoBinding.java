/*
 * Binds the R.layout.item_pay_passenger_info layout to typed final fields: a ConstraintLayout root
 * with two required ImageViews and one required TextView. inflate creates the view tree with the
 * optional parent used for layout params, adds it to parent on request and hands it to bind. bind,
 * also callable on an existing view, looks up the three children in order and throws on the first
 * one missing. Every public method first lets PatchProxy.proxy, fed changeQuickRedirect, return a
 * replacement when isSupported is set. The static methods close each exit with AppMethodBeat.o,
 * matching their AppMethodBeat.i.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemPayPassengerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvText;

  /**
   * Private, reached only from bind after all three lookups returned non-null views.
   */
  private ItemPayPassengerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivQuestion, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivQuestion = ivQuestion;
    this.tvText = tvText;
  }

  /**
   * Static, so one value serves every PatchProxy.proxy call in this class and all its instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,22029, new Class[0]);
    if (proxy.isSupported) {
      return (View)proxy.result;
    }
    // getRoot and getRootView give the same ConstraintLayout; getRoot adds only the proxy check.
    return getRootView();
  }

  @NonNull
    public ConstraintLayout getRootView() {
      return rootView;
    }

  @NonNull
  public static ItemPayPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2985);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,22026, new Class[]{LayoutInflater.class});
    if (proxy.isSupported) {
      ItemPayPassengerInfoBinding patched = (ItemPayPassengerInfoBinding)proxy.result;
      AppMethodBeat.o(2985);
      return patched;
    }

    // Calls the three-argument inflate with null and false, so the result is detached and has no
    // parent layout params.
    ItemPayPassengerInfoBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2985);
    return binding;
  }

  @NonNull
  public static ItemPayPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2986);
    // The Byte of 1 or 0 carries the boolean in the argument array; the type array still lists
    // boolean.class.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))},null,changeQuickRedirect,true,22027, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxy.isSupported) {
      ItemPayPassengerInfoBinding patched = (ItemPayPassengerInfoBinding)proxy.result;
      AppMethodBeat.o(2986);
      return patched;
    }

    // Inflating with attach false and adding manually keeps attachment under attachToParent; true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pay_passenger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemPayPassengerInfoBinding binding = bind(root);
    AppMethodBeat.o(2986);
    return binding;
  }

  @NonNull
  public static ItemPayPassengerInfoBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2987);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,22028, new Class[]{View.class});
    if (proxy.isSupported) {
      ItemPayPassengerInfoBinding patched = (ItemPayPassengerInfoBinding)proxy.result;
      AppMethodBeat.o(2987);
      return patched;
    }

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names exactly the view that was not
      // found.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // If iv_icon is present but iv_question is not, the block breaks here and tv_text is never
      // looked up.
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; it runs only after all three children were found.
      ItemPayPassengerInfoBinding binding = new ItemPayPassengerInfoBinding((ConstraintLayout) rootView, ivIcon, ivQuestion,
          tvText);
      AppMethodBeat.o(2987);
      return binding;
    }
    // Reached only by a break; the resource name of the failing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2987);
    throw exception;
  }
}
