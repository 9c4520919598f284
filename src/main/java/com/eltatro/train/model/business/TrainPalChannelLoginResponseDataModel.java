/*
 * Holds what a channel login response returns about the user: an auth string, names, email, invite
 * code, three flags and a list of TrainPalCardInfoModel cards. Every getter and setter looks up a
 * handler with one key string and a slot number. Slots follow method order rather than field
 * order, so the card list, declared last among the fields, takes slots 1 and 2. Boolean getters
 * cast the handler's result to Boolean and unbox it, while boolean setters send the flag as a
 * Byte, 1 for true and 0 for false. Without a handler, each accessor reads or writes its field
 * directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

/**
 * 类名称：TrainPalChannelLoginResponseDataModel
 */
public class TrainPalChannelLoginResponseDataModel extends TrainPalBaseModel {

    /**
     * 授权信息
     */
    private String Auth;

    /**
     * 名
     */
    private String FirstName;

    /**
     * 姓
     */
    private String LastName;

    /**
     * Email
     */
    private String Email;

    /**
     * 是否注册
     */
    private boolean IsRegist;

    /**
     * 邀请码
     */
    private String InviteCode;

    /**
     * 通知推送开关
     */
    private boolean NoticePushSwitch;

    /**
     * 是否订阅
     */
    private boolean IsSubscribe = false;

    /**
     * 卡信息
     */
    private List<TrainPalCardInfoModel> UserCards;

    /**
     * Slot 1. The handler's result goes through a raw List cast, so element types are not checked
     * here, and a wrong element fails only when it is read as TrainPalCardInfoModel. Without a
     * handler the stored list is returned, which is null rather than empty if never set.
     */
    public List<TrainPalCardInfoModel> getUserCards() {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"getUserCards","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 1) != null) {
            return (List) ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 1).accessFunc(1, new Object[0], this);
        }
        return UserCards;
    }

    /**
     * Slot 2. On the fallback path it keeps the caller's list object itself, so adding or removing
     * cards in that list later changes what getUserCards returns.
     */
    public void setUserCards(List<TrainPalCardInfoModel> userCards) {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":["java.util.List"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"setUserCards","parameterTypes":["java.util.List"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 2) != null) {
            ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 2).accessFunc(2, new Object[]{userCards}, this);
            return;
        }
        UserCards = userCards;
    }

    /**
     * Slot 3. Returns the auth string as stored, or null if never set.
     */
    public String getAuth() {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"getAuth","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 3) != null) {
            return (String) ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 3).accessFunc(3, new Object[0], this);
        }
        return Auth;
    }

    /**
     * Slot 4. Stores the string unchanged, null included.
     */
    public void setAuth(String auth) {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"setAuth","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 4) != null) {
            ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 4).accessFunc(4, new Object[]{auth}, this);
            return;
        }
        Auth = auth;
    }

    /**
     * Slot 5. Returns the first name as stored.
     */
    public String getFirstName() {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"getFirstName","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 5) != null) {
            return (String) ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 5).accessFunc(5, new Object[0], this);
        }
        return FirstName;
    }

    /**
     * Slot 6. Stores the first name without trimming or checks.
     */
    public void setFirstName(String firstName) {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"setFirstName","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 6) != null) {
            ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 6).accessFunc(6, new Object[]{firstName}, this);
            return;
        }
        FirstName = firstName;
    }

    /**
     * Slot 7. Returns the last name as stored.
     */
    public String getLastName() {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"getLastName","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 7) != null) {
            return (String) ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 7).accessFunc(7, new Object[0], this);
        }
        return LastName;
    }

    /**
     * Slot 8. Stores the last name without trimming or checks.
     */
    public void setLastName(String lastName) {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"setLastName","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 8) != null) {
            ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 8).accessFunc(8, new Object[]{lastName}, this);
            return;
        }
        LastName = lastName;
    }

    /**
     * Slot 9. Returns the email text as stored; nothing here checks its format.
     */
    public String getEmail() {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"getEmail","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 9) != null) {
            return (String) ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 9).accessFunc(9, new Object[0], this);
        }
        return Email;
    }

    /**
     * Slot 10. Stores the email unchanged on the fallback path.
     */
    public void setEmail(String email) {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"setEmail","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 10) != null) {
            ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 10).accessFunc(10, new Object[]{email}, this);
            return;
        }
        Email = email;
    }

    /**
     * Slot 11. The handler's result is cast to Boolean and unboxed, so a null result throws
     * NullPointerException. Without a handler it returns IsRegist, which is false by default.
     */
    public boolean isRegist() {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"isRegist","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 11) != null) {
            return (Boolean) ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 11).accessFunc(11, new Object[0], this);
        }
        return IsRegist;
    }

    /**
     * Slot 12. The flag travels as a Byte rather than a Boolean: true becomes Byte 1 and false
     * becomes Byte 0, so a handler receives a number.
     */
    public void setRegist(boolean regist) {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":["boolean"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"setRegist","parameterTypes":["boolean"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 12) != null) {
            ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 12).accessFunc(12, new Object[]{new Byte(regist ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsRegist = regist;
    }

    /**
     * Slot 13. Returns the invite code as stored.
     */
    public String getInviteCode() {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"getInviteCode","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 13) != null) {
            return (String) ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 13).accessFunc(13, new Object[0], this);
        }
        return InviteCode;
    }

    /**
     * Slot 14. Stores the invite code unchanged on the fallback path.
     */
    public void setInviteCode(String inviteCode) {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"setInviteCode","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 14) != null) {
            ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 14).accessFunc(14, new Object[]{inviteCode}, this);
            return;
        }
        InviteCode = inviteCode;
    }

    /**
     * Slot 15. Uses the same Boolean cast and unboxing as isRegist, so a null handler result
     * throws. The field defaults to false.
     */
    public boolean isNoticePushSwitch() {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"isNoticePushSwitch","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 15) != null) {
            return (Boolean) ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 15).accessFunc(15, new Object[0], this);
        }
        return NoticePushSwitch;
    }

    /**
     * Slot 16. Encodes the flag as Byte 1 or 0 before forwarding, the same way as setRegist.
     */
    public void setNoticePushSwitch(boolean noticePushSwitch) {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":["boolean"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"setNoticePushSwitch","parameterTypes":["boolean"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 16) != null) {
            ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 16).accessFunc(16, new Object[]{new Byte(noticePushSwitch ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        NoticePushSwitch = noticePushSwitch;
    }

    /**
     * Slot 17. Returns IsSubscribe, which its field initialiser sets to false, the same value Java
     * would give by default.
     */
    public boolean isSubscribe() {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"isSubscribe","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 17) != null) {
            return (Boolean) ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 17).accessFunc(17, new Object[0], this);
        }
        return IsSubscribe;
    }

    /**
     * Slot 18, the highest in this class. True is sent as Byte 1 and false as Byte 0, and the
     * early return leaves the field unchanged when a handler exists.
     */
    public void setSubscribe(boolean subscribe) {
        /*patch:{"sign":"52a2b9d8211c8529fcb2fc6ae56c4576","modifiers":1,"parameterTypes":["boolean"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel","name":"setSubscribe","parameterTypes":["boolean"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 18) != null) {
            ASMUtils.getInterface("52a2b9d8211c8529fcb2fc6ae56c4576", 18).accessFunc(18, new Object[]{new Byte(subscribe ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsSubscribe = subscribe;
    }

}
