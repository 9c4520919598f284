/*
 * Registers business native modules with CRNProvider so CRN pages can reach them from JavaScript,
 * one CRNTurboModule provider per module name. Each provider has three parts that must agree: the
 * name from getName, a getModule factory that builds the module for a ReactApplicationContext, and
 * a ReactModuleInfo that repeats that name beside the module class's simple name and its flags.
 * Every method with a PatchProxy check first asks the Robust hook, and when the hook reports the
 * call as supported, it returns the patch's result instead of running its own body.
 * registerCRNBusinessTurboModule is the single entry point and registers everything in one pass.
 */
package com.ctrip.ibu.crnplugin.modules;

import com.ctrip.ibu.crnplugin.IBUCRNUserModule;
import com.ctrip.ibu.localization.plugin.IBURNL10nConfigurationModule;
import com.ctrip.ibu.localization.plugin.IBURNL10nModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.CRNProvider;
import ctrip.android.reactnative.CRNTurboModule;
import ctrip.business.plugin.crn.module.NativeVideoPlayerModule;
import ctrip.business.videoupload.plugin.NativeVideoSplitUploadModule;
import ctrip.foundation.collect.TurboCollectModule;

/**
 * Holds no instance state; all work happens in the static registration method, and the anonymous
 * providers it creates are owned by CRNProvider once passed in.
 */
public class CRNTurboModuleInit {
    /**
     * Robust patch hook for the static method below; the PatchProxy.proxy calls read it, and each
     * anonymous provider declares its own separate hook field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hands CRNProvider twenty providers in a fixed sequence: nineteen anonymous classes plus the
     * calendar module's companion. Each call builds a fresh set of provider objects and registers
     * them again; what a repeated registration does is up to CRNProvider.
     */
    public static void registerCRNBusinessTurboModule() {
        // When the patch hook claims this call, the method returns at once and none of the
        // providers below are registered, so a patch here replaces the whole registration.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 984, new Class[0]).isSupported) {
            return;
        }
        // Provider for the name "VideoPlayer". Every anonymous provider below follows the same
        // shape, so a new module can be added by copying one block and changing the name, the
        // class and the hook indices together.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            // Each anonymous class gets its own static hook, so a patch can target one provider's
            // getModule or getReactModuleInfo without touching the others.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 985, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeVideoPlayerModule(reactApplicationContext);
            }

            // getName has no patch check, so a patch can change the module or its info but never
            // the name under which the provider is registered.
            @Override
            public String getName() {
                return "VideoPlayer";
            }

            // The result has to repeat the getName string as its first argument; a mismatch would
            // leave the registered name and the reported module info describing different modules.
            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 986, new Class[0]);
                // ReactModuleInfo arguments in order: name, class name, canOverrideExistingModule,
                // needsEagerInit, hasConstants, isCxxModule, isTurboModule. Here only
                // isTurboModule is true, so the module is neither created eagerly nor allowed to
                // override an existing module of the same name.
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("VideoPlayer", NativeVideoPlayerModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "ServerPush", backed by NativeServerPushModule; it uses the same lazy,
        // non-overriding flags as the video player.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1007, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeServerPushModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "ServerPush";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1008, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("ServerPush", NativeServerPushModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "ABTest". NativeCRNABTestModule declares the same string in its
        // @ReactModule annotation, so renaming one without the other splits the two names apart.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1009, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNABTestModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "ABTest";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1010, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("ABTest", NativeCRNABTestModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "AddressBook". The second ReactModuleInfo argument is the class's simple
        // name, NativeCRNAddressModule, not the JavaScript name, so the two strings may differ.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1011, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNAddressModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "AddressBook";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1012, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("AddressBook", NativeCRNAddressModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "Application", one of only two entries registered for eager creation.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1013, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNApplicationModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "Application";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1014, new Class[0]);
                if (proxy.isSupported) {
                    return (ReactModuleInfo) proxy.result;
                }
                // getSimpleName drops the package, so only the bare class name goes into the
                // module info.
                String simpleName = NativeCRNApplicationModule.class.getSimpleName();
                // The fourth argument, needsEagerInit, is true here, unlike the default blocks; in
                // the shown code only "Application" and "Device" set it.
                return new ReactModuleInfo("Application", simpleName, false, true, false, false, true);
            }
        });
        // Provider for "Call", backed by NativeCRNCallModule, using the default lazy flags.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1015, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNCallModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "Call";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1016, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("Call", NativeCRNCallModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "Device", the second entry whose module info asks for eager initialisation.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1017, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNDeviceModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "Device";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1018, new Class[0]);
                if (proxy.isSupported) {
                    return (ReactModuleInfo) proxy.result;
                }
                String simpleName = NativeCRNDeviceModule.class.getSimpleName();
                // Same flag pattern as "Application": needsEagerInit is true and the other
                // booleans except isTurboModule are false.
                return new ReactModuleInfo("Device", simpleName, false, true, false, false, true);
            }
        });
        // Provider for "Dialog", backed by NativeCRNDialogModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1019, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNDialogModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "Dialog";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1020, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("Dialog", NativeCRNDialogModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "ImagePicker". The JavaScript name differs from the class name
        // NativeCRNImageModule, so pages must use "ImagePicker".
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1021, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNImageModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "ImagePicker";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1022, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("ImagePicker", NativeCRNImageModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "Location". Its hook indices continue from the first block's, unlike the
        // blocks above, so they do not follow source order.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 987, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNLocationModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "Location";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 988, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("Location", NativeCRNLocationModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // The calendar module's companion object is passed directly as the CRNTurboModule, so its
        // name, factory and module info live with that class instead of in an anonymous block
        // here.
        CRNProvider.registerCRNTurboModule(NativeCRNCalendarModule.Companion);
        // Provider for "URL", backed by NativeCRNURLModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 989, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNURLModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "URL";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 990, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("URL", NativeCRNURLModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "User", backed by NativeCRNUserModule. It is distinct from "UserModule"
        // below, which maps to a different class, so the two names must stay different.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 991, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNUserModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "User";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 992, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("User", NativeCRNUserModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "UserModule", backed by IBUCRNUserModule from the plugin's own package
        // rather than this modules package.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 993, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new IBUCRNUserModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "UserModule";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 994, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("UserModule", IBUCRNUserModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "VideoSplitUpload", whose module class comes from the video upload plugin
        // package.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 995, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeVideoSplitUploadModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "VideoSplitUpload";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 996, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("VideoSplitUpload", NativeVideoSplitUploadModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "Business", backed by NativeCRNBusinessModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 997, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNBusinessModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "Business";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 998, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("Business", NativeCRNBusinessModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "Permission", backed by NativeCRNPermissionModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 999, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new NativeCRNPermissionModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "Permission";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1000, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("Permission", NativeCRNPermissionModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "IBURNL10n", backed by the localisation plugin's IBURNL10nModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1001, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new IBURNL10nModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "IBURNL10n";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1002, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("IBURNL10n", IBURNL10nModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "IBURNL10nConfiguration". Its name begins with "IBURNL10n", but it is a
        // separate registration with its own module class.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1003, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new IBURNL10nConfigurationModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "IBURNL10nConfiguration";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1004, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("IBURNL10nConfiguration", IBURNL10nConfigurationModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
        // Provider for "Collector". The module class is TurboCollectModule, so the module info's
        // class name and the JavaScript name differ.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 1005, new Class[]{ReactApplicationContext.class});
                return proxy.isSupported ? (NativeModule) proxy.result : new TurboCollectModule(reactApplicationContext);
            }

            @Override
            public String getName() {
                return "Collector";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1006, new Class[0]);
                return proxy.isSupported ? (ReactModuleInfo) proxy.result : new ReactModuleInfo("Collector", TurboCollectModule.class.getSimpleName(), false, false, false, false, true);
            }
        });
    }
}
