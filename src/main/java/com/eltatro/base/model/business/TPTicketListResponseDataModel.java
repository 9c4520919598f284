/*
 * Ticket list response data as a plain bean of getters and setters with no validation. content
 * holds further instances of this same class, so one type can describe both a page of results
 * (page, size, hasNext) and the entries inside it.
 */
package com.eltatro.base.model.business;

import java.util.List;

public class TPTicketListResponseDataModel extends TrainPalCardInfoModel {
    private String adult;
    private String child;
    /**
     * Each entry is itself this type and may carry its own content list; the field is null until
     * setContent is called.
     */
    private List<TPTicketListResponseDataModel> content;
    private String fromStation;
    private String grade;
    /**
     * hasNext, page and size are primitives, so unset values read as false or 0, never null.
     */
    private boolean hasNext;
    private String name;
    private int    page;
    /**
     * Price, dates and the adult and child values are kept as Strings exactly as set; nothing here
     * parses or formats them.
     */
    private String price;
    private String returnType;
    private int    size;
    private String startDate;
    private String ticketType;
    private String toStation;
    private String validUntil;

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public List<TPTicketListResponseDataModel> getContent() {
        return content;
    }

    public void setContent(List<TPTicketListResponseDataModel> content) {
        this.content = content;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getToStation() {
        return toStation;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }
}
