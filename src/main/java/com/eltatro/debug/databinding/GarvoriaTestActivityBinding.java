/*
 * Wraps the inflated garvoria_test_activity layout and holds direct references to its seven
 * buttons. Callers either use one of the two inflate overloads, which end in bind, or call bind on
 * a view inflated elsewhere. bind looks each button up in order and builds the instance through
 * the private constructor. Every static method and getRoot first calls PatchProxy.proxy and, when
 * isSupported is set, returns its result instead of running the code below. Each static method
 * pairs AppMethodBeat.i and AppMethodBeat.o with the same number, and every return or throw path
 * calls o before it leaves.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Binding for garvoria_test_activity. The root must be a LinearLayout, and all seven buttons,
 * button1 to button7, are required.
 */
public final class GarvoriaTestActivityBinding implements ViewBinding {
  /**
   * Read by every PatchProxy.proxy call in this class; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  /**
   * Only bind calls this, and only after all eight views have been found, so none of the final
   * fields can hold null.
   */
  private GarvoriaTestActivityBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull Button button5, @NonNull Button button6, @NonNull Button button7) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
  }

  @NonNull
  public static GarvoriaTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11379);
    // When isSupported is true, the cast result is returned and no inflation happens; o is still
    // called before that return.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31331, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      GarvoriaTestActivityBinding garvoriaTestActivityBinding = (GarvoriaTestActivityBinding) proxyResult.result;
      AppMethodBeat.o(11379);
      return garvoriaTestActivityBinding;
    }
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // from a parent.
    GarvoriaTestActivityBinding garvoriaTestActivityBinding2 = inflate(inflater, null, false);
    AppMethodBeat.o(11379);
    return garvoriaTestActivityBinding2;
  }

  @NonNull
  public static GarvoriaTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11380);
    // attachToParent is boxed as a Byte of 1 or 0, while the type list passed alongside it names
    // Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31332, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      GarvoriaTestActivityBinding garvoriaTestActivityBinding = (GarvoriaTestActivityBinding) proxyResult.result;
      AppMethodBeat.o(11380);
      return garvoriaTestActivityBinding;
    }
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching is done separately just below, so when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.garvoria_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    GarvoriaTestActivityBinding garvoriaTestActivityBinding2 = bind(root);
    AppMethodBeat.o(11380);
    return garvoriaTestActivityBinding2;
  }

  @NonNull
  public static GarvoriaTestActivityBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11381);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31333, new Class[]{View.class});
    if (proxyResult.isSupported) {
      GarvoriaTestActivityBinding garvoriaTestActivityBinding = (GarvoriaTestActivityBinding) proxyResult.result;
      AppMethodBeat.o(11381);
      return garvoriaTestActivityBinding;
    }
    // id is updated before each lookup so that the exception below names the first button that was
    // not found. For example, with button1 to button3 present and button4 absent, id holds
    // button4's ID when the nested checks fall through.
    int id = R.ViewIds.button1;
    Button button1 = ViewBindings.findChildViewById(rootView, R.ViewIds.button1);
    if (button1 != null) {
      id = R.ViewIds.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, R.ViewIds.button2);
      if (button2 != null) {
        id = R.ViewIds.button3;
        Button button3 = ViewBindings.findChildViewById(rootView, R.ViewIds.button3);
        if (button3 != null) {
          id = R.ViewIds.button4;
          Button button4 = ViewBindings.findChildViewById(rootView, R.ViewIds.button4);
          if (button4 != null) {
            id = R.ViewIds.button5;
            Button button5 = ViewBindings.findChildViewById(rootView, R.ViewIds.button5);
            if (button5 != null) {
              id = R.ViewIds.button6;
              Button button6 = ViewBindings.findChildViewById(rootView, R.ViewIds.button6);
              if (button6 != null) {
                id = R.ViewIds.button7;
                Button button7 = ViewBindings.findChildViewById(rootView, R.ViewIds.button7);
                if (button7 != null) {
                  // The cast throws ClassCastException if rootView is not a LinearLayout.
                  GarvoriaTestActivityBinding garvoriaTestActivityBinding2 = new GarvoriaTestActivityBinding((LinearLayout) rootView, button1, button2, button3, button4, button5, button6, button7);
                  AppMethodBeat.o(11381);
                  return garvoriaTestActivityBinding2;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the stored ID into its full resource name for the message; o is called
    // after the exception is built but before it is thrown.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    AppMethodBeat.o(11381);
    throw nullPointerException;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31334, new Class[0]);
    // Unlike the static methods, this passes this as the receiver and false, and has no
    // AppMethodBeat pair; without a proxy result it returns the same LinearLayout as
    // getRootLayout.
    return proxyResult.isSupported ? (View) proxyResult.result : getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
