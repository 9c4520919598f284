package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltatro.base.view.pdflist.TPEUPDFListActivity;

import java.util.Map;

/**
 * Holds the "train" group. The path has an extra "/eu" segment, but the group stays "train", taken
 * from the first segment.
 */
public class ARouter$$Group$$train implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/train/eu/TPEUPDFListActivity", RouteMeta.build(RouteType.ACTIVITY, TPEUPDFListActivity.class, "/train/eu/tpeupdflistactivity", "train", null, -1, Integer.MIN_VALUE));
  }
}
