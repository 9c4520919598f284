/*
 * Binds the activity_stationdouble_index layout to typed references for its root and eighteen
 * child views. The one-argument inflate delegates to the three-argument inflate. That method
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind looks up
 * every child by id and either builds the immutable binding or throws NullPointerException naming
 * the first id it could not find. Each method first offers the call to PatchProxy with the static
 * changeQuickRedirect and returns the proxy's result when isSupported is set.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nEditTextView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityStationdoubleIndexBinding implements ViewBinding {
  /**
   * Static, so one value is passed to every PatchProxy.proxy call in the class: from getRoot on an
   * instance and from the three static factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public views are set only by the constructor, which only bind calls after every lookup has
   * returned non-null, so none of them is null on an existing binding and none can be reassigned.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView goBack;

  @NonNull
  public final TPIconFontView gofeedback;

  @NonNull
  public final ConstraintLayout headerBackground;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TPIconFontView ivSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final ImageView ivSearchDeleteTo;

  @NonNull
  public final TPIconFontView ivSearchTo;

  @NonNull
  public final RelativeLayout layoutSearchDelete;

  @NonNull
  public final RelativeLayout layoutSearchDeleteTo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final RelativeLayout searchBarTo;

  @NonNull
  public final TPI18nEditTextView searchStation;

  @NonNull
  public final TPI18nEditTextView searchStationTo;

  @NonNull
  public final View searchView;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Stores its arguments without checks because bind has already verified them. Many parameters
   * share a type (several RelativeLayout, TPIconFontView and ImageView), so a reordering here or
   * in bind's call would still compile but bind the wrong views.
   */
  private ActivityStationdoubleIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView goBack,
      @NonNull TPIconFontView gofeedback, @NonNull ConstraintLayout headerBackground,
      @NonNull RelativeLayout headerLayout, @NonNull TPIconFontView ivSearch,
      @NonNull ImageView ivSearchDelete, @NonNull ImageView ivSearchDeleteTo,
      @NonNull TPIconFontView ivSearchTo, @NonNull RelativeLayout layoutSearchDelete,
      @NonNull RelativeLayout layoutSearchDeleteTo, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout searchBar, @NonNull RelativeLayout searchBarTo,
      @NonNull TPI18nEditTextView searchStation, @NonNull TPI18nEditTextView searchStationTo,
      @NonNull View searchView, @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.goBack = goBack;
    this.gofeedback = gofeedback;
    this.headerBackground = headerBackground;
    this.headerLayout = headerLayout;
    this.ivSearch = ivSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.ivSearchDeleteTo = ivSearchDeleteTo;
    this.ivSearchTo = ivSearchTo;
    this.layoutSearchDelete = layoutSearchDelete;
    this.layoutSearchDeleteTo = layoutSearchDeleteTo;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchBarTo = searchBarTo;
    this.searchStation = searchStation;
    this.searchStationTo = searchStationTo;
    this.searchView = searchView;
    this.tvTitle = tvTitle;
  }

  /**
   * Unlike the static methods, passes this as the target and false to the proxy; a supported
   * result is cast to ConstraintLayout and returned in place of rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        30020, new Class[0]);
    if (result.isSupported) {
      return (ConstraintLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ActivityStationdoubleIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // The AppMethodBeat entry call here is matched by an exit call with the same argument on both
    // return paths, including the patched early return.
    AppMethodBeat.i(10244);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 30017, new Class[]{LayoutInflater.class});
    // A supported proxy result replaces the whole method body, so the normal inflate path below is
    // skipped.
    if (result.isSupported) {
      ActivityStationdoubleIndexBinding patched = (ActivityStationdoubleIndexBinding) result.result;
      AppMethodBeat.o(10244);
      return patched;
    }
    // Passing no parent and false means the returned root is not attached anywhere; the caller
    // must add getRoot() to a hierarchy itself.
    ActivityStationdoubleIndexBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10244);
    return binding;
  }

  /**
   * Shared path for both inflate overloads: inflate, optionally attach, then bind. Attaching
   * happens before bind, so if bind throws, a root already added to parent stays there.
   */
  @NonNull
  public static ActivityStationdoubleIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10245);
    // The boolean is boxed as a Byte holding 1 or 0, while the type array still lists
    // boolean.class, keeping the argument array and the type array aligned one to one.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 30018,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ActivityStationdoubleIndexBinding patched = (ActivityStationdoubleIndexBinding) result.result;
      AppMethodBeat.o(10245);
      return patched;
    }
    // With attachToRoot false, LayoutInflater returns the inflated layout's own root rather than
    // parent, which is the view bind needs; a non-null parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_stationdouble_index, parent, false);
    // Adding by hand keeps root pointing at the layout; when attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityStationdoubleIndexBinding binding = bind(root);
    AppMethodBeat.o(10245);
    return binding;
  }

  /**
   * Checks that the tree contains every expected child before building the binding. Lookups run in
   * field order and stop at the first absent id, so only that one is reported even when several
   * are missing.
   */
  @NonNull
  public static ActivityStationdoubleIndexBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10246);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 30019, new Class[]{View.class});
    if (result.isSupported) {
      ActivityStationdoubleIndexBinding patched = (ActivityStationdoubleIndexBinding) result.result;
      AppMethodBeat.o(10246);
      return patched;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the error path after the block, with id
    // still holding the id that was not found; only full success returns from inside.
    missingId: {
      id = R.ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Example: if contentLayout is found but goBack is not, id holds R.ViewIds.goBack at the
      // break, and the exception message ends with that id's resource name.
      id = R.ViewIds.goBack;
      AppCompatImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.ViewIds.gofeedback;
      TPIconFontView gofeedback = ViewBindings.findChildViewById(rootView, id);
      if (gofeedback == null) {
        break missingId;
      }

      id = R.ViewIds.headerBackground;
      ConstraintLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.ViewIds.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search;
      TPIconFontView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search_delete_to;
      ImageView ivSearchDeleteTo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDeleteTo == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search_to;
      TPIconFontView ivSearchTo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTo == null) {
        break missingId;
      }

      id = R.ViewIds.layout_search_delete;
      RelativeLayout layoutSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDelete == null) {
        break missingId;
      }

      id = R.ViewIds.layout_search_delete_to;
      RelativeLayout layoutSearchDeleteTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDeleteTo == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.searchBar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.ViewIds.searchBar_to;
      RelativeLayout searchBarTo = ViewBindings.findChildViewById(rootView, id);
      if (searchBarTo == null) {
        break missingId;
      }

      id = R.ViewIds.searchStation;
      TPI18nEditTextView searchStation = ViewBindings.findChildViewById(rootView, id);
      if (searchStation == null) {
        break missingId;
      }

      id = R.ViewIds.searchStation_to;
      TPI18nEditTextView searchStationTo = ViewBindings.findChildViewById(rootView, id);
      if (searchStationTo == null) {
        break missingId;
      }

      id = R.ViewIds.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching getRoot's return
      // type; any other root throws ClassCastException here.
      ActivityStationdoubleIndexBinding binding = new ActivityStationdoubleIndexBinding(
          (ConstraintLayout) rootView, contentLayout,
          goBack, gofeedback, headerBackground, headerLayout, ivSearch, ivSearchDelete,
          ivSearchDeleteTo, ivSearchTo, layoutSearchDelete, layoutSearchDeleteTo, recyclerView,
          searchBar, searchBarTo, searchStation, searchStationTo, searchView, tvTitle);
      AppMethodBeat.o(10246);
      return binding;
    }
    // getResourceName gives the package:type/entry name of the failing id; if the id has no
    // resource entry it throws Resources.NotFoundException instead of the NullPointerException
    // built below.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit call is made before throwing so that the entry call at the top of bind is matched
    // on this path too.
    AppMethodBeat.o(10246);
    throw e;
  }
}
