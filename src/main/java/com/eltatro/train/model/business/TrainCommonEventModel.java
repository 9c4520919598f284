/*
 * Event record with eight Strings from EventTag through EventIcon, three int type codes and a list
 * of TrainPopupEventsPriceModel prizes. The getters and setters share one key and take consecutive
 * indexes 1 to 24, odd for getters and even for setters. The indexes follow the order in which the
 * methods are declared, not the order of the fields. Each method asks ASMUtils.getInterface for a
 * handler at its index. If one exists, accessFunc receives the index, the arguments and this, and
 * its result is returned; otherwise the backing field is read or written.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainCommonEventModel extends TrainPalBaseModel {
    /**
     * No constructor is declared, so every String field starts as null until a setter writes it on
     * the field path.
     */
    private String EventTag;
    private String EventName;
    private String Content;
    private String EventUrl;
    private String ImageUrl;
    private String EventTitle;
    private String BtnContent;
    private String EventIcon;
    /**
     * The three int fields start at 0, so 0 is what their getters report for a type code that was
     * never set.
     */
    private int EventUrlType;
    private int PoupType;
    private int PrizeType;
    /**
     * Starts as null; an empty list and an unset list are different states to a caller of
     * getPrize.
     */
    private List<TrainPopupEventsPriceModel> Prize;

    public String getEventTag() {

        // When a handler exists, getInterface is called twice, once for the null test and once to
        // make the call.
        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 1) != null) {
            return (String) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 1).accessFunc(1, new Object[0], this);
        }

        return EventTag;
    }

    public void setEventTag(String eventTag) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 2) != null) {
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 2).accessFunc(2, new Object[]{eventTag}, this);
        } else {
            // Runs only when getInterface returned null for index 2; a handler present at that
            // index means the field keeps its old value.
            EventTag = eventTag;
        }
    }

    public String getEventName() {

        // The handler's Object result is cast to String, so a handler returning any other type
        // throws ClassCastException here.
        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 3) != null) {
            return (String) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 3).accessFunc(3, new Object[0], this);
        }

        return EventName;
    }

    public void setEventName(String eventName) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 4) != null) {
            // The name goes to accessFunc as the sole element of the array, together with index 4
            // and this.
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 4).accessFunc(4, new Object[]{eventName}, this);
        } else {
            EventName = eventName;
        }
    }

    public String getContent() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 5) != null) {
            return (String) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 5).accessFunc(5, new Object[0], this);
        }

        return Content;
    }

    public void setContent(String content) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 6) != null) {
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 6).accessFunc(6, new Object[]{content}, this);
        } else {
            Content = content;
        }
    }

    public String getEventUrl() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 7) != null) {
            // Index 7 for getEventUrl; the value is returned as stored, without checks on its
            // form.
            return (String) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 7).accessFunc(7, new Object[0], this);
        }

        return EventUrl;
    }

    public void setEventUrl(String eventUrl) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 8) != null) {
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 8).accessFunc(8, new Object[]{eventUrl}, this);
        } else {
            EventUrl = eventUrl;
        }
    }

    public String getImageUrl() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 9) != null) {
            return (String) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 9).accessFunc(9, new Object[0], this);
        }

        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 10) != null) {
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 10).accessFunc(10, new Object[]{imageUrl}, this);
        } else {
            ImageUrl = imageUrl;
        }
    }

    public String getEventTitle() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 11) != null) {
            // EventTitle's accessors take 11 and 12. Those of EventIcon follow at 13 and 14, ahead
            // of BtnContent at 15 and 16, because the indexes track method order rather than field
            // order.
            return (String) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 11).accessFunc(11, new Object[0], this);
        }

        return EventTitle;
    }

    public void setEventTitle(String eventTitle) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 12) != null) {
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 12).accessFunc(12, new Object[]{eventTitle}, this);
        } else {
            EventTitle = eventTitle;
        }
    }

    public String getEventIcon() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 13) != null) {
            return (String) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 13).accessFunc(13, new Object[0], this);
        }

        return EventIcon;
    }

    public void setEventIcon(String eventIcon) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 14) != null) {
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 14).accessFunc(14, new Object[]{eventIcon}, this);
        } else {
            EventIcon = eventIcon;
        }
    }

    public String getBtnContent() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 15) != null) {
            // Index 15 even though BtnContent is declared before EventIcon among the fields.
            return (String) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 15).accessFunc(15, new Object[0], this);
        }

        return BtnContent;
    }

    public void setBtnContent(String btnContent) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 16) != null) {
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 16).accessFunc(16, new Object[]{btnContent}, this);
        } else {
            BtnContent = btnContent;
        }
    }

    public int getEventUrlType() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 17) != null) {
            // The Integer returned by accessFunc is unboxed into the int result, and a null from
            // the handler throws NullPointerException.
            return (Integer) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 17).accessFunc(17, new Object[0], this);
        }

        return EventUrlType;
    }

    public void setEventUrlType(int eventUrlType) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 18) != null) {
            // Boxed as an Integer because the argument array holds Objects; the handler receives
            // index 18 with this value.
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 18).accessFunc(18, new Object[]{new Integer(eventUrlType)}, this);
        } else {
            EventUrlType = eventUrlType;
        }
    }

    public int getPoupType() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 19) != null) {
            // Same unboxing as the other int getters: a handler at index 19 must return an
            // Integer.
            return (Integer) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 19).accessFunc(19, new Object[0], this);
        }

        return PoupType;
    }

    public void setPoupType(int poupType) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 20) != null) {
            // A code passed to this setter, for example 2, reaches the handler as an Integer
            // holding 2 at index 20.
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 20).accessFunc(20, new Object[]{new Integer(poupType)}, this);
        } else {
            PoupType = poupType;
        }
    }

    public int getPrizeType() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 21) != null) {
            // Index 21; the cast to Integer must match what the handler produces.
            return (Integer) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 21).accessFunc(21, new Object[0], this);
        }

        return PrizeType;
    }

    public void setPrizeType(int prizeType) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 22) != null) {
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 22).accessFunc(22, new Object[]{new Integer(prizeType)}, this);
        } else {
            PrizeType = prizeType;
        }
    }

    public List<TrainPopupEventsPriceModel> getPrize() {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 23) != null) {
            // Cast to the raw List, so the element type is not checked here; a wrong element fails
            // only when it is read as a TrainPopupEventsPriceModel.
            return (List) ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 23).accessFunc(23, new Object[0], this);
        }

        // May be null when no list was set, so callers must check before iterating.
        return Prize;
    }

    public void setPrize(List<TrainPopupEventsPriceModel> prize) {

        if (ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 24) != null) {
            // The list is placed in the array as one element, not spread out into separate
            // arguments.
            ASMUtils.getInterface("7117f9c4e961f3f2eff51f935357f333", 24).accessFunc(24, new Object[]{prize}, this);
        } else {
            // Stores the caller's list reference itself, so changes the caller later makes to that
            // list show through getPrize.
            Prize = prize;
        }
    }
}
