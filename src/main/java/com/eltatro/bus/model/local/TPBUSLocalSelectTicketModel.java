/*
 * Carries a list of bus tickets and a TPBUSLocalBookModel together, on top of TrainPalBaseModel.
 * Its four accessors use indices 1 to 4 under this class's key. A handler returned by
 * ASMUtils.getInterface takes the call through accessFunc; otherwise the fields are read or
 * written directly.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSTicketModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * @ClassDescription selectview本地model用于传值
 */
public class TPBUSLocalSelectTicketModel extends TrainPalBaseModel {

    private List<TPBUSTicketModel> tickets;
    private TPBUSLocalBookModel localBookModel;


    public List<TPBUSTicketModel> getTickets() {
        if (ASMUtils.getInterface("c79774244a67335807418c97618e39a1", 1) != null) {
            // The cast to List<TPBUSTicketModel> is unchecked, so the element types coming from a
            // handler are not verified until an element is used.
            return (List<TPBUSTicketModel>) ASMUtils.getInterface("c79774244a67335807418c97618e39a1", 1).accessFunc(1, new Object[0], this);
        }
        return tickets;
    }

    public void setTickets(List<TPBUSTicketModel> tickets) {
        if (ASMUtils.getInterface("c79774244a67335807418c97618e39a1", 2) != null) {
            ASMUtils.getInterface("c79774244a67335807418c97618e39a1", 2).accessFunc(2, new Object[]{tickets}, this);
            return;
        }
        // The caller's list is kept by reference, not copied, so adding to it or clearing it
        // afterwards changes what getTickets returns.
        this.tickets = tickets;
    }

    public TPBUSLocalBookModel getLocalBookModel() {
        if (ASMUtils.getInterface("c79774244a67335807418c97618e39a1", 3) != null) {
            return (TPBUSLocalBookModel) ASMUtils.getInterface("c79774244a67335807418c97618e39a1", 3).accessFunc(3, new Object[0], this);
        }
        return localBookModel;
    }

    public void setLocalBookModel(TPBUSLocalBookModel localBookModel) {
        if (ASMUtils.getInterface("c79774244a67335807418c97618e39a1", 4) != null) {
            ASMUtils.getInterface("c79774244a67335807418c97618e39a1", 4).accessFunc(4, new Object[]{localBookModel}, this);
            return;
        }
        this.localBookModel = localBookModel;
    }
}
