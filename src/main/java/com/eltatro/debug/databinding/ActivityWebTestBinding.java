/*
 * Binds the activity_web_test layout, whose LinearLayout root must contain four Buttons, a
 * RecyclerView and an EditText. The inflate overloads create the tree and pass the root to bind.
 * Bind fetches each child by id in field order and throws a NullPointerException naming the first
 * one not found. Every public method except getRootLayout first lets PatchProxy, keyed by the
 * shared static changeQuickRedirect, return a substitute result. Every static method pairs its
 * AppMethodBeat.i call with an o call on all exits.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityWebTestBinding implements ViewBinding {
  /**
   * One static value read by every PatchProxy.proxy call below, so it controls redirection for the
   * whole class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final EditText inputUrl;

  @NonNull
  public final Button scan;

  /**
   * Private; only bind constructs instances, and only after all six views are found, so no field
   * is null.
   */
  private ActivityWebTestBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull RecyclerView historyList,
      @NonNull EditText inputUrl, @NonNull Button scan) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.historyList = historyList;
    this.inputUrl = inputUrl;
    this.scan = scan;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 31286, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // Returns the LinearLayout from getRootLayout, widened to View for the ViewBinding interface.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11343);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null,
        changeQuickRedirect, true, 31283, new Class[] {LayoutInflater.class});
    if (proxyResult.isSupported) {
      ActivityWebTestBinding patched = (ActivityWebTestBinding) proxyResult.result;
      AppMethodBeat.o(11343);
      return patched;
    }
    // Uses no parent and no attaching; the caller adds the returned root to its own container.
    ActivityWebTestBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11343);
    return binding;
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11344);
    // attachToParent is boxed as a Byte of 1 or 0 for the Object array, while the Class array
    // keeps boolean.class for the signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 31284,
        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      ActivityWebTestBinding patched = (ActivityWebTestBinding) proxyResult.result;
      AppMethodBeat.o(11344);
      return patched;
    }
    // Inflates unattached; attaching happens through addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_web_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityWebTestBinding binding = bind(root);
    AppMethodBeat.o(11344);
    return binding;
  }

  @NonNull
  public static ActivityWebTestBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11345);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null,
        changeQuickRedirect, true, 31285, new Class[] {View.class});
    if (proxyResult.isSupported) {
      ActivityWebTestBinding patched = (ActivityWebTestBinding) proxyResult.result;
      AppMethodBeat.o(11345);
      return patched;
    }
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run btn_1, btn_2, btn_3, historyList, inputUrl, scan. If btn_2 and scan are both
      // absent, the break comes at btn_2 and only that name is reported.
      id = R.ViewIds.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.ViewIds.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.ViewIds.inputUrl;
      EditText inputUrl = ViewBindings.findChildViewById(rootView, id);
      if (inputUrl == null) {
        break missingId;
      }

      id = R.ViewIds.scan;
      Button scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      ActivityWebTestBinding binding = new ActivityWebTestBinding((LinearLayout) rootView, btn1,
          btn2, btn3, historyList, inputUrl, scan);
      AppMethodBeat.o(11345);
      return binding;
    }
    // Runs only after a break, so id holds the first missing view, whose resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Matches the AppMethodBeat.i at entry before throwing, as the success path does before
    // returning.
    AppMethodBeat.o(11345);
    throw exception;
  }
}
