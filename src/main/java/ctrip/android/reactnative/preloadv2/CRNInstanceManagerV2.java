package ctrip.android.reactnative.preloadv2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.basebusiness.activity.ActivityIdentifyInterface;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.manager.CRNInstanceManager;

/**
 * Runs the React instance of a page ahead of the page, under a key that the page's container
 * (CRNBaseFragmentV2, argument "CRNCallbackKey") later takes it by. No JavaScript runs here, so an
 * instance is ready, its business bundle counted as loaded, as soon as it is made.
 */
public class CRNInstanceManagerV2 {

    private static final CRNInstanceManagerV2 INSTANCE = new CRNInstanceManagerV2();

    private final Map<String, CRNPreloadInstanceEntity> mInstances = new ConcurrentHashMap<>();
    private final Map<String, ICRNPreloadOptCallback> mPreloadCallbacks = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static CRNInstanceManagerV2 getInstance() {
        return INSTANCE;
    }

    /** Runs an instance for the page and returns its key; "" when there is no page URL. */
    public String runCRNApplication(ActivityIdentifyInterface activityIdentify, CRNURL crnurl, JSONObject initParams) {
        if (crnurl == null || TextUtils.isEmpty(crnurl.getUrl())) {
            return "";
        }
        CRNPreloadInstanceEntity entity = new CRNPreloadInstanceEntity();
        entity.mCRNURL = crnurl;
        entity.mInstanceManager = CRNInstanceManager.getReactInstance(crnurl);
        entity.mErrorCode = 0;
        String key = UUID.randomUUID().toString();
        mInstances.put(key, entity);
        return key;
    }

    CRNPreloadInstanceEntity getEntity(String instanceKey) {
        return instanceKey == null ? null : mInstances.get(instanceKey);
    }

    /** The container of the page takes the instance; the key then holds none. */
    CRNPreloadInstanceEntity takeEntity(String instanceKey) {
        return instanceKey == null ? null : mInstances.remove(instanceKey);
    }

    /** Whether the key holds a live instance run for the product or module regKey. */
    public boolean isPreloadInstanceExist(String instanceKey, String regKey) {
        CRNPreloadInstanceEntity entity = getEntity(instanceKey);
        if (entity == null || !CRNInstanceManager.isReactInstanceReady(entity.mInstanceManager)) {
            return false;
        }
        return regKey == null || regKey.equals(entity.mCRNURL.getProductName()) || regKey.equals(entity.mCRNURL.getModuleName());
    }

    /** The instance under the key is to show this page. */
    public void preloadRenderCRN(String instanceKey, CRNURL crnurl, String regKey, String crnPageID) {
        CRNPreloadInstanceEntity entity = getEntity(instanceKey);
        if (entity != null && crnurl != null) {
            entity.mCRNURL = crnurl;
        }
    }

    public void registCRNPreloadOptCallback(final String instanceKey, final ICRNPreloadOptCallback callback) {
        if (instanceKey == null || callback == null) {
            return;
        }
        mPreloadCallbacks.put(instanceKey, callback);
        final CRNPreloadInstanceEntity entity = getEntity(instanceKey);
        if (entity != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ICRNPreloadOptCallback registered = mPreloadCallbacks.get(instanceKey);
                    if (registered != null) {
                        registered.onCallback(entity, PreloadOperation.LoadBusinessBundleOperation);
                    }
                }
            });
        }
    }

    public void unregistCRNPreloadOptCallback(String instanceKey) {
        if (instanceKey != null) {
            mPreloadCallbacks.remove(instanceKey);
        }
    }
}
