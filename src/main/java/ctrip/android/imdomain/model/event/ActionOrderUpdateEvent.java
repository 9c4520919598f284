package ctrip.android.imdomain.model.event;

/**
 * An AI answer changed the chat's order: "set" (with the order id), "clear", or
 * "clear_changeBiztype_local" (the business line changed, so supplier and line go too).
 */
public class ActionOrderUpdateEvent {
    public String chatId;
    public String orderOper;
    public String setOrderId;

    public ActionOrderUpdateEvent(String chatId, String orderOper, String setOrderId) {
        this.chatId = chatId;
        this.orderOper = orderOper;
        this.setOrderId = setOrderId;
    }
}
