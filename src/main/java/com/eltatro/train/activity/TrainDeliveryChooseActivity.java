package com.eltatro.train.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.databinding.TrainDeliveryChooseActivityBinding;
import com.eltatro.train.fragment.DeliveryFirstClassFragment;
import com.eltatro.train.fragment.DeliveryStandardFragment;
import com.eltatro.train.material.utils.MaterialTabLayoutUtils;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice of ticket type and delivery on the booking screen: a Standard and a First Class tab, one
 * fragment each. The chosen fare goes back to the booking screen as the result ("ticketId",
 * "isCheapest"), which the fragments set before they finish this screen.
 */
public class TrainDeliveryChooseActivity extends BaseActivityV1 {
    private TrainDeliveryChooseActivityBinding binding;
    private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel = null;
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
    private String ticketId = "";

    private DeliveryStandardFragment deliveryStandardFragment;
    private DeliveryFirstClassFragment deliveryFirstClassFragment;

    @Override
    protected void setupPage() {
        binding = TrainDeliveryChooseActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PageID = PageInfo.TP_UK_SELECT_TICKET_PAGE;
        ServiceInfoUtil.pushPageInfo("TrainDeliveryChooseActivity");
        setTitle(TPI18nUtil.getString(R.string.key_train_delivery_choose_activity_title));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getIntentData();
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        // Without extras, every field keeps its default: an empty ticketId and null models.
        if (extras != null) {
            trainUkSearchDetailResponseModel = (TrainPalSearchDetailResponseModel) extras.getSerializable("trainUkSearchDetailResponseModel");
            trainUkLocalAdvanceModelArrayList = (ArrayList<TrainUkLocalAdvanceModel>) extras.getSerializable("trainUkLocalAdvanceModelArrayList");
            // If the bundle has no "ticketId", this stores null and replaces the "" default.
            ticketId = extras.getString("ticketId");
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the fragment list order in initFragmentAndTab.
                switch (tab.getPosition()) {
                    case 0:
                        ServiceInfoUtil.pushActionControl("TrainDeliveryChooseActivity", "standard");
                        break;
                    case 1:
                        ServiceInfoUtil.pushActionControl("TrainDeliveryChooseActivity", "firstClass");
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
    protected void loadData() {
        // The adapter must be set before setCurrentItem, or there is no page to select.
        initFragmentAndTab();
        if (isStandard()) {
            binding.deliveryViewpager.setCurrentItem(0);
        } else {
            binding.deliveryViewpager.setCurrentItem(1);
        }
    }

    private void initFragmentAndTab() {
        final TabLayout tabLayout = binding.tabLayout;
        String[] tab_titles = new String[]{TPI18nUtil.getString(R.string.key_train_standard),
                TPI18nUtil.getString(R.string.key_train_first_class)};
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tab_titles.length; i++) { // 添加tabLayout的头部
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(binding.deliveryViewpager, true);
        if (deliveryStandardFragment == null && deliveryFirstClassFragment == null) {
            deliveryStandardFragment = new DeliveryStandardFragment(this, trainUkSearchDetailResponseModel, trainUkLocalAdvanceModelArrayList, ticketId);
            deliveryFirstClassFragment = new DeliveryFirstClassFragment(this, trainUkSearchDetailResponseModel, trainUkLocalAdvanceModelArrayList, ticketId);
        }
        // Tab 0 is standard and tab 1 first class; isStandard and onTabSelected rely on it.
        list.add(deliveryStandardFragment);
        list.add(deliveryFirstClassFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        binding.deliveryViewpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < tab_titles.length; i++) { // 设置tab的title
            tabLayout.getTabAt(i).setText(tab_titles[i]);
        }
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //设置左右两个Margin
                    MaterialTabLayoutUtils.setIndicator(tabLayout, 40, 40);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Only the part of ticketId before the first '+' is matched; the first fare list entry whose
     * standard or first-class fare id matches decides the tab. No match opens the Standard tab.
     */
    private boolean isStandard() {
        if (ticketId == null || trainUkLocalAdvanceModelArrayList == null || trainUkLocalAdvanceModelArrayList.size() == 0) {
            return true;
        }
        String superTicketId = ticketId.split("\\+")[0];
        for (int i = 0; i < trainUkLocalAdvanceModelArrayList.size(); i++) {
            if (trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel() != null && trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareID().equalsIgnoreCase(superTicketId)) {
                return true;
            }
            if (trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel() != null && trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareID().equalsIgnoreCase(superTicketId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 物理返回键返回
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainDeliveryChooseActivity", "back_press");
    }
}
