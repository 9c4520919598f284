/*
 * Callback through which a data request reports its result, message, error code, a widget-level
 * callback and a model of any type.
 */
package callback3;

import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;

public interface DataRequestCallback {
    /**
     * 数据请求的回调
     */
    public <T> void onDataRequestResult(DataRequestResult isSuccess, String msg, String errCode,
                                        CTTallaRelWidget.DataRequestCallback dataLoadCallback, T model);
}
