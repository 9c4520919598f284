package ctrip.business.videoupload.plugin;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The "VideoSplitUpload" turbo module that CRNTurboModuleInit registers. The split video upload
 * it would drive is not in the tree, so it offers pages no method yet; it holds only the name the
 * pages look it up by.
 */
public class NativeVideoSplitUploadModule extends ReactContextBaseJavaModule {

    public static final String NAME = "VideoSplitUpload";

    public NativeVideoSplitUploadModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
