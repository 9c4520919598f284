/*
 * Holds a code paired with a list of option strings, as a Java-serializable bean with plain
 * getters and setters and no validation or copying.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class TrainTicketPreferenceListModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Code;
    /**
     * The list put here must itself be serializable at runtime, or serializing this bean fails.
     */
    private List<String> OptionList;

    public String getCode() {
        return Code;
    }

    public List<String> getOptionList() {
        return OptionList;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setOptionList(List<String> optionList) {
        OptionList = optionList;
    }
}
