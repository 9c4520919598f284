/*
 * Shows a two-tab pager where the user picks a standard or first-class delivery option for a
 * ticket change, then opens on the tab that matches the current ticket's fare. Extras from the
 * launching intent (search result, advance fare list, ticket id, original price and currency) are
 * read in init and passed to both fragments. initView must locate the pager and tab layout before
 * initListener and initData use them. Tab choices and back presses are reported through
 * ServiceInfoUtil under this screen's page name.
 */
package com.eltatro.train.business.uk.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.MaterialTabLayoutUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.fragment.HighDeliveryFirstClassFragment;
import com.eltatro.train.business.uk.fragment.HighDeliveryStandardFragment;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TPHighChangeDeliveryChooseActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel = null;
    private String ticketId = "";
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
    private LayoutInflater mInflater = null;
    private LayoutInflater mTransferInflater = null;
    private double originalPrice = 0;
    private String currency = "";
    private HighDeliveryStandardFragment deliveryStandardFragment;
    private HighDeliveryFirstClassFragment deliveryFirstClassFragment;

    /**
     * If the intent has no extras, every field keeps its default: empty ticket id and currency, a
     * price of 0 and a null fare list.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainUkSearchDetailResponseModel = (TrainPalSearchDetailResponseModel) bundle.getSerializable("trainUkSearchDetailResponseModel");
            trainUkLocalAdvanceModelArrayList = (ArrayList<TrainUkLocalAdvanceModel>) bundle.getSerializable("trainUkLocalAdvanceModelArrayList");
            ticketId = bundle.getString("ticketId");
            originalPrice = bundle.getDouble("originalPrice");
            currency = bundle.getString("currency");
        }
    }

    private void initFragmentAndTab() {
        String[] TABS = new String[]{TPI18nUtil.getString(R.string.key_transport_standard_ticket),//普通票
                TPI18nUtil.getString(R.string.key_shujia_validate_validate_first), //头等票
        };
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TABS.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // With auto-refresh on, the tab layout rebuilds its tabs from the pager's adapter, so
        // titles are only set after the adapter is attached further down.
        tabLayout.setupWithViewPager(viewPager, true);
        // The fragments are built once, both from the same intent data, and reused if this method
        // runs again.
        if (deliveryStandardFragment == null && deliveryFirstClassFragment == null) {
            deliveryStandardFragment = new HighDeliveryStandardFragment(this, trainUkSearchDetailResponseModel, trainUkLocalAdvanceModelArrayList, ticketId, originalPrice, currency);
            deliveryFirstClassFragment = new HighDeliveryFirstClassFragment(this, trainUkSearchDetailResponseModel, trainUkLocalAdvanceModelArrayList, ticketId, originalPrice, currency);
        }
        fragments.add(deliveryStandardFragment);
        fragments.add(deliveryFirstClassFragment);
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mFragmentAdapter);
        mFragmentAdapter.notifyDataSetChanged();
        // Assumes the adapter produced exactly as many tabs as TABS has entries (two); getTabAt
        // would return null for a missing index.
        for (int i = 0; i < TABS.length; i++) {
            tabLayout.getTabAt(i).setText(TABS[i]);
        }

        // The indicator width change is deferred until the tab layout has been laid out, and any
        // exception it throws is ignored.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MaterialTabLayoutUtils.setIndicator(tabLayout, 40, 40);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Decides which tab to open from the fare id, the part of ticketId before the first '+', so
     * "A12+B34" gives "A12". An empty or null fare list means standard. Entries are scanned in
     * order and the first match wins: a matching standard outbound fare returns true, a matching
     * first-class outbound fare returns false, and within one entry the standard fare is checked
     * first. If nothing matches, the result is standard.
     */
    private boolean isStandard() {
        String fareId = ticketId.split("\\+")[0];
        if (trainUkLocalAdvanceModelArrayList == null || trainUkLocalAdvanceModelArrayList.size() == 0) {
            return true;
        }
        for (int i = 0; i < trainUkLocalAdvanceModelArrayList.size(); i++) {
            if (trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel() != null &&
                    trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareID().equalsIgnoreCase(fareId)) {
                return true;
            } else if (trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel() != null &&
                    trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareID().equalsIgnoreCase(fareId)) {
                return false;
            }
        }
        return true;
    }

    private void setToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Removing the toolbar's elevation drops its shadow above the tabs; setElevation needs
            // API 21, hence the version check.
            getToolbar().setElevation(0);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_tp_high_change_delivery_choose);
        PageID = PageInfo.TP_UK_SELECT_TICKET_PAGE;
        ServiceInfoUtil.pushPageInfo("TPHighChangeDeliveryChooseActivity");
        setTitle(TPI18nUtil.getString(R.string.key_shujia_validate_choose_the_delivery));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        // The intent data must be loaded here, before initData builds the fragments from it.
        getIntentData();
        setToolbar();
    }

    @Override
    public void initView() {
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTransferInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.high_change_tab);
    }

    @Override
    public void initListener() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // Positions follow the fragment order in initFragmentAndTab: 0 is standard and 1
                // is first class.
                switch (pos) {
                    case 0:
                        ServiceInfoUtil.pushActionControl("TPHighChangeDeliveryChooseActivity", "standard");
                        break;
                    case 1:
                        ServiceInfoUtil.pushActionControl("TPHighChangeDeliveryChooseActivity", "firstClass");
                        break;
                    default:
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

    @Override
    public void initData() {
        initFragmentAndTab();
        // The pager and fragments must exist before the starting page is chosen, so
        // initFragmentAndTab runs first.
        if (isStandard()) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View view) {
        // No view ids are handled here, so every click falls through to the default branch.
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back-press event is sent after the base class has handled the back action.
        ServiceInfoUtil.pushActionControl("TPHighChangeDeliveryChooseActivity", "back_press");
    }
}
