/*
 * Binds the views of the activity_station_index layout to typed fields. bind resolves eleven child
 * views by id and constructs the binding only if none is missing; otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads inflate the layout and
 * pass its root to bind. Every public method first lets PatchProxy take the call through the
 * shared changeQuickRedirect hook. When the proxy reports support, that result is returned and the
 * body is skipped. The static methods wrap their bodies in matching AppMethodBeat.i and
 * AppMethodBeat.o calls.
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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityStationIndexBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the passed view to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once from lookups that bind has already confirmed are
   * non-null.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView goBack;

  /**
   * Kept as a plain View, so no subtype is required of the layout element behind this id.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final RelativeLayout layoutSearchDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final TPI18nEditTextView searchStation;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ActivityStationIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView goBack,
      @NonNull View headerBackground, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchDelete,
      @NonNull RelativeLayout layoutSearchDelete, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout searchBar, @NonNull TPI18nEditTextView searchStation,
      @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.goBack = goBack;
    this.headerBackground = headerBackground;
    this.headerLayout = headerLayout;
    this.ivSearch = ivSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.layoutSearchDelete = layoutSearchDelete;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchStation = searchStation;
    this.tvTitle = tvTitle;
  }

  /**
   * Static hook passed to each PatchProxy.proxy call below. It is null-tolerant only as far as
   * PatchProxy handles it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      // No trace marks here. Without a proxy result, the root saved by the constructor is
      // returned.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30016, new Class[0]);
      if (proxy.isSupported) {
          return (ConstraintLayout)proxy.result;
      }
            return rootView;
  }

  @NonNull
  public static ActivityStationIndexBinding inflate(@NonNull LayoutInflater inflater) {
      // Starts a trace mark that both return paths close with AppMethodBeat.o and the same number.
      AppMethodBeat.i(10241);
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30013, new Class[]{LayoutInflater.class});
      if (proxy.isSupported) {
          ActivityStationIndexBinding result = (ActivityStationIndexBinding)proxy.result;
          AppMethodBeat.o(10241);
          return result;
      }
    // Same as calling the three-argument overload with a null parent and false, so the root is
    // left unattached.
    ActivityStationIndexBinding result = inflate(inflater, null, false);
      AppMethodBeat.o(10241);
      return result;
  }

  @NonNull
  public static ActivityStationIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(10242);
      // attachToParent is boxed as a Byte of 1 or 0 for the proxy's argument array.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30014, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
      if (proxy.isSupported) {
          ActivityStationIndexBinding result = (ActivityStationIndexBinding)proxy.result;
          AppMethodBeat.o(10242);
          return result;
      }
    // Passing false keeps inflate returning the layout's own root rather than the parent.
    // Attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_station_index, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    ActivityStationIndexBinding result = bind(root);
      AppMethodBeat.o(10242);
      return result;
  }

  @NonNull
  public static ActivityStationIndexBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(10243);
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30015, new Class[]{View.class});
      if (proxy.isSupported) {
          ActivityStationIndexBinding result = (ActivityStationIndexBinding)proxy.result;
          AppMethodBeat.o(10243);
          return result;
      }
    // Updated before each lookup, so on failure it holds the id that was being looked up.
    int id;
    // A null lookup leaves this block early. For example, if contentLayout, goBack and
    // headerBackground are found but headerLayout is not, control jumps past construction with id
    // equal to R.id.headerLayout.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goBack;
      AppCompatImageView goBack = ViewBindings.findChildViewById(rootView, R.id.goBack);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      // The returned view is assigned straight to each variable's declared type; the layout must
      // supply a matching view type for every id.
      View headerBackground = ViewBindings.findChildViewById(rootView, R.id.headerBackground);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, R.id.iv_search_delete);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.layout_search_delete;
      RelativeLayout layoutSearchDelete = ViewBindings.findChildViewById(rootView, R.id.layout_search_delete);
      if (layoutSearchDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, R.id.searchBar);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchStation;
      TPI18nEditTextView searchStation = ViewBindings.findChildViewById(rootView, R.id.searchStation);
      if (searchStation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven views were found. The cast requires rootView to be a
      // ConstraintLayout.
      ActivityStationIndexBinding result = new ActivityStationIndexBinding((ConstraintLayout) rootView,
          contentLayout, goBack, headerBackground, headerLayout, ivSearch, ivSearchDelete,
          layoutSearchDelete, recyclerView, searchBar, searchStation, tvTitle);
        AppMethodBeat.o(10243);
        return result;
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // Ends the trace mark on the failure path as well, before the exception leaves the method.
      AppMethodBeat.o(10243);
      throw npe;
  }
}
