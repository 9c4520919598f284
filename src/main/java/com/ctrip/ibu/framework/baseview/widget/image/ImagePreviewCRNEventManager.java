/*
 * Connects the preview activity to the app-wide event center. sendEvent publishes the selected
 * page index. registerEvent listens for appendPhotos messages, parses each one into a Model and
 * passes its page index and images to the callback on the main thread. unregisterEvent removes the
 * listener that was registered under the same name and tag.
 */
package com.ctrip.ibu.framework.baseview.widget.image;

import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.JsonUtil;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePreviewCRNEventManager {

    public static final String CRN_EVENT_TAG = "appendPhotos";

    public interface AppendCallback {
        void append(int pageIndex, List<IBUImagePreviewActivity.ImageInfo> data);
    }

    /**
     * The message name is fixed; a JSONException can only come from put and is just logged.
     */
    public void sendEvent(final int currentIndex){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("index", currentIndex);
            CtripEventCenter.getInstance().sendMessage("IBUPhotoBrowserDidSrcollToNewPage", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void registerEvent(final AppendCallback callback) {
        CtripEventCenter.getInstance().register("IbuImagePreviewActivity", CRN_EVENT_TAG, new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String tag, final JSONObject jsonObject) {
                // The callback changes views and the adapter, so parsing and delivery move to the
                // main thread.
                Execs.main().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parse failures are caught and logged, and a null model is skipped;
                            // getimageList guarantees that the callback receives a non-null list.
                            IBUImagePreviewActivity.Model model = JsonUtil.fromJson(jsonObject.toString(), IBUImagePreviewActivity.Model.class, true);
                            if (null != model) {
                                callback.append(model.pageIndex, model.getimageList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void unregisterEvent() {
        // Uses the same name and tag as registerEvent.
        CtripEventCenter.getInstance().unregister("IbuImagePreviewActivity", CRN_EVENT_TAG);
    }
}
