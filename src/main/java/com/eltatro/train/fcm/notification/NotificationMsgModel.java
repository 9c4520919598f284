/*
 * Holds what NotificationUtils is given to show one notification: two icon resource IDs, title,
 * body, ticker text, a click action and a link. Each field has a getter and a setter numbered in
 * pairs, getter odd and setter even, from 1 and 2 for largeIcon up to 13 and 14 for link. That
 * number is both the index passed to ASMUtils.getInterface and the first argument to accessFunc.
 * When a handler exists for it, the call is forwarded with its arguments and this instance;
 * otherwise the field is read or written directly.
 */
package com.eltatro.train.fcm.notification;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class NotificationMsgModel extends TrainPalBaseModel {

    /**
     * Drawable resource ID, set from R.drawable by MyFirebaseMessagingService; it stays 0 if never
     * set.
     */
    private int largeIcon;
    private int smallIcon;
    private String contentTitle;
    private String contentText;
    private String ticker;
    /**
     * Copied from the message's data entry "click_action"; it is null when that entry is absent.
     */
    private String click_action;
    /**
     * Copied from the data entry "link"; it is likewise null when absent.
     */
    private String link;

    public int getLargeIcon() {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 1) != null) {
            // The handler's result is cast to Integer and unboxed, so a null result throws
            // NullPointerException.
            return (Integer) ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 1).accessFunc(1, new Object[0], this);
        }

        return largeIcon;
    }


    public void setLargeIcon(int largeIcon) {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 2) != null) {
            // Int arguments reach the handler boxed as Integer, whereas Mobile's boolean setter
            // uses Byte.
            ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 2).accessFunc(2, new Object[]{new Integer(largeIcon)}, this);
            return;
        }

        this.largeIcon = largeIcon;
    }


    public int getSmallIcon() {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 3) != null) {
            return (Integer) ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 3).accessFunc(3, new Object[0], this);
        }

        return smallIcon;
    }


    public void setSmallIcon(int smallIcon) {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 4) != null) {
            ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 4).accessFunc(4, new Object[]{new Integer(smallIcon)}, this);
            return;
        }

        this.smallIcon = smallIcon;
    }


    public String getContentTitle() {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 5) != null) {
            return (String) ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 5).accessFunc(5, new Object[0], this);
        }

        return contentTitle;
    }


    public void setContentTitle(String contentTitle) {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 6) != null) {
            ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 6).accessFunc(6, new Object[]{contentTitle}, this);
            return;
        }

        // No check is made, so a null or empty title is stored as given.
        this.contentTitle = contentTitle;
    }


    public String getContentText() {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 7) != null) {
            return (String) ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 7).accessFunc(7, new Object[0], this);
        }

        return contentText;
    }


    public void setContentText(String contentText) {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 8) != null) {
            ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 8).accessFunc(8, new Object[]{contentText}, this);
            return;
        }

        this.contentText = contentText;
    }


    public String getTicker() {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 9) != null) {
            return (String) ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 9).accessFunc(9, new Object[0], this);
        }

        return ticker;
    }


    public void setTicker(String ticker) {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 10) != null) {
            ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 10).accessFunc(10, new Object[]{ticker}, this);
            return;
        }

        this.ticker = ticker;
    }


    public String getClick_action() {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 11) != null) {
            return (String) ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 11).accessFunc(11, new Object[0], this);
        }

        return click_action;
    }


    public void setClick_action(String click_action) {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 12) != null) {
            ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 12).accessFunc(12, new Object[]{click_action}, this);
            return;
        }

        this.click_action = click_action;
    }


    public String getLink() {

        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 13) != null) {
            return (String) ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 13).accessFunc(13, new Object[0], this);
        }

        return link;
    }


    public void setLink(String link) {

        // As in every setter here, a forwarded call returns before the assignment, so the field
        // keeps its old value while a handler is active.
        if (ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 14) != null) {
            ASMUtils.getInterface("349a23dedea998d38a9b9e39da75391c", 14).accessFunc(14, new Object[]{link}, this);
            return;
        }

        this.link = link;
    }
}
