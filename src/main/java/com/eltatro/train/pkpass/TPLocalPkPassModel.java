/*
 * Data holder for a locally kept pass record: an ID, a list of TPUKETicketModel tickets, a
 * journey-type string and a split flag. Each of the eight accessors first checks ASMUtils for a
 * replacement under this class key, using indexes 1 to 8 in the order the accessors are declared.
 * When one exists, the call is forwarded with boxed arguments and the field is left untouched.
 */
package com.eltatro.train.pkpass;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPLocalPkPassModel extends TrainPalBaseModel {
    /**
     * Boxed Long, so it reads as null until set, whereas isSplit defaults to false.
     */
    private Long ID;
    private List<TPUKETicketModel> eTickets;
    private String JourneyType;
    private boolean isSplit;

    public Long getID() {
        if (ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 1) != null)
            return (Long) ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 1).accessFunc(1, new Object[0], this);
        return ID;
    }

    public void setID(Long ID) {
        if (ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 2) != null) {
            ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 2).accessFunc(2, new Object[]{ID}, this);
            return;
        }
        this.ID = ID;
    }

    public List<TPUKETicketModel> geteTickets() {
        if (ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 3) != null)
            return (List<TPUKETicketModel>) ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 3).accessFunc(3, new Object[0], this);
        // Returns the stored list itself, not a copy, so callers that change it change this model.
        return eTickets;
    }

    public void seteTickets(List<TPUKETicketModel> eTickets) {
        if (ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 4) != null) {
            ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 4).accessFunc(4, new Object[]{eTickets}, this);
            return;
        }
        this.eTickets = eTickets;
    }

    public String getJourneyType() {
        if (ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 5) != null)
            return (String) ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 5).accessFunc(5, new Object[0], this);
        return JourneyType;
    }

    public void setJourneyType(String journeyType) {
        if (ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 6) != null) {
            ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 6).accessFunc(6, new Object[]{journeyType}, this);
            return;
        }
        JourneyType = journeyType;
    }

    public boolean isSplit() {
        if (ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 7) != null)
            return ((Boolean) ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 7).accessFunc(7, new Object[0], this)).booleanValue();
        return isSplit;
    }

    public void setSplit(boolean split) {
        if (ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 8) != null) {
            // The flag is forwarded as a Byte holding 1 or 0 rather than a Boolean, so a
            // replacement under index 8 receives a Byte.
            ASMUtils.getInterface("b13212419c0c55ed57e24fd1c7f8d6d0", 8).accessFunc(8, new Object[]{new Byte(split ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isSplit = split;
    }
}
