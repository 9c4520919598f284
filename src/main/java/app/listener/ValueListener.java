package app.listener;

import item.ItemRef;

/**
 * 值改变监听
 */

public interface ValueListener<T> {

    /**
     * 值改变
     *
     * @param ref   值持有对象
     * @param field 值域名称
     * @param v     新的值
     * @param p     出现的序号
     */
    void onValueChanged(ItemRef<T> ref, String field, T v, int p);
}
