/*
 * Removes duplicate elements from a list in place, keeping the first occurrence of each in its
 * original order.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListSortUtil<T> {
	public static final String MODE_ASC="ASC";
	public static final String MODE_DESC="DESC";
	private static ListSortUtil listSortUtil;

	/**
	 * Each call replaces the static field with a new instance and returns it.
	 */
	public static ListSortUtil getInstance(){
		if (ASMUtils.getInterface("1ac7358e97e6b786c204cf2cb9eb8703", 1) != null) return (ListSortUtil) ASMUtils.getInterface("1ac7358e97e6b786c204cf2cb9eb8703", 1).accessFunc(1, new Object[0], null);
		listSortUtil=new ListSortUtil();
		return listSortUtil;
	}

    /**
     * 去除list重复数据，并保持原顺序不变
     */
    @SuppressWarnings("unchecked")
    public List<T> removeDuplicateWithOrder(List<T> list) {
        if (ASMUtils.getInterface("1ac7358e97e6b786c204cf2cb9eb8703", 2) != null) {
            return (List)ASMUtils.getInterface("1ac7358e97e6b786c204cf2cb9eb8703", 2).accessFunc(2, new Object[]{list}, this);
        }
        // HashSet.add returns false for an element already seen by equals and hashCode, so [b, a,
        // b, c] becomes [b, a, c]; the caller's list is then cleared and refilled, so it must be
        // modifiable.
        Set<T> set = new HashSet<T>();
        List<T> newList = new ArrayList<T>();
        for (T element : list) {
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
        return list;
    }
}
