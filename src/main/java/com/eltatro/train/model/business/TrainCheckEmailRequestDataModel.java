/*
 * Carries a single Email string for the Data of TrainCheckEamilRequestModel. When
 * ASMUtils.getInterface returns a handler at index 1 or 2, reads and writes go through it;
 * otherwise they use the Email field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainCheckEmailRequestDataModel extends TrainPalBaseModel {

    private String Email;

    public String getEmail() {

        if (ASMUtils.getInterface("d2eb7ade665e7bb28b952edfbe80ab6a", 1) != null) {
            return (String) ASMUtils.getInterface("d2eb7ade665e7bb28b952edfbe80ab6a", 1).accessFunc(1, new Object[0], this);
        }

        return Email;
    }

    public void setEmail(String email) {

        if (ASMUtils.getInterface("d2eb7ade665e7bb28b952edfbe80ab6a", 2) != null) {
            // The argument is passed through unchanged in a one-element array, and the field is
            // not also written on this path.
            ASMUtils.getInterface("d2eb7ade665e7bb28b952edfbe80ab6a", 2).accessFunc(2, new Object[]{email}, this);
        } else {
            Email = email;
        }
    }
}
