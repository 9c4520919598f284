/*
 * Opens the bus screens through ARouter: each method builds a route from one path constant, stores
 * one Serializable model under the paired extra key, and navigates. The upper-case GOTO methods
 * navigate with no context or transition. gotoListLiveTracker and gotoListInbound pass the
 * caller's context and a slide-in-from-right, slide-out-to-right animation pair. Paths and keys
 * pair by name, so a new screen needs both a path and a key constant.
 */
package com.eltatro.base.route;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltatro.base.R;
import com.eltatro.base.model.bus.local.TPBUSLocalLiveTrackerModel;
import com.eltatro.base.model.bus.local.TPLocalBusSearchModel;
import com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.bus.model.local.TPBUSLocalPDFListModel;
import com.eltatro.base.model.bus.local.TPBUSLocalRefundModel;
import com.eltatro.base.model.bus.local.TPBUSLocalRefundSuccessModel;

/**
 * 汽车跳转页面
 */
public class TPBUSRouterHelper {

    public static final String TAG = "app";

    /**
     * 汽车类跳转路径
     */
    public static final String ACTIVITY_APP_BUS_ORDER_DETAILS = "/bus/bus/TPBUSOrderDetailsActivity";
    /**
     * Each path must match the route its destination screen registers with ARouter, or navigation
     * has no target.
     */
    public static final String ACTIVITY_APP_BUS_REFUND = "/bus/bus/TPBUSRefundActivity";
    public static final String ACTIVITY_APP_BUS_REFUND_SUCCESS = "/bus/bus/TPBUSRefundConfirmActivity";
    public static final String ACTIVITY_APP_BUS_PDF_LIST = "/bus/bus/TPBUSPDFListActivity";
    public static final String ACTIVITY_APP_BUS_LIVE_TRACKER = "/bus/TPBUSLiveTrackerActivity";
    public static final String ACTIVITY_APP_BUS_LIST_INBOUND = "/bus/TPBusListInboundActivity";


    /**
     * 汽车类页面跳转需要传的参数
     */
    public static final String BUNDLE_NAME_BUS_ORDER_DETAILS = "localOrderDetailsModel";
    /**
     * The refund, refund-success and PDF-list key strings equal the EU train helper's keys, so one
     * extra name carries either a bus or a train model, depending on the route.
     */
    public static final String BUNDLE_NAME_BUS_REFUND = "localRefundModel";
    public static final String BUNDLE_NAME_BUS_REFUND_SUCCESS = "localRefundSuccessModel";
    public static final String BUNDLE_NAME_BUS_PDF_LIST = "localPDFListModel";
    public static final String BUNDLE_NAME_BUS_LIVE_TRACKER = "localBUSListLiveTrackerModel";
    /**
     * Used by gotoListInbound, although the model stored under it is a TPLocalBusSearchModel.
     */
    public static final String BUNDLE_NAME_BUS_LIST_INBOUND = "localBUSListInboundModel";


    /***************************==============Router=============*************************************/

    public static final void GOTO_BUS_ORDER_DETAILS(TPBUSLocalOrderDetailsModel localOrderDetailsModel){
        // With no context argument, ARouter starts the screen from the context it was initialized
        // with, and no transition is set.
        ARouter.getInstance().build(ACTIVITY_APP_BUS_ORDER_DETAILS)
                .withSerializable(BUNDLE_NAME_BUS_ORDER_DETAILS, localOrderDetailsModel)
                .navigation();
    }

    public static final void GOTO_BUS_REFUND(TPBUSLocalRefundModel localRefundModel){
        ARouter.getInstance().build(ACTIVITY_APP_BUS_REFUND)
                .withSerializable(BUNDLE_NAME_BUS_REFUND, localRefundModel)
                .navigation();
    }

    public static final void GOTO_BUS_REFUND_SUCCESS(TPBUSLocalRefundSuccessModel localRefundSuccessModel){
        ARouter.getInstance().build(ACTIVITY_APP_BUS_REFUND_SUCCESS)
                .withSerializable(BUNDLE_NAME_BUS_REFUND_SUCCESS, localRefundSuccessModel)
                .navigation();
    }


    public static final void GOTO_BUS_PDF_LIST(TPBUSLocalPDFListModel localPDFListModel){
        ARouter.getInstance().build(ACTIVITY_APP_BUS_PDF_LIST)
                .withSerializable(BUNDLE_NAME_BUS_PDF_LIST, localPDFListModel)
                .navigation();
    }



    /**
     * 去 List LiveTracker 页面
     *
     * @param context
     * @param localBUSListLiveTrackerModel
     */
    public static void gotoListLiveTracker(Context context,
                                                  TPBUSLocalLiveTrackerModel localBUSListLiveTrackerModel) {
        // Passing the caller's context lets the enter and exit animations apply to the screen
        // being left.
        ARouter.getInstance().build(ACTIVITY_APP_BUS_LIVE_TRACKER)
                .withSerializable(BUNDLE_NAME_BUS_LIVE_TRACKER, localBUSListLiveTrackerModel)
                .withTransition(R.anim.trip_myctrip_slide_in_from_right, R.anim.trip_myctrip_slide_out_to_right)
                .navigation(context);
    }


    /**
     * 去返程汽车列表页面: the search with its chosen outward journey.
     *
     * @param context
     * @param localBUSListInboundModel
     */
    public static void gotoListInbound(Context context, TPLocalBusSearchModel localBUSListInboundModel) {
        // Same navigation as gotoListLiveTracker, differing only in path, key and model type.
        ARouter.getInstance().build(ACTIVITY_APP_BUS_LIST_INBOUND)
                .withSerializable(BUNDLE_NAME_BUS_LIST_INBOUND, localBUSListInboundModel)
                .withTransition(R.anim.trip_myctrip_slide_in_from_right, R.anim.trip_myctrip_slide_out_to_right)
                .navigation(context);
    }

}
