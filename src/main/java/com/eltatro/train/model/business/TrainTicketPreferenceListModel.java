/*
 * Holds a ticket preference as a code with a list of option strings. Unlike the other models here,
 * it implements Serializable directly rather than extending TrainPalBaseModel, and its explicit
 * no-argument constructor does nothing beyond creating the object. Accessors use indices 1 to 4
 * under one ASMUtils key and fall back to the fields when no handler is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 车票偏好
 */

public class TrainTicketPreferenceListModel implements Serializable {

    private List<String> OptionList;

    private String Code;

    public TrainTicketPreferenceListModel() {
    }

    public List<String> getOptionList() {
        // The cast to List<String> is unchecked, so the element type of a handler's result is not
        // verified at run time.
        return ASMUtils.getInterface("37aef5cc9efe108394fbd39fee132a94", 1) != null ? (List<String>) ASMUtils.getInterface("37aef5cc9efe108394fbd39fee132a94", 1).accessFunc(1, new Object[0], this) : OptionList;
    }

    public void setOptionList(List<String> optionList) {
        if (ASMUtils.getInterface("37aef5cc9efe108394fbd39fee132a94", 2) != null) {
            ASMUtils.getInterface("37aef5cc9efe108394fbd39fee132a94", 2).accessFunc(2, new Object[]{optionList}, this);
        } else {
            OptionList = optionList;
        }
    }

    public String getCode() {
        return ASMUtils.getInterface("37aef5cc9efe108394fbd39fee132a94", 3) != null ? (String) ASMUtils.getInterface("37aef5cc9efe108394fbd39fee132a94", 3).accessFunc(3, new Object[0], this) : Code;
    }

    public void setCode(String code) {
        if (ASMUtils.getInterface("37aef5cc9efe108394fbd39fee132a94", 4) != null) {
            ASMUtils.getInterface("37aef5cc9efe108394fbd39fee132a94", 4).accessFunc(4, new Object[]{code}, this);
        } else {
            Code = code;
        }
    }
}
