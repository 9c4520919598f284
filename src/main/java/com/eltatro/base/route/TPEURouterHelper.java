/*
 * Opens the EU train refund, refund-confirmation and PDF-list screens through ARouter, each with
 * one Serializable model under its paired extra key. goTo navigates to any raw path. None of these
 * methods passes a context or transition.
 */
package com.eltatro.base.route;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundModel;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundSuccessModel;

/**
 * 跳转页面
 */
public class TPEURouterHelper {
    public static final String TAG = "app";


    /**RefundActivity、PDFListActivity、RefundConfirmActivity*/
    public static final String ACTIVITY_APP_EU_REFUND = "/train/eu/TPEURefundActivity";
    public static final String ACTIVITY_APP_EU_PDF_LIST = "/train/eu/TPEUPDFListActivity";
    public static final String ACTIVITY_APP_EU_REFUND_SUCCESS = "/train/eu/TPEURefundConfirmActivity";

    /**
     * 跳转需要传的参数
     */
    public static final String BUNDLE_NAME_REFUND = "localRefundModel";
    /**
     * The refund, PDF-list and refund-success key strings are identical to the bus helper's.
     */
    public static final String BUNDLE_NAME_PDF_LIST = "localPDFListModel";
    public static final String BUNDLE_NAME_REFUND_SUCCESS = "localRefundSuccessModel";




    /***************************==============Router=============*************************************/


    public static final void GOTO_EU_REFUND(TPEULocalRefundModel refundModel) {
        // The route path and the extra key must come from the same pair above, since the model
        // sits only under that key.
        ARouter.getInstance().build(ACTIVITY_APP_EU_REFUND)
                .withSerializable(BUNDLE_NAME_REFUND, refundModel)
                .navigation();
    }
    public static final void GOTO_EU_REFUND_SUCCESS(TPEULocalRefundSuccessModel  refundSuccessModel){
        ARouter.getInstance().build(ACTIVITY_APP_EU_REFUND_SUCCESS)
                .withSerializable(BUNDLE_NAME_REFUND_SUCCESS, refundSuccessModel)
                .navigation();
    }

    public static final void GOTO_EU_PDF_LIST(TPEULocalPDFListModel pdfListModel){
        ARouter.getInstance().build(ACTIVITY_APP_EU_PDF_LIST)
                .withSerializable(BUNDLE_NAME_PDF_LIST, pdfListModel)
                .navigation();
    }

    /**
     * 跳转方法
     */
    public static final void goTo(String url){
        // The url is used directly as an ARouter path, so RouterPathMapper does not rewrite it and
        // no extras are attached.
        ARouter.getInstance().build(url)
                .navigation();
    }
}
