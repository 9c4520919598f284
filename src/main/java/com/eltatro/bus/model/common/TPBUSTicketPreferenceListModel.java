/*
 * Holds a code and a list of option strings. Each accessor first asks ASMUtils.getInterface for a
 * handler under this class's key and its own index (1 to 4). If a handler is found, the call goes
 * to its accessFunc and the field is left alone. Otherwise the accessor reads or writes the field.
 */
package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object only works if the list stored in OptionList is itself
 * serializable.
 */
public class TPBUSTicketPreferenceListModel implements Serializable {
    private List<String> OptionList;
    private String Code;

    public List<String> getOptionList() {
        if (ASMUtils.getInterface("a11590b35448b65b8bc11488bea5ceb0", 1) != null) {
            // The handler's result is cast to a raw List, so its element type is not checked here;
            // a wrong element type only shows up when a caller reads an element.
            return (List) ASMUtils.getInterface("a11590b35448b65b8bc11488bea5ceb0", 1).accessFunc(1, new Object[0], this);
        }
        return OptionList;
    }

    public void setOptionList(List<String> OptionList) {
        if (ASMUtils.getInterface("a11590b35448b65b8bc11488bea5ceb0", 2) != null) {
            // When the handler takes the call, OptionList keeps its old value. A later
            // getOptionList that finds no handler still returns that old list.
            ASMUtils.getInterface("a11590b35448b65b8bc11488bea5ceb0", 2).accessFunc(2, new Object[]{OptionList}, this);
            return;
        }
        this.OptionList = OptionList;
    }

    public String getCode() {
        if (ASMUtils.getInterface("a11590b35448b65b8bc11488bea5ceb0", 3) != null) {
            return (String) ASMUtils.getInterface("a11590b35448b65b8bc11488bea5ceb0", 3).accessFunc(3, new Object[0], this);
        }
        return Code;
    }

    public void setCode(String code) {
        if (ASMUtils.getInterface("a11590b35448b65b8bc11488bea5ceb0", 4) != null) {
            ASMUtils.getInterface("a11590b35448b65b8bc11488bea5ceb0", 4).accessFunc(4, new Object[]{code}, this);
            return;
        }
        this.Code = code;
    }
}
