/*
 * Binds the activity_test layout: a LinearLayout root holding a FlowLayout and a TPI18nTextView,
 * exposed as final fields. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or hand an already inflated root to bind directly. Each
 * method first asks PatchProxy.proxy with its own number and, when the result's isSupported is
 * true, returns that result in place of the normal path. The static methods pair AppMethodBeat.i
 * with AppMethodBeat.o using one number per method, and call o on every return and throw.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.flowlayout.FlowLayout;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Static field passed to every PatchProxy.proxy call in this class, next to each method's own
   * number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout layoutFlow;

  @NonNull
  public final TPI18nTextView tvOk;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout layoutFlow,
      @NonNull TPI18nTextView tvOk) {
    this.rootView = rootView;
    this.layoutFlow = layoutFlow;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot passes this as the target and false, while the static methods pass null and true.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31254, new Class[0]);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11319);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31251, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      ActivityTestBinding activityTestBinding = (ActivityTestBinding) proxyResult.result;
      AppMethodBeat.o(11319);
      return activityTestBinding;
    } else {
      // The one-argument form inflates with no parent and no attaching, so the root's XML layout
      // params have no parent to be built against.
      ActivityTestBinding activityTestBinding2 = inflate(inflater, null, false);
      AppMethodBeat.o(11319);
      return activityTestBinding2;
    }
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11320);
    // The boolean is boxed as a Byte for PatchProxy, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31252, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      ActivityTestBinding activityTestBinding = (ActivityTestBinding) proxyResult.result;
      AppMethodBeat.o(11320);
      return activityTestBinding;
    } else {
      // attachToRoot stays false so parent only supplies layout params; attaching happens by hand
      // below, and attachToParent true with a null parent fails at addView.
      View root = inflater.inflate(R.layout.activity_test, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      ActivityTestBinding activityTestBinding2 = bind(root);
      AppMethodBeat.o(11320);
      return activityTestBinding2;
    }
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11321);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31253, new Class[]{View.class});
    if (proxyResult.isSupported) {
      ActivityTestBinding activityTestBinding = (ActivityTestBinding) proxyResult.result;
      AppMethodBeat.o(11321);
      return activityTestBinding;
    } else {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      // Lookups run in field order and a full match returns inside the block, so the code after it
      // runs only for a missing view. Example: layout_flow found but tv_ok absent leaves id at
      // R.id.tv_ok when the break happens, and the message names that resource.
      missingId: {
        id = R.id.layout_flow;
        FlowLayout layoutFlow = ViewBindings.findChildViewById(rootView, id);
        if (layoutFlow == null) {
          break missingId;
        }

        id = R.id.tv_ok;
        TPI18nTextView tvOk = ViewBindings.findChildViewById(rootView, id);
        if (tvOk == null) {
          break missingId;
        }

        // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
        ActivityTestBinding activityTestBinding2 = new ActivityTestBinding((LinearLayout) rootView, layoutFlow, tvOk);
        AppMethodBeat.o(11321);
        return activityTestBinding2;
      }
      // getResourceName turns the numeric id into its full resource name for the message;
      // AppMethodBeat.o still runs before the throw.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11321);
      throw nullPointerException;
    }
  }
}
