/*
 * Holds an action and a data string; both setters return this, so the two can be set in one
 * chained expression.
 */
package com.eltatro.base.web.entity;

public class TPJsCallbackEntity {

    private String action;
    private String data;

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    public TPJsCallbackEntity setAction(String action) {
        this.action = action;
        return this;
    }

    public TPJsCallbackEntity setData(String data) {
        this.data = data;
        return this;
    }
}
