/*
 * Holds one call entry with a name, a phone number, description lines and an optional VoIP
 * description, and extends CallVM so it can also be handled as one. Both constructors keep the
 * given list reference as is, so the caller and this item share the same list.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import com.ctrip.ibu.framework.model.response.CallVM;

import java.io.Serializable;
import java.util.List;

public class IBUCompositeCallItem extends CallVM implements Serializable {
    public String name;
    public String tel;
    public List<String> desc;
    public String voipDesc;

    /**
     * Leaves voipDesc null.
     */
    public IBUCompositeCallItem(String name, String tel, List<String> desc) {
        this.name = name;
        this.tel = tel;
        this.desc = desc;
    }

    public IBUCompositeCallItem(String name, String tel, List<String> desc, String voipDesc) {
        this.name = name;
        this.tel = tel;
        this.desc = desc;
        this.voipDesc=voipDesc;
    }
}
