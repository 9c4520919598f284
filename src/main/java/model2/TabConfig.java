/*
 * A public-field record extending ItemStats with an id, an enabled flag, a title and subtitle,
 * TallaRelDetail rows, untyped extras and a TabInfo.
 */
package model2;

import com.ctrip.basecomponents.tallarel.view.http.bean.TabInfo;

import app.goods.model.TallaRelDetail;

import java.util.List;

public class TabConfig extends ItemStats {
    public String id;
    public boolean enabled;
    public String title;
    public String subtitle;
    public List<TallaRelDetail> rows;
    public List<Object> extras;
    public TabInfo tabInfo;
}
