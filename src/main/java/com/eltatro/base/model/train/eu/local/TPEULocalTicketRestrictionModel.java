/*
 * Wraps a list of ticket restrictions as a single model with no logic. The setter stores the
 * caller's list reference without copying it, so later changes to that list show through the
 * getter.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.train.eu.common.TPEUTicketRestrictionModel;

import java.util.List;

public class TPEULocalTicketRestrictionModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TPEUTicketRestrictionModel> ticketRestrictions;

    public List<TPEUTicketRestrictionModel> getTicketRestrictions() {
        return ticketRestrictions;
    }

    public void setTicketRestriction(List<TPEUTicketRestrictionModel> ticketRestrictions) {
        this.ticketRestrictions = ticketRestrictions;
    }
}
