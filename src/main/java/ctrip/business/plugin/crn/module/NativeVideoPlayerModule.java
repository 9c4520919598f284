package ctrip.business.plugin.crn.module;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The "VideoPlayer" turbo module that CRNModuleRegistry and CRNTurboModuleInit register. The video
 * player page, audio manager and preload task it would drive (those CRNVideoPlayerPlugin calls) are
 * in no file, so it offers pages no method; it holds only the name the pages look it up by.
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
