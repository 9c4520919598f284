/*
 * Shows a two-tab screen for choosing a ticket delivery option, with a Standard page and a First
 * Class page, each a fragment built from data passed in the launching intent. getIntentData stores
 * the intent extras in fields, and initListeners finds the ViewPager and TabLayout. initData
 * attaches a tab listener that only logs which tab was picked. initEvents needs all of those
 * fields set first: it builds both fragments with the stored data and opens the page that
 * isStandard picks. Each method first asks ASMUtils for a handler under its key and index; if one
 * exists, the call goes to it and the body is skipped.
 */
package com.eltatro.train.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.fragment.HighDeliveryFirstClassFragment;
import com.eltatro.train.fragment.HighDeliveryStandardFragment;
import com.eltatro.train.material.utils.MaterialTabLayoutUtils;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * @Description: 高铁改签配送取票方式选择界面
 */

@ContentView(R.layout.train_delivery_choose_activity)
public class TPHighChangeDeliveryChooseActivity extends BaseActivity {


	/**
	 * Holds the two fragment pages; page index 0 is Standard and 1 is First Class, the same order
	 * as the tabs.
	 */
	private ViewPager viewPager;

	private TabLayout tabLayout;


    /**
     * Stays null if the intent has no extras; it is passed unchanged to both fragments.
     */
    private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel = null;

	/**
	 * Scanned by isStandard to pick the first page, and also passed to both fragments.
	 */
	private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;

	/**
	 * A "+"-separated id; only the part before the first "+" is compared with fare IDs in
	 * isStandard.
	 */
	private String ticketId = "";

	private LayoutInflater mInflater = null;

	private LayoutInflater mTransferInflater = null;

    /**
     * Bundle.getDouble returns 0.0 when the key is absent, so a missing price reaches the
     * fragments as 0.
     */
    private double originalPrice = 0;
	/**
	 * Created once; the null check in initFragmentAndTab keeps these instances if it runs again.
	 */
	private HighDeliveryStandardFragment deliveryStandardFragment;
	private HighDeliveryFirstClassFragment deliveryFirstClassFragment;

	@Override
	protected void initViews() {
		// When ASMUtils returns a handler for this key and index 1, the call goes to it with this
		// activity and no arguments, and the return skips the normal body.
		if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 1) != null) {
			ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 1).accessFunc(1, new Object[0], this);
			return;
		}
        PageID = PageInfo.TP_UK_SELECT_TICKET_PAGE;
        ServiceInfoUtil.pushPageInfo("TPHighChangeDeliveryChooseActivity");

        setTitle(TPI18nUtil.getString(R.string.key_train_delivery_choose_activity_title));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
		// Fills the fields that initFragmentAndTab later hands to both fragments and that
		// isStandard reads.
		getIntentData();
		setToolbar();
	}
    private void setToolbar() {
        if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 2) != null) {
            ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 2).accessFunc(2, new Object[0], this);
            return;
        }
		// View.setElevation exists only from API 21, so older devices keep their default toolbar
		// shadow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getToolbar().setElevation(0f);
        }
	}

	private void getIntentData() {
		if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 3) != null) {
			ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 3).accessFunc(3, new Object[0], this);
			return;
		}
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			trainUkSearchDetailResponseModel = (TrainPalSearchDetailResponseModel) extras.getSerializable("trainUkSearchDetailResponseModel");
			// An unchecked cast; getSerializable gives null for a missing key, and isStandard
			// treats a null list as Standard.
			trainUkLocalAdvanceModelArrayList = (ArrayList<TrainUkLocalAdvanceModel>) extras.getSerializable("trainUkLocalAdvanceModelArrayList");
			ticketId = extras.getString("ticketId");
            originalPrice = extras.getDouble("originalPrice");
        }
	}

	@Override
	protected void initListeners() {
		if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 4) != null) {
			ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 4).accessFunc(4, new Object[0], this);
			return;
		}
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mTransferInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		viewPager = findViewById(R.id.delivery_viewpager);
		tabLayout = findViewById(R.id.tabLayout);
	}

	@Override
	protected void initData() {
		if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 5) != null) {
			ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 5).accessFunc(5, new Object[0], this);
			return;
		}
		// Only logs the choice: position 0 sends "standard", position 1 sends "firstClass", and
		// any other position sends nothing. Page switching itself comes from setupWithViewPager.
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (ASMUtils.getInterface("b83e77948a8d1e81fac520283614745e", 1) != null) {
					ASMUtils.getInterface("b83e77948a8d1e81fac520283614745e", 1).accessFunc(1, new Object[]{tab}, this);
					return;
				}
				switch (tab.getPosition()) {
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
                if (ASMUtils.getInterface("b83e77948a8d1e81fac520283614745e", 2) != null) {
                    ASMUtils.getInterface("b83e77948a8d1e81fac520283614745e", 2).accessFunc(2, new Object[]{tab}, this);
                    return;
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (ASMUtils.getInterface("b83e77948a8d1e81fac520283614745e", 3) != null) {
                    ASMUtils.getInterface("b83e77948a8d1e81fac520283614745e", 3).accessFunc(3, new Object[]{tab}, this);
                    return;
                }
			}
		});
	}

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 6) != null) {
            ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Tabs and the adapter must exist before setCurrentItem, or there is no page to move to.
        initFragmentAndTab();
		if (isStandard()) {
			viewPager.setCurrentItem(0);
		} else {
			viewPager.setCurrentItem(1);
		}
	}

	private void initFragmentAndTab() {
		if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 7) != null) {
			ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 7).accessFunc(7, new Object[0], this);
			return;
		}
		String[] tab_titles = new String[]{TPI18nUtil.getString(R.string.key_train_standard),
				TPI18nUtil.getString(R.string.key_train_first_class)};
		List<Fragment> list = new ArrayList<>();
		// Adds one empty tab per title before the pager is linked.
		for (int i = 0; i < tab_titles.length; i++) { // 添加tabLayout的头部
			tabLayout.addTab(tabLayout.newTab());
		}
		// With autoRefresh true, the tab strip is rebuilt from the adapter whenever the adapter is
		// set or changes.
		tabLayout.setupWithViewPager(viewPager, true);

		if (deliveryStandardFragment == null && deliveryFirstClassFragment == null) {
			deliveryStandardFragment = new HighDeliveryStandardFragment(this, trainUkSearchDetailResponseModel, trainUkLocalAdvanceModelArrayList, ticketId, originalPrice);
			deliveryFirstClassFragment = new HighDeliveryFirstClassFragment(this, trainUkSearchDetailResponseModel, trainUkLocalAdvanceModelArrayList, ticketId, originalPrice);
		}
		// List order sets the page index: Standard at 0 and First Class at 1. This matches
		// tab_titles, the onTabSelected positions and initEvents.
		list.add(deliveryStandardFragment);
		list.add(deliveryFirstClassFragment);
		FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
		viewPager.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Titles are set only after setAdapter and notifyDataSetChanged, because those calls
		// rebuild the tabs and would drop text set earlier.
		for (int i = 0; i < tab_titles.length; i++) { // 设置tab的title
			tabLayout.getTabAt(i).setText(tab_titles[i]);
		}

		// Posting waits until the TabLayout has been laid out before the indicator is adjusted.
		// Any exception from setIndicator is ignored, so the default indicator stays.
		tabLayout.post(new Runnable() {
			@Override
			public void run() {
				if (ASMUtils.getInterface("b06f8ec1a9e4716a007c995a8ae79aa3", 1) != null) {
					ASMUtils.getInterface("b06f8ec1a9e4716a007c995a8ae79aa3", 1).accessFunc(1, new Object[0], this);
					return;
				}
				try {
					//设置左右两个Margin
					MaterialTabLayoutUtils.setIndicator(tabLayout, 40, 40);
				} catch (Exception e) {
				}
			}
		});
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onClick(View view) {
		if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 8) != null) {
			ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 8).accessFunc(8, new Object[]{view}, this);
			return;
		}
		view.getId();
	}

	/**
	 * Picks the first page. If no entry matches, or the list is null or empty, it returns true.
	 * Example: ticketId "x+y" gives superTicketId "x". For an entry whose outbound fare is "a1"
	 * and whose first-class fare is "X", the first check fails and the second matches regardless
	 * of case, so it returns false and page 1 opens.
	 */
	private boolean isStandard() {
		if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 9) != null) {
			// The handler's result is cast to boolean and used as the answer.
			return (boolean) ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 9).accessFunc(9, new Object[0], this);
		}
		String superTicketId = ticketId.split("\\+")[0];
		if (trainUkLocalAdvanceModelArrayList == null || trainUkLocalAdvanceModelArrayList.size() == 0) {
			return true;
		}
		// Entries are checked in order and the first match decides. Within one entry, the standard
		// fare is tested before the first-class fare.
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

    /**
     * 物理返回键返回
     */
    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 10) != null) {
            ASMUtils.getInterface("7781f60571ee510e96c1fde0180c456a", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // The default back handling runs first, and the back-press action is logged after it.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TPHighChangeDeliveryChooseActivity", "back_press");
    }

}
