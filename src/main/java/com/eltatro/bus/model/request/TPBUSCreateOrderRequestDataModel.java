/*
 * Holds the passenger list and contact entry for a create-order request, on top of whatever
 * TrainPalCreateOrderRequestDataModel already carries. Each accessor first asks
 * ASMUtils.getInterface for a handler under this class's fixed key and the accessor's own index.
 * If a handler is found, the call goes to its accessFunc with that index, the argument array and
 * this, and the field is neither read nor written. Only when the lookup returns null does the
 * accessor fall back to the plain field.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSPassengerInfoModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestDataModel;

import java.util.List;

public class TPBUSCreateOrderRequestDataModel extends TrainPalCreateOrderRequestDataModel {
    /**
     * The fallback setter stores the reference it is given, so a null or empty list is kept as it
     * is, and later changes to the caller's list show through here.
     */
    private List<TPBUSPassengerInfoModel> PassengerInfoList;
    private TPBUSPassengerInfoModel ContactInfo;

    public List<TPBUSPassengerInfoModel> getPassengerInfoList() {
        // Getters use odd indices and setters even ones, in method order: PassengerInfoList uses 1
        // and 2, and ContactInfo uses 3 and 4.
        if (ASMUtils.getInterface("f853c7fc74c153ace3466226037dc159", 1) != null)
            return (List<TPBUSPassengerInfoModel>) ASMUtils
                    .getInterface("f853c7fc74c153ace3466226037dc159", 1)
                    .accessFunc(1, new Object[0], this);
        return PassengerInfoList;
    }

    public void setPassengerInfoList(List<TPBUSPassengerInfoModel> PassengerInfoList) {
        if (ASMUtils.getInterface("f853c7fc74c153ace3466226037dc159", 2) != null) {
            // When a handler exists, the field is left untouched, so a later getter that finds no
            // handler still returns the previous value, or null.
            ASMUtils.getInterface("f853c7fc74c153ace3466226037dc159", 2)
                    .accessFunc(2, new Object[]{PassengerInfoList}, this);
            return;
        }
        this.PassengerInfoList = PassengerInfoList;
    }

    public TPBUSPassengerInfoModel getContactInfo() {
        if (ASMUtils.getInterface("f853c7fc74c153ace3466226037dc159", 3) != null)
            return (TPBUSPassengerInfoModel) ASMUtils
                    .getInterface("f853c7fc74c153ace3466226037dc159", 3)
                    .accessFunc(3, new Object[0], this);
        return ContactInfo;
    }

    public void setContactInfo(TPBUSPassengerInfoModel ContactInfo) {
        if (ASMUtils.getInterface("f853c7fc74c153ace3466226037dc159", 4) != null) {
            ASMUtils.getInterface("f853c7fc74c153ace3466226037dc159", 4)
                    .accessFunc(4, new Object[]{ContactInfo}, this);
            return;
        }
        this.ContactInfo = ContactInfo;
    }
}
