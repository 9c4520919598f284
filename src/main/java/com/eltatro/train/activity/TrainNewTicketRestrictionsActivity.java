/*
 * Fetches and shows the restrictions for a set of ticket validity codes handed in through the
 * Intent, with one tab per ticket type. setupPage sets the layout and reads the codes, initViews
 * finds the views and starts the loading animation, and loadData sends the codes to the
 * TicketTypeDetail path through TrainService. While the request runs, a loading panel replaces the
 * content. On success, setData keeps the first detail for each distinct ticket type, builds a
 * TicketTypeInstrictionsFragment per type in a ViewPager linked to the TabLayout, then spreads the
 * tabs evenly. On failure, the server's message is shown in the loading panel without the spinner.
 */
package com.eltatro.train.activity;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.adapter.FragmentAdapterV1;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.fragment.TicketTypeInstrictionsFragment;
import com.eltatro.train.model.business.TrainTicketRestrictionRequestDataModel;
import com.eltatro.train.model.business.TrainTicketRestrictionRequestModel;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseDataModel;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TrainNewTicketRestrictionsActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewpager;

    /**
     * mLayoutContent and mLayoutLoading are shown alternately by setLoadStatu; the spinner and
     * text inside the loading panel show whether a request is running or has failed.
     */
    private LinearLayout mLayoutContent;

    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;

    /**
     * Read once in getExtras and sent unchanged as the request's validity codes; stays null when
     * the Intent carries none.
     */
    private List<String> ValidityCodes;

    /**
     * Holds the distinct ticket types in the order they first appear in the response. It is
     * rebuilt on each setData call and passed to the adapter, with entry k matching the fragment
     * at index k.
     */
    private List<String> ticketTypeNames;


    @Override
    protected void setupPage() {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 1) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_tickettypes_instriction_new);
        setTitle(getString(R.string.ticket_restrictions));
        ServiceInfoUtil.pushPageInfo("TrainNewTicketRestrictionsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.common_color));
        // The codes are read here so they are already set when loadData builds the request.
        getExtras();
    }

    private void getExtras() {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 2) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Any exception, such as a null extras bundle or a value that is not a List, is swallowed
        // and leaves ValidityCodes as it was.
        try {
            ValidityCodes = (List<String>) getIntent().getExtras().getSerializable("ValidityCodes");
        } catch (Exception e) {
        }
    }

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 3) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 3).accessFunc(3, new Object[0], this);
            return;
        }
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewPager);

        mLayoutContent = (LinearLayout) findViewById(R.id.content);
        mLayoutLoading = (LinearLayout) findViewById(R.id.layout_loading);

        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTvLoading = (TextView) findViewById(R.id.tv_loading);
        // Must run after mIvLoading is found above, because it sets that view's image and starts
        // its animation.
        initLoadingView();

    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 4) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 4).accessFunc(4, new Object[0], this);
            return;
        }
        request();
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 6) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 6).accessFunc(6, new Object[0], this);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 7) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 7).accessFunc(7, new Object[]{v}, this);
            return;
        }

    }


    private void initLoadingView() {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 5) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 5).accessFunc(5, new Object[0], this);
            return;
        }
        mIvLoading.setImageResource(R.drawable.icon_loading_2);
        Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        // The animation from R.anim.loading is given a LinearInterpolator, replacing whatever it
        // had, so it runs at a constant rate throughout each cycle.
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        mIvLoading.startAnimation(rotate);
    }

    /**
     * Reaches TabLayout's private field "mTabStrip" by reflection, or its first child when the
     * field is missing. Each tab gets width 0 and
     * weight 1, so all tabs share the strip width equally, with the given side margins.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 8) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 8).accessFunc(8, new Object[]{tabs, new Integer(leftDip), new Integer(rightDip)}, this);
            return;
        }
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class's own fields. When that class has
            // no mTabStrip, the stack trace is printed, tabStrip stays null and the first-child
            // fallback below is used.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout llTab = null;
        if (tabStrip == null) {
            // The fallback casts the TabLayout's first child to LinearLayout, treating it as the
            // strip that holds the tab views.
            llTab = (LinearLayout) tabs.getChildAt(0);
        } else {
            // setAccessible is needed because the field is private; without it, get would throw
            // IllegalAccessException.
            tabStrip.setAccessible(true);
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Converts dip to pixels with the system display metrics and truncates the result. For
        // example, 20 dip at density 1.5 gives 30.0, so 30 px; at density 2.625 it gives 52.5, so
        // 52 px.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so the margins set below are the only spacing around each tab.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes LinearLayout split the space left after margins equally.
            // For a 1080 px strip with three tabs and 40 px margins on each side, 240 px goes to
            // margins and each tab gets 280 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 请求数据
     */
    private void request() {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 9) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // The request wraps a data model that carries only the validity codes read from the
        // Intent, which may be null.
        TrainTicketRestrictionRequestModel trainTicketRestrictionRequestModel = new TrainTicketRestrictionRequestModel();
        TrainTicketRestrictionRequestDataModel trainTicketRestrictionRequestDataModel = new TrainTicketRestrictionRequestDataModel();
        trainTicketRestrictionRequestDataModel.setValidityCodes( ValidityCodes);
        trainTicketRestrictionRequestModel.setData(trainTicketRestrictionRequestDataModel);
        // Switches to the loading panel with the spinner before the call, so the content area
        // stays hidden until a callback arrives.
        setLoadStatu(0, getString(R.string.loading_4_blank));
        // Both callbacks first check ASMUtils under their own id string, separate from the
        // activity's, before running their bodies.
        TrainService.getInstance().requestTicketRestriction(mContext, "uk/api/v1/Search/TicketTypeDetail", trainTicketRestrictionRequestModel, new PalCallBack<TrainTicketRestrictionResponseModel>() {
            @Override
            public void onSuccess(String json, TrainTicketRestrictionResponseModel responseModel) {
                if (ASMUtils.getInterface("ce348464d478a3cf74ac3e333ae4fe84", 1) != null) {
                    ASMUtils.getInterface("ce348464d478a3cf74ac3e333ae4fe84", 1).accessFunc(1, new Object[]{json, responseModel}, this);
                    return;
                }
                // The loading panel is hidden and the content shown before the payload is checked,
                // so a null response or null data leaves an empty content area with no tabs.
                StopLoading();
                setLoadStatu(1, null);
                if (responseModel == null || responseModel.getData() == null) {
                    return;
                }
                setData(responseModel.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (ASMUtils.getInterface("ce348464d478a3cf74ac3e333ae4fe84", 2) != null) {
                    ASMUtils.getInterface("ce348464d478a3cf74ac3e333ae4fe84", 2).accessFunc(2, new Object[]{errorCode, message}, this);
                    return;
                }
                // State 2 hides the spinner and puts the failure message in the loading panel,
                // while the content stays hidden.
                StopLoading();
                setLoadStatu(2, message);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(TrainTicketRestrictionResponseDataModel model) {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 10) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 10).accessFunc(10, new Object[]{model}, this);
            return;
        }
        // Keeps only the first detail seen for each ticket type, preserving order. For types A, B,
        // A, C, the kept list is A, B, C and the second A is dropped. A null or empty list leaves
        // both lists empty.
        List<TrainTicketRestrictionResponseDataModel.TicketDetailsBean> ticketDetails = model.getTicketTypeDetails();
        ticketTypeNames = new ArrayList<>();
        List<TrainTicketRestrictionResponseDataModel.TicketDetailsBean> list = new ArrayList<>();
        if (ticketDetails!=null&&ticketDetails.size() > 0) {
            for (int i = 0; i < ticketDetails.size(); i++) {
                TrainTicketRestrictionResponseDataModel.TicketDetailsBean ticketDetailsBean = ticketDetails.get(i);
                String ticketType = ticketDetailsBean.getTicketType();
                if (!ticketTypeNames.contains(ticketType)) {
                    ticketTypeNames.add(ticketType);
                    list.add(ticketDetailsBean);
                }
            }
        }

        // The adapter receives the type names and the kept details; the fragments are attached to
        // it afterwards through setFragmentList.
        FragmentAdapterV1 fragmentAdapterV1 = new FragmentAdapterV1(getSupportFragmentManager(), ticketTypeNames, list);

        List<Fragment> fragments = new ArrayList<Fragment>();
        if (fragments.size() != 0) {
            for (int j = 0; j < fragments.size(); j++) {
                Fragment fragment = fragments.get(j);
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
        // Creates one fragment per kept detail, in the same order as ticketTypeNames, so page k
        // belongs to type k.
        for (int k = 0; k < list.size(); k++) {
            TicketTypeInstrictionsFragment ticketTypeInstrictionsFragment = TicketTypeInstrictionsFragment.newInstance(list.get(k));
            fragments.add(ticketTypeInstrictionsFragment);
        }
        fragmentAdapterV1.setFragmentList(fragments);
        viewpager.setAdapter(fragmentAdapterV1);
        // Linking the TabLayout to the ViewPager after the adapter is set creates the tabs from
        // the adapter's pages.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(fragmentAdapterV1);
        //设置间距
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("b05400b0d967d0d5ff3affe55710ce83", 1) != null) {
                    ASMUtils.getInterface("b05400b0d967d0d5ff3affe55710ce83", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                setIndicator(tabLayout, 20, 20);
            }
        });
    }

    /**
     * Maps a state number to panel visibility. 0 shows the loading panel with spinner and text, 1
     * shows the content, and 2 and 3 both show the text without the spinner; any other number
     * changes nothing. This class passes only 0, 1 and 2.
     */
    private void setLoadStatu(int statu, String content) {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 11) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 11).accessFunc(11, new Object[]{statu, content}, this);
            return;
        }
        switch (statu) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);

                mLayoutLoading.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.VISIBLE);
                mTvLoading.setText(content);
                break;
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);

                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutContent.setVisibility(View.GONE);

                mLayoutLoading.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.GONE);
                mTvLoading.setText(content);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);

                mLayoutLoading.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.GONE);
                mTvLoading.setText(content);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 12) != null) {
            ASMUtils.getInterface("989eb5accda99dba9bd7c7bbecdae067", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // The back press is reported to ServiceInfoUtil after the default handling has begun
        // closing the screen.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainNewTicketRestrictionsActivity", "back_press");
    }

}
