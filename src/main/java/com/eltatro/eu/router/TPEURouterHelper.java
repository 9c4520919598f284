/*
 * Opens screens of the EU train flow through ARouter, with one static method per screen. Each
 * method first asks ASMUtils.getInterface for a handler under this class's key string and the
 * method's own index. When a handler is returned, the argument goes to its accessFunc inside an
 * Object array and the method returns without navigating. Otherwise it builds the route for the
 * screen's path, attaches the model as a Serializable extra under that screen's bundle key, and
 * calls navigation(). The class holds no state, so the methods may be called in any order.
 */
package com.eltatro.eu.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.local.TPEULocalBookModel;
import com.eltatro.eu.model.local.TPEULocalCallingPointsModel;
import com.eltatro.eu.model.local.TPEULocalChangeModel;
import com.eltatro.eu.model.local.TPEULocalInboundFareModel;
import com.eltatro.eu.model.local.TPEULocalInboundModel;
import com.eltatro.eu.model.local.TPEULocalOrderDetailsModel;
import com.eltatro.eu.model.local.TPEULocalOutboundFareModel;
import com.eltatro.eu.model.local.TPEULocalOutboundModel;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.eu.model.local.TPEULocalRefundModel;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundSuccessModel;
import com.eltatro.eu.model.local.TPEULocalTicketRestrictionModel;

/**
 * Every member is static, so the helper is used without creating an instance.
 */
public class TPEURouterHelper {

    /**
     * Equals the first path segment shared by every route path below.
     */
    public static final String TAG = "app";

    /**
     * Route paths: each must equal the path its target activity is registered under with ARouter,
     * or the route cannot be resolved and no screen opens.
     */
    public static final String ACTIVITY_APP_EU_OUTBOUND_LIST = "/app/eu/TPEUOutboundActivity";
    public static final String ACTIVITY_APP_EU_OUTBOUND_FARE = "/app/eu/TPEUOutboundFareActivity";
    public static final String ACTIVITY_APP_EU_INBOUND_LIST = "/app/eu/TPEUInboundActivity";
    public static final String ACTIVITY_APP_EU_INBOUND_FARE = "/app/eu/TPEUInboundFareActivity";
    public static final String ACTIVITY_APP_EU_BOOK = "/app/eu/TPEUBookActivity";
    public static final String ACTIVITY_APP_EU_ORDER_DETAILS = "/app/eu/TPEUOrderDetailsActivity";
    public static final String ACTIVITY_APP_EU_REFUND = "/app/eu/TPEURefundActivity";
    /**
     * The refund-success path ends in TPEURefundConfirmActivity, so the constant name and the
     * activity name differ here.
     */
    public static final String ACTIVITY_APP_EU_REFUND_SUCCESS = "/app/eu/TPEURefundConfirmActivity";
    public static final String ACTIVITY_APP_EU_CHANGE = "/app/eu/TPEUChangeActivity";
    public static final String ACTIVITY_APP_EU_CALLING_POINTS = "/app/eu/TPEUCallingPointsActivity";
    public static final String ACTIVITY_APP_EU_PDF_LIST = "/app/eu/TPEUPDFListActivity";
    public static final String ACTIVITY_APP_EU_TICKET_RESTRICTION = "/app/eu/TPEUTicketRestrictionActivity";

    /**
     * Extra keys: the opened screen must read its model back under the same string, so changing a
     * key here means changing the receiving side too. Each GOTO_ method pairs one path with the
     * key listed in the same position in these two lists.
     */
    public static final String BUNDLE_NAME_OUTBOUND_LIST = "localOutboundModel";
    public static final String BUNDLE_NAME_OUTBOUND_FARE = "localOutboundFareModel";
    public static final String BUNDLE_NAME_INBOUND_LIST = "localInboundModel";
    public static final String BUNDLE_NAME_INBOUND_FARE = "localInboundFareModel";
    public static final String BUNDLE_NAME_BOOK = "localBookModel";
    public static final String BUNDLE_NAME_ORDER_DETAILS = "localOrderDetailsModel";
    public static final String BUNDLE_NAME_REFUND = "localRefundModel";
    public static final String BUNDLE_NAME_REFUND_SUCCESS = "localRefundSuccessModel";
    public static final String BUNDLE_NAME_CHANGE = "localChangeModel";
    public static final String BUNDLE_NAME_CALLING_POINTS = "localCallingPointsModel";
    public static final String BUNDLE_NAME_PDF_LIST = "localPDFListModel";
    public static final String BUNDLE_NAME_TICKET_RESTRICTION = "localTicketRestrictionModel";

    /**
     * Opens any route path given as text and attaches no extras; lookup index 1 belongs to this
     * method.
     */
    public static final void goTo(String gotoName) {
        // getInterface is called once to test for a handler and again to obtain it. Both calls use
        // the same key and index, and that index is also passed as accessFunc's first argument.
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 1) != null) {
            // The path reaches the handler as the only element of the array, and accessFunc's
            // result is discarded because the method is void.
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 1).accessFunc(1, new Object[]{gotoName}, null);
            return;
        }
        // build(path).navigation() starts the screen registered for the path with no extras
        // attached.
        ARouter.getInstance().build(gotoName).navigation();
    }

    /**
     * Index 2: the outbound list screen receives its model under localOutboundModel.
     */
    public static final void GOTO_EU_OUTBOUND_LIST(TPEULocalOutboundModel localOutboundModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 2) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 2).accessFunc(2, new Object[]{localOutboundModel}, null);
            return;
        }

        // withSerializable accepts only Serializable values, so every model type passed to these
        // methods must implement Serializable. The model travels in the intent extras, so its
        // fields must serialize too.
        ARouter.getInstance().build(ACTIVITY_APP_EU_OUTBOUND_LIST).withSerializable(BUNDLE_NAME_OUTBOUND_LIST, localOutboundModel).navigation();
    }

    /**
     * Indices are literals, one per method, rising by one in declaration order from 1 in goTo to
     * 13 in GOTO_EU_TICKET_RESTRICTION. For each method, the getInterface index and the accessFunc
     * index must stay equal.
     */
    public static final void GOTO_EU_OUTBOUND_FARE(TPEULocalOutboundFareModel localOutboundFareModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 3) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 3).accessFunc(3, new Object[]{localOutboundFareModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_OUTBOUND_FARE).withSerializable(BUNDLE_NAME_OUTBOUND_FARE, localOutboundFareModel).navigation();
    }

    /**
     * Index 4: the inbound list screen receives its model under localInboundModel.
     */
    public static final void GOTO_EU_INBOUND_LIST(TPEULocalInboundModel localInboundModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 4) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 4).accessFunc(4, new Object[]{localInboundModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_INBOUND_LIST).withSerializable(BUNDLE_NAME_INBOUND_LIST, localInboundModel).navigation();
    }
    /**
     * Index 5: the inbound fare screen receives its model under localInboundFareModel.
     */
    public static final void GOTO_EU_INBOUND_FARE(TPEULocalInboundFareModel localInboundFareModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 5) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 5).accessFunc(5, new Object[]{localInboundFareModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_INBOUND_FARE).withSerializable(BUNDLE_NAME_INBOUND_FARE, localInboundFareModel).navigation();
    }

    /**
     * Index 6: the booking screen receives its model under localBookModel.
     */
    public static final void GOTO_EU_BOOK(TPEULocalBookModel localBookModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 6) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 6).accessFunc(6, new Object[]{localBookModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_BOOK).withSerializable(BUNDLE_NAME_BOOK, localBookModel).navigation();
    }

    /**
     * Index 7: the order details screen receives its model under localOrderDetailsModel.
     */
    public static final void GOTO_EU_ORDER_DETAILS(TPEULocalOrderDetailsModel localOrderDetailsModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 7) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 7).accessFunc(7, new Object[]{localOrderDetailsModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_ORDER_DETAILS).withSerializable(BUNDLE_NAME_ORDER_DETAILS, localOrderDetailsModel).navigation();
    }

    /**
     * Index 8: the refund screen receives its model under localRefundModel.
     */
    public static final void GOTO_EU_REFUND(TPEULocalRefundModel localRefundModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 8) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 8).accessFunc(8, new Object[]{localRefundModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_REFUND).withSerializable(BUNDLE_NAME_REFUND, localRefundModel).navigation();
    }

    /**
     * Index 9. This model type is imported from com.eltatro.base.model.train.eu.local, as is the
     * PDF list model, while the other models come from com.eltatro.eu.model.local.
     */
    public static final void GOTO_EU_REFUND_SUCCESS(TPEULocalRefundSuccessModel localRefundSuccessModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 9) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 9).accessFunc(9, new Object[]{localRefundSuccessModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_REFUND_SUCCESS).withSerializable(BUNDLE_NAME_REFUND_SUCCESS, localRefundSuccessModel).navigation();
    }

    /**
     * Index 10: the change screen receives its model under localChangeModel.
     */
    public static final void GOTO_EU_CHANGE(TPEULocalChangeModel localChangeModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 10) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 10).accessFunc(10, new Object[]{localChangeModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_CHANGE).withSerializable(BUNDLE_NAME_CHANGE, localChangeModel).navigation();
    }

    /**
     * Index 11: the calling points screen receives its model under localCallingPointsModel.
     */
    public static final void GOTO_EU_CALLING_POINTS(TPEULocalCallingPointsModel localCallingPointsModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 11) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 11).accessFunc(11, new Object[]{localCallingPointsModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_CALLING_POINTS).withSerializable(BUNDLE_NAME_CALLING_POINTS, localCallingPointsModel).navigation();
    }

    /**
     * Index 12: the PDF list screen receives its model under localPDFListModel.
     */
    public static final void GOTO_EU_PDF_LIST(TPEULocalPDFListModel localPDFListModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 12) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 12).accessFunc(12, new Object[]{localPDFListModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_PDF_LIST).withSerializable(BUNDLE_NAME_PDF_LIST, localPDFListModel).navigation();
    }

    /**
     * Index 13, the last one used: the ticket restriction screen receives its model under
     * localTicketRestrictionModel.
     */
    public static final void GOTO_EU_TICKET_RESTRICTION(TPEULocalTicketRestrictionModel localTicketRestrictionModel) {
        if (ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 13) != null) {
            ASMUtils.getInterface("154976181870273fbfdf1eb6793b2216", 13).accessFunc(13, new Object[]{localTicketRestrictionModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_EU_TICKET_RESTRICTION).withSerializable(BUNDLE_NAME_TICKET_RESTRICTION, localTicketRestrictionModel).navigation();
    }

}
