/*
 * Hosts two child order-list fragments in a two-tab pager and announces refreshes over the default
 * EventBus. BaseFragment's hooks supply the layout (initXML), tint the status-bar strip (init),
 * show the one-time guide overlay (initView), wire tab selection (initListener) and build the
 * pager (initData); the order they run in comes from BaseFragment. Selecting a tab, resuming and
 * changeFragment each post an EventOrderMessage carrying a refresh code of 1, 2 or 3 for listeners
 * elsewhere to react to. Each method first asks ASMUtils for a handler under this class's key and
 * its own index; when one exists, the call is forwarded to it and the rest of the body is skipped.
 */
package com.eltatro.train.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.SelectFragmentListener;
import com.eltatro.train.event.EventOrderMessage;
import com.eltatro.train.material.utils.MaterialTabLayoutUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends BaseFragment implements View.OnClickListener,
        SelectFragmentListener {

    /**
     * Both are created together in initFragmentAndTab, and only when both are null, so a repeated
     * initData reuses the same pair instead of building new ones.
     */
    OrderValidFragment validFragment;
    OrderInvalidFragment invalidFragment;

    /**
     * Field initializers run before any method assigns validFragment, so this starts as null;
     * switchFragment checks for null before its first hide.
     */
    private Fragment currentFragment = validFragment;
    /**
     * OrderFragment_ViewBinding writes these package-visible fields directly, and they are null
     * again after its unbind.
     */
    @BindView(R.id.m_status_view)
    LinearLayout mStatusView;
    @BindView(R.id.m_order_tabLayout)
    TabLayout mOrderTabLayout;
    @BindView(R.id.m_order_viewpager)
    ViewPager mOrderViewpager;
    @BindView(R.id.layout_guide)
    RelativeLayout layout_guide;

    /**
     * Stores the argument under the key "agrs1", so anything reading it back must use that exact
     * spelling. When ASMUtils has a handler for index 1, that handler's result is cast and
     * returned instead, so it must be an OrderFragment.
     */
    public static OrderFragment newInstance(String agrs1) {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 1) != null) {
            return (OrderFragment) ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 1).accessFunc(1, new Object[]{agrs1}, null);
        }

        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", agrs1);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 3) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 3).accessFunc(3, new Object[0], this);return;}

        //设置状态栏高度，以及背景颜色
        StatusBarUtils.setStatusBarInFragment(getActivity(), mStatusView,
                CommonUtils.getResColor(R.color.common_color));
    }

    @Override
    protected int initXML() {
        // The four @BindView ids above must exist in the layout returned here, or binding fails
        // when the view is bound.
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 2) != null) {return (int) ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 2).accessFunc(2, new Object[0], this);}

        return R.layout.fragment_order_v2_app;
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 4) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 4).accessFunc(4, new Object[0], this);return;}

        setGuide();
    }

    /**
     * 设置引导图
     */
    private void setGuide() {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 5) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 5).accessFunc(5, new Object[0], this);return;}

        // The overlay stays visible until the stored flag is true. The click handler below sets
        // the flag, so the guide appears on every creation until the user taps it once.
        layout_guide.setVisibility(LocalStoreUtils.getHasShowOrderListGuide() ? View.GONE : View.VISIBLE);
        layout_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This inner class is checked under its own ASMUtils key, not the outer
                // fragment's.
                if (ASMUtils.getInterface("a43bfcdfd113d23c67d2978a697ab191", 1) != null) { ASMUtils.getInterface("a43bfcdfd113d23c67d2978a697ab191", 1).accessFunc(1, new Object[]{v}, this);return;}

                LocalStoreUtils.setHasShowOrderListGuide(true);
                layout_guide.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 6) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 6).accessFunc(6, new Object[0], this);return;}

        // Maps tab position to a refresh code: position 0 posts 1, position 1 posts 2, and any
        // other position posts nothing. Unselecting or reselecting a tab sends no event.
        mOrderTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (ASMUtils.getInterface("673713b09f3b733320d9b7c3d82d0c72", 1) != null) { ASMUtils.getInterface("673713b09f3b733320d9b7c3d82d0c72", 1).accessFunc(1, new Object[]{tab}, this);return;}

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
                if (ASMUtils.getInterface("673713b09f3b733320d9b7c3d82d0c72", 2) != null) { ASMUtils.getInterface("673713b09f3b733320d9b7c3d82d0c72", 2).accessFunc(2, new Object[]{tab}, this);return;}
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (ASMUtils.getInterface("673713b09f3b733320d9b7c3d82d0c72", 3) != null) { ASMUtils.getInterface("673713b09f3b733320d9b7c3d82d0c72", 3).accessFunc(3, new Object[]{tab}, this);return;}
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The body holds only the delegation check, so without a handler a click does nothing.
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 8) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 8).accessFunc(8, new Object[]{v}, this);return;}
    }

    /**
     * 替换fragment
     */
    private FragmentTransaction switchFragment(Fragment newFragment) {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 7) != null) {return (FragmentTransaction) ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 7).accessFunc(7, new Object[]{newFragment}, this);}

        // The transaction is returned uncommitted, and the caller must commit it before the hide,
        // add or show takes effect.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!newFragment.isAdded()) {
            // 隐藏当前的fragment
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // 添加Fragment
            transaction.add(newFragment, newFragment.getClass().getName());
        } else {
            //隐藏当前的Fragment
            transaction.hide(currentFragment).show(newFragment);
        }
        // The new fragment is recorded before any commit, so the next call hides it even if the
        // returned transaction is never committed.
        currentFragment = newFragment;
        return transaction;
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 9) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 9).accessFunc(9, new Object[0], this);return;}

        initFragmentAndTab();
    }

    private void initFragmentAndTab() {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 10) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 10).accessFunc(10, new Object[0], this);return;}

        //tab
        String[] titles = {TPI18nUtil.getString(R.string.key_train_upcoming), TPI18nUtil.getString(R.string.key_train_past)};
        List<Fragment> fragments = new ArrayList<>();

        // Creates one empty tab per title; the text is set only after the adapter is attached.
        for (int i = 0; i < titles.length; i++) {
            mOrderTabLayout.addTab(mOrderTabLayout.newTab());
        }
        // Passing autoRefresh as true keeps the tabs in step with whatever adapter the pager gets
        // below.
        mOrderTabLayout.setupWithViewPager(mOrderViewpager, true);
        if (null == validFragment && null == invalidFragment) {
            validFragment = OrderValidFragment.newInstance("");
            invalidFragment = OrderInvalidFragment.newInstance("");
        }

        // This order fixes the page order: page 0 shows the valid list and page 1 the invalid
        // list. It matches the title order and the position-to-code mapping in initListener.
        fragments.add(validFragment);
        fragments.add(invalidFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mOrderViewpager.setAdapter(fragmentAdapter);
        // getTabAt returns null for an index that has no tab, so titles and fragments must keep
        // the same length.
        for (int i = 0; i < titles.length; i++) {
            mOrderTabLayout.getTabAt(i).setText(titles[i]);
        }

        // Posting delays the indicator sizing until the tab layout runs its queued work. Any
        // exception it throws is ignored, so a failure there leaves the tabs usable.
        mOrderTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("0e606d3692b40712208601039381c024", 1) != null) { ASMUtils.getInterface("0e606d3692b40712208601039381c024", 1).accessFunc(1, new Object[0], this);return;}

                try {
                    MaterialTabLayoutUtils.setIndicator(mOrderTabLayout, 40, 40);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 11) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 11).accessFunc(11, new Object[0], this);return;}

        super.onResume();
        // Every resume posts code 1, the same code as selecting tab 0, whichever tab is showing.
        sendEvent(1);
    }

    @Override
    public void onPause() {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 12) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 12).accessFunc(12, new Object[0], this);return;}

        super.onPause();
        // Closes any popup held by the shared PopWindowUtils instance when this screen pauses.
        PopWindowUtils.getInstance().disMissPopupWindow();
    }

    @Override
    public void changeFragment(boolean isGlobal, String leg) {
        // The boolean reaches the handler boxed as a Byte: 1 for true, 0 for false.
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 13) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 13).accessFunc(13, new Object[]{Byte.valueOf(isGlobal ? (byte) 1 : (byte) 0), leg}, this);return;}

        // This body ignores both arguments; every call posts code 3.
        sendEvent(3);
    }

    /**
     * Builds one message per call. For example, sendEvent(2) creates an EventOrderMessage with
     * refresh 2 and posts it once to the default EventBus.
     */
    private void sendEvent(int refresh) {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 14) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 14).accessFunc(14, new Object[]{refresh}, this);return;}

        EventOrderMessage eventOrderMessage = new EventOrderMessage();
        eventOrderMessage.setRefresh(refresh);
        EventBus.getDefault().post(eventOrderMessage);
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 15) != null) { ASMUtils.getInterface("f4a1845751b7d249d1dd0b50a45146b0", 15).accessFunc(15, new Object[0], this);return;}

        super.onDestroy();
    }
}
