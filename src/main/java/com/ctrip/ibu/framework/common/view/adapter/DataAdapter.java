/*
 * Implements a list adapter that hands view creation and binding to an IViewCreator. getView
 * creates a row only when there is no convertView to reuse, keeps a ViewHolder in the view tag,
 * and binds the item on every call. setContent replaces the list with a copy, while update empties
 * the current list and then adds to it through addAll. Every mutator calls notifyDataSetChanged,
 * including when it is given null.
 */
package com.ctrip.ibu.framework.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过【IViewCreator】的实现处理View的处理
 *
 * @param <T>
 */
public class DataAdapter<T> extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the first addAll or setContent with a non-null list; getCount treats null as 0.
     */
    private ArrayList<T> _list;

    protected LayoutInflater _inflater;

    public interface IViewCreator<T> {

        /**
         * 创建View对象，只会创建一次
         *
         * @param inflater Layout Inflater
         * @param parent   parent view
         */
        View createView(LayoutInflater inflater, ViewGroup parent);

        /**
         * 将数据和View对象绑定在一起
         *
         * @param view     由{@link IViewCreator#createView}创建的View对象
         * @param dataItem 数据本身
         * @param index    位置信息，相对于{@link DataAdapter#_list}
         */
        void bindDataToView(View view, T dataItem, int index);

    }

    protected IViewCreator<T> _creator;

    public DataAdapter(Context ctx, IViewCreator<T> creator) {
        _inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _creator = creator;
    }

    public void addAll(List<? extends T> l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 14607, new Class[]{List.class}).isSupported) {
            return;
        }
        // Created lazily, so update on a null list still ends with an empty list, not null.
        if (_list == null) {
            _list = new ArrayList<T>();
        }
        if (l != null) {
            _list.addAll(l);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, which may be null, so changes through it bypass
     * notifyDataSetChanged.
     */
    public ArrayList<T> getAllItem() {
        return _list;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14608, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return _list != null ? _list.size() : 0;
    }

    @Override
    public T getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect,
                false, 14609, new Class[]{int.class});
        if (result.isSupported) {
            return (T) result.result;
        }
        // Positions at or beyond the count give null; when the list is empty or null, every such
        // position gives null.
        if (position >= getCount()) {
            return null;
        } else {
            return _list.get(position);
        }
    }

    public LayoutInflater getLayoutInflater() {
        return _inflater;
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this,
                changeQuickRedirect, false, 14610, new Class[]{int.class, View.class, ViewGroup.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder = null;
        // createView runs only for new rows, and the holder stored in the tag lets later recycled
        // calls bind to the same view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = _creator.createView(getLayoutInflater(), parent);
            convertView.setTag(holder);
            holder.view = convertView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        _creator.bindDataToView(holder.view, getItem(position), position);

        return convertView;
    }

    /**
     * 设置完全新的内容，即将之前的内容全部清除
     *
     * @param l
     */
    public void setContent(List<? extends T> l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 14605, new Class[]{List.class}).isSupported) {
            return;
        }
        if (l != null) {
            // Copies the input, so later changes to the caller's list do not affect the adapter;
            // null keeps the old content.
            _list = new ArrayList<T>(l);
        }
        notifyDataSetChanged();
    }

    public void update(List<? extends T> l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 14606, new Class[]{List.class}).isSupported) {
            return;
        }
        // Clears the existing object in place, so any reference obtained from getAllItem sees it
        // emptied and then refilled.
        if (_list != null) {
            _list.clear();
        }
        addAll(l);
    }

    public static class ViewHolder {
        public View view;

        private ViewHolder() {}
    }
}
