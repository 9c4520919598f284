/*
 * Fills the route table for the "train" group: loadInto writes one RouteMeta per Activity into the
 * map the router hands it, keyed by the navigation path. Paths with a deeper "/train/eu/" prefix
 * still belong here, because the group argument passed for each of them is "train". The class
 * keeps no state. ARouter$$Root$$TPBase registers it under "train", so these entries are what the
 * router consults for paths in that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltatro.base.view.pdflist.TPEUPDFListActivity;
import com.eltatro.train.business.eu.activity.TPEUInboundActivity;
import com.eltatro.train.business.eu.activity.TPEURefundActivity;
import com.eltatro.train.business.eu.activity.TPEURefundConfirmActivity;
import com.eltatro.train.business.eu.activity.TPEUSelectPassengerActivity;
import com.eltatro.train.business.pin.activity.TPFavoriteRouteActivity;
import com.eltatro.train.business.uk.activity.TPAllStopsActivity;
import com.eltatro.train.business.uk.activity.TPChangeInboundActivity;
import com.eltatro.train.business.uk.activity.TPChangeInwardActivity;
import com.eltatro.train.business.uk.activity.TPChangeOutboundActivity;
import com.eltatro.train.business.uk.activity.TPChangeOutwardActivity;
import com.eltatro.train.business.uk.activity.TPChangeSelectTimeActivity;
import com.eltatro.train.business.uk.activity.TPHighChangeBookActivity;
import com.eltatro.train.business.uk.activity.TPHighChangeInboundActivity;
import com.eltatro.train.business.uk.activity.TPHighChangeOutboundActivity;
import com.eltatro.train.business.uk.activity.TPHighChangeSelectTimeActivity;
import com.eltatro.train.business.uk.activity.TPListLiveTrackerActivity;
import com.eltatro.train.business.uk.activity.TPSearchListActivity;
import com.eltatro.train.business.uk.activity.TPTrainListInboundActivity;
import com.eltatro.train.business.uk.activity.TPUKSeasonSelectPassengerActivity;
import com.eltatro.train.business.uk.activity.TPUKSelectPassengerActivity;
import com.eltatro.train.business.uk.activity.TrainAllStopsActivity;
import com.eltatro.train.business.uk.activity.TrainLiveTrackerActivity;
import com.eltatro.train.business.uk.activity.TrainMobileTicketActivity;
import com.eltatro.train.business.uk.activity.TrainTicketRestrictionsActivity;

import java.util.Map;

public class ARouter$$Group$$train implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A path with two levels still takes its group from the first segment:
    // "/train/eu/TPEUPDFListActivity" is stored with group "train" and the lower-cased path
    // "/train/eu/tpeupdflistactivity". The destination class is imported from a view package
    // rather than the train business packages; only the path decides where the route is listed.
    atlas.put("/train/eu/TPEUPDFListActivity", RouteMeta.build(RouteType.ACTIVITY, TPEUPDFListActivity.class, "/train/eu/tpeupdflistactivity", "train", null, -1, Integer.MIN_VALUE));
    // From here on extras are written as -2147483648, the same int as Integer.MIN_VALUE above. All
    // entries in this group therefore carry one extras value and the default priority -1.
    atlas.put("/train/TPAllStopsActivity", RouteMeta.build(RouteType.ACTIVITY, TPAllStopsActivity.class, "/train/tpallstopsactivity", "train", null, -1, -2147483648));
    // The Inbound, Inward, Outbound and Outward change routes each map a distinct key to a
    // distinct class. None of them shares a destination, so editing one entry does not affect the
    // others.
    atlas.put("/train/TPChangeInboundActivity", RouteMeta.build(RouteType.ACTIVITY, TPChangeInboundActivity.class, "/train/tpchangeinboundactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPChangeInwardActivity", RouteMeta.build(RouteType.ACTIVITY, TPChangeInwardActivity.class, "/train/tpchangeinwardactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPChangeOutboundActivity", RouteMeta.build(RouteType.ACTIVITY, TPChangeOutboundActivity.class, "/train/tpchangeoutboundactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPChangeOutwardActivity", RouteMeta.build(RouteType.ACTIVITY, TPChangeOutwardActivity.class, "/train/tpchangeoutwardactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPChangeSelectTimeActivity", RouteMeta.build(RouteType.ACTIVITY, TPChangeSelectTimeActivity.class, "/train/tpchangeselecttimeactivity", "train", null, -1, -2147483648));
    // This passenger-selection route sits directly under "/train/" without the "eu" segment,
    // unlike the entries at the end, so callers reach it with the shorter path.
    atlas.put("/train/TPEUSelectPassengerActivity", RouteMeta.build(RouteType.ACTIVITY, TPEUSelectPassengerActivity.class, "/train/tpeuselectpassengeractivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPFavoriteRouteActivity", RouteMeta.build(RouteType.ACTIVITY, TPFavoriteRouteActivity.class, "/train/tpfavoriterouteactivity", "train", null, -1, -2147483648));
    // The HighChange routes run parallel to the Change routes above, with separate classes for
    // book, inbound, outbound and select-time. The two sets share no key.
    atlas.put("/train/TPHighChangeBookActivity", RouteMeta.build(RouteType.ACTIVITY, TPHighChangeBookActivity.class, "/train/tphighchangebookactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPHighChangeInboundActivity", RouteMeta.build(RouteType.ACTIVITY, TPHighChangeInboundActivity.class, "/train/tphighchangeinboundactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPHighChangeOutboundActivity", RouteMeta.build(RouteType.ACTIVITY, TPHighChangeOutboundActivity.class, "/train/tphighchangeoutboundactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPHighChangeSelectTimeActivity", RouteMeta.build(RouteType.ACTIVITY, TPHighChangeSelectTimeActivity.class, "/train/tphighchangeselecttimeactivity", "train", null, -1, -2147483648));
    // TPListLiveTrackerActivity and TrainLiveTrackerActivity further down are registered under
    // separate keys, so each path reaches its own class.
    atlas.put("/train/TPListLiveTrackerActivity", RouteMeta.build(RouteType.ACTIVITY, TPListLiveTrackerActivity.class, "/train/tplistlivetrackeractivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPSearchListActivity", RouteMeta.build(RouteType.ACTIVITY, TPSearchListActivity.class, "/train/tpsearchlistactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPTrainListInboundActivity", RouteMeta.build(RouteType.ACTIVITY, TPTrainListInboundActivity.class, "/train/tptrainlistinboundactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPUKSeasonSelectPassengerActivity", RouteMeta.build(RouteType.ACTIVITY, TPUKSeasonSelectPassengerActivity.class, "/train/tpukseasonselectpassengeractivity", "train", null, -1, -2147483648));
    atlas.put("/train/TPUKSelectPassengerActivity", RouteMeta.build(RouteType.ACTIVITY, TPUKSelectPassengerActivity.class, "/train/tpukselectpassengeractivity", "train", null, -1, -2147483648));
    // TrainAllStopsActivity sits beside TPAllStopsActivity registered earlier; the keys differ
    // only in prefix, which is enough to keep them distinct as map keys.
    atlas.put("/train/TrainAllStopsActivity", RouteMeta.build(RouteType.ACTIVITY, TrainAllStopsActivity.class, "/train/trainallstopsactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TrainLiveTrackerActivity", RouteMeta.build(RouteType.ACTIVITY, TrainLiveTrackerActivity.class, "/train/trainlivetrackeractivity", "train", null, -1, -2147483648));
    atlas.put("/train/TrainMobileTicketActivity", RouteMeta.build(RouteType.ACTIVITY, TrainMobileTicketActivity.class, "/train/trainmobileticketactivity", "train", null, -1, -2147483648));
    atlas.put("/train/TrainTicketRestrictionsActivity", RouteMeta.build(RouteType.ACTIVITY, TrainTicketRestrictionsActivity.class, "/train/trainticketrestrictionsactivity", "train", null, -1, -2147483648));
    // The remaining "/train/eu/" entries sit at the end but are found by key like any other;
    // refund and refund-confirm are separate classes under separate keys.
    atlas.put("/train/eu/TPEUInboundActivity", RouteMeta.build(RouteType.ACTIVITY, TPEUInboundActivity.class, "/train/eu/tpeuinboundactivity", "train", null, -1, -2147483648));
    atlas.put("/train/eu/TPEURefundActivity", RouteMeta.build(RouteType.ACTIVITY, TPEURefundActivity.class, "/train/eu/tpeurefundactivity", "train", null, -1, -2147483648));
    atlas.put("/train/eu/TPEURefundConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, TPEURefundConfirmActivity.class, "/train/eu/tpeurefundconfirmactivity", "train", null, -1, -2147483648));
  }
}
