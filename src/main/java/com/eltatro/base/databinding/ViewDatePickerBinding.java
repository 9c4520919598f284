/*
 * Binds the view_date_picker layout by inflating it or taking an already inflated root, then
 * finding seven required children by ID and holding them in final fields: a close icon, confirm
 * and title text views, an inner RelativeLayout and three CycleWheelView wheels. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. Each method first
 * asks PatchProxy for a replacement result and returns it when supported. Each static method runs
 * between paired AppMethodBeat entry and exit calls.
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
import com.eltatro.base.view.CycleWheelView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * @see ViewDatePickerBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see ViewDatePickerBinding#inflate(android.view.LayoutInflater)
 * @see ViewDatePickerBinding#bind(android.view.View)
 */
public final class ViewDatePickerBinding implements ViewBinding {
  /**
   * Static hook shared by every method of the class; each PatchProxy.proxy call receives it to
   * decide whether a replacement implementation handles the call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the given root to
   * RelativeLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPIconFontView close;

  @NonNull
  public final TPI18nTextView confirm;

  @NonNull
  public final RelativeLayout datePickerLayout;

  @NonNull
  public final CycleWheelView dateWheel;

  @NonNull
  public final CycleWheelView monthWheel;

  @NonNull
  public final TPI18nTextView title;

  @NonNull
  public final CycleWheelView yearWheel;

  /**
   * Called only from bind, after every lookup returned non-null, so all fields stay non-null for
   * the binding's lifetime.
   */
  private ViewDatePickerBinding(@NonNull RelativeLayout rootView, @NonNull TPIconFontView close,
      @NonNull TPI18nTextView confirm, @NonNull RelativeLayout datePickerLayout,
      @NonNull CycleWheelView dateWheel, @NonNull CycleWheelView monthWheel,
      @NonNull TPI18nTextView title, @NonNull CycleWheelView yearWheel) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.datePickerLayout = datePickerLayout;
    this.dateWheel = dateWheel;
    this.monthWheel = monthWheel;
    this.title = title;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // If the hook supports this call, its result is returned in place of the stored root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22303,
        new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Entry marker; every return below calls AppMethodBeat.o with the same value first, so entry
    // and exit stay paired.
    AppMethodBeat.i(3191);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        22300, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ViewDatePickerBinding patched = (ViewDatePickerBinding) result.result;
      AppMethodBeat.o(3191);
      return patched;
    }
    // Delegates with no parent and no attachment, so the inflater has no parent against which to
    // resolve the XML root's layout parameters.
    ViewDatePickerBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3191);
    return binding;
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3192);
    // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the Class array still
    // declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22301,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ViewDatePickerBinding patched = (ViewDatePickerBinding) result.result;
      AppMethodBeat.o(3192);
      return patched;
    }
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root rather than the parent, and the root is added by hand; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewDatePickerBinding binding = bind(root);
    AppMethodBeat.o(3192);
    return binding;
  }

  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3193);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        22302, new Class[]{View.class});
    if (result.isSupported) {
      ViewDatePickerBinding patched = (ViewDatePickerBinding) result.result;
      AppMethodBeat.o(3193);
      return patched;
    }
    // Each lookup sets id before searching, so breaking out of the labeled block leaves id holding
    // the first missing view's ID.
    int id;
    missingId: {
      id = R.id.close;
      TPIconFontView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TPI18nTextView confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.datePickerLayout;
      RelativeLayout datePickerLayout = ViewBindings.findChildViewById(rootView, R.id.datePickerLayout);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.dateWheel;
      CycleWheelView dateWheel = ViewBindings.findChildViewById(rootView, R.id.dateWheel);
      if (dateWheel == null) {
        break missingId;
      }

      id = R.id.monthWheel;
      CycleWheelView monthWheel = ViewBindings.findChildViewById(rootView, R.id.monthWheel);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.title;
      TPI18nTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.yearWheel;
      CycleWheelView yearWheel = ViewBindings.findChildViewById(rootView, R.id.yearWheel);
      if (yearWheel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      ViewDatePickerBinding binding = new ViewDatePickerBinding((RelativeLayout) rootView, close,
          confirm, datePickerLayout, dateWheel, monthWheel, title, yearWheel);
      AppMethodBeat.o(3193);
      return binding;
    }
    // For example, if only confirm is absent, the block breaks with id equal to R.id.confirm and
    // the message ends with that ID's full resource name; the exit marker runs before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(3193);
    throw exception;
  }
}
