package ctrip.android.imkit.viewmodel.events;

import org.json.JSONObject;

import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogCloseData;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;

/**
 * An order or product was chosen in a chat (or none: noneOrderService 1, a product: 3), posted to
 * the chat screen of chatId.
 */
public class ActionOrderChangeEvent {
    public AIOrderInfo orderInfo;
    public AIProductInfo productInfo;
    public String chatId;
    public int index;
    public int noneOrderService;
    public String noneOrderSource;
    public String source;
    /** The chosen order is the one the chat is already about. */
    public boolean confirmSameOrder;
    public IMOrderDialogCloseData closeData;
    public IMOrderSelectListener clickListener;
    // order update card sent instead of the order (orderCardType 1)
    public String newOrderMsgTitle;
    public String newOrderMsgAction;
    public JSONObject newOrderMsgExt;

    public ActionOrderChangeEvent(AIOrderInfo orderInfo, String chatId, int index) {
        this.orderInfo = orderInfo;
        this.chatId = chatId;
        this.index = index;
    }

    public ActionOrderChangeEvent(AIProductInfo productInfo, String chatId, int index) {
        this.productInfo = productInfo;
        this.chatId = chatId;
        this.index = index;
    }
}
