// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, not served; the code uses the
// 2.x API): an item that names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
