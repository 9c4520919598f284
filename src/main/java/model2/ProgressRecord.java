/*
 * A BaseItem with a url, name, count and update time. All four have getters, but only updateTime
 * has a setter, so this class's methods cannot set the other three.
 */
package model2;

import app.goods.model.BaseItem;

public class ProgressRecord extends BaseItem {
    private String url;
    private String name;
    private int count;
    private long updateTime;

    public String getUrl() {
        return url;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
