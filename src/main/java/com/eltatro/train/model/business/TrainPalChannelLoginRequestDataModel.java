/*
 * Carries the body of a channel login request: three strings (Channel, Data, EventTag) and one
 * TrainPalCardInfoModel for the user's card. Getters and setters share one key string, with slots
 * 1 to 8 in method order, getter odd and setter even. Each one forwards to accessFunc when
 * getInterface finds a handler for its slot, and otherwise reads or writes its field. The nested
 * card object is held by reference on the fallback path, so this model and the caller see the same
 * card instance.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 类名称：TrainPalChannelLoginRequestDataModel
 */
public class TrainPalChannelLoginRequestDataModel extends TrainPalBaseModel {

    /**
     * 渠道
     */
    private String Channel;

    /**
     * Data
     */
    private String Data;


    /**
     * 事件标记
     */
    private String EventTag;

    /**
     * 卡信息
     */
    private TrainPalCardInfoModel UserCard;

    /**
     * Slot 1. Returns the channel text as stored, or null until it is set.
     */
    public String getChannel() {
        /*patch:{"sign":"755b3bc7811d20d76716fd6b33addcba","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel","name":"getChannel","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 1) != null) {
            return (String) ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 1).accessFunc(1, new Object[0], this);
        }
        return Channel;
    }

    /**
     * Slot 2. No check limits the channel to particular values, and null is stored as given.
     */
    public void setChannel(String channel) {
        /*patch:{"sign":"755b3bc7811d20d76716fd6b33addcba","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel","name":"setChannel","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 2) != null) {
            ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 2).accessFunc(2, new Object[]{channel}, this);
            return;
        }
        Channel = channel;
    }

    /**
     * Slot 3. Data here is a plain String, unlike the Data fields of the request wrapper classes,
     * which hold model objects.
     */
    public String getData() {
        /*patch:{"sign":"755b3bc7811d20d76716fd6b33addcba","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel","name":"getData","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 3) != null) {
            return (String) ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 3).accessFunc(3, new Object[0], this);
        }
        return Data;
    }

    /**
     * Slot 4. Stores the string unchanged on the fallback path.
     */
    public void setData(String data) {
        /*patch:{"sign":"755b3bc7811d20d76716fd6b33addcba","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel","name":"setData","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 4) != null) {
            ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 4).accessFunc(4, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

    /**
     * Slot 5. Returns the event tag as stored, or null if never set.
     */
    public String getEventTag() {
        /*patch:{"sign":"755b3bc7811d20d76716fd6b33addcba","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel","name":"getEventTag","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 5) != null) {
            return (String) ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 5).accessFunc(5, new Object[0], this);
        }
        return EventTag;
    }

    /**
     * Slot 6. Forwarding returns early, so EventTag keeps its previous value when a handler
     * exists.
     */
    public void setEventTag(String eventTag) {
        /*patch:{"sign":"755b3bc7811d20d76716fd6b33addcba","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel","name":"setEventTag","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 6) != null) {
            ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 6).accessFunc(6, new Object[]{eventTag}, this);
            return;
        }
        EventTag = eventTag;
    }

    /**
     * Slot 7. The handler's result is cast to TrainPalCardInfoModel, so a handler must return that
     * type or null.
     */
    public TrainPalCardInfoModel getUserCard() {
        /*patch:{"sign":"755b3bc7811d20d76716fd6b33addcba","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel","name":"getUserCard","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 7) != null) {
            return (TrainPalCardInfoModel) ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 7).accessFunc(7, new Object[0], this);
        }
        return UserCard;
    }

    /**
     * Slot 8. Stores the reference itself, so later edits made through the card object's own
     * setters are visible here without calling setUserCard again.
     */
    public void setUserCard(TrainPalCardInfoModel userCard) {
        /*patch:{"sign":"755b3bc7811d20d76716fd6b33addcba","modifiers":1,"parameterTypes":["com.eltatro.train.model.business.TrainPalCardInfoModel"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel","name":"setUserCard","parameterTypes":["com.eltatro.train.model.business.TrainPalCardInfoModel"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 8) != null) {
            ASMUtils.getInterface("755b3bc7811d20d76716fd6b33addcba", 8).accessFunc(8, new Object[]{userCard}, this);
            return;
        }
        UserCard = userCard;
    }
    
}
