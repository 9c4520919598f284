/*
 * Binds the year picker dialog layout, whose LinearLayout root doubles as the container field, to
 * four further child views including a CycleWheelView. Calls run from the short inflate through
 * the long inflate into bind. bind looks up the children by ID and builds the instance only when
 * all are present. In every static method PatchProxy may supply the result instead of the method's
 * own code, and AppMethodBeat.i and AppMethodBeat.o bracket the body with a shared number on every
 * exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.CycleWheelView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding class for the layout R.layout.dialog_eu_select_year.
 */
public final class DialogEuSelectYearBinding implements ViewBinding {
  /**
   * Static redirect that inflate, its overload and bind all hand to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bindings. */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final TPI18nTextView tvDone;

  @NonNull
  public final TPI18nTextView tvTitle;

  @NonNull
  public final CycleWheelView wheelView;

  /**
   * bind passes the root for both rootView and container, and the other four arguments only after
   * their lookups succeed.
   */
  private DialogEuSelectYearBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout layoutDelete,
      @NonNull TPI18nTextView tvDone, @NonNull TPI18nTextView tvTitle,
      @NonNull CycleWheelView wheelView) {
    this.rootView = rootView;
    this.container = container;
    this.layoutDelete = layoutDelete;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEuSelectYearBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2886);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,21894,new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported){
      DialogEuSelectYearBinding patched = (DialogEuSelectYearBinding) proxyResult.result;
      AppMethodBeat.o(2886);
      return patched;
    }
    // Delegates with a null parent and no attaching; the caller then owns placing the root.
    DialogEuSelectYearBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(2886);
    return inflate;
  }

  @NonNull
  public static DialogEuSelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2887);
    // attachToParent is boxed as a Byte of 1 or 0 in the argument array, matched by Boolean.TYPE
    // in the Class array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent, new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,21895,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE});
    if (proxyResult.isSupported){
      DialogEuSelectYearBinding patched = (DialogEuSelectYearBinding) proxyResult.result;
      AppMethodBeat.o(2887);
      return patched;
    }
    // The root is never attached by the inflater itself; when attachToParent is true the addView
    // below does it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_eu_select_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogEuSelectYearBinding bind = bind(root);
    AppMethodBeat.o(2887);
    return bind;
  }

  @NonNull
  public static DialogEuSelectYearBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2888);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,21896,new Class[]{View.class});
    if (proxyResult.isSupported){
      DialogEuSelectYearBinding patched = (DialogEuSelectYearBinding) proxyResult.result;
      AppMethodBeat.o(2888);
      return patched;
    }
    // The root view itself is bound as the container.
    LinearLayout container = (LinearLayout) rootView;

    // id tracks the view being looked up, so after a break it names the first child not found; the
    // container cast above is not covered by this check.
    int id;
    missingId: {
      id = R.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TPI18nTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      CycleWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Passing the root twice makes container an alias of the root rather than a separate view.
      DialogEuSelectYearBinding dialogEuSelectYearBinding = new DialogEuSelectYearBinding(container, container, layoutDelete,
          tvDone, tvTitle, wheelView);
      AppMethodBeat.o(2888);
      return dialogEuSelectYearBinding;
    }
    // Example: without wheel_view, id is R.id.wheel_view at the break, and the exception text ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2888);
    throw  e;
  }
}
