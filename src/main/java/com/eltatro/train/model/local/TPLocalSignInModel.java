/*
 * Carries sign-in input: a source, an email, a flag, a redeem code and a card-info model. All four
 * strings start as empty strings and the card model as a fresh TrainPalCardInfoModel, so with no
 * handler a new instance returns no null until a setter stores one. Each of the ten accessors
 * routes through ASMUtils with its own index, getters odd and setters even. An accessor touches
 * its field only when getInterface returns null.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;

public class TPLocalSignInModel extends TrainPalBaseModel {

    /**
     * Starts as an empty string rather than null, so callers reading an untouched model get "";
     * the same holds for email, flag and redeemCode.
     */
    private String source = "";
    //邮箱
    private String email = "";
    private String flag = "";
    private String redeemCode = "";
    /**
     * Created once per instance, so getTrainPalCardInfoModel returns a live object that callers
     * can fill in place. setTrainPalCardInfoModel replaces it, and passing null makes later reads
     * return null.
     */
    private TrainPalCardInfoModel trainPalCardInfoModel = new TrainPalCardInfoModel();

    public String getSource() {
        // When a handler exists for index 1, its accessFunc gets an empty argument array and this
        // instance. Its result is returned as the source instead of the field.
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 1) != null)
            return (String) ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 1).accessFunc(1, new Object[0], this);
        return source;
    }

    public void setSource(String source) {
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 2) != null) {
            ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 2).accessFunc(2, new Object[]{source}, this);
            return;
        }
        // Stores the argument as given, with no trimming or null check, so setSource(null)
        // replaces the empty-string default.
        this.source = source;
    }

    public String getEmail() {
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 3) != null)
            return (String) ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 3).accessFunc(3, new Object[0], this);
        return email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 4) != null) {
            ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 4).accessFunc(4, new Object[]{email}, this);
            return;
        }
        this.email = email;
    }

    public String getFlag() {
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 5) != null)
            return (String) ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 5).accessFunc(5, new Object[0], this);
        return flag;
    }

    public void setFlag(String flag) {
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 6) != null) {
            ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 6).accessFunc(6, new Object[]{flag}, this);
            return;
        }
        this.flag = flag;
    }

    public String getRedeemCode() {
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 7) != null)
            return (String) ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 7).accessFunc(7, new Object[0], this);
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 8) != null) {
            ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 8).accessFunc(8, new Object[]{redeemCode}, this);
            return;
        }
        this.redeemCode = redeemCode;
    }

    public TrainPalCardInfoModel getTrainPalCardInfoModel() {
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 9) != null)
            return (TrainPalCardInfoModel) ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 9).accessFunc(9, new Object[0], this);
        return trainPalCardInfoModel;
    }

    public void setTrainPalCardInfoModel(TrainPalCardInfoModel trainPalCardInfoModel) {
        if (ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 10) != null) {
            ASMUtils.getInterface("a41251a35db394bcf3f9656b5e0fe012", 10).accessFunc(10, new Object[]{trainPalCardInfoModel}, this);
            return;
        }
        // Stores the reference, not a copy, so later changes to the passed model show through this
        // one.
        this.trainPalCardInfoModel = trainPalCardInfoModel;
    }
}
