/*
 * Records home-page garvoria actions and Lucky Box clicks as click traces through UKTraceBase. The
 * four home-page senders all use TP_UK_MAIN_PAGE, the TP_HOME_PAGE_TRACE action and one of the key
 * constants. Add and buy send an empty value, while info-done and delete send a Gson JSON of the
 * passed model. The Lucky Box sender builds its own model from caller values. Each method first
 * yields to an ASMUtils handler for its index.
 */
package com.eltatro.ubt.uk.helper;

import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.model.business.TPHomePageGarvoriaInfoDoneTraceModel;
import com.eltatro.ubt.uk.model.business.TPLuckyBoxClickTraceModel;

/**
 * 新版本统计业务类,后续的新需求统计,都尽量放到此类中
 */
public class UKTraceHelperV2 {

    /**
     * Sent as click keys on TP_UK_MAIN_PAGE under TP_HOME_PAGE_TRACE and matched as exact strings,
     * including garvoria_delete, which lacks the passengerrailcard_ prefix.
     */
    public static final String TRACE_KEY_HOME_GARVORIA_ADD = "passengerrailcard_garvoria_add";         //home page ,添加新卡
    public static final String TRACE_KEY_HOME_GARVORIA_BUY = "passengerrailcard_garvoria_buy";         //home page ,购买新卡
    public static final String TRACE_KEY_HOME_GARVORIA_INFO_DONE = "passengerrailcard_infodone";   //home page ,填写卡的详情
    public static final String TRACE_KEY_HOME_GARVORIA_DELETE = "garvoria_delete";                  //home page ,删除卡

    /**
     * home page 添加卡的接口
     */
    public static void sendHomePageGarvoriaAddTrace() {
        if (ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 1) != null) {
            ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 1)
                    .accessFunc(1, new Object[]{}, null);
            return;
        }
        // The empty string becomes the click value, so the event is identified by its key alone.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, TRACE_KEY_HOME_GARVORIA_ADD, "");
    }


    /**
     * home page 购买新卡的接口
     */
    public static void sendHomePageGarvoriaBuyTrace() {
        if (ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 2) != null) {
            ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 2)
                    .accessFunc(2, new Object[]{}, null);
            return;
        }
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, TRACE_KEY_HOME_GARVORIA_BUY, "");
    }


    /**
     * 添加详情卡的接口
     */
    public static void sendHomePageGarvoriaInfoDoneTrace(TPHomePageGarvoriaInfoDoneTraceModel model) {
        if (ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 3) != null) {
            ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 3)
                    .accessFunc(3, new Object[]{model}, null);
            return;
        }
        // The model is turned into a JSON string here and then becomes a text value inside the
        // outer JSON that sendTrace builds, so readers must parse it a second time.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, TRACE_KEY_HOME_GARVORIA_INFO_DONE, new Gson().toJson(model));
    }

    /**
     * 删除卡
     */
    public static void sendHomePageGarvoriaDeleteTrace(TrainPalGarvoRiaModel model) {
        if (ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 4) != null) {
            ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 4)
                    .accessFunc(4, new Object[]{model}, null);
            return;
        }
        // Gson serializes every field it can reach in the garvoria model into the click value; a
        // null model becomes the text "null".
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, TRACE_KEY_HOME_GARVORIA_DELETE,new Gson().toJson(model));
    }

    /**
     * Lucky Box 点击的统计接口,此接口统一处理,依靠Key区分
     */
    public static void sendLuckyBoxClickTrace(String pageCode, String actionName, String btnKey, String btnValue, String orderId, String orderType) {
        if (ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 5) != null) {
            ASMUtils.getInterface("2a1a2a3c222f7774842071ec78597222", 5)
                    .accessFunc(5, new Object[]{pageCode, actionName, btnKey, btnValue, orderId, orderType}, null);
            return;
        }
        // Unlike the home-page senders, the page code and action name come from the caller, and
        // order id and type are set on the model. The model overload of setBaseTrace is used, so
        // these extra fields are serialized with it.
        TPLuckyBoxClickTraceModel model = new TPLuckyBoxClickTraceModel();
        model.setClickKey(btnKey);
        model.setClickValue(btnValue);
        model.setPageCode(pageCode);
        model.setOrderID(orderId);
        model.setOrderType(orderType);
        UKTraceBase.setBaseTrace(actionName, model);
    }


}
