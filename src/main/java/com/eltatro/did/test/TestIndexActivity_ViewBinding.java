/*
 * Binds the views of TestIndexActivity from a root view into the activity's fields, connects the
 * search button's clicks to the activity, and clears all of these again on unbind. The constructor
 * looks up each required view by id and writes it straight into the activity. It also keeps the
 * search button so that unbind can detach its listener. unbind works once, and a second call
 * throws. Both the click handler and unbind first ask ASMUtils for an interface under their own
 * key. When one exists, they hand the call to it and skip their own body.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.TPCommonView;
import com.eltatro.eu.view.TPNoticeView;
import com.eltatro.eu.view.TPStationView;
import com.eltatro.eu.view.TPTabSelectView;
import com.eltatro.train.R;
import com.eltatro.train.view.IndicatorView;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.base.view.ObservableScrollView;
import com.youth.banner.Banner;

public class TestIndexActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private TestIndexActivity target;

  /**
   * The search button is held here as well as in the activity. unbind clears the activity's field
   * first and can still remove the click listener through this reference.
   */
  private View btnSearchView;

  @UiThread
  public TestIndexActivity_ViewBinding(TestIndexActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestIndexActivity_ViewBinding(final TestIndexActivity target, View source) {
    this.target = target;

    target.mIvBannerBg = Utils.findRequiredViewAsType(source, R.id.m_iv_banner_bg, "field 'mIvBannerBg'", ImageView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.m_banner_view, "field 'mBannerView'", Banner.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicatorView, "field 'mIndicatorView'", IndicatorView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.m_tab_view, "field 'mTabView'", TPTabSelectView.class);
    target.mStationView = Utils.findRequiredViewAsType(source, R.id.m_station_view, "field 'mStationView'", TPStationView.class);
    View view;
    // Looked up as a plain View because the same view feeds both the field and the click listener.
    // The typed cast happens on the next line.
    view = Utils.findRequiredView(source, R.id.m_btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.m_btn_search, "field 'mBtnSearch'", Button.class);
    btnSearchView = view;
    // This is ButterKnife's debouncing listener. It passes a click on to doClick only when that
    // click is not a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // When ASMUtils returns an interface for this key and index 1, the click goes to its
        // accessFunc along with the clicked view and this listener. In that case onViewClicked is
        // not called.
        if (ASMUtils.getInterface("98dd03ac49e7ae6c11ffbd46352b6637", 1) != null) {
          ASMUtils.getInterface("98dd03ac49e7ae6c11ffbd46352b6637", 1).accessFunc(1, new Object[] { clickedView}, this);
          return;
        }

        target.onViewClicked(clickedView);
      }
    });
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.m_notice_view, "field 'mNoticeView'", TPNoticeView.class);
    target.mOutboundView = Utils.findRequiredViewAsType(source, R.id.m_outbound_view, "field 'mOutboundView'", TPCommonView.class);
    target.mInboundView = Utils.findRequiredViewAsType(source, R.id.m_inbound_view, "field 'mInboundView'", TPCommonView.class);
    target.mPassengerView = Utils.findRequiredViewAsType(source, R.id.m_passenger_view, "field 'mPassengerView'", TPCommonView.class);
    target.mRailcardsView = Utils.findRequiredViewAsType(source, R.id.m_railcards_view, "field 'mRailcardsView'", TPCommonView.class);
    target.mCardListView = Utils.findRequiredViewAsType(source, R.id.m_card_list_view, "field 'mCardListView'", NoScrollListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.m_scrollView, "field 'mScrollView'", ObservableScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // When an interface is registered for this key, unbind is forwarded to it. The clearing below
    // is then skipped and target stays set.
    if (ASMUtils.getInterface("494d178cfc2aab04d90864f5231d4a87", 1) != null) {
      ASMUtils.getInterface("494d178cfc2aab04d90864f5231d4a87", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TestIndexActivity target = this.target;
    // target is nulled on the first call, so any later call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBannerBg = null;
    target.mBannerView = null;
    target.mIndicatorView = null;
    target.mTabView = null;
    target.mStationView = null;
    target.mBtnSearch = null;
    target.mNoticeView = null;
    target.mOutboundView = null;
    target.mInboundView = null;
    target.mPassengerView = null;
    target.mRailcardsView = null;
    target.mCardListView = null;
    target.mScrollView = null;

    // Removes the listener so the button no longer holds the anonymous listener, and through it
    // the activity. Then the reference is dropped.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
