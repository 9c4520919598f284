/*
 * Holds two values about ticket restrictions: a ticket-type string for the outbound leg and a list
 * of validity code strings. Each setter stores the reference it is given, and each getter returns
 * it unchanged without checks.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class LocalTicketRestrictionModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String outboundTicketType;

    /**
     * The field name is capitalised, so the setter assigns it without "this." because the
     * parameter name differs only in case. A caller that changes the list afterwards also changes
     * what getValidityCodes returns.
     */
    private List<String> ValidityCodes;

    public String getOutboundTicketType() {
        return outboundTicketType;
    }

    public List<String> getValidityCodes() {
        return ValidityCodes;
    }

    public void setOutboundTicketType(String outboundTicketType) {
        this.outboundTicketType = outboundTicketType;
    }

    public void setValidityCodes(List<String> validityCodes) {
        ValidityCodes = validityCodes;
    }
}
