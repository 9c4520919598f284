/*
 * Binds the account settings section, a LinearLayout root with a title and six setting rows, and
 * exposes them as final fields. Two rows, phone and subscribe, are TPAccountCommonSwitchView; the
 * other four are TPAccountCommonView. Both inflate overloads lead to bind, which fetches the seven
 * children in a fixed order. It returns a binding only when all are present, and otherwise throws
 * a NullPointerException naming the first missing ID. Every method first defers to the patch proxy
 * when it reports a supported result.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.common.business.account.view.TPAccountCommonSwitchView;
import com.eltatro.common.business.account.view.TPAccountCommonView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountSettingViewBinding implements ViewBinding {
  /**
   * Shared static hook given to each PatchProxy.proxy call. A result with isSupported set replaces
   * the method's normal result.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPAccountCommonView currencyView;

  @NonNull
  public final TPAccountCommonView languageView;

  @NonNull
  public final TPAccountCommonView paymentSettingView;

  @NonNull
  public final TPAccountCommonSwitchView phoneView;

  @NonNull
  public final TPAccountCommonView pushView;

  @NonNull
  public final TPAccountCommonSwitchView subscribeView;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Called only from bind, once all seven lookups have succeeded, so every public field is
   * non-null.
   */
  private LayoutAccountSettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TPAccountCommonView currencyView, @NonNull TPAccountCommonView languageView,
      @NonNull TPAccountCommonView paymentSettingView, @NonNull TPAccountCommonSwitchView phoneView,
      @NonNull TPAccountCommonView pushView, @NonNull TPAccountCommonSwitchView subscribeView,
      @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.currencyView = currencyView;
    this.languageView = languageView;
    this.paymentSettingView = paymentSettingView;
    this.phoneView = phoneView;
    this.pushView = pushView;
    this.subscribeView = subscribeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No tracing markers wrap getRoot. Only the patch check runs before returning the stored root.
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[0], this,
        changeQuickRedirect, false, 30172, new Class[0]);
    if (pactchResult.isSupported) {
      return (LinearLayout)pactchResult.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutAccountSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The AppMethodBeat.i and .o calls share one number per method, and .o runs on both the
    // patched and the normal return.
    AppMethodBeat.i(10358);
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 30169, new Class[]{LayoutInflater.class});
    if (pactchResult.isSupported) {
      LayoutAccountSettingViewBinding patched = (LayoutAccountSettingViewBinding)pactchResult.result;
      AppMethodBeat.o(10358);
      return patched;
    }
    // Delegates with no parent and attachToParent false, giving a detached view tree.
    LayoutAccountSettingViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10358);
    return binding;
  }

  @NonNull
  public static LayoutAccountSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10359);
    // The flag travels to the proxy as a Byte of 1 or 0, alongside the declared parameter types.
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent == true ? (byte) 1:(byte) 0)}, null,
        changeQuickRedirect, true, 30170, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (pactchResult.isSupported) {
      LayoutAccountSettingViewBinding patched = (LayoutAccountSettingViewBinding)pactchResult.result;
      AppMethodBeat.o(10359);
      return patched;
    }
    // The layout is always inflated detached. Attaching is done separately below, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.layout_account_setting_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutAccountSettingViewBinding binding =  bind(root);
    AppMethodBeat.o(10359);
        return binding;
  }

  @NonNull
  public static LayoutAccountSettingViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10360);
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 30171, new Class[]{View.class});
    if (pactchResult.isSupported) {
      LayoutAccountSettingViewBinding patched = (LayoutAccountSettingViewBinding)pactchResult.result;
      AppMethodBeat.o(10360);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any step exits this block with id set to the ID just tried. Execution then
    // falls through to the exception below instead of reaching the return.
    missingId: {
      id = R.id.currency_view;
      TPAccountCommonView currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.language_view;
      TPAccountCommonView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.paymentSetting_view;
      TPAccountCommonView paymentSettingView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingView == null) {
        break missingId;
      }

      // Two of the seven rows are found with the TPAccountCommonSwitchView type. The lookup result
      // is assigned to the declared type, so a view of a different class under this ID would not
      // be a TPAccountCommonSwitchView.
      id = R.id.phone_view;
      TPAccountCommonSwitchView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.push_view;
      TPAccountCommonView pushView = ViewBindings.findChildViewById(rootView, id);
      if (pushView == null) {
        break missingId;
      }

      id = R.id.subscribe_view;
      TPAccountCommonSwitchView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout. Otherwise ClassCastException is
      // thrown after all lookups succeed.
      LayoutAccountSettingViewBinding binding =  new LayoutAccountSettingViewBinding((LinearLayout) rootView, currencyView,
          languageView, paymentSettingView, phoneView, pushView, subscribeView, tvTitle);
      AppMethodBeat.o(10360);
      return binding;
    }
    // Example: if currency_view and language_view exist but paymentSetting_view does not, the
    // message names paymentSetting_view. The later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException binding =  new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace exit call comes before the throw, so the failure path also closes the pair opened
    // at entry.
    AppMethodBeat.o(10360);
      throw binding;
  }
}
