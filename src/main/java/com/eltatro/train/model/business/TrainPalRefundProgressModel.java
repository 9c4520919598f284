/*
 * Holds one refund progress entry: a title, content text and an integer item status. Each accessor
 * follows the same lookup-then-field pattern under its own class-wide key, with getters at odd
 * indices 1, 3 and 5 and setters at even indices 2, 4 and 6.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundProgressModel extends TrainPalBaseModel {
    private String Title;
    private String Content ;
    /**
     * ItemStatus is a primitive int and reads 0 until set.
     */
    private int ItemStatus;

    public String getTitle() {
        if (ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 1) != null) {
            return ( String) ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 1).accessFunc(1, new Object[0], this);
        }
        return Title;
    }

    public void setTitle(String title) {
        if (ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 2) != null) {
            ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 2).accessFunc(2, new Object[]{title}, this);
            return;
        }
        Title = title;
    }

    public String getContent() {
        if (ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 3) != null) {
            return ( String) ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 3).accessFunc(3, new Object[0], this);
        }
        return Content;
    }

    public void setContent(String content) {
        if (ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 4) != null) {
            ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 4).accessFunc(4, new Object[]{content}, this);
            return;
        }
        Content = content;
    }

    public int getItemStatus() {
        if (ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 5) != null) {
            // The handler's result is cast to Integer and unboxed, so a null result throws
            // NullPointerException.
            return ((Integer) ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 5).accessFunc(5, new Object[0], this)).intValue();
        }
        return ItemStatus;
    }

    public void setItemStatus(int itemStatus) {
        if (ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 6) != null) {
            // The status is boxed with new Integer before it is passed, so a status of 2 arrives
            // as an Integer holding 2.
            ASMUtils.getInterface("fa744bb20c69de518c054a21ce5d69d3", 6).accessFunc(6, new Object[]{new Integer(itemStatus)}, this);
            return;
        }
        ItemStatus = itemStatus;
    }
}
