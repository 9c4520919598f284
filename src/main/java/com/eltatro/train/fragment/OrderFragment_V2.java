/*
 * Hosts two child fragments, one for upcoming and one for past orders, in a ViewPager tied to a
 * TabLayout, and asks them to refresh by posting EventOrderMessage codes on EventBus instead of
 * calling them. initData builds the tabs and the adapter. Selecting tab 0 or 1 posts code 1 or 2,
 * every resume posts code 1, and changeFragment posts code 3. The three view fields are filled by
 * the matching ButterKnife binding. Any popup held by PopWindowUtils is closed when the fragment
 * pauses.
 */
package com.eltatro.train.fragment;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.SelectFragmentListener;
import com.eltatro.train.event.EventOrderMessage;
import com.eltatro.train.material.utils.MaterialTabLayoutUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment_V2 extends BaseFragment implements View.OnClickListener, SelectFragmentListener {

    @BindView(R.id.m_order_tabLayout)
    TabLayout mOrderTabLayout;
    @BindView(R.id.m_order_viewpager)
    ViewPager mOrderViewpager;
    @BindView(R.id.m_status_view)
    LinearLayout mStatusView;
    /**
     * Its length sets how many tabs are added and labelled, so it must match the two fragments put
     * into the adapter.
     */
    private String[] titles = {"Upcoming",
            "Past"};

    OrderValidFragment validFragment;
    OrderInvalidFragment invalidFragment;

    /**
     * Initialised from validFragment while that field is still null, so currentFragment starts as
     * null; the first branch of switchFragment copes with that.
     */
    private Fragment currentFragment = validFragment;

    public static OrderFragment_V2 newInstance(String param1) {
        OrderFragment_V2 fragment = new OrderFragment_V2();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initXML() {
        return R.layout.fragment_order_v2;
    }

    @Override
    protected void init() {
        StatusBarUtils.setStatusBarInFragment(getActivity(), mStatusView, CommonUtils.getResColor(R.color.common_color));
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Tab 0 posts code 1 and tab 1 posts code 2; reselecting a tab posts nothing.
        mOrderTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        sendEvent(1);
                        break;
                    case 1:
                        sendEvent(2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns the transaction without committing it, so the caller must commit. A fragment not yet
     * added is added with its class name as tag, and the current one is hidden if there is one; an
     * added fragment is shown and the current one hidden. currentFragment is updated before any
     * commit.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null)
                transaction.hide(currentFragment);
            transaction.add(targetFragment, targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only title_right is handled; clicks on any other id do nothing.
            case R.id.title_right:
                ServiceInfoUtil.pushActionControl("AccountFragment", "title_right");
                break;
        }
    }

    @Override
    protected void initData() {
        initFragmentAndTab();
    }

    private void initFragmentAndTab() {
        List<Fragment> fragments = new ArrayList<>();
        // With autoRefresh true, setupWithViewPager makes the TabLayout rebuild its tabs from the
        // pager's adapter once one is set, so titles are applied only after setAdapter.
        for (int i = 0; i < titles.length; i++) {
            mOrderTabLayout.addTab(mOrderTabLayout.newTab());
        }
        mOrderTabLayout.setupWithViewPager(mOrderViewpager, true);
        // The two children are created together on the first call; later calls reuse the same
        // instances.
        if (validFragment == null && invalidFragment == null) {
            validFragment = OrderValidFragment.newInstance("");
            invalidFragment = OrderInvalidFragment.newInstance("");
        }
        fragments.add(validFragment);
        fragments.add(invalidFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(),
                fragments);
        mOrderViewpager.setAdapter(fragmentAdapter);
        for (int i = 0; i < titles.length; i++) {
            mOrderTabLayout.getTabAt(i).setText(titles[i]);
        }
        // Posted so the indicator is changed after the TabLayout has been laid out; an exception
        // from the helper is swallowed and the default indicator stays.
        mOrderTabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MaterialTabLayoutUtils.setIndicator(mOrderTabLayout, 40, 40);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts code 1, the same code as selecting the first tab, whichever tab is showing.
        sendEvent(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any popup held by the PopWindowUtils singleton when this fragment leaves the
        // foreground.
        PopWindowUtils.getInstance().disMissPopupWindow();
    }

    @Override
    public void changeFragment(boolean isLogin, String orderType) {
        // Ignores both arguments and posts code 3, a code neither tab posts.
        sendEvent(3);
    }

    // Posts an order refresh event with the given code
    private void sendEvent(int code) {
        // The default bus delivers the message to every subscriber registered for
        // EventOrderMessage; filtering by code is up to the subscribers.
        EventOrderMessage model = new EventOrderMessage();
        model.setRefresh(code);
        EventBus.getDefault().post(model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
