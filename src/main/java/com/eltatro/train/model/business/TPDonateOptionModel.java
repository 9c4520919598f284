/*
 * Holds the data for one donation option: an int donation mode that starts at 1, an image URL,
 * four text fields, a donor type and name, and two lists, one of option items and one of buttons.
 * Every getter and setter first asks ASMUtils for a handler under this class's key string and the
 * accessor's own index, from 1 to 20. When a handler is returned, the call goes to its accessFunc
 * and the field is neither read nor written; otherwise the field is used directly. Both lists are
 * kept by reference, so changing a list after setting it changes what the getter returns.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

/**
 * Getters take the odd indexes and setters the even ones, and each setter uses the index just
 * after its getter's. A handler can tell from the index alone which field is meant and whether to
 * read or write it.
 */
public class TPDonateOptionModel extends TrainPalBaseModel {
    /**
     * 捐赠方式
     */
    private int DonateType = 1;
    /**
     * 图片URL
     */
    private String ImageUrl;
    /**
     * 主标题
     */
    private String MainTitle;
    /**
     * 子标题
     */
    private String SubTitle;
    /**
     * 正文
     */
    private String MainBody;
    /**
     * Remarks 文案
     */
    private String Remarks;
    /**
     * 捐赠方类型
     */
    private String DonationType;
    /**
     * 捐赠方名称
     */
    private String DonationName;

    /**
     * 子捐赠金额项
     */
    private List<TPDonateOptionItemModel> DonateOptionItemList;

    /**
     * 按钮列表
     */
    private List<TPDonateButtonModel> DonateButtonList;

    /**
     * Looks up the handler twice with the same key and index 1: once to test it and once to call
     * it. The result is cast to int, so a handler must return a non-null Integer. With no handler,
     * the stored value is returned, which is 1 unless a setter changed it.
     */
    public int getDonateType() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 1) != null) {
            return (int) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 1).accessFunc(1, new Object[0], this);
        }
        return DonateType;
    }

    /**
     * The int is boxed into a one-element Object array for the handler. Because of the early
     * return, DonateType keeps its old value on that path unless the handler itself sets it.
     */
    public void setDonateType(int donateType) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 2) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 2).accessFunc(2, new Object[]{donateType}, this);
            return;
        }
        DonateType = donateType;
    }

    /**
     * Index 3. A handler's result is cast to String and may be null; with no handler, the field is
     * returned, and it is null until set.
     */
    public String getImageUrl() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 3) != null) {
            return (String) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 3).accessFunc(3, new Object[0], this);
        }
        return ImageUrl;
    }

    /**
     * Uses index 4, paired with getImageUrl's 3. Null is accepted and is either stored as is or
     * handed to the handler inside the array.
     */
    public void setImageUrl(String imageUrl) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 4) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 4).accessFunc(4, new Object[]{imageUrl}, this);
            return;
        }
        ImageUrl = imageUrl;
    }

    /**
     * Index 5. Routed the same way as the getters above; with no handler, it returns the stored
     * title or null.
     */
    public String getMainTitle() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 5) != null) {
            return (String) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 5).accessFunc(5, new Object[0], this);
        }
        return MainTitle;
    }

    /**
     * Index 6. The new title reaches the field only when no handler is found.
     */
    public void setMainTitle(String mainTitle) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 6) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 6).accessFunc(6, new Object[]{mainTitle}, this);
            return;
        }
        MainTitle = mainTitle;
    }

    /**
     * Index 7 for the subtitle, with the same handler-first lookup.
     */
    public String getSubTitle() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 7) != null) {
            return (String) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 7).accessFunc(7, new Object[0], this);
        }
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 8) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 8).accessFunc(8, new Object[]{subTitle}, this);
            return;
        }
        SubTitle = subTitle;
    }

    public String getMainBody() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 9) != null) {
            return (String) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 9).accessFunc(9, new Object[0], this);
        }
        return MainBody;
    }

    public void setMainBody(String mainBody) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 10) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 10).accessFunc(10, new Object[]{mainBody}, this);
            return;
        }
        MainBody = mainBody;
    }

    /**
     * Index 11. Remarks is a free text field; nothing here checks or trims its content.
     */
    public String getRemarks() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 11) != null) {
            return (String) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 11).accessFunc(11, new Object[0], this);
        }
        return Remarks;
    }

    public void setRemarks(String remarks) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 12) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 12).accessFunc(12, new Object[]{remarks}, this);
            return;
        }
        Remarks = remarks;
    }

    /**
     * DonationType is a String field separate from the int DonateType. It uses index 13, while the
     * int field uses index 1, so a handler must keep the two apart by index.
     */
    public String getDonationType() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 13) != null) {
            return (String) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 13).accessFunc(13, new Object[0], this);
        }
        return DonationType;
    }

    public void setDonationType(String donationType) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 14) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 14).accessFunc(14, new Object[]{donationType}, this);
            return;
        }
        DonationType = donationType;
    }

    /**
     * Index 15. It returns the donor name, or null if it was never set.
     */
    public String getDonationName() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 15) != null) {
            return (String) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 15).accessFunc(15, new Object[0], this);
        }
        return DonationName;
    }

    public void setDonationName(String donationName) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 16) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 16).accessFunc(16, new Object[]{donationName}, this);
            return;
        }
        DonationName = donationName;
    }

    /**
     * The handler's result goes through an unchecked cast. At run time only the List type is
     * checked, so a wrong element type shows up later, when an element is read as an option item.
     */
    public List<TPDonateOptionItemModel> getDonateOptionItemList() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 17) != null) {
            return (List<TPDonateOptionItemModel>) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 17).accessFunc(17, new Object[0], this);
        }
        return DonateOptionItemList;
    }

    /**
     * Stores the caller's list itself, not a copy. Null is stored as is and is returned later when
     * no handler is present.
     */
    public void setDonateOptionItemList(List<TPDonateOptionItemModel> donateOptionItemList) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 18) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 18).accessFunc(18, new Object[]{donateOptionItemList}, this);
            return;
        }
        DonateOptionItemList = donateOptionItemList;
    }

    /**
     * Index 19. The button list follows the same by-reference rule as the option item list.
     */
    public List<TPDonateButtonModel> getDonateButtonList() {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 19) != null) {
            return (List<TPDonateButtonModel>) ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 19).accessFunc(19, new Object[0], this);
        }
        return DonateButtonList;
    }

    /**
     * Index 20 is the highest used in this class. A new accessor needs an index not already taken
     * here, such as 21 or 22, or a handler would receive calls meant for another field.
     */
    public void setDonateButtonList(List<TPDonateButtonModel> donateButtonList) {
        if (ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 20) != null) {
            ASMUtils.getInterface("2cbd857aa92758af7e5115177ff0565d", 20).accessFunc(20, new Object[]{donateButtonList}, this);
            return;
        }
        DonateButtonList = donateButtonList;
    }
}
