/*
 * Holds a nullable Long key paired with a String value, filled either by the two-argument
 * constructor or by setters after the no-argument one, with no checks on either field.
 */
package com.eltatro.base.component.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class KeyValue {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Long key;
    private String value;

    public KeyValue(Long key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue() {
    }

    public String getValue() {
        return value;
    }

    public Long getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(Long key) {
        this.key = key;
    }
}
