/*
 * Turns the station page layout into a holder of typed view references. Both inflate overloads
 * build the view tree from R.layout.station_page and pass its root to bind. bind looks up
 * twenty-three child views by ID and wraps them, together with the RelativeLayout root, in an
 * object whose fields never change. Every method first offers its arguments to PatchProxy.proxy
 * through the shared static changeQuickRedirect, and returns the proxy's result instead whenever
 * that result is marked supported. Each static method opens with AppMethodBeat.i and calls
 * AppMethodBeat.o with the same number on every way out.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nEditTextView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Each field is filled once in the private constructor, so a binding always reflects the single
 * view tree it was bound to.
 */
public final class StationPageBinding implements ViewBinding {

  /**
   * Static and shared by all instances, and passed to every PatchProxy.proxy call in the class;
   * nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the view given to bind, cast to RelativeLayout, and is returned by getRoot when the
   * proxy does not answer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below comes from a lookup in bind that has already passed its null
   * check, so none of them is null once the object exists.
   */
  @NonNull
  public final TPI18nTextView currentLocation;

  @NonNull
  public final ConstraintLayout currentLocationContainer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutInit;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSearchDelete;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TPIconFontView locationIcon;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView nearbyRecyclerView;

  @NonNull
  public final TPI18nTextView nearbyTab;

  @NonNull
  public final RecyclerView popularRecyclerView;

  @NonNull
  public final TPI18nTextView popularTab;

  @NonNull
  public final RecyclerView recentlyRecyclerView;

  @NonNull
  public final TPI18nTextView recentlyTab;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TPI18nEditTextView searchStation;

  @NonNull
  public final RecyclerView suggestRecyclerView;

  @NonNull
  public final TPI18nTextView suggestTab;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Private, so instances come only from bind, either called directly or through inflate; the
   * arguments are stored without further checks because bind has already rejected every null
   * lookup.
   */
  private StationPageBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nTextView currentLocation, @NonNull ConstraintLayout currentLocationContainer, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchDelete, @NonNull RelativeLayout layoutBack, @NonNull LinearLayout layoutInit, @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutSearchDelete, @NonNull LinearLayout layoutTop, @NonNull TPIconFontView locationIcon, @NonNull MultipleStatusView mMultipleStatusView, @NonNull LinearLayout mainLayout, @NonNull RecyclerView nearbyRecyclerView, @NonNull TPI18nTextView nearbyTab, @NonNull RecyclerView popularRecyclerView, @NonNull TPI18nTextView popularTab, @NonNull RecyclerView recentlyRecyclerView, @NonNull TPI18nTextView recentlyTab, @NonNull RecyclerView searchRecyclerView, @NonNull TPI18nEditTextView searchStation, @NonNull RecyclerView suggestRecyclerView, @NonNull TPI18nTextView suggestTab, @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.currentLocationContainer = currentLocationContainer;
    this.ivSearch = ivSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.layoutBack = layoutBack;
    this.layoutInit = layoutInit;
    this.layoutSearch = layoutSearch;
    this.layoutSearchDelete = layoutSearchDelete;
    this.layoutTop = layoutTop;
    this.locationIcon = locationIcon;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mainLayout = mainLayout;
    this.nearbyRecyclerView = nearbyRecyclerView;
    this.nearbyTab = nearbyTab;
    this.popularRecyclerView = popularRecyclerView;
    this.popularTab = popularTab;
    this.recentlyRecyclerView = recentlyRecyclerView;
    this.recentlyTab = recentlyTab;
    this.searchRecyclerView = searchRecyclerView;
    this.searchStation = searchStation;
    this.suggestRecyclerView = suggestRecyclerView;
    this.suggestTab = suggestTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The instance method passes this and false, while the static methods pass null and true; a
    // supported result is cast to RelativeLayout and returned in place of the field.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30296, new Class[]{});
    if (proxyResult.isSupported) {
      return (RelativeLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static StationPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This i call is matched by an o call with the same number before each return, so any new exit
    // path needs its own o call.
    AppMethodBeat.i(10451);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30293, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      StationPageBinding patchedBinding = (StationPageBinding) proxyResult.result;
      AppMethodBeat.o(10451);
      return patchedBinding;
    }
    // A null parent with false gives a detached tree, and no parent is available to supply layout
    // params for the root.
    StationPageBinding stationPageBinding = inflate(inflater, null, false);
    AppMethodBeat.o(10451);
    return stationPageBinding;
  }

  @NonNull
  public static StationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10452);
    // The boolean goes into the argument array boxed as a Byte holding 1 or 0, while the Class
    // array still declares boolean.class for that slot.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30294, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      StationPageBinding patchedBinding = (StationPageBinding) proxyResult.result;
      AppMethodBeat.o(10452);
      return patchedBinding;
    }
    // Passing parent with attach set to false lets the parent build layout params for the root
    // without adding it. Attaching separately also means bind gets the layout's own root, whereas
    // attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.station_page, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    StationPageBinding stationPageBinding = StationPageBinding.bind(root);
    AppMethodBeat.o(10452);
    return stationPageBinding;
  }

  @NonNull
  public static StationPageBinding bind(@NonNull View rootView) {
    // This i call is paired with an o call on the success path, on the proxy path, and before the
    // throw at the end.
    AppMethodBeat.i(10453);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30295, new Class[]{View.class});
    if (proxyResult.isSupported) {
      StationPageBinding patchedBinding = (StationPageBinding) proxyResult.result;
      AppMethodBeat.o(10453);
      return patchedBinding;
    }
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Each lookup stores its ID before searching, so a null result leaves id naming that view.
      // For example, if iv_search is absent, the first two lookups succeed, id holds
      // ViewIds.iv_search, and the exception names that resource.
      id = ViewIds.currentLocation;
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself. A view that has the right ID but a different class fails this typed assignment
      // with a ClassCastException instead of reaching the break.
      TPI18nTextView currentLocation = ViewBindings.findChildViewById(rootView,
          ViewIds.currentLocation);
      if (currentLocation == null) {
        break missingId;
      }

      id = ViewIds.currentLocationContainer;
      ConstraintLayout currentLocationContainer = ViewBindings.findChildViewById(rootView,
          ViewIds.currentLocationContainer);
      if (currentLocationContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, ViewIds.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, ViewIds.iv_search_delete);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = ViewIds.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, ViewIds.layout_back);
      if (layoutBack == null) {
        break missingId;
      }

      id = ViewIds.layout_init;
      LinearLayout layoutInit = ViewBindings.findChildViewById(rootView, ViewIds.layout_init);
      if (layoutInit == null) {
        break missingId;
      }

      id = ViewIds.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, ViewIds.layout_search);
      if (layoutSearch == null) {
        break missingId;
      }

      id = ViewIds.layout_search_delete;
      RelativeLayout layoutSearchDelete = ViewBindings.findChildViewById(rootView,
          ViewIds.layout_search_delete);
      if (layoutSearchDelete == null) {
        break missingId;
      }

      id = ViewIds.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, ViewIds.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = ViewIds.locationIcon;
      TPIconFontView locationIcon = ViewBindings.findChildViewById(rootView, ViewIds.locationIcon);
      if (locationIcon == null) {
        break missingId;
      }

      // The field name and the layout ID differ here; both the lookup and any error message use
      // m_multiple_status_view.
      id = ViewIds.m_multiple_status_view;
      MultipleStatusView mMultipleStatusView = ViewBindings.findChildViewById(rootView,
          ViewIds.m_multiple_status_view);
      if (mMultipleStatusView == null) {
        break missingId;
      }

      id = ViewIds.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, ViewIds.mainLayout);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.nearby_recycler_view;
      RecyclerView nearbyRecyclerView = ViewBindings.findChildViewById(rootView,
          ViewIds.nearby_recycler_view);
      if (nearbyRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.nearby_tab;
      TPI18nTextView nearbyTab = ViewBindings.findChildViewById(rootView, ViewIds.nearby_tab);
      if (nearbyTab == null) {
        break missingId;
      }

      id = ViewIds.popular_recycler_view;
      RecyclerView popularRecyclerView = ViewBindings.findChildViewById(rootView,
          ViewIds.popular_recycler_view);
      if (popularRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.popular_tab;
      TPI18nTextView popularTab = ViewBindings.findChildViewById(rootView, ViewIds.popular_tab);
      if (popularTab == null) {
        break missingId;
      }

      id = ViewIds.recently_recycler_view;
      RecyclerView recentlyRecyclerView = ViewBindings.findChildViewById(rootView,
          ViewIds.recently_recycler_view);
      if (recentlyRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.recently_tab;
      TPI18nTextView recentlyTab = ViewBindings.findChildViewById(rootView, ViewIds.recently_tab);
      if (recentlyTab == null) {
        break missingId;
      }

      id = ViewIds.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView,
          ViewIds.search_recycler_view);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.searchStation;
      TPI18nEditTextView searchStation = ViewBindings.findChildViewById(rootView,
          ViewIds.searchStation);
      if (searchStation == null) {
        break missingId;
      }

      id = ViewIds.suggest_recycler_view;
      RecyclerView suggestRecyclerView = ViewBindings.findChildViewById(rootView,
          ViewIds.suggest_recycler_view);
      if (suggestRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.suggest_tab;
      TPI18nTextView suggestTab = ViewBindings.findChildViewById(rootView, ViewIds.suggest_tab);
      if (suggestTab == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast throws ClassCastException
      // if the bound root is not a RelativeLayout.
      StationPageBinding stationPageBinding = new StationPageBinding((RelativeLayout) rootView,
          currentLocation, currentLocationContainer, ivSearch, ivSearchDelete, layoutBack,
          layoutInit, layoutSearch, layoutSearchDelete, layoutTop, locationIcon,
          mMultipleStatusView, mainLayout, nearbyRecyclerView, nearbyTab, popularRecyclerView,
          popularTab, recentlyRecyclerView, recentlyTab, searchRecyclerView, searchStation,
          suggestRecyclerView, suggestTab, tvTitle);
      AppMethodBeat.o(10453);
      return stationPageBinding;
    }
    // getResourceName turns the recorded int back into its full resource name for the message, and
    // throws if that ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(
              missingId));
    // The o call comes before the throw, so the tracing pair stays balanced on the error path as
    // well.
    AppMethodBeat.o(10453);
    throw exception;
  }
}
