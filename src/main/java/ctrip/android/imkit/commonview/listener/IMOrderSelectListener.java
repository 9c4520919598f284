/*
 * Base for order-picker callbacks. Each hook has a default body that shows a toast asking for an
 * implementation only when FakeDataUtil.canGoTestCode() returns true, and otherwise does nothing.
 * The class is abstract but declares no abstract methods, so subclasses override only the hooks
 * they need.
 */
package ctrip.android.imkit.commonview.listener;

import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogCloseData;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.implus.ai.FakeDataUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

public abstract class IMOrderSelectListener {

    /**
     * 选中订单回调
     */
    public void onOrderSelect(AIOrderInfo order, int position) {
        if (FakeDataUtil.canGoTestCode()) {
            ChatCommonUtil.showToast("please implement method onOrderSelect");
        }
    }

    /**
     * 选中产品回调
     */
    public void onProductSelect(AIProductInfo product, int position) {
        if (FakeDataUtil.canGoTestCode()) {
            ChatCommonUtil.showToast("please implement method onProductSelect");
        }
    }

    /**
     * 失败回调
     */
    public void onFailed() {
        if (FakeDataUtil.canGoTestCode()) {
            ChatCommonUtil.showToast("please implement method onFailed");
        }
    }

    /**
     * 关闭弹窗回调
     */
    public void onDismiss(IMOrderDialogCloseData closeData) {
        if (FakeDataUtil.canGoTestCode()) {
            ChatCommonUtil.showToast("please implement method onDismiss");
        }
    }

    /**
     * 需要转人工的回调
     */
    public void transferChat(String entrance) {
        if (FakeDataUtil.canGoTestCode()) {
            ChatCommonUtil.showToast("please implement method transferChat");
        }
    }

    /**
     * 跳转到订单列表页
     */
    public void gotoAllOrders(String url) {
        // Unlike the other hooks, the default here opens the given URL with the application
        // context instead of showing a toast, and only when canGoTestCode() returns true.
        if (FakeDataUtil.canGoTestCode()) {
            ChatH5Util
                    .openUrl(BaseContextUtil.getApplicationContext(), url);
        }
    }

    /**
     * Same default as the other hooks: a toast when canGoTestCode() is true, and nothing
     * otherwise.
     */
    public void noneOrderInquire() {
        if (FakeDataUtil.canGoTestCode()) {
            ChatCommonUtil.showToast("please implement method noneOrderInquire");
        }
    }
}
