/*
 * Binds the views of an account screen layout to fields of AccountFragment and routes clicks on
 * twelve of them to the fragment's onViewClicked, then undoes all of that in unbind. The
 * constructor finds each view under the given root by id, casts it to the declared type and stores
 * it on the fragment. For each clickable view it also keeps the View in a private field of its
 * own, so unbind can detach the listener later. Each click handler and unbind first ask
 * ASMUtils.getInterface for a replacement under a fixed key; if one is returned, the call goes to
 * its accessFunc and the built-in behaviour is skipped. The constructor runs once before unbind,
 * and unbind may run only once.
 */
package com.eltatro.train.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.IndicatorView;
import com.youth.banner.Banner;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. unbind sets it back to null and uses that
   * null to detect a second call.
   */
  private AccountFragment target;

  /**
   * This field and the eleven like it below keep each view that received a click listener,
   * including the two that are never stored on the fragment. unbind uses them to detach listeners
   * without reading the fragment's fields.
   */
  private View layoutEditClickView;

  private View btnLoginClickView;

  private View tvManageCardsClickView;

  private View tvContactUsClickView;

  private View tvFaqClickView;

  private View tvSettingsClickView;

  private View rlInviteClickView;

  private View rlPromotionClickView;

  private View rlPalStoreClickView;

  private View tvMessagesClickView;

  private View rlGarvoriaClickView;

  private View layoutTripClickView;

  /**
   * Each lookup uses a required-view helper, which fails with the quoted description in its
   * message if the id is absent from source. A layout missing any of these ids therefore fails
   * here, not later with a null field.
   */
  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // This scratch variable is reassigned before each clickable view is wired. The listeners never
    // read it: they use p0 and the final target parameter, so reusing it does not change which
    // view a handler acts on.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_edit, "field 'layout_edit' and method 'onViewClicked'");
    target.layout_edit = Utils.castView(view, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    layoutEditClickView = view;
    // This debouncing listener ignores a click that arrives before the re-enable it posts after
    // the previous click. The flag is shared by all listeners of this kind, so two quick taps on
    // different views here produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A registered hotfix patch replaces the original handler.
        if (ASMUtils.getInterface("b44590a8f676dc7b3930507665ac7b0c", 1) != null) {
          // The lookup runs twice, once to test and once to invoke, and both calls must use the
          // same key and index. Inside this anonymous class, this is the listener and not the
          // binding, so the replacement receives the listener plus the clicked view wrapped in a
          // one-element array.
          ASMUtils.getInterface("b44590a8f676dc7b3930507665ac7b0c", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        // All twelve clickable views call this same method with the clicked view, so the fragment
        // must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is found and cast in one call. No extra reference is kept for
    // it, because unbind has no listener to detach from it.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", LinearLayout.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    // Same pattern as layout_edit: look up, cast and store on the fragment, remember the view for
    // unbind, then attach a debounced handler with its own replacement key.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("2b15c3c8cd61ec0f07f1a303d234bb3e", 1) != null) {
          ASMUtils.getInterface("2b15c3c8cd61ec0f07f1a303d234bb3e", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_managecards, "field 'mTvMangeCard' and method 'onViewClicked'");
    target.mTvMangeCard = Utils.castView(view, R.id.tv_managecards, "field 'mTvMangeCard'", TextView.class);
    tvManageCardsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("f0c83dd490a6aac11ceea34d66d8256b", 1) != null) {
          ASMUtils.getInterface("f0c83dd490a6aac11ceea34d66d8256b", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'mTvContactUs' and method 'onViewClicked'");
    target.mTvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'mTvContactUs'", TextView.class);
    tvContactUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("304b07fe6fb269f25d21f266a1f33007", 1) != null) {
          ASMUtils.getInterface("304b07fe6fb269f25d21f266a1f33007", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "field 'mTvFAQ' and method 'onViewClicked'");
    target.mTvFAQ = Utils.castView(view, R.id.tv_faq, "field 'mTvFAQ'", TextView.class);
    tvFaqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("cef8279fb01a1584b0528ad4966e07b8", 1) != null) {
          ASMUtils.getInterface("cef8279fb01a1584b0528ad4966e07b8", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    target.tv_promotions = Utils.findRequiredViewAsType(source, R.id.tv_promotions, "field 'tv_promotions'", TextView.class);
    target.tv_invites = Utils.findRequiredViewAsType(source, R.id.tv_invites, "field 'tv_invites'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settings, "field 'tv_settings' and method 'onViewClicked'");
    target.tv_settings = Utils.castView(view, R.id.tv_settings, "field 'tv_settings'", TextView.class);
    tvSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("f0f725882e69e186e2990646424ec3bf", 1) != null) {
          ASMUtils.getInterface("f0f725882e69e186e2990646424ec3bf", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // The three views here are only looked up and cast, so unbind clears them on the fragment but
    // has no listener to remove.
    target.tv_promotions_new = Utils.findRequiredViewAsType(source, R.id.tv_promotions_new, "field 'tv_promotions_new'", TextView.class);
    target.tv_setting_new = Utils.findRequiredViewAsType(source, R.id.tv_setting_new, "field 'tv_setting_new'", TextView.class);
    target.tv_railcards_new = Utils.findRequiredViewAsType(source, R.id.tv_railcards_new, "field 'tv_railcards_new'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rl_invite' and method 'onViewClicked'");
    target.rl_invite = Utils.castView(view, R.id.rl_invite, "field 'rl_invite'", RelativeLayout.class);
    rlInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("c6e3a65b0bf945ff26b59f0e24490571", 1) != null) {
          ASMUtils.getInterface("c6e3a65b0bf945ff26b59f0e24490571", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_promotion, "field 'rl_promotion' and method 'onViewClicked'");
    target.rl_promotion = Utils.castView(view, R.id.rl_promotion, "field 'rl_promotion'", RelativeLayout.class);
    rlPromotionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("5a87d6d114e3c92030d424080aae9be3", 1) != null) {
          ASMUtils.getInterface("5a87d6d114e3c92030d424080aae9be3", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pal_store, "field 'rl_pal_store' and method 'onViewClicked'");
    target.rl_pal_store = Utils.castView(view, R.id.rl_pal_store, "field 'rl_pal_store'", RelativeLayout.class);
    rlPalStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("4fbf37adec68573bbd9dafc80acdc65a", 1) != null) {
          ASMUtils.getInterface("4fbf37adec68573bbd9dafc80acdc65a", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    target.tv_pal_store = Utils.findRequiredViewAsType(source, R.id.tv_pal_store, "field 'tv_pal_store'", TextView.class);
    target.tv_pal_store_new = Utils.findRequiredViewAsType(source, R.id.tv_pal_store_new, "field 'tv_pal_store_new'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_messages, "field 'tv_messages' and method 'onViewClicked'");
    target.tv_messages = Utils.castView(view, R.id.tv_messages, "field 'tv_messages'", TextView.class);
    tvMessagesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("6c23c43c148e906996780931ad256644", 1) != null) {
          ASMUtils.getInterface("6c23c43c148e906996780931ad256644", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    target.tv_messages_new = Utils.findRequiredViewAsType(source, R.id.tv_messages_new, "field 'tv_messages_new'", TextView.class);
    // The banner, indicator and banner layout are stored as their concrete types, so a layout that
    // declares a different class under these ids fails the cast here.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", Banner.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'mIndicatorView'", IndicatorView.class);
    target.layout_banner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layout_banner'", RelativeLayout.class);
    target.tv_travel_time = Utils.findRequiredViewAsType(source, R.id.tv_travel_time, "field 'tv_travel_time'", TextView.class);
    target.tv_trips = Utils.findRequiredViewAsType(source, R.id.tv_trips, "field 'tv_trips'", TextView.class);
    target.tv_trips_text = Utils.findRequiredViewAsType(source, R.id.tv_trips_text, "field 'tv_trips_text'", TextView.class);
    target.tv_total_savings = Utils.findRequiredViewAsType(source, R.id.tv_total_savings, "field 'tv_total_savings'", TextView.class);
    // rl_garvoria is looked up only to attach the click handler. No fragment field receives it, so
    // rlGarvoriaClickView is the only reference unbind can use to detach it. layout_trip below is
    // handled the same way.
    view = Utils.findRequiredView(source, R.id.rl_garvoria, "method 'onViewClicked'");
    rlGarvoriaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("0d5500245fefd60c5ab571089a4e6cc1", 1) != null) {
          ASMUtils.getInterface("0d5500245fefd60c5ab571089a4e6cc1", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // Wired the same way as rl_garvoria: the description names only the method, and
    // layoutTripClickView is the sole stored reference.
    view = Utils.findRequiredView(source, R.id.layout_trip, "method 'onViewClicked'");
    layoutTripClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("eb32ba1cd96418a7180e79ccc4c8e7fa", 1) != null) {
          ASMUtils.getInterface("eb32ba1cd96418a7180e79ccc4c8e7fa", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every view reference taken by the constructor and detaches all twelve listeners. The
   * replacement check comes before the null guard, so when a replacement is present, target, the
   * fragment's fields and the listeners are all left as they are. In that branch, this is the
   * binding and the argument array is empty.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A registered hotfix patch replaces the original unbinding.
    if (ASMUtils.getInterface("8b12c4a8f614135aa49b5c1f667bfd73", 1) != null) {
      ASMUtils.getInterface("8b12c4a8f614135aa49b5c1f667bfd73", 1).accessFunc(1, new Object[0], this);
      return;
    }

    // Copy the target into a local and null the field before any clearing. Example: a second
    // unbind reads null and throws IllegalStateException("Bindings already cleared.") instead of
    // touching the fragment again.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 29 assignments match, one for one, the 29 fragment fields set in the constructor, so
    // the fragment keeps no views after unbinding. A field added to the constructor needs a
    // matching line here.
    target.layout_edit = null;
    target.mStatusView = null;
    target.iv_edit = null;
    target.mBtnLogin = null;
    target.mTvEmail = null;
    target.mTvName = null;
    target.mTvMangeCard = null;
    target.mTvContactUs = null;
    target.mTvFAQ = null;
    target.tv_promotions = null;
    target.tv_invites = null;
    target.tv_settings = null;
    target.tv_promotions_new = null;
    target.tv_setting_new = null;
    target.tv_railcards_new = null;
    target.rl_invite = null;
    target.rl_promotion = null;
    target.rl_pal_store = null;
    target.tv_pal_store = null;
    target.tv_pal_store_new = null;
    target.tv_messages = null;
    target.tv_messages_new = null;
    target.mBannerView = null;
    target.mIndicatorView = null;
    target.layout_banner = null;
    target.tv_travel_time = null;
    target.tv_trips = null;
    target.tv_trips_text = null;
    target.tv_total_savings = null;

    // Detaching removes the anonymous listeners, each of which holds the fragment through the
    // captured target. Without this, a view that outlives the binding would keep the fragment
    // reachable, and a tap could still call onViewClicked. Nulling each field then leaves the
    // binding holding no views.
    layoutEditClickView.setOnClickListener(null);
    layoutEditClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvManageCardsClickView.setOnClickListener(null);
    tvManageCardsClickView = null;
    tvContactUsClickView.setOnClickListener(null);
    tvContactUsClickView = null;
    tvFaqClickView.setOnClickListener(null);
    tvFaqClickView = null;
    tvSettingsClickView.setOnClickListener(null);
    tvSettingsClickView = null;
    rlInviteClickView.setOnClickListener(null);
    rlInviteClickView = null;
    rlPromotionClickView.setOnClickListener(null);
    rlPromotionClickView = null;
    rlPalStoreClickView.setOnClickListener(null);
    rlPalStoreClickView = null;
    tvMessagesClickView.setOnClickListener(null);
    tvMessagesClickView = null;
    // rl_garvoria and layout_trip can be reached only through these two fields, since the fragment
    // has no field for either view.
    rlGarvoriaClickView.setOnClickListener(null);
    rlGarvoriaClickView = null;
    layoutTripClickView.setOnClickListener(null);
    layoutTripClickView = null;
  }
}
