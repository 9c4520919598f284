/*
 * Wraps an inflated layout_account_user_profile_view layout, whose root must be a LinearLayout,
 * and exposes its one required descendant, the RelativeLayout with id layout_userinfo_message.
 * Both inflate overloads end in bind, which looks that view up and throws if it is absent. Each
 * static method first asks PatchProxy for a replacement result and returns it when one is
 * supported. Each AppMethodBeat.i call is matched by an AppMethodBeat.o with the same number on
 * every return or throw path.
 */
package com.eltatro.common.databinding;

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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountUserProfileViewBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class, including the instance call
   * in getRoot.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
  private final LinearLayout rootView;

    @NonNull
  public final RelativeLayout layoutUserinfoMessage;

  private LayoutAccountUserProfileViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutUserinfoMessage) {
    this.rootView = rootView;
    this.layoutUserinfoMessage = layoutUserinfoMessage;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

    @NonNull
    public static LayoutAccountUserProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10367);
        // When the proxy reports a supported result, that result replaces the whole method body,
        // and the o call before returning keeps the trace balanced.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30181, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutAccountUserProfileViewBinding patched = (LayoutAccountUserProfileViewBinding) proxyResult.result;
            AppMethodBeat.o(10367);
            return patched;
        }
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        LayoutAccountUserProfileViewBinding layoutAccountUserProfileViewBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10367);
        return layoutAccountUserProfileViewBinding;
  }

  @NonNull
    public static LayoutAccountUserProfileViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10368);
        // The boolean goes into the argument array as a Byte of 1 or 0, while the type list still
        // declares Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30182, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutAccountUserProfileViewBinding patched = (LayoutAccountUserProfileViewBinding) proxyResult.result;
            AppMethodBeat.o(10368);
            return patched;
        }
        // Always inflates unattached and adds the root by hand afterwards; with attachToParent
        // true the parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_account_user_profile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutAccountUserProfileViewBinding layoutAccountUserProfileViewBinding = bind(root);
        AppMethodBeat.o(10368);
        return layoutAccountUserProfileViewBinding;
  }

  @NonNull
    public static LayoutAccountUserProfileViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10369);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30183, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutAccountUserProfileViewBinding patched = (LayoutAccountUserProfileViewBinding) proxyResult.result;
            AppMethodBeat.o(10369);
            return patched;
        }
    // Each lookup records its id so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.layout_userinfo_message;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      RelativeLayout layoutUserinfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserinfoMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, for example
      // when bind is handed the root of a different layout.
      LayoutAccountUserProfileViewBinding binding = new LayoutAccountUserProfileViewBinding((LinearLayout) rootView,
          layoutUserinfoMessage);
      AppMethodBeat.o(10369);
      return binding;
    }
    // getResourceName returns the full name, such as "<package>:id/layout_userinfo_message", which
    // is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the trace before throwing, so a failed bind still records its exit.
        AppMethodBeat.o(10369);
        throw e;
  }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot makes no trace calls; it only checks for a patch and otherwise returns the same
        // root as getRootView, typed as a plain View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30184, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }
}
