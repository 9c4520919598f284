package ctrip.business.plugin.crn.module;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The "InputPannel" turbo module that CRNModuleRegistry registers. The registry is its only caller and
 * calls no method of it; the input panel it names is in no file.
 */
public class NativeInputPannelModule extends ReactContextBaseJavaModule {

    public static final String NAME = "InputPannel";

    public NativeInputPannelModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
