/*
 * Gives a hybrid page's container the React instance that CRNInstanceManagerV2 ran ahead for it,
 * and falls back to the base fragment's own way of getting one. The key is read from the
 * fragment's arguments first, then from the host activity's intent. The entity is taken out of the
 * manager, so it is handed over only once.
 */
package ctrip.android.reactnative.preloadv2;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;

import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.reactnative.CRNURL;

/**
 * The container of a page whose React instance may have been run ahead by CRNInstanceManagerV2:
 * the argument (or intent extra) "CRNCallbackKey" names it.
 */
public class CRNBaseFragmentV2 extends CRNBaseFragment {

    public static final String CRN_CALLBACK_KEY = "CRNCallbackKey";

    public enum PreloadType {
        PRELOAD_AUTO,
        PRELOAD_FRONT
    }

    public static CRNBaseFragmentV2 getCRNBaseFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        return findIn(((FragmentActivity) activity).getSupportFragmentManager(), CRNBaseFragmentV2.class);
    }

    @Override
    protected ReactInstanceManager obtainReactInstanceManager(CRNURL crnurl) {
        // Arguments win over the intent; with neither, the key stays null and takeEntity returns
        // null.
        String instanceKey = getArguments() != null ? getArguments().getString(CRN_CALLBACK_KEY) : null;
        if (instanceKey == null && getActivity() != null) {
            Intent intent = getActivity().getIntent();
            instanceKey = intent != null ? intent.getStringExtra(CRN_CALLBACK_KEY) : null;
        }
        // takeEntity removes the entry, so a later call with the same key, such as a retry, finds
        // nothing and takes the base path.
        CRNPreloadInstanceEntity entity = CRNInstanceManagerV2.getInstance().takeEntity(instanceKey);
        // An entity with a nonzero error code, no manager or a destroyed instance is dropped here
        // rather than reused.
        if (entity != null && entity.mErrorCode == 0 && entity.mInstanceManager != null
                && !entity.mInstanceManager.isReactInstanceDestroyed()) {
            return entity.mInstanceManager;
        }
        return super.obtainReactInstanceManager(crnurl);
    }

    public void reloadReactInstanceWhenError() {
        retryLoadReactInstance();
    }

    public void invokeError(String errorMessage, String errorType, boolean needShowError) {
        invokeError(errorMessage, errorType, needShowError, false);
    }
}
