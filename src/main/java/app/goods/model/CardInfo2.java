package app.goods.model;

import java.util.List;

/**
 * A coupon card of a video. status: 2 received, 3 no longer usable; a receive result updates it on the client.
 */
public class CardInfo2 {
    public long couponId;
    public String couponType;
    public int cardType;
    public int status;
    public int receiveStatus;
    public String label;
    public String text;
    public String date;
    public String amount;
    public String unit;
    public int unitType;
    public String jumpText;
    public String jumpUrl;
    public String productId;
    public List<Integer> contentId;
    public boolean exposed;

    public long getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getCardType() {
        return cardType;
    }

    public int getStatus() {
        return status;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitType() {
        return unitType;
    }

    public String getJumpText() {
        return jumpText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getProductId() {
        return productId;
    }

    public List<Integer> getContentId() {
        return contentId;
    }

    public boolean isExposed() {
        return exposed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }
}
