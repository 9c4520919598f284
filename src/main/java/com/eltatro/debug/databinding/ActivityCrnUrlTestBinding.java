/*
 * Binds the views of the activity_crn_url_test layout to typed fields. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, attaches it to a parent if
 * asked, and hands the root to bind. bind looks up all eight child views by id and builds the
 * binding only when every lookup succeeds. Each public static method first offers the call to
 * PatchProxy and returns its result when the proxy reports it as supported. Every exit path pairs
 * AppMethodBeat.i with an AppMethodBeat.o that uses the same number.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityCrnUrlTestBinding implements ViewBinding {
  /**
   * Static redirect passed to every PatchProxy.proxy call in this class; the shown code only reads
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final EditText crnUrlEt;

  @NonNull
  public final EditText homeSecondUrl;

  @NonNull
  public final Switch openHomeSecondTest;

  @NonNull
  public final AppCompatTextView scan;

  @NonNull
  public final AppCompatTextView toHomeSecond;

  @NonNull
  public final RecyclerView urlList;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private ActivityCrnUrlTestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView add,
      @NonNull AppCompatTextView clear, @NonNull EditText crnUrlEt,
      @NonNull EditText homeSecondUrl, @NonNull Switch openHomeSecondTest,
      @NonNull AppCompatTextView scan, @NonNull AppCompatTextView toHomeSecond,
      @NonNull RecyclerView urlList) {
    this.rootView = rootView;
    this.add = add;
    this.clear = clear;
    this.crnUrlEt = crnUrlEt;
    this.homeSecondUrl = homeSecondUrl;
    this.openHomeSecondTest = openHomeSecondTest;
    this.scan = scan;
    this.toHomeSecond = toHomeSecond;
    this.urlList = urlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrnUrlTestBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11304);
    // When the proxy reports the call as supported, its result is cast and returned and the normal
    // path below is skipped; the o call before that return keeps the trace paired.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31231,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ActivityCrnUrlTestBinding patched = (ActivityCrnUrlTestBinding) result.result;
      AppMethodBeat.o(11304);
      return patched;
    }
    // A null parent with attaching off yields a root that is not attached to anything.
    ActivityCrnUrlTestBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11304);
    return binding;
  }

  @NonNull
  public static ActivityCrnUrlTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11305);
    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array, while
    // the Class array still names the primitive boolean type.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 31232,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ActivityCrnUrlTestBinding patched = (ActivityCrnUrlTestBinding) result.result;
      AppMethodBeat.o(11305);
      return patched;
    }
    // Passing false here and attaching by hand below makes inflate return the layout's own root
    // rather than the parent, which bind needs. The parent, when given, still supplies layout
    // params. With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_crn_url_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityCrnUrlTestBinding binding = bind(root);
    AppMethodBeat.o(11305);
    return binding;
  }

  @NonNull
  public static ActivityCrnUrlTestBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11306);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31233,
        new Class[]{View.class});
    if (result.isSupported) {
      ActivityCrnUrlTestBinding patched = (ActivityCrnUrlTestBinding) result.result;
      AppMethodBeat.o(11306);
      return patched;
    }
    // Remembers the id of the first child view that could not be found
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    // Views are checked in field order, and only the first missing one is reported. For example,
    // if add and clear are found but crn_url_et is not, the block exits with id equal to
    // R.ViewIds.crn_url_et.
    missingId: {
      id = R.ViewIds.add;
      AppCompatTextView add = ViewBindings.findChildViewById(rootView, R.ViewIds.add);
      if (add == null) {
        break missingId;
      }

      id = R.ViewIds.clear;
      AppCompatTextView clear = ViewBindings.findChildViewById(rootView, R.ViewIds.clear);
      if (clear == null) {
        break missingId;
      }

      id = R.ViewIds.crn_url_et;
      EditText crnUrlEt = ViewBindings.findChildViewById(rootView, R.ViewIds.crn_url_et);
      if (crnUrlEt == null) {
        break missingId;
      }

      id = R.ViewIds.homeSecondUrl;
      EditText homeSecondUrl = ViewBindings.findChildViewById(rootView, R.ViewIds.homeSecondUrl);
      if (homeSecondUrl == null) {
        break missingId;
      }

      id = R.ViewIds.openHomeSecondTest;
      Switch openHomeSecondTest = ViewBindings.findChildViewById(rootView, R.ViewIds.openHomeSecondTest);
      if (openHomeSecondTest == null) {
        break missingId;
      }

      id = R.ViewIds.scan;
      AppCompatTextView scan = ViewBindings.findChildViewById(rootView, R.ViewIds.scan);
      if (scan == null) {
        break missingId;
      }

      id = R.ViewIds.to_home_second;
      AppCompatTextView toHomeSecond = ViewBindings.findChildViewById(rootView, R.ViewIds.to_home_second);
      if (toHomeSecond == null) {
        break missingId;
      }

      id = R.ViewIds.url_list;
      RecyclerView urlList = ViewBindings.findChildViewById(rootView, R.ViewIds.url_list);
      if (urlList == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other view type throws ClassCastException here.
      ActivityCrnUrlTestBinding binding = new ActivityCrnUrlTestBinding((LinearLayout) rootView, add, clear,
          crnUrlEt, homeSecondUrl, openHomeSecondTest, scan, toHomeSecond, urlList);
      AppMethodBeat.o(11306);
      return binding;
    }
    // The recorded id is turned into its resource name for the message. The o call runs before the
    // throw so the trace stays paired.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11306);
    throw e;
  }
}
