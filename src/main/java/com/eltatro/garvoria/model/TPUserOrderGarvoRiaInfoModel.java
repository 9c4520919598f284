/*
 * Plain holder for one garvoria user's first and last name and three link strings (QR code, user
 * picture and local photos), plus OrginSeeds, with no checks on any value. Setters accept
 * anything, including null and empty strings, and getters return whatever was last stored.
 */
package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Holds one garvoria user's names and image links. Every accessor first asks ASMUtils for a
 * handler under this class key and its own index, 1 to 12. If one is returned, the same index is
 * passed to accessFunc and the stored field is neither read nor written.
 */
public class TPUserOrderGarvoRiaInfoModel extends TrainPalBaseModel {

    /**
     * Fields are declared in a different order from the accessors, and the handler indexes follow
     * the accessors. QrCodeUrl takes 1 and 2 and LocalPhotosUrl takes 11 and 12, so FirstName uses
     * 7 and 8 even though it is declared first.
     */
    private String FirstName;
    private String LastName;
    /**
     * UK-GarvoRia 二维码图片url
     */
    private String QrCodeUrl;
    /**
     *  UK-GarvoRia 卡面使用的自定义用户头像
     */
    private String UserPicUrl;
    private String LocalPhotosUrl;
    private String OrginSeeds;

    /**
     * Getters cast the handler's result to String, so a handler that returns another type throws
     * ClassCastException here. With no handler, the stored field is returned, which is null until
     * a setter runs.
     */
    public String getQrCodeUrl() {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 1) != null) {
            return (String) ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 1).accessFunc(1, new Object[0], this);
        }
        return QrCodeUrl;
    }

    /**
     * Setters pass the argument as a one-element Object array and ignore the handler's return
     * value. The early return skips the assignment, so while a handler is present the stored field
     * keeps its old value.
     */
    public void setQrCodeUrl(String qrCodeUrl) {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 2) != null) {
            ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 2).accessFunc(2, new Object[]{qrCodeUrl}, this);
            return;
        }
        QrCodeUrl = qrCodeUrl;
    }

    public String getUserPicUrl() {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 3) != null) {
            return (String) ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 3).accessFunc(3, new Object[0], this);
        }
        return UserPicUrl;
    }

    public void setUserPicUrl(String userPicUrl) {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 4) != null) {
            ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 4).accessFunc(4, new Object[]{userPicUrl}, this);
            return;
        }
        UserPicUrl = userPicUrl;
    }

    /**
     * Each getter and setter pair owns its own two indexes under this class key. Changing any
     * index sends the call to a different handler slot, so the numbers must stay unique within the
     * class.
     */
    public String getOrginSeeds() {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 5) != null) {
            return (String) ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 5).accessFunc(5, new Object[0], this);
        }
        return OrginSeeds;
    }

    public void setOrginSeeds(String orginSeeds) {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 6) != null) {
            ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 6).accessFunc(6, new Object[]{orginSeeds}, this);
            return;
        }
        OrginSeeds = orginSeeds;
    }

    public String getFirstName() {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 7) != null) {
            return (String) ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 7).accessFunc(7, new Object[0], this);
        }
        return FirstName;
    }

    public void setFirstName(String firstName) {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 8) != null) {
            ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 8).accessFunc(8, new Object[]{firstName}, this);
            return;
        }
        FirstName = firstName;
    }

    public String getLastName() {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 9) != null) {
            return (String) ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 9).accessFunc(9, new Object[0], this);
        }
        return LastName;
    }

    public void setLastName(String lastName) {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 10) != null) {
            ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 10).accessFunc(10, new Object[]{lastName}, this);
            return;
        }
        LastName = lastName;
    }

    /**
     * LocalPhotosUrl takes the last pair, 11 and 12, so a new accessor would need 13 or higher to
     * avoid sharing a slot.
     */
    public String getLocalPhotosUrl() {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 11) != null) {
            return (String) ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 11).accessFunc(11, new Object[0], this);
        }
        return LocalPhotosUrl;
    }

    public void setLocalPhotosUrl(String localPhotosUrl) {
        if (ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 12) != null) {
            ASMUtils.getInterface("02e5e7c4ca68a380252104cd7c7cc090", 12).accessFunc(12, new Object[]{localPhotosUrl}, this);
            return;
        }
        LocalPhotosUrl = localPhotosUrl;
    }
}
