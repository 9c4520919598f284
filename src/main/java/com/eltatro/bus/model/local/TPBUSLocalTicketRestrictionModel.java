/*
 * Holds a list of ticket restrictions on top of TrainPalBaseModel. The getter (index 1) and setter
 * (index 2) defer to an ASMUtils handler under this class's key when one exists, and otherwise use
 * the field.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSTicketRestrictionModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * @ClassDescription 本地ticketrestriction数据
 */
public class TPBUSLocalTicketRestrictionModel extends TrainPalBaseModel {

    private List<TPBUSTicketRestrictionModel> ticketRestrictions;

    public List<TPBUSTicketRestrictionModel> getTicketRestrictions() {
        if (ASMUtils.getInterface("9d77f0896c75af6f18496c52250c7f6f", 1) != null) {
            return (List<TPBUSTicketRestrictionModel>) ASMUtils.getInterface("9d77f0896c75af6f18496c52250c7f6f", 1).accessFunc(1, new Object[0], this);
        }
        return ticketRestrictions;
    }

    /**
     * Takes the whole list despite its singular name and stores the reference as given. A null or
     * empty list therefore comes back unchanged from getTicketRestrictions.
     */
    public void setTicketRestriction(List<TPBUSTicketRestrictionModel> ticketRestrictions) {
        if (ASMUtils.getInterface("9d77f0896c75af6f18496c52250c7f6f", 2) != null) {
            ASMUtils.getInterface("9d77f0896c75af6f18496c52250c7f6f", 2).accessFunc(2, new Object[]{ticketRestrictions}, this);
            return;
        }
        this.ticketRestrictions = ticketRestrictions;
    }
}
