/*
 * Binds the views of the layout_list_top_content layout to typed final fields. Work flows from
 * inflate(inflater) to inflate(inflater, parent, attach) to bind(root), and bind either builds the
 * binding or throws. Each public method first hands its arguments to PatchProxy.proxy with the
 * shared changeQuickRedirect, and when the result reports isSupported that result replaces the
 * method body. The static methods are wrapped in AppMethodBeat.i and AppMethodBeat.o calls with
 * matching ids on every return and throw path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutListTopContentBinding implements ViewBinding {
  /**
   * Static hook shared by every method of this class and passed to each PatchProxy.proxy call; no
   * instance holds its own copy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Root of the inflated layout, kept private and exposed typed through getRootView and widened to
   * View through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Group groupOutboundJourney;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBarTop;

  @NonNull
  public final RelativeLayout reminderLayout;

  @NonNull
  public final RelativeLayout reminderLayout2;

  @NonNull
  public final TPReminderView reminderView;

  @NonNull
  public final TPReminderView reminderView2;

  @NonNull
  public final Space spaceOutbound;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TPI18nTextView tvListTitle;

  @NonNull
  public final TPI18nTextView tvOutboundDuration;

  @NonNull
  public final TPI18nTextView tvOutboundTime;

  @NonNull
  public final TPI18nTextView tvOutboundTitle;

  @NonNull
  public final TPI18nTextView tvTopStation;

  @NonNull
  public final View viewOutboundContent;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null; the constructor only stores references and does no lookups.
   */
  private LayoutListTopContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierTop, @NonNull Group groupOutboundJourney, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBarTop, @NonNull RelativeLayout reminderLayout,
      @NonNull RelativeLayout reminderLayout2, @NonNull TPReminderView reminderView,
      @NonNull TPReminderView reminderView2, @NonNull Space spaceOutbound,
      @NonNull Space spaceTop, @NonNull TPI18nTextView tvListTitle,
      @NonNull TPI18nTextView tvOutboundDuration, @NonNull TPI18nTextView tvOutboundTime,
      @NonNull TPI18nTextView tvOutboundTitle, @NonNull TPI18nTextView tvTopStation,
      @NonNull View viewOutboundContent) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.groupOutboundJourney = groupOutboundJourney;
    this.ivBack = ivBack;
    this.progressBarTop = progressBarTop;
    this.reminderLayout = reminderLayout;
    this.reminderLayout2 = reminderLayout2;
    this.reminderView = reminderView;
    this.reminderView2 = reminderView2;
    this.spaceOutbound = spaceOutbound;
    this.spaceTop = spaceTop;
    this.tvListTitle = tvListTitle;
    this.tvOutboundDuration = tvOutboundDuration;
    this.tvOutboundTime = tvOutboundTime;
    this.tvOutboundTitle = tvOutboundTitle;
    this.tvTopStation = tvTopStation;
    this.viewOutboundContent = viewOutboundContent;
  }

  /**
   * Meets the ViewBinding contract; unless the redirect supplies a result, it returns the same
   * object as getRootView, typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22121, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LayoutListTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The i call opens the trace bracket, so each of the two return paths below closes it with o
    // before returning.
    AppMethodBeat.i(3054);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22118, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutListTopContentBinding binding = (LayoutListTopContentBinding) proxyResult.result;
      AppMethodBeat.o(3054);
      return binding;
    }
    // Passing a null parent means no parent generates layout params for the root, so whoever adds
    // it to a container later gets default params.
    LayoutListTopContentBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3054);
    return binding;
  }

  @NonNull
  public static LayoutListTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3055);
    // The boolean is boxed as a Byte of 1 or 0 for the Object array, while the Class array still
    // declares boolean.class so the call matches this method's signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 22119, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      LayoutListTopContentBinding binding = (LayoutListTopContentBinding) proxyResult.result;
      AppMethodBeat.o(3055);
      return binding;
    }
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for
    // root, and the add is then done by hand; attachToParent true with a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_list_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so when an id is missing the exception is thrown with root
    // already inside parent.
    LayoutListTopContentBinding binding = bind(root);
    AppMethodBeat.o(3055);
    return binding;
  }

  @NonNull
  public static LayoutListTopContentBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3056);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22120, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutListTopContentBinding binding = (LayoutListTopContentBinding) proxyResult.result;
      AppMethodBeat.o(3056);
      return binding;
    }
    // id is set before each lookup, so after a break it holds the id of the first missing view in
    // lookup order.
    int id;
    // Every path through this block either returns a binding or breaks out, so the code after it
    // runs only when a lookup failed.
    missingId: {
      id = R.id.barrier_top;
      // findChildViewById searches the descendants of rootView rather than rootView itself, and
      // the result type is inferred from the local variable.
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.group_outbound_journey;
      Group groupOutboundJourney = ViewBindings.findChildViewById(rootView, id);
      if (groupOutboundJourney == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar_top;
      ProgressBar progressBarTop = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTop == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      RelativeLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.reminder_layout_2;
      RelativeLayout reminderLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout2 == null) {
        break missingId;
      }

      id = R.id.reminder_view;
      TPReminderView reminderView = ViewBindings.findChildViewById(rootView, id);
      if (reminderView == null) {
        break missingId;
      }

      id = R.id.reminder_view_2;
      TPReminderView reminderView2 = ViewBindings.findChildViewById(rootView, id);
      if (reminderView2 == null) {
        break missingId;
      }

      id = R.id.space_outbound;
      Space spaceOutbound = ViewBindings.findChildViewById(rootView, id);
      if (spaceOutbound == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TPI18nTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_outbound_duration;
      TPI18nTextView tvOutboundDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOutboundDuration == null) {
        break missingId;
      }

      id = R.id.tv_outbound_time;
      TPI18nTextView tvOutboundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutboundTime == null) {
        break missingId;
      }

      id = R.id.tv_outbound_title;
      TPI18nTextView tvOutboundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutboundTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_station;
      TPI18nTextView tvTopStation = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStation == null) {
        break missingId;
      }

      id = R.id.view_outbound_content;
      View viewOutboundContent = ViewBindings.findChildViewById(rootView, id);
      if (viewOutboundContent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; this is where rootView is cast.
      LayoutListTopContentBinding binding = new LayoutListTopContentBinding((RelativeLayout) rootView, barrierTop, groupOutboundJourney, ivBack, progressBarTop, reminderLayout, reminderLayout2, reminderView, reminderView2, spaceOutbound, spaceTop, tvListTitle, tvOutboundDuration, tvOutboundTime, tvOutboundTitle, tvTopStation, viewOutboundContent);
      AppMethodBeat.o(3056);
      return binding;
    }
    // Example: if reminder_view_2 is absent, id equals R.id.reminder_view_2 and getResourceName
    // returns the full name in package:id/reminder_view_2 form, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // o is called before the throw so the trace bracket stays balanced on the failure path too.
    AppMethodBeat.o(3056);
    throw nullPointerException;
  }
}
