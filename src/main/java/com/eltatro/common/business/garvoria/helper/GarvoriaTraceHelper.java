package com.eltatro.common.business.garvoria.helper;

import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.garvoria.ubt.model.TPGarvoriaTraceModel;

/**
 * Builds garvoria click-trace payloads and passes them to logTrace. The methods differ only in
 * page code, trace key and whether card status is sent.
 */
public class GarvoriaTraceHelper extends UKTraceBase {

    /** trace 打点 */
    public static void setGarvoriaDisPage(String key, String garvoriaCode){
        TPGarvoriaTraceModel tpGarvoriaTraceModel = new TPGarvoriaTraceModel();
        TPGarvoriaTraceModel.GarvoRiaValueModel garvoRiaValueModel = new TPGarvoriaTraceModel.GarvoRiaValueModel();
        garvoRiaValueModel.setGarvoRiaCode(garvoriaCode);
        tpGarvoriaTraceModel.setClickValue(garvoRiaValueModel);
        tpGarvoriaTraceModel.setClickKey(key);
        tpGarvoriaTraceModel.setPageCode(PageInfo.TP_UK_GARVORIA_DIS);
        logTrace(UKTraceInfo.TP_C_GARVORIA_BOOK_APP, tpGarvoriaTraceModel);
    }

    /**
     * Same payload as setGarvoriaDisPage, but tagged with the full discount page code.
     */
    public static void setGarvoriaFullDisPage(String key, String garvoriaCode){
        TPGarvoriaTraceModel tpGarvoriaTraceModel = new TPGarvoriaTraceModel();
        TPGarvoriaTraceModel.GarvoRiaValueModel garvoRiaValueModel = new TPGarvoriaTraceModel.GarvoRiaValueModel();
        garvoRiaValueModel.setGarvoRiaCode(garvoriaCode);
        tpGarvoriaTraceModel.setClickValue(garvoRiaValueModel);
        tpGarvoriaTraceModel.setClickKey(key);
        tpGarvoriaTraceModel.setPageCode(PageInfo.TP_UK_GARVORIA_FULL_DIS);
        logTrace(UKTraceInfo.TP_C_GARVORIA_BOOK_APP, tpGarvoriaTraceModel);
    }

    /**
     * The only variant that also records card status. It is filed under the buy-garvoria-detail
     * trace, not the booking trace.
     */
    public static void setGarvoriaPage(String key, String cardStatus,String garvoriaCode){
        TPGarvoriaTraceModel tpGarvoriaTraceModel = new TPGarvoriaTraceModel();
        TPGarvoriaTraceModel.GarvoRiaValueModel garvoRiaValueModel = new TPGarvoriaTraceModel.GarvoRiaValueModel();
        garvoRiaValueModel.setCardStatus(cardStatus);
        garvoRiaValueModel.setGarvoRiaCode(garvoriaCode);
        tpGarvoriaTraceModel.setClickValue(garvoRiaValueModel);
        tpGarvoriaTraceModel.setClickKey(key);
        tpGarvoriaTraceModel.setPageCode(PageInfo.TP_RAIL_CARD_DETAIL_PAGE);
        logTrace(UKTraceInfo.TP_BUY_GARVORIA_DETAIL, tpGarvoriaTraceModel);
    }
}
