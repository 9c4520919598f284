/*
 * Launches each screen of the bus flow: most go through ARouter by path, and the region and
 * ticket-selection pages use an explicit Intent started for a result. Every public method first
 * asks ASMUtils for a handler registered under one shared key string and the method's own index, 1
 * to 12; when a handler exists, the arguments go to its accessFunc and the local body is skipped.
 * Otherwise a route constant picks the target, and the model goes into the extras under the
 * matching bundle-key constant, which the target page must read back with the same key. The two
 * Intent-based launchers report back through the calling Activity's onActivityResult with request
 * codes 100 and 200.
 */
package com.eltatro.bus.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.activity.TPBUSRegionActivity;
import com.eltatro.bus.activity.TPBUSSelectTicketActivity;
import com.eltatro.bus.model.local.TPBUSLocalBookModel;
import com.eltatro.bus.model.local.TPBUSLocalCallingPointsModel;
import com.eltatro.bus.model.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.bus.model.local.TPBUSLocalPDFListModel;
import com.eltatro.bus.model.local.TPBUSLocalRefundModel;
import com.eltatro.bus.model.local.TPBUSLocalRefundSuccessModel;
import com.eltatro.bus.model.local.TPBUSLocalRegionModel;
import com.eltatro.bus.model.local.TPBUSLocalSelectTicketModel;
import com.eltatro.bus.model.local.TPBUSLocalTicketRestrictionModel;
import com.eltatro.train.R;

public class TPBUSRouterHelper {

    public static final String TAG = "app";

    /**
     * ARouter path strings passed to build(); each must equal the path its target activity is
     * registered under, so editing one here alone breaks navigation to that page.
     */
    public static final String ACTIVITY_APP_BUS_REGION = "/app/bus/TPBUSRegionActivity";
    public static final String ACTIVITY_APP_BUS_BOOK = "/app/bus/TPBUSBookActivity";
    public static final String ACTIVITY_APP_BUS_SELECT_TICKET = "/app/bus/TPBUSSelectTicketActivity";
    public static final String ACTIVITY_APP_BUS_CALLING_POINTS = "/app/bus/TPBUSCallingPointsActivity";
    public static final String ACTIVITY_APP_BUS_ORDER_DETAILS = "/bus/bus/TPBUSOrderDetailsActivity";
    public static final String ACTIVITY_APP_BUS_REFUND = "/bus/bus/TPBUSRefundActivity";
    public static final String ACTIVITY_APP_BUS_REFUND_SUCCESS = "/bus/bus/TPBUSRefundConfirmActivity";
    public static final String ACTIVITY_APP_BUS_PDF_LIST = "/bus/bus/TPBUSPDFListActivity";
    public static final String ACTIVITY_APP_BUS_TICKET_RESTRICTION = "/app/bus/TPBUSTicketRestrictionActivity";

    public static final String ACTIVITY_APP_BUS_RETURN_LIST = "/app/bus/TPBusReturnListActivity";

    /**
     * Extra keys shared with the receiving pages, which look the model up by exactly these
     * strings; the return-list page reuses BUNDLE_NAME_BUS_BOOK rather than a key of its own.
     */
    public static final String BUNDLE_NAME_BUS_REGION = "localRegionModel";
    public static final String BUNDLE_NAME_BUS_BOOK = "localBookModel";
    public static final String BUNDLE_NAME_BUS_SELECT_TICKET = "localSelectTicketModel";
    public static final String BUNDLE_NAME_BUS_CALLING_POINTS = "localCallingPointsModel";
    public static final String BUNDLE_NAME_BUS_ORDER_DETAILS = "localOrderDetailsModel";
    public static final String BUNDLE_NAME_BUS_REFUND = "localRefundModel";
    public static final String BUNDLE_NAME_BUS_REFUND_SUCCESS = "localRefundSuccessModel";
    public static final String BUNDLE_NAME_BUS_PDF_LIST = "localPDFListModel";
    public static final String BUNDLE_NAME_BUS_TICKET_RESTRICTION = "localTicketRestrictionModel";

    /**
     * Opens the given route with ARouter's own context and no custom transition, passing no
     * extras.
     */
    public static final void GOTO(String activity) {
        // When ASMUtils supplies a handler for index 1, it receives the path and this method
        // returns without routing; the same check, with each method's own index, opens every
        // method below.
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 1) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 1).accessFunc(1, new Object[]{activity}, null);
            return;
        }
        ARouter.getInstance().build(activity)
                .navigation();
    }

    /**
     * Same as GOTO(String), but starts from the given context and sets activity_open_bottom as the
     * enter animation and activity_stay as the exit animation.
     */
    public static final void GOTO(Context context, String activity) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 2) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 2).accessFunc(2, new Object[]{context, activity}, null);
            return;
        }
        ARouter.getInstance().build(activity)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    public static final void GOTO_REGION(Activity context, TPBUSLocalRegionModel model) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 3) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 3).accessFunc(3, new Object[]{context, model}, null);
            return;
        }
        // Started with startActivityForResult, so the result comes back to this Activity's
        // onActivityResult under request code 100; changing the code means changing that check
        // too.
        Intent intent = new Intent(context, TPBUSRegionActivity.class);
        intent.putExtra(BUNDLE_NAME_BUS_REGION, model);
        context.startActivityForResult(intent, 100);
        // Called right after starting the activity, so the open-from-bottom animation applies to
        // this launch instead of the default one.
        context.overridePendingTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
    }


    /**
     * The model travels as a Serializable extra, so its type must implement Serializable for
     * withSerializable to accept it.
     */
    public static final void GOTO_BOOK(TPBUSLocalBookModel model) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 4) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 4).accessFunc(4, new Object[]{model}, null);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_BUS_BOOK)
                .withSerializable(BUNDLE_NAME_BUS_BOOK, model)
                .navigation();
    }

    /**
     * Like GOTO_REGION, but with request code 200 and no overridden transition, so the system
     * default animation plays.
     */
    public static final void GOTO_SELECT_TICKET(Activity context, TPBUSLocalSelectTicketModel model) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 5) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 5).accessFunc(5, new Object[]{context, model}, null);
            return;
        }
        Intent intent = new Intent(context, TPBUSSelectTicketActivity.class);
        intent.putExtra(BUNDLE_NAME_BUS_SELECT_TICKET, model);
        context.startActivityForResult(intent, 200);
    }

    /**
     * This method and the later route-and-model methods differ only in path and key; each pairs an
     * ACTIVITY_ constant with the BUNDLE_NAME_ constant of the same suffix.
     */
    public static final void GOTO_BUS_CALLING_POINTS(TPBUSLocalCallingPointsModel model) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 6) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 6).accessFunc(6, new Object[]{model}, null);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_BUS_CALLING_POINTS)
                .withSerializable(BUNDLE_NAME_BUS_CALLING_POINTS, model)
                .navigation();
    }

    public static final void GOTO_BUS_ORDER_DETAILS(TPBUSLocalOrderDetailsModel model) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 7) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 7).accessFunc(7, new Object[]{model}, null);
            return;
        }
        // The order details page reads the newer model (com.eltatro.base.model.bus.local), so this older one is handed over as that.
        Gson gson = new Gson();
        // The JSON round trip copies only fields whose JSON names match in both classes; any other
        // field of the target class keeps its default, so renaming a field in either class
        // silently drops that value.
        ARouter.getInstance().build(ACTIVITY_APP_BUS_ORDER_DETAILS)
                .withSerializable(BUNDLE_NAME_BUS_ORDER_DETAILS, gson.fromJson(gson.toJson(model), com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel.class))
                .navigation();
    }

    public static final void GOTO_BUS_REFUND(TPBUSLocalRefundModel model) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 8) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 8).accessFunc(8, new Object[]{model}, null);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_BUS_REFUND)
                .withSerializable(BUNDLE_NAME_BUS_REFUND, model)
                .navigation();
    }

    public static final void GOTO_BUS_REFUND_SUCCESS(TPBUSLocalRefundSuccessModel model) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 9) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 9).accessFunc(9, new Object[]{model}, null);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_BUS_REFUND_SUCCESS)
                .withSerializable(BUNDLE_NAME_BUS_REFUND_SUCCESS, model)
                .navigation();
    }

    public static final void GOTO_BUS_PDF_LIST(TPBUSLocalPDFListModel model) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 10) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 10).accessFunc(10, new Object[]{model}, null);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_BUS_PDF_LIST)
                .withSerializable(BUNDLE_NAME_BUS_PDF_LIST, model)
                .navigation();
    }

    public static final void GOTO_BUS_TICKET_RESTRICTION(TPBUSLocalTicketRestrictionModel model) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 11) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 11).accessFunc(11, new Object[]{model}, null);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_BUS_TICKET_RESTRICTION)
                .withSerializable(BUNDLE_NAME_BUS_TICKET_RESTRICTION, model)
                .navigation();
    }


    /**
     * Opens the return list page with the booking model under BUNDLE_NAME_BUS_BOOK, so that page
     * reads the same key as the booking page.
     */
    public static void gotoBusReturnListPage(TPBUSLocalBookModel mLocalBookModel) {
        if (ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 12) != null) {
            ASMUtils.getInterface("0485fd37970d83a1693eeebe205964d1", 12).accessFunc(12, new Object[]{mLocalBookModel}, null);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_BUS_RETURN_LIST)
                .withSerializable(BUNDLE_NAME_BUS_BOOK, mLocalBookModel)
                .navigation();
    }

}
