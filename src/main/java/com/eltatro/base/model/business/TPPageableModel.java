package com.eltatro.base.model.business;

/**
 * Page request of a paged list: the page number (from 0) and the page size.
 */
public class TPPageableModel extends TrainPalBaseModel {
    private int page;
    private int size;

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
