/*
 * Assembles key-value maps and sends them to BaseCompUbt.logTrace under three trace names.
 * logSelectedCallback turns a picker result into CallbackLogModel entries of index and album,
 * serialized as JSON with fastjson. The two asset methods both start from buildPermissionInfo,
 * which queries camera, audio and media-library permission states, and then merge in the caller's
 * extra fields.
 */
package album.ui;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.pic.album.camera.CameraPaths;
import com.ctrip.basecomponents.pic.album.model.CallbackLogModel;
import com.ctrip.basecomponents.pic.album.model.TakePhotoResultInfo;
import com.ctrip.basecomponents.pic.support.ImageInfo;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.utils.BaseCompPermissionsUtil;
import com.ctrip.basecomponents.utils.BaseCompUbt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选图 UBT 打点统一收口工具类。
 */
public class AlbumUbtLogger {

    /**
     * 记录「选中图片回调」UBT 日志。
     *
     * @param list  回调返回的结果（List/VideoInfo/TakePhotoResultInfo 等）
     * @param extra 由调用方透传的扩展字段
     */
    public static void logSelectedCallback(Object list, Map<String, Object> extra) {
        // Extras are copied into a new map so the puts below never write into the caller's map.
        // Because extras go in first here, the count, mediatype and selectInfo keys override any
        // same-named extras.
        Map<String, Object> kv = new HashMap<>();
        if (extra != null) {
            kv.putAll(extra);
        }
        // Only a VideoInfo switches the value to "video". A TakePhotoResultInfo and an image list
        // are both logged as "picture".
        String mediatype = "picture";
        List<CallbackLogModel> info = new ArrayList<>();
        if (list instanceof VideoInfo) {
            mediatype = "video";
            CallbackLogModel model = new CallbackLogModel();
            model.index = ((VideoInfo) list).getIndex();
            model.album = ((VideoInfo) list).getAlbum();
            info.add(model);
        }
        // The three instanceof checks are independent. A result that matches none of them leaves
        // info empty, and nothing is logged.
        if (list instanceof TakePhotoResultInfo) {
            CallbackLogModel model = new CallbackLogModel();
            model.index = 0;
            // A camera shot has no album index, so it is recorded as index 0 in the camera image
            // directory.
            model.album = CameraPaths.imageDirName;
            info.add(model);
        }
        if (list instanceof List) {
            // The cast is unchecked. A non-ImageInfo element throws ClassCastException inside the
            // loop and a null element throws NullPointerException, both caught here. Entries added
            // before the failure remain and are still logged.
            try {
                List<ImageInfo> imageInfos = (List<ImageInfo>) list;
                for (ImageInfo imageInfo : imageInfos) {
                    CallbackLogModel model = new CallbackLogModel();
                    model.index = imageInfo.index;
                    model.album = imageInfo.album;
                    info.add(model);
                }
            } catch (Exception ignored) {
            }
        }
        // An empty list or an unrecognized result type produces no trace.
        if (info.size() > 0) {
            kv.put("count", info.size());
            kv.put("mediatype", mediatype);
            // For example, two selected images give count 2, mediatype "picture", and selectInfo
            // as a JSON array of two index/album objects.
            kv.put("selectInfo", JSON.toJSONString(info));
            BaseCompUbt.logTrace("o_img_selected_callback", kv);
        }
    }

    /**
     * 构建相机/麦克风/媒体库权限状态信息。
     *
     * <p>状态码约定：0=其他, 1=all_agree, 2=no_permission, 3=part_agree
     *
     * @param permissions 媒体库权限列表
     * @return 包含 camera、audio、photo 三个权限状态的 Map
     */
    private static Map<String, Object> buildPermissionInfo(String[] permissions) {
        // Camera and audio are each 1 if the permissions are held and 2 otherwise.
        Map<String, Object> kv = new HashMap<>();

        //相机权限
        kv.put("camera", BaseCompPermissionsUtil.hasPermissions(BaseCompPermissionsUtil.getCameraPermissions())
                ? 1 : 2);
        //麦克风权限
        kv.put("audio",
                BaseCompPermissionsUtil.hasPermissions(BaseCompPermissionsUtil.getAudioPermissions()) ? 1 : 2);
        //媒体库使用权限
        BaseCompPermissionsUtil.PermissionStatus status = BaseCompPermissionsUtil.getPermissionStatus(permissions);
        // The value stays 0 for any status other than the three compared below, including null.
        int permission = 0;
        if (status == BaseCompPermissionsUtil.PermissionStatus.ALL_AGREE) {
            permission = 1;
        } else if (status == BaseCompPermissionsUtil.PermissionStatus.PART_AGREE) {
            permission = 3;
        } else if (status == BaseCompPermissionsUtil.PermissionStatus.NO_PERMISSION) {
            permission = 2;
        }
        kv.put("photo", permission);
        return kv;
    }

    /**
     * 打点「o_asset_selected_permission_info」。
     *
     * @param extra       由调用方透传的扩展字段
     * @param permissions 媒体库权限列表
     */
    public static void logSelectedPermission(Map<String, Object> extra, String[] permissions) {
        Map<String, Object> kv = buildPermissionInfo(permissions);
        // Extras are merged after the permission info, so a caller key such as "photo" overrides
        // the computed value.
        if (extra != null) {
            kv.putAll(extra);
        }
        BaseCompUbt.logTrace("o_asset_selected_permission_info", kv);
    }

    /**
     * 打点「o_asset_selected_data_info」。
     *
     * @param extra        由调用方透传的扩展字段
     * @param assetCounts  资产数量
     * @param permissions  媒体库权限列表
     */
    public static void logSelectedData(Map<String, Object> extra, int assetCounts, String[] permissions) {
        // 权限信息（camera/audio/photo）
        Map<String, Object> kv = buildPermissionInfo(permissions);
        // 扩展字段
        if (extra != null) {
            kv.putAll(extra);
        }
        // count is put last, so it overrides any "count" passed in extra.
        kv.put("count", assetCounts);
        BaseCompUbt.logTrace("o_asset_selected_data_info", kv);
    }

}
