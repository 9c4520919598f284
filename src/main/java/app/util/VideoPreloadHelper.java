/*
 * Builds a list of video preload resources from goods detail JSON and, while the user scrolls,
 * passes the entries near the current position to CTVideoPreloadManager. preloadInBackground
 * rebuilds preloadList on a background thread and preloadAround reads it. Both lock on the class,
 * and preloadAround returns false until a build has published a list. List indices line up with
 * goodsList positions only when every item parses, because skipped items shift the later entries.
 */
package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelWidgetScrollDirection;
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig;

import ctrip.base.ui.videoplayer.preload.CTVideoPreloadManager;
import ctrip.base.ui.videoplayer.preload.CTVideoPreloadResources;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.goods.model.GoodsVideo;
import app.goods.model.TallaRelDetail;

import java.util.ArrayList;
import java.util.List;

public class VideoPreloadHelper {
    private static List<CTVideoPreloadResources> preloadList;

    static List getPreloadList() {
        return preloadList;
    }

    /**
     * Adds sourceList[index] only when the index is in bounds, so callers can pass position plus
     * or minus n near either end without checking.
     */
    private static void addIfInRange(List<CTVideoPreloadResources> workList,List<CTVideoPreloadResources> sourceList,int index) {
        if(workList==null||sourceList==null||sourceList.isEmpty()||index<0||index >= sourceList.size()){
            return;
        }
        workList.add(sourceList.get(index));
    }

    public static void preloadInBackground(final List<GoodsVideo> goodsList, final CTTallaRelWidgetLogicalConfig logicalConfig) {
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                List<CTVideoPreloadResources> tempList = new ArrayList<>();
                if(goodsList!=null&&!goodsList.isEmpty()){
                    synchronized (VideoPreloadHelper.class) {
                        // Clears the current list before rebuilding. During the rebuild,
                        // preloadAround sees size 0 and returns false.
                        if(getPreloadList()!=null){
                            getPreloadList().clear();
                        }
                    }
                    for(GoodsVideo goodsItem: goodsList){
                        if (TextUtils.isEmpty(goodsItem.getDetailJson()))
                            continue;

                        // Items whose detail JSON is empty or parses to null are skipped, so they
                        // get no preload entry.
                        TallaRelDetail data = JSON.parseObject(goodsItem.getDetailJson(), TallaRelDetail.class);
                        if (data == null)
                            continue;

                        CTVideoPreloadResources resources = new CTVideoPreloadResources();
                        // The video URL comes from the link URL and the cover image URL from
                        // getIdText.
                        resources.videoUrl = data.getLinkUrl();
                        resources.coverImageUrl = data.getIdText();

                        if (logicalConfig != null && logicalConfig.isSupportDualEffect()) {
                            data.getTagGroup();
                        }

                        tempList.add(resources);
                    }
                    synchronized (VideoPreloadHelper.class) {
                        // Replaces the reference under the same lock preloadAround uses. An empty
                        // or null goodsList never reaches this point, so the previous list stays.
                        preloadList = tempList;
                    }
                }
            }
        });
    }

    /**
     * 预加载
     * @param position 当前 item 的索引
     * @param direction 方向
     */
    public synchronized static boolean preloadAround(int position, TallaRelWidgetScrollDirection direction) {
        // Returns false when no list has been built or the position is past its end.
        if(preloadList==null||position>=preloadList.size()){
            return false;
        }
        List<CTVideoPreloadResources> nowList = new ArrayList<>();
        // Queues up to four neighbours. Backward uses the order +1, +2, -1, +3; any other
        // direction uses -1, -2, +1, -3. Example: position 0, backward, list size 5 queues indices
        // 1, 2 and 3, and -1 is dropped. Returns true if at least one entry was queued.
        if (direction == TallaRelWidgetScrollDirection.VIDEO_GOODS_WIDGET_SCROLL_DIRECTION_BACKWARD) {
            addIfInRange(nowList,preloadList,position + 1);
            addIfInRange(nowList,preloadList,position + 2);
            addIfInRange(nowList,preloadList,position - 1);
            addIfInRange(nowList,preloadList,position + 3);
        } else {
            addIfInRange(nowList,preloadList,position - 1);
            addIfInRange(nowList,preloadList,position - 2);
            addIfInRange(nowList,preloadList,position + 1);
            addIfInRange(nowList,preloadList,position - 3);
        }

        CTVideoPreloadManager.getInstance().startPreload(nowList);
        return nowList.size()>0;
    }
}
