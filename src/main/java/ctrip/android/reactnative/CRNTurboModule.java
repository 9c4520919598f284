/*
 * Names a business native module, builds it per React context and gives its module info;
 * CRNProvider keys registrations by the name.
 */
package ctrip.android.reactnative;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;

/** A business native module registered through {@link CRNProvider#registerCRNTurboModule}. */
public interface CRNTurboModule {
    String getName();

    NativeModule getModule(ReactApplicationContext reactApplicationContext);

    ReactModuleInfo getReactModuleInfo();
}
