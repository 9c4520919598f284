/*
 * Holds the list of ticket codes and a message string for the ticket collection screen. Each
 * accessor is routed to an ASMUtils handler under this class's key (indices 1 to 4) when one
 * exists, else to the field.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 *  @Description: 取票页面显示取票号model
 */
public class TPLocalCollectTicketsModel extends TrainPalBaseModel{
    /**
     * 票号列表
     */
    private List<String> ticketCodeList;

    /**
     * 提示信息
     */
    private String message;

    public List<String> getTicketCodeList() {
        if (ASMUtils.getInterface("c08786e1eb9c314f3089b016ba8d7e40", 1) != null) {
            // The result is cast to a raw List, so its elements are not checked as Strings here; a
            // wrong element type shows up only when an element is read.
            return (List) ASMUtils.getInterface("c08786e1eb9c314f3089b016ba8d7e40", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.ticketCodeList;
    }

    public void setTicketCodeList(List<String> ticketCodeList) {
        if (ASMUtils.getInterface("c08786e1eb9c314f3089b016ba8d7e40", 2) != null) {
            ASMUtils.getInterface("c08786e1eb9c314f3089b016ba8d7e40", 2)
                    .accessFunc(2, new Object[]{ticketCodeList}, this);
            return;
        }
        // The caller's list is kept by reference, not copied, so later changes through either
        // reference are seen by both.
        this.ticketCodeList = ticketCodeList;
    }

    public String getMessage() {
        if (ASMUtils.getInterface("c08786e1eb9c314f3089b016ba8d7e40", 3) != null) {
            return (String) ASMUtils.getInterface("c08786e1eb9c314f3089b016ba8d7e40", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("c08786e1eb9c314f3089b016ba8d7e40", 4) != null) {
            ASMUtils.getInterface("c08786e1eb9c314f3089b016ba8d7e40", 4).accessFunc(4, new Object[]{message}, this);
            return;
        }
        // An empty or null message is stored as is.
        this.message = message;
    }
}
