/*
 * Embeds a CRN (React Native) page in a container view of the home screen by placing a
 * CRNBaseFragment under the tag EntryTag. init loads that fragment once and shows the outer holder
 * view, and resetHomeEntryFragment removes and reloads it. setXEntryHeight resizes the container
 * to the height the page reports and hides the loading view, while sendEventToRN posts events for
 * the page through CtripEventCenter. The container and loading views are found inside the holder
 * given to init, so height changes do nothing before a successful init.
 * setReactViewDisplayListener must be called before a load for its listener to reach the fragment.
 */
package com.eltatro.common.business.home.rn;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eltatro.base.application.PalApplication;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.util.util.DisplayUtils;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.reactnative.CRNBaseFragment;

import org.json.JSONObject;

/**
 * HomePage首页RN模块视图管理器
 */
public class HomeModuleEntryManager {

    /**
     * Tag under which the CRN fragment is placed and looked up again, so a reload reuses an
     * existing instance instead of adding a second one.
     */
    private static final String EntryTag = "FlightInquireXEntryFragment";

    private static final int RN_MIN_HEIGHT = 400;
    /**
     * Both thresholds are in dp: heights at or below 65 leave the container at its layout height,
     * and heights above 65 and below 400 are raised to 400.
     */
    private static final int RN_MIN_SHOW_HEIGHT = 65;
    /**
     * Starts at 1, below the show threshold, so no resize happens until a real height arrives.
     */
    private float mModuleHeight = 1f;

    // RN Fragment容器view的id
    private final int fragmentViewID;
    private final Fragment fragment;
    // RN视图外层
    private View mHolderView;
    // 承载RN模块的CRN Fragment
    private CRNBaseFragment mHomeEntryFragment;

    // RN Fragment容器view
    private View mHomeEntryFragmentLayout;

    // 加载中视图
    private View mLoadingView;

    private final LogTraceModel mTraceModel = new LogTraceModel();

    /**
     * Records whether init and a first height were seen, with their times, and whether the page
     * reported a load error.
     */
    public static class LogTraceModel {
        boolean initialized = false;
        boolean heightApplied = false;
        boolean loadFailed;
        long initTime;
        long heightTime;

        LogTraceModel() {
            String tag = hashCode() + "#" + System.currentTimeMillis();
        }
    }

    /**
     * 传递给CRN Fragment的RN视图展示监听器
     */
    private CRNBaseFragment.OnReactViewDisplayListener reactViewDisplayListener;


    /**
     * 构造方法
     *
     * @param fragmentViewID RN Fragment容器view的id
     * @param fragment       根容器Fragment
     */
    public HomeModuleEntryManager(int fragmentViewID, Fragment fragment) {
        this.fragmentViewID = fragmentViewID;
        this.fragment = fragment;
    }

    /**
     * 初始化HomePage首页RN模块:
     * 若已初始化则直接返回, 否则调用loadHomeEntryFragment()加载RN视图并显示外层视图
     *
     * @param fragmentManager 用于加载RN Fragment
     * @param holderView      RN视图外层
     * @param params          初始化参数
     */
    public void init(FragmentManager fragmentManager, View holderView, JSONObject params) {

        if (!isEntryEnable()) {
            return;
        }
        // Set before the ready and null checks, so isInit reports true even when the fragment
        // failed to load.
        mTraceModel.initialized = true;
        mTraceModel.initTime = System.currentTimeMillis();

        // manager 已经初始化, 不重复初始化
        if (isManagerReady()) {
            return;
        }
        if (null == fragmentManager || null == holderView) {
            return;
        }
        // On failure the views stay unset, so the manager is not ready and a later init can retry.
        if (!loadHomeEntryFragment(fragmentManager)) {
            return;
        }
        mHolderView = holderView;
        mHomeEntryFragmentLayout = holderView.findViewById(fragmentViewID);
        mLoadingView = mHolderView.findViewById(R.id.flight_home_x_loading_list);
        mHolderView.setVisibility(View.VISIBLE);
    }

    /**
     * True once init was called with the entry enabled, whether or not loading worked.
     */
    public boolean isInit() {
        return mTraceModel.initialized;
    }

    /**
     * 移除当前的CRN Fragment并重新加载HomePage首页的RN模块
     *
     * @param fragmentManager 用于移除和加载RN Fragment
     * @return 重新加载成功返回true, 否则返回false
     */
    public boolean resetHomeEntryFragment(@Nullable FragmentManager fragmentManager) {
        if (!isEntryEnable()) {
            return false;
        }
        // Reset needs a previous successful init; after a failed init it returns false without
        // loading.
        if (!isManagerReady()) {
            return false;
        }
        if (null == fragmentManager) {
            return false;
        }
        // 清除上一个相关RN视图的Fragment;
        if (null != mHomeEntryFragment) {
            try {
                // Removal errors are ignored, and the reference is cleared either way before
                // loading again.
                CtripFragmentExchangeController.removeFragment(fragmentManager, mHomeEntryFragment);
            } catch (Exception e) {

            } finally {
                mHomeEntryFragment = null;
            }
        }

        if (!loadHomeEntryFragment(fragmentManager)) {
            // A failed reload leaves mHomeEntryFragment null, so the manager stops being ready and
            // later resets return false until init succeeds again.
            mHolderView.setVisibility(View.GONE);
            return false;
        }
        mHolderView.setVisibility(View.VISIBLE);

        return true;
    }

    /**
     * HomePage首页的RN模块是基于一个Fragment的，此处通过判断该Fragment是否已创建和是否已添加，来判断该RN模块基础数据是否已准备好
     *
     * @return 当HomePage首页的RN模块相关数据已经准备就绪后，返回true；反之，返回false
     */
    private boolean isManagerReady() {
        // Ready means the fragment exists and is added to its manager, and both the holder and
        // container views were found.
        return (null != mHomeEntryFragment && mHomeEntryFragment.isAdded() && null != mHolderView && null != mHomeEntryFragmentLayout);
    }

    /**
     * 查找或创建CRN Fragment, 并将其放入RN Fragment容器view
     *
     * @param fragmentManager 用于查找和替换Fragment
     * @return 放入成功返回true, 否则返回false
     */
    private boolean loadHomeEntryFragment(FragmentManager fragmentManager) {
        // 读取RN首页的基础URL
        String moduleName = TrainCRNRouter.getBaseUrl("TPHomeSecondPage");

        // The lookup result replaces any held instance, so a fragment the manager already has
        // under EntryTag is reused.
        if (null != fragmentManager) {
            // 重用为了防止fragment重复添加时的异常.
            mHomeEntryFragment = (CRNBaseFragment) fragmentManager.findFragmentByTag(EntryTag);
        }
        // 未找到已添加的CRN业务Fragment
        if (null == mHomeEntryFragment) {
            mHomeEntryFragment = new CRNBaseFragment();
        }

        try {
            Bundle bundle = new Bundle();
            bundle.putString("CRNURLKey", moduleName + "&initialPage=TPHomeSecondPage");
            // setArguments can throw on a reused fragment whose state is already saved; the error
            // is ignored and the old arguments stay.
            mHomeEntryFragment.setArguments(bundle);
        } catch (Exception e) {
        }

        //设置加载异常回调
        CRNBaseFragment.OnLoadRNErrorListener onLoadrnErrorListener = new CRNBaseFragment.OnLoadRNErrorListener() {
            // Errors only mark loadFailed; the holder view stays visible.
            @Override
            public void onErrorBrokeCallback(int rnErrorType, String rnErrorMsg) {
                //入口不可用时忽略回调
                if (!isEntryEnable()) {
                    return;
                }
                //如果加载失败 标记加载失败状态
                mTraceModel.loadFailed = true;
            }
        };
        mHomeEntryFragment.setLoadRNErrorListener(onLoadrnErrorListener);

        // Passes whatever listener is set at load time; setting one later does not reach this
        // fragment.
        mHomeEntryFragment.setReactViewDisplayListener(reactViewDisplayListener);


        try {
            // 将CRN业务Fragment添加进自定义的容器view
            CtripFragmentExchangeController.replaceFragment(fragmentManager, mHomeEntryFragment, EntryTag, fragmentViewID);
        } catch (Exception e) {
            // Clearing the reference keeps isManagerReady false after a failed placement.
            mHomeEntryFragment = null;
            return false;
        }
        return true;
    }

    /**
     * 向RN发送事件
     *
     * @param action 事件Action
     * @param extra  事件类型
     */
    public void sendEventToRN(String action, String extra) {
        try {
            JSONObject m =  new JSONObject();
            m.putOpt("action", action);
            m.putOpt("type", extra);
            // putOpt skips null values, so a null action or extra leaves that key out; send errors
            // are ignored.
            CtripEventCenter.getInstance().sendMessage("event_trainpal_home_second", m);
        } catch (Exception e) { }
    }

    /**
     * 设置RN模块的高度, 高度大于65时同时隐藏加载中视图.
     * 高度在65到400之间时按400处理.
     *
     * @param height RN模块的高度(dp)
     */
    public void setXEntryHeight(float height) {
        // A zero height is ignored and the last stored height is kept.
        if (height == 0f) {
            return;
        }
        mModuleHeight = height;
        // For example, 100 becomes 400, 50 stays 50 and is not applied, and 500 stays 500; exactly
        // 65 is not applied either.
        if (mModuleHeight > RN_MIN_SHOW_HEIGHT && mModuleHeight < RN_MIN_HEIGHT) {
            mModuleHeight = RN_MIN_HEIGHT;
        }
        if (!isEntryEnable()) {
            return;
        }
        // Only the first height after construction stamps heightTime.
        if (!mTraceModel.heightApplied) {
            mTraceModel.heightApplied = true;
            mTraceModel.heightTime = System.currentTimeMillis();
        }
        if (!isManagerReady()) {
            return;
        }
        // 更新RN区域高度
        mHomeEntryFragmentLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams rnLayoutParams = mHomeEntryFragmentLayout.getLayoutParams();
                ViewGroup.LayoutParams holderLayoutParams = mHolderView.getLayoutParams();

                if (rnLayoutParams != null && holderLayoutParams != null) {
                    // 小于65的保持缺省的高度
                    if (mModuleHeight > RN_MIN_SHOW_HEIGHT) {
                        // The dp height is converted to pixels with the application context and
                        // applied to the container; the holder then lays out again for the new
                        // size.
                        rnLayoutParams.height = DisplayUtils.dp2px(PalApplication.getContext(), mModuleHeight);
                        mHomeEntryFragmentLayout.setLayoutParams(rnLayoutParams);
                        // 修改了其它的View的高度之后, 需要手动请求刷新布局
                        mHolderView.requestLayout();
                    }
                    // loadingView隐藏
                    if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE
                            && mModuleHeight > RN_MIN_SHOW_HEIGHT) {
                        // Hiding is queued on the loading view's own message queue, after the
                        // height change.
                        mLoadingView.post(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingView.setVisibility(View.GONE);
                                mLoadingView.clearAnimation();
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * 显示加载中视图
     */
    public void showLoading() {
        // The loading view is known only after a successful init, so earlier calls do nothing.
        if (mLoadingView == null) {
            return;
        }

        // 显示loadingView
        mLoadingView.post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Returns true unconditionally, so each isEntryEnable guard in this class passes.
     */
    private boolean isEntryEnable() {
        return true;
    }

    public void setReactViewDisplayListener(CRNBaseFragment.OnReactViewDisplayListener reactViewDisplayListener) {
        this.reactViewDisplayListener = reactViewDisplayListener;
    }
}
