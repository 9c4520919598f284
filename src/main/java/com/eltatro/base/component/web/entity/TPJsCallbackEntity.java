/*
 * Serializable action and data pair of strings whose setters return this, so a callback can be
 * built in one chain, e.g. new TPJsCallbackEntity().setAction(a).setData(d).
 */
package com.eltatro.base.component.web.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TPJsCallbackEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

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
