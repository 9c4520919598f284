/*
 * Fills the route table for the "pay" group, putting one RouteMeta per Activity into the
 * router-owned map under its navigation path. ARouter$$Root$$TPPay maps "pay" to this class, so
 * these entries serve paths starting with "/pay/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltatro.pay.payment.activity.TrainManageCardsActivity;
import com.eltatro.pay.payment.activity.TPEditCardActivity;
import com.eltatro.pay.payment.activity.TPPayment3DSActivity;
import com.eltatro.pay.payment.activity.TPPaymentActivity;
import com.eltatro.pay.payment.activity.TPPaymentCompletedActivity;
import com.eltatro.pay.payment.activity.TrainEditCardActivity;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extras Integer.MIN_VALUE match every other entry here; the later entries
    // write the same extras value as -2147483648.
    atlas.put("/pay/TrainManageCardsActivity", RouteMeta.build(RouteType.ACTIVITY, TrainManageCardsActivity.class, "/pay/trainmanagecardsactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/TPEditCardActivity", RouteMeta.build(RouteType.ACTIVITY, TPEditCardActivity.class, "/pay/tpeditcardactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/TPPayment3DSActivity", RouteMeta.build(RouteType.ACTIVITY, TPPayment3DSActivity.class, "/pay/tppayment3dsactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/TPPaymentActivity", RouteMeta.build(RouteType.ACTIVITY, TPPaymentActivity.class, "/pay/tppaymentactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/TPPaymentCompletedActivity", RouteMeta.build(RouteType.ACTIVITY, TPPaymentCompletedActivity.class, "/pay/tppaymentcompletedactivity", "pay", null, -1, -2147483648));
    // TrainEditCardActivity and TPEditCardActivity are different classes under different keys, so
    // both stay reachable and neither put overwrites the other.
    atlas.put("/pay/TrainEditCardActivity", RouteMeta.build(RouteType.ACTIVITY, TrainEditCardActivity.class, "/pay/traineditcardactivity", "pay", null, -1, -2147483648));
  }
}
