package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltatro.pay.payment.activity.TrainManageCardsActivity;

import java.util.Map;

/**
 * Holds the single route of the "pay" group. The group string must equal the key
 * ARouter$$Root$$TPPay registers.
 */
public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/TrainManageCardsActivity", RouteMeta.build(RouteType.ACTIVITY, TrainManageCardsActivity.class, "/pay/trainmanagecardsactivity", "pay", null, -1, Integer.MIN_VALUE));
  }
}
