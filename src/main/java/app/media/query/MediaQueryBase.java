/*
 * Shared helpers for the media query tasks: extra MIME types and sort order, both read from the
 * "AlbumOrderTrip" remote config category, and an API level check for Bundle-based paging.
 */
package app.media.query;

import android.os.Build;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体资源读取逻辑基类.
 *
 */
public class MediaQueryBase {

    /**
     * Returns an empty list when the config, its JSON or the otherSupportImageMimeTypes field is
     * absent, or when parsing throws.
     */
    protected List<String> getExtraMimeTypes() {
        List<String> types = new ArrayList<>();
        try {
            String alumn = "AlbumOrderTrip"; // 配置的key
            CtripMobileConfigManager.CtripMobileConfigModel config = CtripMobileConfigManager.getMobileConfigModelByCategory(alumn);
            if (null != config) {
                JSONObject cfg = JSON.parseObject(config.configContent);
                if (cfg != null) {
                    String otherImageMimeTypes = cfg.getString("otherSupportImageMimeTypes");
                    if (otherImageMimeTypes != null) {
                        types = JSON.parseArray(otherImageMimeTypes, String.class); // 其他图片mime类型
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return types;
    }

    /**
     * sortType 1 sorts by DATE_ADDED and 2 by DATE_TAKEN; anything else, including a missing
     * config whose exception leaves 0, sorts by DATE_MODIFIED, newest first in every case.
     */
    protected String getSortOrder() {
        String sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " desc";
        int sortType = 0;
        try{
            String alumn = "AlbumOrderTrip"; // 配置的key
            String configValue = CtripMobileConfigManager.getMobileConfigModelByCategory(alumn).configContent;
            JSONObject jsonObject = JSON.parseObject(configValue);
            sortType = jsonObject.getIntValue("sortType");
        }catch (Exception e){
            e.printStackTrace();
        }

        if(sortType == 1){
            sortOrder = MediaStore.MediaColumns.DATE_ADDED + " desc";
        }else if(sortType == 2){
            sortOrder = MediaStore.MediaColumns.DATE_TAKEN  + " desc";
        }
        return sortOrder;
    }
    /**
     * Whether offset and limit can be passed as Bundle query args (QUERY_ARG_OFFSET, QUERY_ARG_LIMIT).
     *
     * @return
     */
    public  boolean supportsOffsetQuery() {
        // True from API 30; below that, queryImages falls back to a LIMIT clause appended to the
        // sort order.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }


}
