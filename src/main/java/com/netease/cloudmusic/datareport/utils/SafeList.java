/*
 * ArrayList that grows on demand: get or set at an index first appends initValue() results until
 * that index exists, so reading past the end returns a fresh default instead of throwing. A
 * negative index still throws.
 */
package com.netease.cloudmusic.datareport.utils;

import java.util.ArrayList;

public abstract class SafeList<T> extends ArrayList<T> {

    public SafeList(int size) {
        super(size);
    }

    private void fillTo(int size) {
        while (size() < size) {
            add(initValue());
        }
    }

    public abstract T initValue();

    @Override
    public T get(int index) {
        fillTo(index + 1);
        return super.get(index);
    }

    @Override
    public T set(int index, T element) {
        fillTo(index + 1);
        return super.set(index, element);
    }
}
