/*
 * Bundles what the order dialog is opened with: business ids and tokens, the lists shown per tab
 * or page, the tabs to offer and the close data to report back. Defaults open on the Order tab in
 * the OrderList page with closeType Close, and emptyData tells whether any list has entries to
 * show.
 */
package ctrip.android.imkit.widget.dialog.orders;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imkit.utils.Utils;
import ctrip.android.imlib.sdk.implus.ai.AIOrderConfig;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;

import java.util.List;

public class IMOrderDialogParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TabType defaultTab = TabType.Order;
    public String bu;
    public int bizType;
    public String sessionId;
    public String thpToken;
    public String msgIdCallPop;
    public String orderIds;
    public String chatId;

    // list
    public boolean supportSearchOrder;
    public boolean needNonOrderBtn;

    // 顺申调整
    public IMOrderDialogCloseData closeData;

    public String tripOrderUrl;

    public AIOrderConfig orderConfig; // 单条配置

    public String currentOid;// 关联表单的订单id
    public int searchType;
    public String requestOrderUrl;

    public CloseType closeType = CloseType.Close;
    public PageType pageType = PageType.OrderList;

    public List<AIOrderInfo> orderInfos;
    public List<TabType> supportTabs;
    public List<AIOrderInfo> searchInfos;

    public List<AIProductInfo> favoriteInfos;
    public List<AIProductInfo> historyInfos;

    public String sourceCallPop;

    public boolean emptyData() {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40928, new Class[0]);
        // True only when all four lists are empty by Utils.emptyList; supportTabs and the other
        // fields are not checked, so a dialog with tabs but no entries still counts as empty.
        return patchProxy.isSupported ? ((Boolean) patchProxy.result).booleanValue() : Utils.emptyList(this.orderInfos) && Utils.emptyList(this.searchInfos) && Utils.emptyList(this.favoriteInfos) && Utils.emptyList(this.historyInfos);
    }
}
