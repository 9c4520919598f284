/*
 * Binds a layout with a LinearLayout root that holds a RecyclerView and a MultipleStatusView. The
 * inflate overloads build the tree and pass its root to bind, which finds both children by id or
 * throws a NullPointerException naming the missing one. Each method except getRootLayout offers
 * the call to PatchProxy first, and each path out pairs its AppMethodBeat marks.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * ClassName: FragmentOrderInvalidBinding
 * com.eltatro.common.databinding
 */
public final class FragmentOrderInvalidBinding implements ViewBinding {
  // Robust hotfix hook; when a patch is installed, calls are redirected through PatchProxy
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Must be a LinearLayout, because bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mInvalidRecyclerView;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  /**
   * Private, so only bind creates instances, and only after both children are found.
   */
  private FragmentOrderInvalidBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mInvalidRecyclerView,
      @NonNull MultipleStatusView mMultipleStatusView) {
    this.rootView = rootView;
    this.mInvalidRecyclerView = mInvalidRecyclerView;
    this.mMultipleStatusView = mMultipleStatusView;
  }

  /**
   * Returns getRootLayout() as a View when no patch handles the call.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75744);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14266, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View view = (View) proxyResult.result;
      AppMethodBeat.o(75744);
      return view;
    }
    LinearLayout rootLayout = getRootLayout();
    AppMethodBeat.o(75744);
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the tree is built detached, and the caller adds
   * getRoot() itself.
   */
  @NonNull
  public static FragmentOrderInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75741);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14263, new Class[]{LayoutInflater.class}, FragmentOrderInvalidBinding.class);
    if (proxyResult.isSupported) {
      FragmentOrderInvalidBinding fragmentOrderInvalidBinding = (FragmentOrderInvalidBinding) proxyResult.result;
      AppMethodBeat.o(75741);
      return fragmentOrderInvalidBinding;
    }
    FragmentOrderInvalidBinding fragmentOrderInvalidBindingInflate = inflate(inflater, null, false);
    AppMethodBeat.o(75741);
    return fragmentOrderInvalidBindingInflate;
  }

  @NonNull
  public static FragmentOrderInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75742);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14264, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentOrderInvalidBinding.class);
    if (proxyResult.isSupported) {
      FragmentOrderInvalidBinding fragmentOrderInvalidBinding = (FragmentOrderInvalidBinding) proxyResult.result;
      AppMethodBeat.o(75742);
      return fragmentOrderInvalidBinding;
    }
    // The literal is the layout resource id passed to the inflater. attach is always false, so the
    // inflater returns the inflated root, and any attaching happens on the next line.
    View root = inflater.inflate(2131427827, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentOrderInvalidBinding fragmentOrderInvalidBindingBind = bind(root);
    AppMethodBeat.o(75742);
    return fragmentOrderInvalidBindingBind;
  }

  @NonNull
  public static FragmentOrderInvalidBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75743);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14265, new Class[]{View.class}, FragmentOrderInvalidBinding.class);
    if (proxyResult.isSupported) {
      FragmentOrderInvalidBinding fragmentOrderInvalidBinding = (FragmentOrderInvalidBinding) proxyResult.result;
      AppMethodBeat.o(75743);
      return fragmentOrderInvalidBinding;
    }
    // id is set before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.mInvalidRecyclerView;
      RecyclerView mInvalidRecyclerView = rootView.findViewById(R.id.mInvalidRecyclerView);
      if (mInvalidRecyclerView == null) {
        break missingId;
      }

      // Example: if mInvalidRecyclerView is found but this lookup returns null, id stays
      // R.id.mMultipleStatusView, and that name goes into the exception message.
      id = R.id.mMultipleStatusView;
      MultipleStatusView mMultipleStatusView = rootView.findViewById(R.id.mMultipleStatusView);
      if (mMultipleStatusView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the LinearLayout cast applies to the view that was
      // passed in.
      FragmentOrderInvalidBinding fragmentOrderInvalidBinding = new FragmentOrderInvalidBinding((LinearLayout) rootView, mInvalidRecyclerView, mMultipleStatusView);
      AppMethodBeat.o(75743);
      return fragmentOrderInvalidBinding;
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerExceptionObj = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace exit is recorded before the throw, so the entry opened at the top of bind is
    // closed on this path too.
    AppMethodBeat.o(75743);
    throw nullPointerExceptionObj;
  }
}
