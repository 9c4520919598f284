/*
 * Lists the order dialog's pages: order list, search history and results, recent views, favorites.
 */
package ctrip.android.imkit.widget.dialog.orders;

import com.meituan.robust.ChangeQuickRedirect;

public enum PageType {
    OrderList, // 订单为主，可切其余tab
    SearchHistory,// 搜索历史
    SearchResult,// 搜索结果
    ViewHistory, // 最近浏览
    Favorite; // 我的收藏

    public static ChangeQuickRedirect changeQuickRedirect;
}
