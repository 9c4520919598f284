/*
 * Static helpers that turn account, home, settings and payment-card actions into click trace
 * records. Each method picks a page id and app code, and may serialise a value model or map to
 * JSON with Gson. It then passes these to UbtTraceHelper.buildValueModel, which sends the record.
 * traceContactUsClick instead sends a page trace through trackPage. No state is kept between
 * calls.
 */
package app.trace;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.eltatro.base.component.db.greendao.entity.TPMemberModel;
import com.eltatro.base.component.ubt.uk.model.business.TPAccountTraceValueModel;

import java.util.HashMap;
import java.util.Map;

import trace.ubt.PageIds;

public class AccountTraceHelper {

    public static void traceMediaChannel(String channel) {
        TPAccountTraceValueModel model = new TPAccountTraceValueModel();
        model.setChannel(channel);
        UbtTraceHelper.buildValueModel(PageIds.ACCOUNT, TrainPalEventKeys.accountAppCode,
                "mediachannel", new Gson().toJson(model));
    }


    public static void traceTab(String now) {
        // A null or empty tab name becomes "Buy Tickets", so traceTab(null) sends {"now":"Buy
        // Tickets"}.
        if (TextUtils.isEmpty(now)) {
            now = "Buy Tickets";
        }

        Map<String, String> map = new HashMap<>();
        map.put("now", now);

        UbtTraceHelper.buildValueModel(PageIds.HOME, TrainPalEventKeys.homeAppCode,
                "tab", new Gson().toJson(map));
    }

    public static void traceOperate(boolean operate) {
        TPAccountTraceValueModel model = new TPAccountTraceValueModel();
        // The flag is sent as the string "1" for true and "0" for false.
        model.setOperate(operate ? "1" : "0");
        UbtTraceHelper.buildValueModel(PageIds.ACCOUNT, TrainPalEventKeys.accountAppCode,
                "edm", new Gson().toJson(model));
    }

    public static void traceContactUsClick() {
        UbtTraceHelper.trackPage("TPATTaccountPage_contactUs_click",
                PageIds.ACCOUNT);
    }

    /**
     * traceEvent and traceSimpleEvent send identical records: the account page, the given key and
     * an empty click value.
     */
    public static void traceEvent(String key) {
        UbtTraceHelper.buildValueModel(PageIds.ACCOUNT, TrainPalEventKeys.accountAppCode,
                key, "");
    }

    public static void traceSimpleEvent(String key) {
        UbtTraceHelper.buildValueModel(PageIds.ACCOUNT, TrainPalEventKeys.accountAppCode,
                key, "");
    }

    public static void traceMemberInfo(TPMemberModel memberModel) {
        TPAccountTraceValueModel model = new TPAccountTraceValueModel();
        // Level and points become strings by concatenation with ""; memberModel must be non-null.
        model.setMemberLevel(memberModel.getMemberLevel() + "");
        model.setPalPoints(memberModel.getCurrentPoints() + "");
        model.setExpirationDate(memberModel.getExpirationDate());
        UbtTraceHelper.buildValueModel(PageIds.ACCOUNT, TrainPalEventKeys.accountAppCode,
                "paller", new Gson().toJson(model));
    }

    public static void traceNotification() {
        UbtTraceHelper.buildValueModel(PageIds.ACCOUNT, TrainPalEventKeys.accountAppCode,
                "notification", "");
    }

    /**
     * Settings-page records use the settings alt app code and an empty value.
     */
    public static void traceWithKey(String key) {
        UbtTraceHelper.buildValueModel(PageIds.SETTING, TrainPalEventKeys.settingAppAltCode,
                key, "");
    }

    public static void traceWithValue(String key, String value) {
        UbtTraceHelper.buildValueModel(PageIds.PAYMENT_CARD_SETTING, TrainPalEventKeys.paymentCardSettingAppCode,
                key, value);
    }
}
