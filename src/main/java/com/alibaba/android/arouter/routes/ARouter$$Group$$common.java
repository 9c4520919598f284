/*
 * Fills the router's route table for the "common" group: loadInto writes one entry per screen into
 * the map it is handed. Each entry is keyed by the path callers navigate with, and its value is a
 * RouteMeta naming the Activity class to start. The class keeps no state and only adds to a map
 * the router owns. ARouter$$Root$$TPCommon maps the group name "common" to this class, so the
 * router can fill these entries when a path starting with "/common/" is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltatro.common.business.account.activity.ScanActivity;
import com.eltatro.common.business.account.activity.TPSignInIndexActivity;
import com.eltatro.common.business.account.activity.TrainLoginActivity;
import com.eltatro.common.business.account.activity.TrainRegisterCouponActivity;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.business.garvoria.activity.TPGarvoRiaDisInfoActivity;
import com.eltatro.common.business.garvoria.activity.TPGarvoRiaFullDisInfoActivity;
import com.eltatro.common.business.region.TPRegionActivity;
import com.eltatro.common.business.setting.activity.TPLanguageActivity;
import com.eltatro.common.business.station.TPStationIndexActivity;
import com.eltatro.common.business.station.TPStationIndexDoubleActivity;
import com.eltatro.common.business.station.activity.TPStationActivity;
import com.eltatro.common.main.TPMainActivity;
import com.eltatro.common.business.account.activity.TPEditUserInfoActivity;
import com.eltatro.common.business.account.activity.TPRegisterActivity;
import com.eltatro.common.business.account.activity.TrainRegisterVerifyCodeActivity;
import com.eltatro.common.business.account.activity.TrainResetPasswordActivity;
import com.eltatro.common.business.account.activity.TrainSetPasswordActivity;
import com.eltatro.common.business.garvoria.activity.TPGarvoRiaDetailActivity;
import com.eltatro.common.business.home.activity.TrainSelectCalendarActivity;
import com.eltatro.common.business.home.activity.TrainSelectReturnCalendarActivity;
import com.eltatro.common.business.order.activity.TPCollectTicketsActivity;
import com.eltatro.common.business.order.activity.TrainAllHistoryOrderActivity;
import com.eltatro.common.business.order.activity.TrainOrderSeatActivity;
import com.eltatro.common.business.pkpass.TPPkPassActivity;
import com.eltatro.common.business.pkpass.TPPkPassDetailsActivity;
import com.eltatro.common.business.screenshot.TPScreenshotListenActivity;
import com.eltatro.common.business.setting.activity.TPNotificationSettingActivity;
import com.eltatro.common.business.setting.activity.TrainAboutUsActivity;
import com.eltatro.common.business.garvoria.activity.TrainRailcardsSelectActivity;
import com.eltatro.train.web.IMCommonActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * Map.put replaces any value already stored under the same key, so a repeated path would quietly
   * open whichever class was put last. Every key in this method is currently distinct, and a new
   * route needs a path not already used in the same map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The build arguments are, in order: route type, destination class, the path stored on the
    // RouteMeta, group name, parameter-type map, priority -1 and extras Integer.MIN_VALUE. The
    // parameter-type map is null here, so no typed parameters are recorded. The group string
    // "common" matches both the path's first segment and the name the root class registers. This
    // key names MainActivity but registers TPMainActivity.
    atlas.put("/common/MainActivity", RouteMeta.build(RouteType.ACTIVITY, TPMainActivity.class, "/common/mainactivity", "common", null, -1, Integer.MIN_VALUE));
    // The legacy key keeps the class actually called MainActivity reachable alongside the main
    // route, so callers choose between the two screens by path alone.
    atlas.put("/common/MainActivityLegacy", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/common/mainactivitylegacy", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/ScanActivity", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/common/scanactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/TPLanguageActivity", RouteMeta.build(RouteType.ACTIVITY, TPLanguageActivity.class, "/common/tplanguageactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/TPGarvoRiaDisInfoActivity", RouteMeta.build(RouteType.ACTIVITY, TPGarvoRiaDisInfoActivity.class, "/common/tprailcarddisinfoactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/TPGarvoRiaFullDisInfoActivity", RouteMeta.build(RouteType.ACTIVITY, TPGarvoRiaFullDisInfoActivity.class, "/common/tprailcardfulldisinfoactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/TPRegionActivity", RouteMeta.build(RouteType.ACTIVITY, TPRegionActivity.class, "/common/tpregionactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/TPSignInIndexActivity", RouteMeta.build(RouteType.ACTIVITY, TPSignInIndexActivity.class, "/common/tpsigninindexactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/TPStationIndexActivity", RouteMeta.build(RouteType.ACTIVITY, TPStationIndexActivity.class, "/common/tpstationindexactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/TPStationIndexDoubleActivity", RouteMeta.build(RouteType.ACTIVITY, TPStationIndexDoubleActivity.class, "/common/tpstationindexdoubleactivity", "common", null, -1, Integer.MIN_VALUE));
    // The stored path is the key lower-cased in full, so "/common/TrainLoginActivity" becomes
    // "/common/trainloginactivity". Callers still navigate with the key exactly as written here.
    atlas.put("/common/TrainLoginActivity", RouteMeta.build(RouteType.ACTIVITY, TrainLoginActivity.class, "/common/trainloginactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/TrainRegisterCouponActivity", RouteMeta.build(RouteType.ACTIVITY, TrainRegisterCouponActivity.class, "/common/trainregistercouponactivity", "common", null, -1, Integer.MIN_VALUE));
    // The key's name differs from the class it opens: a request for "/common/TrainStationActivity"
    // starts TPStationActivity, so callers never name the class directly.
    atlas.put("/common/TrainStationActivity", RouteMeta.build(RouteType.ACTIVITY, TPStationActivity.class, "/common/trainstationactivity", "common", null, -1, Integer.MIN_VALUE));
    // -2147483648 is the same int as Integer.MIN_VALUE, so this and every later entry carry
    // exactly the same extras value as those above. The destination class comes from a package
    // outside the common business packages. It still belongs to this group because the group
    // follows the path's first segment, not the class's package.
    atlas.put("/common/IMCommonActivity", RouteMeta.build(RouteType.ACTIVITY, IMCommonActivity.class, "/common/imcommonactivity", "common", null, -1, -2147483648));
    // The key "/common/PkPassActivity" has no TP prefix while the class does; the stored
    // lower-case path follows the key, giving "/common/pkpassactivity".
    atlas.put("/common/PkPassActivity", RouteMeta.build(RouteType.ACTIVITY, TPPkPassActivity.class, "/common/pkpassactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TPCollectTicketsActivity", RouteMeta.build(RouteType.ACTIVITY, TPCollectTicketsActivity.class, "/common/tpcollectticketsactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TPEditUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, TPEditUserInfoActivity.class, "/common/tpedituserinfoactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TPGarvoRiaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TPGarvoRiaDetailActivity.class, "/common/tpgarvoriadetailactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TPNotificationSettingActivity", RouteMeta.build(RouteType.ACTIVITY, TPNotificationSettingActivity.class, "/common/tpnotificationsettingactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TPPkPassDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TPPkPassDetailsActivity.class, "/common/tppkpassdetailsactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TPScreenshotListenActivity", RouteMeta.build(RouteType.ACTIVITY, TPScreenshotListenActivity.class, "/common/tpscreenshotlistenactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TrainAboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, TrainAboutUsActivity.class, "/common/trainaboutusactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TrainAllHistoryOrderActivity", RouteMeta.build(RouteType.ACTIVITY, TrainAllHistoryOrderActivity.class, "/common/trainallhistoryorderactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TrainOrderSeatActivity", RouteMeta.build(RouteType.ACTIVITY, TrainOrderSeatActivity.class, "/common/trainorderseatactivity", "common", null, -1, -2147483648));
    // As with the station route, the Train-prefixed key opens a TP-prefixed class,
    // TPRegisterActivity.
    atlas.put("/common/TrainRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, TPRegisterActivity.class, "/common/trainregisteractivity", "common", null, -1, -2147483648));
    atlas.put("/common/TrainRegisterVerifyCodeActivity", RouteMeta.build(RouteType.ACTIVITY, TrainRegisterVerifyCodeActivity.class, "/common/trainregisterverifycodeactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TrainResetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, TrainResetPasswordActivity.class, "/common/trainresetpasswordactivity", "common", null, -1, -2147483648));
    atlas.put("/common/TrainSelectCalendarActivity", RouteMeta.build(RouteType.ACTIVITY, TrainSelectCalendarActivity.class, "/common/trainselectcalendaractivity", "common", null, -1, -2147483648));
    atlas.put("/common/TrainSelectReturnCalendarActivity", RouteMeta.build(RouteType.ACTIVITY, TrainSelectReturnCalendarActivity.class, "/common/trainselectreturncalendaractivity", "common", null, -1, -2147483648));
    atlas.put("/common/TrainSetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, TrainSetPasswordActivity.class, "/common/trainsetpasswordactivity", "common", null, -1, -2147483648));
    // Insertion order has no effect on lookup because entries are found by key; only a duplicate
    // key would change which class a path opens.
    atlas.put("/common/TrainRailcardsSelectActivity", RouteMeta.build(RouteType.ACTIVITY, TrainRailcardsSelectActivity.class, "/common/trainrailcardsselectactivity", "common", null, -1, -2147483648));
  }
}
