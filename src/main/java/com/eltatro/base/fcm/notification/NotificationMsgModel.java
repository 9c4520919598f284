/*
 * Holds the fields of one local notification: title, body text, ticker, deeplink, click action,
 * link and two icon resource ids, each with a plain getter and setter.
 * NotificationUtils.sendNotification reads the title, text, ticker and large icon into its
 * notification builder. It also passes the whole model on, so the deeplink becomes the tap target.
 */
package com.eltatro.base.fcm.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class NotificationMsgModel extends TrainPalBaseModel {
    /**
     * Robust hot-patch slot; none of this class's own accessors consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String contentTitle;
    private String contentText;
    private String ticker;
    private String click_action;
    /**
     * Used both in the tracking payload and as the target of the notification's tap intent.
     */
    private String deeplinkUrl;
    private int smallIcon;
    /**
     * Drawable resource id; sendNotification decodes it into a bitmap for the large icon.
     */
    private int largeIcon;
    private String link;

    public String getClick_action() {
        return click_action;
    }

    public void setClick_action(String click_action) {
        this.click_action = click_action;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }


    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
