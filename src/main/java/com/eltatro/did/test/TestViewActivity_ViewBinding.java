/*
 * Binds the views of a TestViewActivity from a source view into the target's fields, and routes
 * search-button clicks to target.onViewClicked. The constructor looks up every view by id and
 * assigns it; unbind reverses this by nulling each field, detaching the click listener and
 * dropping the target. The button view is kept in its own field so that unbind can still clear its
 * listener after the target's field has been nulled.
 */
package com.eltatro.did.test;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatro.eu.view.TPCommonView;
import com.eltatro.eu.view.TPNoticeView;
import com.eltatro.eu.view.TPStationView;
import com.eltatro.eu.view.TPTabSelectView;
import com.eltatro.train.R;
import com.eltatro.train.view.IndicatorView;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.base.view.ObservableScrollView;
import com.youth.banner.Banner;

public class TestViewActivity_ViewBinding<T extends TestViewActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Separate reference to the search button, kept so unbind can remove the listener it attached.
   */
  private View btnSearchView;

  @UiThread
  public TestViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws with the given description if the id is not found or the view is not of the requested
    // type, so a layout change surfaces at bind time.
    target.mIvBannerBg = Utils.findRequiredViewAsType(source, R.id.m_iv_banner_bg, "field 'mIvBannerBg'", ImageView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.m_banner_view, "field 'mBannerView'", Banner.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicatorView, "field 'mIndicatorView'", IndicatorView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.m_tab_view, "field 'mTabView'", TPTabSelectView.class);
    target.mStationView = Utils.findRequiredViewAsType(source, R.id.m_station_view, "field 'mStationView'", TPStationView.class);
    View view;
    // Found once and then cast, because the same view must serve both as the mBtnSearch field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.m_btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.m_btn_search, "field 'mBtnSearch'", Button.class);
    btnSearchView = view;
    // Butter Knife's debouncing listener ignores further clicks that arrive before the current one
    // has been handled, so rapid double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    T target = this.target;
    // A second unbind fails here instead of silently clearing fields that may have been rebound
    // since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Detaching the listener drops the anonymous class's reference to target, so the view no
    // longer holds on to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    this.target = null;
  }
}
