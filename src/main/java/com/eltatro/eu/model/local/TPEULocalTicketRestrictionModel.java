/*
 * Holds a list of ticket restriction models behind a getter and a setter. They use numbers 1 and 2
 * when checking ASMUtils.getInterface under this class's key. A returned handler takes over
 * through accessFunc; otherwise the list reference itself is returned or stored.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.base.model.train.eu.common.TPEUTicketRestrictionModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPEULocalTicketRestrictionModel extends TrainPalBaseModel {

    private List<TPEUTicketRestrictionModel> ticketRestrictions;

    public List<TPEUTicketRestrictionModel> getTicketRestrictions() {
        if (ASMUtils.getInterface("c6f62f9e078f057324e0633a01d935eb", 1) != null)
            return (List<TPEUTicketRestrictionModel>) ASMUtils.getInterface("c6f62f9e078f057324e0633a01d935eb", 1).accessFunc(1, new Object[0], this);
        return ticketRestrictions;
    }

    /**
     * On the field path the caller's list reference is stored as is, so later changes to that list
     * show through getTicketRestrictions.
     */
    public void setTicketRestriction(List<TPEUTicketRestrictionModel> ticketRestrictions) {
        if (ASMUtils.getInterface("c6f62f9e078f057324e0633a01d935eb", 2) != null) {
            ASMUtils.getInterface("c6f62f9e078f057324e0633a01d935eb", 2).accessFunc(2, new Object[]{ticketRestrictions}, this);
            return;
        }
        this.ticketRestrictions = ticketRestrictions;
    }
}
