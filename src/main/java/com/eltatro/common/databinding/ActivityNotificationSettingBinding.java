/*
 * Binds the activity_notification_setting layout: three LinearLayout rows and three SwitchCompat
 * toggles, for discounts, notifications and tips, under a LinearLayout root. The inflate overloads
 * call each other and then bind, which resolves all six children by id and passes them to the
 * private constructor. Control reaches bind's lookups only when no Robust patch answers first, and
 * each method's AppMethodBeat entry and exit marks share one number. Callers read the public final
 * fields directly once binding succeeds.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  /**
   * Per-class patch hook read by PatchProxy.proxy in getRoot, both inflate methods and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDiscounts;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final SwitchCompat switchDiscounts;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final SwitchCompat switchTips;

  /**
   * Seven non-null views: the root, then the three rows and three switches in the order bind finds
   * them.
   */
  private ActivityNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDiscounts, @NonNull LinearLayout llNotifications,
      @NonNull LinearLayout llTips, @NonNull SwitchCompat switchDiscounts,
      @NonNull SwitchCompat switchNotifications, @NonNull SwitchCompat switchTips) {
    this.rootView = rootView;
    this.llDiscounts = llDiscounts;
    this.llNotifications = llNotifications;
    this.llTips = llTips;
    this.switchDiscounts = switchDiscounts;
    this.switchNotifications = switchNotifications;
    this.switchTips = switchTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(73495);
    // A patched getRoot can return any View; the unpatched path returns rootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14542, new Class[0], View.class);
    if (result.isSupported) {
      View view = (View) result.result;
      AppMethodBeat.o(73495);
      return view;
    }
    LinearLayout linearLayout = getRoot_2();
    AppMethodBeat.o(73495);
    return linearLayout;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(73492);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14539, new Class[]{LayoutInflater.class}, ActivityNotificationSettingBinding.class);
    if (result.isSupported) {
      ActivityNotificationSettingBinding binding = (ActivityNotificationSettingBinding) result.result;
      AppMethodBeat.o(73492);
      return binding;
    }
    // Delegates with a null parent and false.
    ActivityNotificationSettingBinding binding = ActivityNotificationSettingBinding.inflate(inflater, null, false);
    AppMethodBeat.o(73492);
    return binding;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(73493);
    // Arguments go to the patch as Object values; attachToParent is boxed to a Byte of 1 or 0 to
    // match Boolean.TYPE.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14540, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityNotificationSettingBinding.class);
    if (result.isSupported) {
      ActivityNotificationSettingBinding binding = (ActivityNotificationSettingBinding) result.result;
      AppMethodBeat.o(73493);
      return binding;
    }
    // With false the inflater returns the layout root, not the parent, so the later cast in bind
    // sees the intended view.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    ActivityNotificationSettingBinding binding = ActivityNotificationSettingBinding.bind(root);
    AppMethodBeat.o(73493);
    return binding;
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(73494);
    // A non-null patch result skips every lookup and the LinearLayout cast.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14541, new Class[]{View.class}, ActivityNotificationSettingBinding.class);
    if (result.isSupported) {
      ActivityNotificationSettingBinding binding = (ActivityNotificationSettingBinding) result.result;
      AppMethodBeat.o(73494);
      return binding;
    }

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three rows are checked before the three switches. If only switch_tips is missing, five
    // lookups succeed, id ends as R.id.switch_tips, and the message names switch_tips.
    missingId: {
      id = R.id.ll_discounts;
      LinearLayout llDiscounts = rootView.findViewById(id);
      if (llDiscounts == null) {
        break missingId;
      }

      id = R.id.ll_notifications;
      LinearLayout llNotifications = rootView.findViewById(id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.switch_discounts;
      // findViewById is generic, so the declared type picks the cast; a view with this id but
      // another class throws ClassCastException rather than taking the missing-view path.
      SwitchCompat switchDiscounts = rootView.findViewById(id);
      if (switchDiscounts == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = rootView.findViewById(id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.switch_tips;
      SwitchCompat switchTips = rootView.findViewById(id);
      if (switchTips == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; rootView itself must be a
      // LinearLayout for this cast.
      ActivityNotificationSettingBinding binding = new ActivityNotificationSettingBinding((LinearLayout) rootView,
          llDiscounts, llNotifications, llTips, switchDiscounts, switchNotifications, switchTips);
      AppMethodBeat.o(73494);
      return binding;
    }
    // Only a break reaches this line, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing view.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(73494);
    // The thrown NullPointerException escapes to callers of bind and of both inflate methods.
    throw exception;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
