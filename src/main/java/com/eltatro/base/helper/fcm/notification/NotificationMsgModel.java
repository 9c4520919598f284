/*
 * Plain data holder for a notification message: link, title, text, ticker, click action, deeplink
 * URL and two int icon values, each with a getter and a setter. No method validates or transforms
 * values, so unset strings stay null and unset icons stay 0.
 */
package com.eltatro.base.helper.fcm.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Description:消息通知实体类
 *
 */

public class NotificationMsgModel extends TrainPalBaseModel{
     public static ChangeQuickRedirect changeQuickRedirect;
     private String link;
     private String contentText;
     private String contentTitle;
     private String ticker;
     private String click_action;
     /**
      * Both icon fields stay 0 until their setters are called.
      */
     private int largeIcon;
     private int smallIcon;
     /**
      * Stored separately from link; nothing in this class relates the two.
      */
     private String deeplinkUrl;

     public String getDeeplinkUrl() {
         return deeplinkUrl;
    }

     public void setDeeplinkUrl(String deeplinkUrl) {
         this.deeplinkUrl = deeplinkUrl;
    }

     public String getLink() {
         return link;
    }

     public int getSmallIcon() {
         return smallIcon;
    }

     public void setSmallIcon(int smallIcon) {
         this.smallIcon = smallIcon;
    }

     public void setLink(String link) {
         this.link = link;
    }

     public String getContentText() {
         return contentText;
    }

     public void setContentText(String contentText) {
         this.contentText = contentText;
    }

     public String getContentTitle() {
         return contentTitle;
    }

     public void setContentTitle(String contentTitle) {
         this.contentTitle = contentTitle;
    }

     public String getTicker() {
         return ticker;
    }

     public void setTicker(String ticker) {
         this.ticker = ticker;
    }

     public String getClick_action() {
         return click_action;
    }

     public void setClick_action(String click_action) {
         this.click_action = click_action;
    }

     public int getLargeIcon() {
         return largeIcon;
    }

     public void setLargeIcon(int largeIcon) {
         this.largeIcon = largeIcon;
    }
}
