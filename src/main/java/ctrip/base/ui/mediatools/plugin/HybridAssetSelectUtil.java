/*
 * Builds a CTMediaSelectorConfig field by field from the hybrid params and wraps it in
 * CTMediaSelectorParams. It also attaches a listener that turns item clicks and scroll-direction
 * changes into JSONObjects and hands them to the page's two callbacks. Each conversion is a static
 * call with no shared state. The listener captures the callbacks, and when one is null its events
 * are dropped. Page-selected and selection-changed events arrive but are ignored.
 */
package ctrip.base.ui.mediatools.plugin;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ctrip.base.ui.mediatools.plugin.model.HybridAssetSelectParams;
import ctrip.base.ui.mediatools.selector.listener.OnMediaSelectorEventListener;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorConfig;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorListItemClickModel;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorParams;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorScrollDirection;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorVideoInfo;

/**
 * Turns a hybrid page's selector options into the selector's params, and the selector's events
 * into JSON for the page.
 */
public class HybridAssetSelectUtil {

    public interface HybridAssetSelectCallback {
        void onMediaListItemClick(JSONObject json);
    }

    public interface HybridAssetSelectScrollDirectionCallback {
        void onScrollDirectionCallback(JSONObject json);
    }

    /**
     * hybridParams is read without a null check, so callers must pass a non-null object.
     */
    public static CTMediaSelectorParams convertToCTMediaSelectorParams(HybridAssetSelectParams hybridParams,
                                                                       final HybridAssetSelectCallback itemClickCallback,
                                                                       final HybridAssetSelectScrollDirectionCallback scrollCallback) {
        CTMediaSelectorConfig config = new CTMediaSelectorConfig();
        config.setBuChanel(hybridParams.biztype);
        // A zero or negative maxSelectCount leaves the config's own default in place.
        if (hybridParams.maxSelectCount > 0) {
            config.setMaxSelectCount(hybridParams.maxSelectCount);
        }
        // Matches each requested name against the enum constant names ignoring case. Unknown names
        // are skipped and repeats are kept once, in first-seen order. A null groupTypes gives an
        // empty list, not null.
        List<CTMediaSelectorGroupType> groupTypes = new ArrayList<>();
        if (hybridParams.groupTypes != null) {
            for (String type : hybridParams.groupTypes) {
                for (CTMediaSelectorGroupType groupType : CTMediaSelectorGroupType.values()) {
                    if (groupType.name().equalsIgnoreCase(type) && !groupTypes.contains(groupType)) {
                        groupTypes.add(groupType);
                    }
                }
            }
        }
        config.setGroupTypeList(groupTypes);
        config.setHideCheckBox(hybridParams.hideCheckBox);
        config.setCancelLoadDefaultData(hybridParams.cancelLoadDefaultData);
        config.setNeedMediaLocation(hybridParams.needMediaLocation);
        config.setBgColorType(hybridParams.bgColorType);
        config.setVideoLimitSize(hybridParams.videoLimitSize);
        config.setLessTimeLimit(hybridParams.lessTimeLimit);
        config.setLongTimeLimit(hybridParams.longTimeLimit);

        CTMediaSelectorParams params = new CTMediaSelectorParams();
        params.setConfig(config);
        params.setEventListener(new OnMediaSelectorEventListener() {
            @Override
            public void onMediaListItemClick(CTMediaSelectorListItemClickModel model) {
                if (itemClickCallback == null || model == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("index", model.getPosition());
                    // Sends the group type in lower case. When the model has no group type the key
                    // is left out, because JSONObject.put with a null value removes the key. The
                    // same happens to asset when toJson returns null.
                    json.put("groupType", model.getGroupType() == null ? null : model.getGroupType().name().toLowerCase());
                    json.put("asset", toJson(model.getCurrentMediaInfo()));
                    itemClickCallback.onMediaListItemClick(json);
                } catch (JSONException ignored) {
                    // Only plain values are put.
                }
            }

            @Override
            public void onScrollDirectionChanged(CTMediaSelectorScrollDirection direction) {
                if (scrollCallback == null || direction == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    // Both values are copied unchanged from the selector's direction object.
                    json.put("isTop", direction.isTop());
                    json.put("direction", direction.getDirection());
                    scrollCallback.onScrollDirectionCallback(json);
                } catch (JSONException ignored) {
                    // Only plain values are put.
                }
            }

            @Override
            public void onPageSelected(CTMediaSelectorGroupType groupType) {
            }

            @Override
            public void onMediasSelectedDataChanged(List<CTMediaSelectorMediaInfo> mediaInfoList) {
            }
        });
        return params;
    }

    private static JSONObject toJson(CTMediaSelectorMediaInfo info) throws JSONException {
        if (info == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        // Only a CTMediaSelectorVideoInfo counts as a video; every other info is reported as an
        // image. Only videos get a duration field.
        boolean video = info instanceof CTMediaSelectorVideoInfo;
        json.put("type", video ? "video" : "image");
        // Sends the original file's path, not any processed copy.
        json.put("filePath", info.getOriginalFilePath());
        json.put("mimeType", info.getMimeType());
        json.put("width", info.getWidth());
        json.put("height", info.getHeight());
        json.put("size", info.getSize());
        if (video) {
            json.put("duration", ((CTMediaSelectorVideoInfo) info).getDuration());
        }
        return json;
    }
}
