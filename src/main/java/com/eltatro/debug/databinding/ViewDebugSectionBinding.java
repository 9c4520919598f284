/*
 * Binds three required TextViews from the view_debug_section layout, using the parent that the
 * layout is inflated into as the root. The single inflate overload adds the layout's views to
 * parent and then calls bind on parent itself. bind looks up the three TextViews in order and
 * builds the binding. The static methods consult PatchProxy.proxy first and pair AppMethodBeat.i
 * and o on every exit, while getRoot returns the root directly.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewDebugSectionBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the View passed to bind; after inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtSection;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private ViewDebugSectionBinding(@NonNull View rootView, @NonNull TextView txtSection,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtSection = txtSection;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // No PatchProxy check here; returns the stored view as is.
    return rootView;
  }

  @NonNull
  public static ViewDebugSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    AppMethodBeat.i(11385);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 31339, new Class[]{LayoutInflater.class, ViewGroup.class});
    if (proxyResult.isSupported) {
      ViewDebugSectionBinding viewDebugSectionBinding = (ViewDebugSectionBinding) proxyResult.result;
      AppMethodBeat.o(11385);
      return viewDebugSectionBinding;
    }
    // parent is required because the layout is attached straight into it and then bound from it; a
    // null parent throws NullPointerException with the message "parent", after calling o.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      AppMethodBeat.o(11385);
      throw nullPointerException;
    } else {
      // This two-argument inflate attaches the result to parent, so the TextViews become
      // descendants of parent.
      inflater.inflate(R.layout.view_debug_section, parent);
      // Binding parent instead of the inflated result makes getRoot return the caller's parent.
      ViewDebugSectionBinding viewDebugSectionBinding2 = bind(parent);
      AppMethodBeat.o(11385);
      return viewDebugSectionBinding2;
    }
  }

  @NonNull
  public static ViewDebugSectionBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11386);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31340, new Class[]{View.class});
    if (proxyResult.isSupported) {
      ViewDebugSectionBinding viewDebugSectionBinding = (ViewDebugSectionBinding) proxyResult.result;
      AppMethodBeat.o(11386);
      return viewDebugSectionBinding;
    }
    // id tracks the view being searched, so the exception names the first missing one. For
    // example, if txtSection is found but txtSubTitle is not, the message names txtSubTitle.
    int id = R.ViewIds.txtSection;
    TextView txtSection = ViewBindings.findChildViewById(rootView, R.ViewIds.txtSection);
    if (txtSection != null) {
      id = R.ViewIds.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.txtSubTitle);
      if (txtSubTitle != null) {
        id = R.ViewIds.txtTitle;
        TextView txtTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.txtTitle);
        if (txtTitle != null) {
          // No cast is needed because the root is kept as a plain View.
          ViewDebugSectionBinding viewDebugSectionBinding2 = new ViewDebugSectionBinding(rootView, txtSection, txtSubTitle, txtTitle);
          AppMethodBeat.o(11386);
          return viewDebugSectionBinding2;
        }
      }
    }
    // The message uses the resource name of the last ID tried; o is called before the throw.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    AppMethodBeat.o(11386);
    throw nullPointerException;
  }
}
