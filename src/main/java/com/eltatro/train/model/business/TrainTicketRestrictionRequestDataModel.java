/*
 * Carries a list of validity codes as the payload of TrainTicketRestrictionRequestModel.
 * getValidityCodes and setValidityCodes use handler indices 1 and 2. When no handler is present,
 * they store and return the list reference itself, so a null or empty list passes through as
 * given.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainTicketRestrictionRequestDataModel extends TrainPalBaseModel {

    private List<String> ValidityCodes;

    public List<String> getValidityCodes() {
        return ASMUtils.getInterface("4d2738733f2dd701db92d47e699deb9c", 1) != null ? (List<String>) ASMUtils.getInterface("4d2738733f2dd701db92d47e699deb9c", 1).accessFunc(1, new Object[0], this) : ValidityCodes;
    }

    public void setValidityCodes(List<String> validityCodes) {
        if (ASMUtils.getInterface("4d2738733f2dd701db92d47e699deb9c", 2) != null) {
            ASMUtils.getInterface("4d2738733f2dd701db92d47e699deb9c", 2).accessFunc(2, new Object[]{validityCodes}, this);
        } else {
            ValidityCodes = validityCodes;
        }
    }
}
