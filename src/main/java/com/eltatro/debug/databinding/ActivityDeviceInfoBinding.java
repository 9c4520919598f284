/*
 * Binds the views of the activity_device_info layout to typed fields: eleven AppCompatTextViews,
 * each paired with a LinearLayout whose field name adds Layout, under a LinearLayout root. The
 * one-argument inflate calls the three-argument inflate with a null parent. That method inflates
 * the layout, attaches it only when asked, and passes the root to bind. bind finds all twenty-two
 * children by id in a fixed order and either builds the binding or throws for the first one it
 * cannot find. Every public static method first offers the call to PatchProxy and returns that
 * result when the proxy reports it as supported. Each exit path closes the AppMethodBeat.i call
 * with an o call carrying the same number.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Static redirect passed to each PatchProxy.proxy call below; the shown code only reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Each value view here is looked up by its own id, separately from the LinearLayout that follows
   * it, and bind requires both to be present.
   */
  @NonNull
  public final AppCompatTextView clientId;

  @NonNull
  public final LinearLayout clientIdLayout;

  @NonNull
  public final AppCompatTextView deviceId;

  @NonNull
  public final LinearLayout deviceIdLayout;

  @NonNull
  public final AppCompatTextView edm;

  @NonNull
  public final LinearLayout edmLayout;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatTextView firstName;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final AppCompatTextView lastName;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final AppCompatTextView memberExpire;

  @NonNull
  public final LinearLayout memberExpireLayout;

  @NonNull
  public final AppCompatTextView memberLevel;

  @NonNull
  public final LinearLayout memberLevelLayout;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final AppCompatTextView point;

  @NonNull
  public final LinearLayout pointLayout;

  /**
   * The parameters alternate between two types, so swapping two arguments of the same type would
   * still compile. The argument order in bind must therefore match these assignments exactly.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView clientId, @NonNull LinearLayout clientIdLayout,
      @NonNull AppCompatTextView deviceId, @NonNull LinearLayout deviceIdLayout,
      @NonNull AppCompatTextView edm, @NonNull LinearLayout edmLayout,
      @NonNull AppCompatTextView email, @NonNull LinearLayout emailLayout,
      @NonNull AppCompatTextView firstName, @NonNull LinearLayout firstNameLayout,
      @NonNull AppCompatTextView lastName, @NonNull LinearLayout lastNameLayout,
      @NonNull AppCompatTextView login, @NonNull LinearLayout loginLayout,
      @NonNull AppCompatTextView memberExpire, @NonNull LinearLayout memberExpireLayout,
      @NonNull AppCompatTextView memberLevel, @NonNull LinearLayout memberLevelLayout,
      @NonNull AppCompatTextView phone, @NonNull LinearLayout phoneLayout,
      @NonNull AppCompatTextView point, @NonNull LinearLayout pointLayout) {
    this.rootView = rootView;
    this.clientId = clientId;
    this.clientIdLayout = clientIdLayout;
    this.deviceId = deviceId;
    this.deviceIdLayout = deviceIdLayout;
    this.edm = edm;
    this.edmLayout = edmLayout;
    this.email = email;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.login = login;
    this.loginLayout = loginLayout;
    this.memberExpire = memberExpire;
    this.memberExpireLayout = memberExpireLayout;
    this.memberLevel = memberLevel;
    this.memberLevelLayout = memberLevelLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.point = point;
    this.pointLayout = pointLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11307);
    // If the proxy reports the call as supported, its result replaces the whole method, and the o
    // call runs before returning it.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31235,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ActivityDeviceInfoBinding patched = (ActivityDeviceInfoBinding) result.result;
      AppMethodBeat.o(11307);
      return patched;
    }
    // Same path as inflating with no parent and attaching off, so the root comes back detached.
    ActivityDeviceInfoBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11307);
    return binding;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11308);
    // The boolean travels as a Byte, 1 or 0, so it can sit in the Object array, while the Class
    // array keeps the primitive boolean type as the signature.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 31236,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ActivityDeviceInfoBinding patched = (ActivityDeviceInfoBinding) result.result;
      AppMethodBeat.o(11308);
      return patched;
    }
    // Inflating with attaching off makes this return the layout's own root, which bind must
    // receive, while a non-null parent still provides layout params. Attaching afterwards by hand
    // means a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any child missing from the inflated layout surfaces here as the NullPointerException thrown
    // by bind.
    ActivityDeviceInfoBinding binding = bind(root);
    AppMethodBeat.o(11308);
    return binding;
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11309);
    // A supported proxy result is returned without any lookups being done.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31237,
        new Class[]{View.class});
    if (result.isSupported) {
      ActivityDeviceInfoBinding patched = (ActivityDeviceInfoBinding) result.result;
      AppMethodBeat.o(11309);
      return patched;
    }
    // Remembers the id of the first child view that could not be found
    int id;
    // Lookups go value view first, then its layout, for each of the eleven pairs in field order.
    // id is overwritten before every lookup, so a break leaves it holding the first id that was
    // not found. For example, if clientId through emailLayout are all found but firstName is
    // missing, the block exits with id equal to R.ViewIds.firstName, and firstNameLayout and later
    // views are never looked up.
    missingId: {
      id = R.ViewIds.clientId;
      AppCompatTextView clientId = ViewBindings.findChildViewById(rootView, R.ViewIds.clientId);
      if (clientId == null) {
        break missingId;
      }

      id = R.ViewIds.clientIdLayout;
      // A missing layout is reported even when its value view was found, because each id is
      // checked on its own.
      LinearLayout clientIdLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.clientIdLayout);
      if (clientIdLayout == null) {
        break missingId;
      }

      id = R.ViewIds.deviceId;
      AppCompatTextView deviceId = ViewBindings.findChildViewById(rootView, R.ViewIds.deviceId);
      if (deviceId == null) {
        break missingId;
      }

      id = R.ViewIds.deviceIdLayout;
      LinearLayout deviceIdLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.deviceIdLayout);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.ViewIds.edm;
      AppCompatTextView edm = ViewBindings.findChildViewById(rootView, R.ViewIds.edm);
      if (edm == null) {
        break missingId;
      }

      id = R.ViewIds.edmLayout;
      LinearLayout edmLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.edmLayout);
      if (edmLayout == null) {
        break missingId;
      }

      id = R.ViewIds.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, R.ViewIds.email);
      if (email == null) {
        break missingId;
      }

      id = R.ViewIds.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.emailLayout);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.ViewIds.firstName;
      AppCompatTextView firstName = ViewBindings.findChildViewById(rootView, R.ViewIds.firstName);
      if (firstName == null) {
        break missingId;
      }

      id = R.ViewIds.firstNameLayout;
      LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.firstNameLayout);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.lastName;
      AppCompatTextView lastName = ViewBindings.findChildViewById(rootView, R.ViewIds.lastName);
      if (lastName == null) {
        break missingId;
      }

      id = R.ViewIds.lastNameLayout;
      LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.lastNameLayout);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.login;
      AppCompatTextView login = ViewBindings.findChildViewById(rootView, R.ViewIds.login);
      if (login == null) {
        break missingId;
      }

      id = R.ViewIds.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.loginLayout);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.ViewIds.memberExpire;
      // memberExpire and the lookups after it run only if the twelve before them all succeeded.
      AppCompatTextView memberExpire = ViewBindings.findChildViewById(rootView, R.ViewIds.memberExpire);
      if (memberExpire == null) {
        break missingId;
      }

      id = R.ViewIds.memberExpireLayout;
      LinearLayout memberExpireLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.memberExpireLayout);
      if (memberExpireLayout == null) {
        break missingId;
      }

      id = R.ViewIds.memberLevel;
      AppCompatTextView memberLevel = ViewBindings.findChildViewById(rootView, R.ViewIds.memberLevel);
      if (memberLevel == null) {
        break missingId;
      }

      id = R.ViewIds.memberLevelLayout;
      LinearLayout memberLevelLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.memberLevelLayout);
      if (memberLevelLayout == null) {
        break missingId;
      }

      id = R.ViewIds.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, R.ViewIds.phone);
      if (phone == null) {
        break missingId;
      }

      id = R.ViewIds.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.phoneLayout);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.ViewIds.point;
      AppCompatTextView point = ViewBindings.findChildViewById(rootView, R.ViewIds.point);
      if (point == null) {
        break missingId;
      }

      // This is the last of the twenty-two lookups, so reaching the constructor call below means
      // no step broke out.
      id = R.ViewIds.pointLayout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.pointLayout);
      if (pointLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another view type throws
      // ClassCastException instead of the missing-view error.
      ActivityDeviceInfoBinding binding = new ActivityDeviceInfoBinding((LinearLayout) rootView, clientId,
          clientIdLayout, deviceId, deviceIdLayout, edm, edmLayout, email, emailLayout, firstName,
          firstNameLayout, lastName, lastNameLayout, login, loginLayout, memberExpire, memberExpireLayout,
          memberLevel, memberLevelLayout, phone, phoneLayout, point, pointLayout);
      AppMethodBeat.o(11309);
      return binding;
    }
    // Control arrives here only through a break, with id set to the missing view. Its resource
    // name goes into the message, and the o call runs before the throw so entry and exit stay
    // paired.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11309);
    throw e;
  }
}
