package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A product card (tickets, tours ...) an AI chat sends: title, picture, tags, price and the
 * crossed-out former price (amounts with their currency), and the page a tap opens.
 */
public class AISpotProdModel implements Serializable {
    public String productTitle;
    public String productImg;
    public String appJumpUrl;
    public List<String> tags;
    public String currency;
    public String price;
    public String delPrice;

    /** The price with its currency, or null when the card has none. */
    public String getPrice() {
        return withCurrency(price);
    }

    /** The former price with its currency, or null when the card has none. */
    public String getDelPrice() {
        return withCurrency(delPrice);
    }

    private String withCurrency(String amount) {
        if (amount == null) {
            return null;
        }
        return TextUtils.isEmpty(currency) ? amount : currency + " " + amount;
    }
}
