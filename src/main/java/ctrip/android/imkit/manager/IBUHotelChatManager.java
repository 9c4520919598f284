/*
 * Opens a hotel chat: with a non-empty target id it packs the optional hotel title, hotel id and
 * order id into a JSON string, sets it on ChatStartOptions with agent mode 2, and starts
 * ChatActivity with the fixed value 1003 and conversation type CHAT.
 */
package ctrip.android.imkit.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imkit.ChatActivity;
import ctrip.android.imlib.sdk.constant.ConversationType;

public class IBUHotelChatManager {
    public static ChangeQuickRedirect changeQuickRedirect;


    public static void goToHotelChat(Context context, String toId, CTIMHotelChatModel model) {
        if (PatchProxy.proxy(new Object[]{context, toId, model}, null, changeQuickRedirect, true, 38304,
                new Class[]{Context.class, String.class, CTIMHotelChatModel.class}).isSupported) {
            return;
        }
        // An empty or null toId starts nothing.
        if (TextUtils.isEmpty(toId)) {
            return;
        }
        // Stays an empty string when no model is given, so the chat opens without hotel details.
        String extraJsonString = "";
        if (model != null) {
            JSONObject extraJson = new JSONObject();
            extraJson.put("hotelTitle", model.hotelTitle);
            extraJson.put("hotelId", model.hotelId);
            extraJson.put("orderId", model.orderId);
            extraJsonString = extraJson.toString();
        }


        ChatStartOptions chatOptions = new ChatStartOptions();
        chatOptions.extraJsonStr = extraJsonString;
        chatOptions.configAgentMode = 2;

        ChatActivity.startChatDetailFromExtBus(context, toId, 1003, ConversationType.CHAT, chatOptions, null);

    }


    /**
     * Plain holder for the hotel details carried into the chat.
     */
    public static class CTIMHotelChatModel {
        public String hotelTitle;
        public String hotelId;
        public String orderId;
    }
}
