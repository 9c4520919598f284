/*
 * Runs a feature-introduction screen: pages of FeatureTemplateFragment shown in a ViewPager, with
 * a row of dots and a moving dot that tracks the swipe position. initListeners builds the pages,
 * the dots and the adapter. initData attaches the scroll listener, which moves nowPoint by
 * pointDivide pixels per page; initEvents sets pointDivide and, for users who are not logged in,
 * fetches events to store a popup event tag. Page button taps come back through onBlueButtonClick
 * and onWhiteButtonClick, keyed by the page's tag. Each method first checks ASMUtils for a
 * dispatcher and, if one exists, hands the call to it and skips its own body.
 */
package com.eltatro.train.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.fragment.FeatureTemplateFragment;
import com.eltatro.train.model.business.TrainCommonEventModel;
import com.eltatro.train.model.business.TrainEventsRequestModel;
import com.eltatro.train.model.business.TrainEventsResponseModel;
import com.eltatro.train.model.local.TPLocalFeatureModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.CircleView;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class TrainNewFeatureActivity extends BaseActivity implements FeatureTemplateFragment.OnButtonClickListener {
    /**
     * Tag passed into the page's model and returned by its button callbacks; the switch statements
     * below compare against it.
     */
    public static final String FRAGMENT_TAG_1 = "FeatureReferEarnFragment";
    public static final String FRAGMENT_TAG_2 = "FeatureFrenchTrainFragment";

    @BindView(R.id.vp_feature)
    ViewPager viewPager;
    @BindView(R.id.rl_points)
    RelativeLayout pointLayout;
    @BindView(R.id.ll_points)
    LinearLayout points;
    @BindView(R.id.now_point)
    CircleView nowPoint;
    /**
     * Horizontal pixel step of the moving dot per page; it stays 0 until initEvents runs, and
     * until then the dot does not move.
     */
    private int pointDivide;
    /**
     * Pages for the ViewPager; its size also sets how many dots are drawn and whether the dot row
     * is shown.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initViews() {
        // When ASMUtils returns a dispatcher for this class key and index 1, the call goes to
        // accessFunc and the normal body is skipped; every method here follows this pattern with
        // its own index.
        if (ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 1) != null) {
            ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_new_feature);
        PageID = PageInfo.TP_COMMON_NEW_FEATURE_PAGE;
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));

        ServiceInfoUtil.pushPageInfo("TrainNewFeatureActivity");
    }

    @Override
    protected void initListeners() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 2);
        if (dispatcher != null) {
            ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Only one page is added, so the dot loop draws one dot and the dot row is hidden below.
        fragmentList.add(FeatureTemplateFragment.newInstance(new TPLocalFeatureModel
                (FRAGMENT_TAG_1,
                        TPI18nUtil.getString(R.string.key_train_refer_earn),
                        TPI18nUtil.getString(R.string.key_train_refer_earn_hint),
                        TPI18nUtil.getString(R.string.key_train_start_searching),
                        "",
                        R.drawable.bg_feature_refer_earn
                ))
        );

        // The adapter gets the same list object, so pages must be added before this point to be
        // shown.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        // One static dot per page, each with the common_4 radius and the default dot color.
        for (int i = 0; i < fragmentList.size(); i++) {
            CircleView circleView = new CircleView(this);
            circleView.setRadius((int) getResources().getDimension(R.dimen.common_4));
            circleView.setColor(getResources().getColor(R.color.color_adapter_default_point));
            points.addView(circleView);
        }
        // The indicator is only useful with two or more pages; with zero or one it is removed from
        // layout.
        pointLayout.setVisibility(fragmentList.size() < 2 ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 3) != null) {
            ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // The listener needs pointDivide, which initEvents assigns; only onPageScrolled has its
        // own logic.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (ASMUtils.getInterface("5b15f7c88ad40e9449201d10ec126220", 1) != null) {
                    ASMUtils.getInterface("5b15f7c88ad40e9449201d10ec126220", 1)
                            .accessFunc(1, new Object[]{position, positionOffset, positionOffsetPixels}, this);
                    return;
                }
                // Whole pages plus the rounded fraction of the current swipe; for example, if
                // pointDivide were 32 px, position 1 with offset 0.5 gives 32 + 16 = 48 px of left
                // margin.
                int allotPadding = position * pointDivide + Math.round(positionOffset * pointDivide);
                RelativeLayout.LayoutParams pointLP = (RelativeLayout.LayoutParams) nowPoint.getLayoutParams();
                pointLP.leftMargin = allotPadding;
                // Setting the params again makes the layout pick up the changed margin.
                nowPoint.setLayoutParams(pointLP);
            }

            @Override
            public void onPageSelected(int position) {
                if (ASMUtils.getInterface("5b15f7c88ad40e9449201d10ec126220", 2) != null) {
                    ASMUtils.getInterface("5b15f7c88ad40e9449201d10ec126220", 2)
                            .accessFunc(2, new Object[]{position}, this);
                    return;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (ASMUtils.getInterface("5b15f7c88ad40e9449201d10ec126220", 3) != null) {
                    ASMUtils.getInterface("5b15f7c88ad40e9449201d10ec126220", 3)
                            .accessFunc(3, new Object[]{state}, this);
                    return;
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 4) != null) {
            ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The dimension is converted to whole pixels, dropping any fraction.
        pointDivide = (int) getResources().getDimension(R.dimen.common_16);
        // Runs once per call to initEvents, after pointDivide is set.
        checkRegisterCoupon();
    }

    private void checkRegisterCoupon() {
        if (ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 5) != null) {
            ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 5).accessFunc(5, new Object[0], this);
            return;
        }

        // Logged-in users send no request, so the stored event tag keeps whatever value it had.
        if (Login.isLogin()) {// login
            return;
        }

        TrainEventsRequestModel req = new TrainEventsRequestModel();

        // The request model is sent with no fields set here; the result only updates
        // LocalStoreUtils.
        TrainService.getInstance().requestEvents(mContext, "uk/api/v1/Init/Events", req, new PalCallBack<TrainEventsResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainEventsResponseModel trainEventsResponseModel) {
                IChangeDispatcher dispatcher = ASMUtils.getInterface("1dc8cb182239f101cec7dddebb0832b8", 1);
                if (dispatcher != null) {
                    ASMUtils.getInterface("1dc8cb182239f101cec7dddebb0832b8", 1)
                            .accessFunc(1, new Object[]{tag, trainEventsResponseModel}, this);
                    return;
                }
                // A null response or null data leaves the stored tag unchanged.
                if (trainEventsResponseModel == null || trainEventsResponseModel.getData() == null) {
                    return;
                }
                List<TrainCommonEventModel> popupEvents = trainEventsResponseModel.getData().getPopupEvents();
                // An empty or null popup list clears the stored tag to an empty string.
                if (CommonUtils.isEmptyOrNull(popupEvents)) {
                    LocalStoreUtils.setEventTag("");
                    return;
                }

                // store the tag of the first popup event of type 2
                for (int i = 0; i < popupEvents.size(); i++) {
                    TrainCommonEventModel commonEventModel = popupEvents.get(i);
                    // Only the first event with popup type 2 is stored; if none has type 2, the
                    // stored tag stays as it was.
                    if (2 == commonEventModel.getPoupType()) {
                        LocalStoreUtils.setEventTag(commonEventModel.getEventTag());
                        return;
                    }
                }
            }

            @Override
            public void onFail(int error, String msg) {
                if (ASMUtils.getInterface("1dc8cb182239f101cec7dddebb0832b8", 2) != null) {
                    ASMUtils.getInterface("1dc8cb182239f101cec7dddebb0832b8", 2)
                            .accessFunc(2, new Object[]{error, msg}, this);
                    return;
                }
                // Any failure clears the stored tag, the same as an empty popup list.
                LocalStoreUtils.setEventTag("");
            }
        });
    }

    public ViewPager getViewPager() {
        // Unlike the void methods, this returns the dispatcher's result, cast to ViewPager, in
        // place of the field.
        if (ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 8) != null) {
            return (ViewPager) ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 8)
                    .accessFunc(8, new Object[0], this);
        }
        return viewPager;
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 7) != null) {
            ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 7).accessFunc(7, new Object[]{view}, this);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 6) != null) {
            ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
    }

    @Override
    public void onBlueButtonClick(String tag) {
        if (ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 9) != null) {
            ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 9).accessFunc(9, new Object[]{tag}, this);
            return;
        }
        // For the first page's tag, this records a feature version code of 99, opens MainActivity
        // and finishes this screen; the second tag does nothing.
        switch (tag) {
            case FRAGMENT_TAG_1:
                LocalStoreUtils.setFeatureVersionCode(99);
                navigateTo(MainActivity.class);
                ((Activity) mContext).finish();
                break;
            case FRAGMENT_TAG_2:
                break;
        }
    }

    @Override
    public void onWhiteButtonClick(String tag) {
        if (ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 10) != null) {
            ASMUtils.getInterface("5f2b31c4dc737a186b53c084cc314a15", 10).accessFunc(10, new Object[]{tag}, this);
            return;
        }
        // Both known tags fall through with no action, so the white button currently has no
        // effect.
        switch (tag) {
            case FRAGMENT_TAG_1:
                break;
            case FRAGMENT_TAG_2:
                break;
        }
    }
}
