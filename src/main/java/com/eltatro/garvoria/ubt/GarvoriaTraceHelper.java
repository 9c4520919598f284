package com.eltatro.garvoria.ubt;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.ubt.model.TPGarvoriaTraceModel;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceBase;
import com.eltatro.ubt.uk.helper.UKTraceInfo;

/**
 * Static helpers that fill a TPGarvoriaTraceModel with a click key and garvoria code and hand it
 * to setBaseTrace. Each first defers to an ASMUtils handler under index 1 to 3, passing null as
 * the target because there is no instance.
 */
public class GarvoriaTraceHelper extends UKTraceBase {

    /**
     * Only this helper records a card status. Its traces carry the detail page code and
     * TP_BUY_GARVORIA_DETAIL.
     */
    public static void setGarvoriaPage(String key, String status, String code) {
        if (ASMUtils.getInterface("c8198f2f021fd11418b778de14b73b08", 1) != null) {
            ASMUtils.getInterface("c8198f2f021fd11418b778de14b73b08", 1).accessFunc(1, new Object[]{key, status, code}, null);
            return;
        }
        TPGarvoriaTraceModel model = new TPGarvoriaTraceModel();
        TPGarvoriaTraceModel.GarvoRiaValueModel valueModel = new TPGarvoriaTraceModel.GarvoRiaValueModel();
        valueModel.setCardStatus(status);
        valueModel.setGarvoRiaCode(code);
        model.setClickValue(valueModel);
        model.setClickKey(key);
        model.setPageCode(PageInfo.TP_RAIL_CARD_DETAIL_PAGE);
        setBaseTrace(UKTraceInfo.TP_BUY_GARVORIA_DETAIL, model);
    }

    /**
     * This helper and the next send the same trace key and leave CardStatus null. They differ only
     * in page code, TP_UK_GARVORIA_DIS here and TP_UK_GARVORIA_FULL_DIS below.
     */
    public static void setGarvoriaDisPage(String key, String code){
        if (ASMUtils.getInterface("c8198f2f021fd11418b778de14b73b08", 2) != null) {
            ASMUtils.getInterface("c8198f2f021fd11418b778de14b73b08", 2).accessFunc(2, new Object[]{key, code}, null);
            return;
        }
        TPGarvoriaTraceModel model = new TPGarvoriaTraceModel();
        TPGarvoriaTraceModel.GarvoRiaValueModel valueModel = new TPGarvoriaTraceModel.GarvoRiaValueModel();
        valueModel.setGarvoRiaCode(code);
        model.setClickValue(valueModel);
        model.setClickKey(key);
        model.setPageCode(PageInfo.TP_UK_GARVORIA_DIS);
        setBaseTrace(UKTraceInfo.TP_C_GARVORIA_BOOK_APP, model);
    }

    public static void setGarvoriaFullDisPage(String key, String code){
        if (ASMUtils.getInterface("c8198f2f021fd11418b778de14b73b08", 3) != null) {
            ASMUtils.getInterface("c8198f2f021fd11418b778de14b73b08", 3).accessFunc(3, new Object[]{key, code}, null);
            return;
        }
        TPGarvoriaTraceModel model = new TPGarvoriaTraceModel();
        TPGarvoriaTraceModel.GarvoRiaValueModel valueModel = new TPGarvoriaTraceModel.GarvoRiaValueModel();
        valueModel.setGarvoRiaCode(code);
        model.setClickValue(valueModel);
        model.setClickKey(key);
        model.setPageCode(PageInfo.TP_UK_GARVORIA_FULL_DIS);
        setBaseTrace(UKTraceInfo.TP_C_GARVORIA_BOOK_APP, model);
    }
}
