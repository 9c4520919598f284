package ctrip.business.plugin.crn.module;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The "VideoPlayer" turbo module that CRNTurboModuleInit registers. The video player it would
 * drive (ctrip.base.ui.videoplayer, used by CRNVideoPlayerPlugin) is not in the tree, so it
 * offers pages no method yet; it holds only the name the pages look it up by.
 */
public class NativeVideoPlayerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "VideoPlayer";

    public NativeVideoPlayerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
