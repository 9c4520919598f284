/*
 * Binds the title bar layout to typed fields for its ten child views and its RelativeLayout root.
 * The one-argument inflate calls the three-argument inflate, which inflates
 * R.layout.layout_titlebar, attaches the view when asked and then calls bind, so both inflate
 * paths end in bind's null checks. bind looks up each required child by ID and passes them all to
 * the private constructor, and getRoot returns the root. getRoot, both inflate overloads and bind
 * first offer the call to PatchProxy and return its result when it reports support. AppMethodBeat
 * entry and exit calls with a shared number wrap every return and throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.view.StatusBarView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutTitlebarBinding implements ViewBinding {
  /**
   * Static and shared by all instances; it is passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so it is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and only bind calls it, after every lookup has returned non-null, so no field is ever
   * null.
   */
  private LayoutTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivTitle,
      @NonNull RelativeLayout layoutCenter, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull RelativeLayout layoutTitle,
      @NonNull StatusBarView statusBarView, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.layoutCenter = layoutCenter;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutTitle = layoutTitle;
    this.statusBarView = statusBarView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66436);
    // getRoot is an instance method, so PatchProxy gets this and false; the static methods below
    // pass null and true. When the result isSupported, that result is returned instead, and
    // AppMethodBeat.o still runs first so this exit matches the entry call.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5562, new Class[0], View.class);
    if (patchProxyResult.isSupported) {
      View view = (View) patchProxyResult.result;
      AppMethodBeat.o(66436);
      return view;
    }
    // getRoot widens getRootLayout's RelativeLayout to View to meet the ViewBinding interface,
    // while getRootLayout keeps the precise type for callers.
    RelativeLayout rootLayout = getRootLayout();
    AppMethodBeat.o(66436);
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66433);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5559, new Class[]{LayoutInflater.class}, LayoutTitlebarBinding.class);
    if (patchProxyResult.isSupported) {
      LayoutTitlebarBinding layoutTitlebarBinding = (LayoutTitlebarBinding) patchProxyResult.result;
      AppMethodBeat.o(66433);
      return layoutTitlebarBinding;
    }
    // A null parent with false gives a detached view, and LayoutInflater then does not turn the
    // root's XML layout attributes into LayoutParams.
    LayoutTitlebarBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(66433);
    return inflate;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66434);
    // The boolean is boxed as a Byte, 1 for true and 0 for false, while the type array lists
    // Boolean.TYPE.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5560, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutTitlebarBinding.class);
    if (patchProxyResult.isSupported) {
      LayoutTitlebarBinding layoutTitlebarBinding = (LayoutTitlebarBinding) patchProxyResult.result;
      AppMethodBeat.o(66434);
      return layoutTitlebarBinding;
    }
    // Inflating against the parent with attachToRoot false lets the parent supply LayoutParams
    // while inflate still returns the title bar view rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    // attachToParent true requires a non-null parent, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutTitlebarBinding bind = bind(root);
    AppMethodBeat.o(66434);
    return bind;
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66435);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5561, new Class[]{View.class}, LayoutTitlebarBinding.class);
    if (patchProxyResult.isSupported) {
      LayoutTitlebarBinding layoutTitlebarBinding = (LayoutTitlebarBinding) patchProxyResult.result;
      AppMethodBeat.o(66435);
      return layoutTitlebarBinding;
    }
    // i always holds the ID of the lookup being made, so a failure can name that view. Example:
    // iv_left and iv_right found but iv_title missing leaves i at R.id.iv_title, and the exception
    // names iv_title.
    int i = R.id.iv_left;
    ImageView ivLeft = (ImageView) rootView.findViewById(R.id.iv_left);
    if (ivLeft != null) {
      i = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(R.id.iv_right);
      if (ivRight != null) {
        i = R.id.iv_title;
        ImageView ivTitle = (ImageView) rootView.findViewById(R.id.iv_title);
        if (ivTitle != null) {
          i = R.id.layout_center;
          RelativeLayout layoutCenter = (RelativeLayout) rootView.findViewById(R.id.layout_center);
          if (layoutCenter != null) {
            i = R.id.layout_left;
            LinearLayout layoutLeft = (LinearLayout) rootView.findViewById(R.id.layout_left);
            if (layoutLeft != null) {
              i = R.id.layout_right;
              LinearLayout layoutRight = (LinearLayout) rootView.findViewById(R.id.layout_right);
              if (layoutRight != null) {
                // The root itself becomes layoutTitle; this cast, like each cast here, throws
                // ClassCastException if the view is not the expected type.
                RelativeLayout layoutTitle = (RelativeLayout) rootView;
                i = R.id.statusBarView;
                StatusBarView statusBarView = (StatusBarView) rootView.findViewById(R.id.statusBarView);
                if (statusBarView != null) {
                  i = R.id.tv_left;
                  TextView tvLeft = (TextView) rootView.findViewById(R.id.tv_left);
                  if (tvLeft != null) {
                    i = R.id.tv_right;
                    TextView tvRight = (TextView) rootView.findViewById(R.id.tv_right);
                    if (tvRight != null) {
                      i = R.id.tv_title;
                      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                      if (tvTitle != null) {
                        // Reached only when all ten child lookups succeed; the root is cast again
                        // for the rootView field.
                        LayoutTitlebarBinding layoutTitlebarBinding2 = new LayoutTitlebarBinding((RelativeLayout) rootView, ivLeft, ivRight, ivTitle, layoutCenter, layoutLeft, layoutRight, layoutTitle, statusBarView, tvLeft, tvRight, tvTitle);
                        AppMethodBeat.o(66435);
                        return layoutTitlebarBinding2;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any failed lookup falls out of the nested ifs to here; getResourceName turns the saved ID
    // into its full resource name for the message, and AppMethodBeat.o runs before the throw.
    String missingId = rootView.getResources().getResourceName(i);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66435);
    throw npe;
  }
}
