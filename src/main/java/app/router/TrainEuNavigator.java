/*
 * Opens the European rail refund and PDF list screens through ARouter, each handing its model over
 * as a serializable extra.
 */
package app.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundModel;

/**
 * @describe 欧洲卷票订单流程
 */
public class TrainEuNavigator {
    /*欧铁票 订单-退改签*/
    public static final void openRefund(TPEULocalRefundModel refundModel) {
        // With no context given, ARouter starts the activity from its own application context.
        ARouter.getInstance().build("/train/eu/TPEURefundActivity")
                .withSerializable("localRefundModel", refundModel)
                .navigation();
    }

    /**
     * The path and extra key must match the target activity's route and the key it reads.
     */
    public static final void openPdfList(TPEULocalPDFListModel pdfListModel) {
        ARouter.getInstance().build("/train/eu/TPEUPDFListActivity")
                .withSerializable("localPDFListModel", pdfListModel).navigation();
    }
}
