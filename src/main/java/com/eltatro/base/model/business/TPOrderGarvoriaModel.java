package com.eltatro.base.model.business;

/**
 * Railcard part of an order; status 1 shows the railcard banner in the order list.
 */
public class TPOrderGarvoriaModel extends TrainPalBaseModel {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
