/*
 * Holds one bus payment flow's data: outbound and return tickets, the create-order request and
 * response, the outbound search request and the search-detail response. Every getter and setter
 * first asks ASMUtils.getInterface for a handler under this class's key string and the method's
 * own index. If a handler is returned, the call goes to its accessFunc with that index, the
 * arguments and this, and the field is neither read nor written. With no handler, the accessor
 * reads or assigns the field directly, with no copying or null checks.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSTicketModel;
import com.eltatro.bus.model.request.TPBUSCreateOrderRequestDataModel;
import com.eltatro.bus.model.request.TPBUSOutboundRequestDataModel;
import com.eltatro.bus.model.response.TPBUSCreateOrderResponseDataModel;
import com.eltatro.bus.model.response.TPBUSSearchDetailResponseDataModel;

/**
 * Extends no base model, unlike the other local models alongside it, so it carries no base-class
 * state.
 */
public class TPBUSLocalPayModel {

    /**
     * 出去主车票
     */
    private TPBUSTicketModel outTicket;

    /**
     * 回程主车票
     */
    private TPBUSTicketModel inTicket;

    /**
     * 创建订单请求model
     */
    private TPBUSCreateOrderRequestDataModel createOrderRequestDataModel;

    /**
     * 创建订单返回model
     */
    private TPBUSCreateOrderResponseDataModel createOrderResponseDataModel;

    /**
     * 查询车票 出去的请求Model
     */
    private TPBUSOutboundRequestDataModel outboundRequestDataModel;

    /**
     * 查询车票详情的返回结果Model
     */
    private TPBUSSearchDetailResponseDataModel searchDetailResponseDataModel;

    /**
     * Indices run from 1 to 12 in the order the accessors are written, not in field order, with
     * odd numbers for getters and even numbers for setters. A new accessor needs an unused index,
     * because a reused one would reach the same handler.
     */
    public TPBUSOutboundRequestDataModel getOutboundRequestDataModel() {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 1) != null) {
            // The handler's result is cast to the return type, so any other type it returns throws
            // ClassCastException here.
            return (TPBUSOutboundRequestDataModel) ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 1).accessFunc(1, new Object[0], this);
        }
        return outboundRequestDataModel;
    }

    public void setOutboundRequestDataModel(
            TPBUSOutboundRequestDataModel outboundRequestDataModel) {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 2) != null) {
            // When a handler takes the call, the new value lives only in the one-element argument
            // array, and the field keeps its old value. A later direct read, made with no handler
            // registered, would therefore not see it.
            ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 2).accessFunc(2, new Object[]{outboundRequestDataModel}, this);
            return;
        }
        this.outboundRequestDataModel = outboundRequestDataModel;
    }

    /**
     * Index 3 reads the create-order request. Like every field here, it stays null until its
     * setter runs, and that null is returned as is.
     */
    public TPBUSCreateOrderRequestDataModel getCreateOrderRequestDataModel() {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 3) != null) {
            return (TPBUSCreateOrderRequestDataModel) ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 3).accessFunc(3, new Object[0], this);
        }
        return createOrderRequestDataModel;
    }

    public void setCreateOrderRequestDataModel(
            TPBUSCreateOrderRequestDataModel createOrderRequestDataModel) {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 4) != null) {
            ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 4).accessFunc(4, new Object[]{createOrderRequestDataModel}, this);
            return;
        }
        this.createOrderRequestDataModel = createOrderRequestDataModel;
    }

    public TPBUSCreateOrderResponseDataModel getCreateOrderResponseDataModel() {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 5) != null) {
            return (TPBUSCreateOrderResponseDataModel) ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 5).accessFunc(5, new Object[0], this);
        }
        return createOrderResponseDataModel;
    }

    public void setCreateOrderResponseDataModel(
            TPBUSCreateOrderResponseDataModel createOrderResponseDataModel) {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 6) != null) {
            ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 6).accessFunc(6, new Object[]{createOrderResponseDataModel}, this);
            return;
        }
        this.createOrderResponseDataModel = createOrderResponseDataModel;
    }

    /**
     * The outbound and return tickets share the type TPBUSTicketModel but use separate indices,
     * 7–8 and 9–10, so each keeps its own handler route.
     */
    public TPBUSTicketModel getOutTicket() {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 7) != null) {
            return (TPBUSTicketModel) ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 7).accessFunc(7, new Object[0], this);
        }
        return outTicket;
    }

    public void setOutTicket(TPBUSTicketModel outTicket) {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 8) != null) {
            ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 8).accessFunc(8, new Object[]{outTicket}, this);
            return;
        }
        this.outTicket = outTicket;
    }

    public TPBUSTicketModel getInTicket() {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 9) != null) {
            return (TPBUSTicketModel) ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 9).accessFunc(9, new Object[0], this);
        }
        return inTicket;
    }

    public void setInTicket(TPBUSTicketModel inTicket) {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 10) != null) {
            ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 10).accessFunc(10, new Object[]{inTicket}, this);
            return;
        }
        this.inTicket = inTicket;
    }

    public TPBUSSearchDetailResponseDataModel getSearchDetailResponseDataModel() {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 11) != null) {
            return (TPBUSSearchDetailResponseDataModel) ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 11).accessFunc(11, new Object[0], this);
        }
        return searchDetailResponseDataModel;
    }

    /**
     * This is the last pair, with indices 11 and 12. The search-detail response is stored by
     * reference, so later changes to that object show through the getter.
     */
    public void setSearchDetailResponseDataModel(
            TPBUSSearchDetailResponseDataModel searchDetailResponseDataModel) {
        if (ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 12) != null) {
            ASMUtils.getInterface("f646d77fdb2204c795ee40e6a7a11c55", 12).accessFunc(12, new Object[]{searchDetailResponseDataModel}, this);
            return;
        }
        this.searchDetailResponseDataModel = searchDetailResponseDataModel;
    }


}
