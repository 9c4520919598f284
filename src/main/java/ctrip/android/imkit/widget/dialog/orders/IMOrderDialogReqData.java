package ctrip.android.imkit.widget.dialog.orders;

/**
 * What the order chooser asks for: the search type (1 a typed order id, 2 the user's order list)
 * and the order already in the chat.
 */
public class IMOrderDialogReqData {
    public int searchType;
    public String currentOrderId;

    public IMOrderDialogReqData(int searchType) {
        this.searchType = searchType;
    }
}
