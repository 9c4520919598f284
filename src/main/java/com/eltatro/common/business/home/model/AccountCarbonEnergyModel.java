/*
 * Holds response fields for a card: a bubble flag, a card type and its content, a deep link,
 * energy text, an increment value and a tree count, all with plain accessors. The String getters
 * return an empty string instead of null, so callers can put the values into views without null
 * checks. The fields themselves can still hold null.
 */
package com.eltatro.common.business.home.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;

public class AccountCarbonEnergyModel extends TPBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fields are public as well as exposed through accessors, so reading a field directly
     * skips the getters' null-to-empty defaulting.
     */
    public boolean showBubble;
    public int cardType;
    public String cardContent;
    public String deepLink;
    public String energyContent;
    public String incrementVal;
    public int ownTreeNum;

    public boolean isShowBubble() {
        return showBubble;
    }

    public void setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardContent() {
        return cardContent != null ? cardContent : "";
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public String getDeepLink() {
        return deepLink != null ? deepLink : "";
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getEnergyContent() {
        return energyContent != null ? energyContent : "";
    }

    public void setEnergyContent(String energyContent) {
        this.energyContent = energyContent;
    }

    public String getIncrementVal() {
        return incrementVal != null ? incrementVal : "";
    }

    public void setIncrementVal(String incrementVal) {
        this.incrementVal = incrementVal;
    }

    public int getOwnTreeNum() {
        return ownTreeNum;
    }

    public void setOwnTreeNum(int ownTreeNum) {
        this.ownTreeNum = ownTreeNum;
    }
}
