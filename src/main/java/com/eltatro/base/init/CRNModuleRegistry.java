/*
 * Registers native modules with CRNProvider so that React Native scripts can reach each one by
 * name as a turbo module. registerTurboModules makes one CRNProvider.registerCRNTurboModule call
 * per module. Each call passes an anonymous CRNTurboModule that supplies a script-facing name, a
 * factory that builds the native module from the ReactApplicationContext, and a ReactModuleInfo
 * telling React Native how to load it; one call passes NativeCRNCalendarModule.Companion instead.
 * Each getModule and getReactModuleInfo first asks the Robust PatchProxy whether a hot patch
 * replaces it, and if so returns the patched result instead of running its own body.
 * AppMethodBeat.i and AppMethodBeat.o bracket each traced method for Matrix tracing, and every
 * return path closes the bracket. Several names, including "ImagePicker", "Location", "Business",
 * "Permission" and "AddressBook", are passed by more than one registration, so which class serves
 * such a name depends on how CRNProvider handles repeats.
 */
package com.eltatro.base.init;

import com.ctrip.basecomponents.plugin.crn.NativeCRNPhotoModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNABTestModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNAddressModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNBusinessModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNCalendarModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNCallModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNDeviceModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNDialogModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNImageModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNLocationModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNPermissionModule;
import com.ctrip.ibu.crnplugin.modules.NativeServerPushModule;
import com.ctrip.ibu.localization.plugin.IBURNL10nConfigurationModule;
import com.ctrip.ibu.localization.plugin.IBURNL10nModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.crn.module.NativeAddressBookModule;
import com.eltatro.base.crn.module.NativeApplicationModule;
import com.eltatro.base.crn.module.NativeBusinessModule;
import com.eltatro.base.crn.module.NativeCountryCodeModule;
import com.eltatro.base.crn.module.NativeImagePickerModule;
import com.eltatro.base.crn.module.NativeLocateModule;
import com.eltatro.base.crn.module.NativePermissionModule;
import com.eltatro.base.crn.module.NativeShareModule;
import com.eltatro.base.crn.module.NativeStatusBarModule;
import com.eltatro.base.crn.module.NativeURLModule;
import com.eltatro.base.crn.module.NativeUserModule;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.CRNProvider;
import ctrip.android.reactnative.CRNTurboModule;
import ctrip.business.plugin.crn.module.NativeInputPannelModule;
import ctrip.business.plugin.crn.module.NativePhotoBrowserModule;
import ctrip.business.plugin.crn.module.NativeVideoPlayerModule;

/**
 * Registers the CRN turbo modules.
 */
public class CRNModuleRegistry {
    /**
     * Robust hook for the static registerTurboModules method. While it is null, PatchProxy reports
     * no patch and the method runs as written. Once Robust loads a patch for this class, the check
     * at the top of the method diverts the call into the patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Takes no input and returns nothing; its only effect is on CRNProvider's registry, through
     * registerCRNTurboModule. Each call builds fresh anonymous descriptors, so a second call
     * offers CRNProvider another copy of every name below.
     */
    public static void registerTurboModules() {
        // Opens the Matrix trace bracket for this method. Both exits, the early patch return and
        // the normal end, close it with AppMethodBeat.o and the same value, so any return added
        // later must close it the same way.
        AppMethodBeat.i(4190);
        // Static form of the Robust check: no receiver, the static flag set to true, and empty
        // argument and type arrays. If a patch claims the method, the body is skipped and none of
        // the modules below is registered by this code, so registration is left entirely to the
        // patch.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23316, new Class[0]).isSupported) {
            AppMethodBeat.o(4190);
            return;
        }

        // pal turbo module
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            // Each anonymous descriptor has its own static patch hook, separate from the outer
            // one, so a patch can replace this module's factory or info without touching the
            // registration method.
            public static ChangeQuickRedirect changeQuickRedirect;

            // Factory for "Application". Because needsEagerInit is false below, React Native calls
            // it when the module is first needed, not at start-up. Each call builds a new
            // NativeApplicationModule around the context passed in; any reuse of that instance is
            // up to the caller.
            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4132);
                // Instance form of the Robust check. The context goes into the argument array and
                // its type into the type array, so a patch can match the signature. The static
                // flag is false because the hook belongs to this object. With no patch loaded, the
                // hook is null and isSupported comes back false.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23317, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    // A patched result is cast to NativeModule, so a patch must return a
                    // NativeModule or null; any other type throws ClassCastException at this cast.
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    // Closes the trace bracket on the early exit with the same value as the
                    // opening call, so the trace stays balanced whichever path returns.
                    AppMethodBeat.o(4132);
                    return patchedModule;
                }
                NativeApplicationModule module = new NativeApplicationModule(reactApplicationContext);
                AppMethodBeat.o(4132);
                return module;
            }

            // The name scripts use to reach this module. It must match the first argument of the
            // ReactModuleInfo below, because both describe the same module. Unlike its two
            // siblings, this method has no patch check and no trace bracket.
            @Override
            public String getName() {
                return "Application";
            }

            // Describes the module to React Native without building it. It follows the same
            // patch-then-trace pattern as getModule, but passes empty argument and type arrays
            // because it takes no parameters.
            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4133);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23318, new Class[0]);
                if (proxyResult.isSupported) {
                    // Cast of a patched result; a patch for this method must return a
                    // ReactModuleInfo or null, or the cast throws.
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4133);
                    return patchedInfo;
                }
                // getSimpleName drops the package, so the class-name field holds
                // "NativeApplicationModule". The flags describe a lazily built turbo module with
                // no constants and no C++ part, and it does not ask to override a module already
                // known under the same name.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Application",
                        NativeApplicationModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4133);
                return info;
            }
        });
        // Binds "AddressBook" to NativeAddressBookModule from this app's own module package. A
        // later registration passes the same name with NativeCRNAddressModule, so which class
        // answers depends on how CRNProvider treats a repeated name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4154);
                // Worked case with no patch loaded: changeQuickRedirect is null, PatchProxy
                // returns a result whose isSupported is false, the branch is skipped, and the
                // method goes on to construct the module.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23339, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4154);
                    return patchedModule;
                }
                // The context goes straight to the constructor with no null check here, so
                // whatever the caller passes reaches NativeAddressBookModule unchanged.
                NativeAddressBookModule module = new NativeAddressBookModule(reactApplicationContext);
                AppMethodBeat.o(4154);
                return module;
            }

            // Returns the same string as the name in the module info below; changing one without
            // the other would describe a single module under two names.
            @Override
            public String getName() {
                return "AddressBook";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4155);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23340, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4155);
                    return patchedInfo;
                }
                // Every flag is false except isTurboModule, the same shape most registrations here
                // use; only the name and class differ from the Application entry.
                ReactModuleInfo info = new ReactModuleInfo(
                        "AddressBook",
                        NativeAddressBookModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4155);
                return info;
            }
        });
        // Binds "Business" to NativeBusinessModule. NativeCRNBusinessModule is registered under
        // the same name further down.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4176);
                // Patch check for this factory. When a patch handles it, the patch's module is
                // returned and NativeBusinessModule is never built.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23361, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4176);
                    return patchedModule;
                }
                // A new NativeBusinessModule is built per call. It is held in a variable of its
                // own type but returned as a NativeModule.
                NativeBusinessModule module = new NativeBusinessModule(reactApplicationContext);
                AppMethodBeat.o(4176);
                return module;
            }

            @Override
            public String getName() {
                return "Business";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4177);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23362, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4177);
                    return patchedInfo;
                }
                // The class-name field becomes "NativeBusinessModule". The later Business entry
                // reports "NativeCRNBusinessModule" here, even though both report the name
                // "Business".
                ReactModuleInfo info = new ReactModuleInfo(
                        "Business",
                        NativeBusinessModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4177);
                return info;
            }
        });
        // Binds "CountryCode" to NativeCountryCodeModule. No other registration in this method
        // uses that name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4178);
                // If a patch handles this call, its module is returned in place of a
                // NativeCountryCodeModule, and the constructor below does not run.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23363, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4178);
                    return patchedModule;
                }
                NativeCountryCodeModule module = new NativeCountryCodeModule(reactApplicationContext);
                AppMethodBeat.o(4178);
                return module;
            }

            @Override
            public String getName() {
                // Both this string and the info name below read "CountryCode"; keep them equal
                // when renaming.
                return "CountryCode";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4179);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23364, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4179);
                    return patchedInfo;
                }
                // Class name recorded as "NativeCountryCodeModule"; lazy, with no constants and no
                // override claim.
                ReactModuleInfo info = new ReactModuleInfo(
                        "CountryCode",
                        NativeCountryCodeModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4179);
                return info;
            }
        });
        // Binds "Permission" to NativePermissionModule from this app's module package.
        // NativeCRNPermissionModule is registered under the same name near the end.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4180);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23365, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4180);
                    return patchedModule;
                }
                // Builds the app's own permission module from the supplied context, once per call
                // to this factory.
                NativePermissionModule module = new NativePermissionModule(reactApplicationContext);
                AppMethodBeat.o(4180);
                return module;
            }

            @Override
            public String getName() {
                return "Permission";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4181);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23366, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4181);
                    return patchedInfo;
                }
                // This entry and the later "Permission" entry differ only in the class name
                // recorded here and the class the factory builds.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Permission",
                        NativePermissionModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4181);
                return info;
            }
        });
        // Binds "Share" to NativeShareModule. No other registration in this method uses that name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4182);
                // Same instance-level patch check as the other factories: the context is boxed for
                // the patch, and a supported result short-circuits the constructor.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23367, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4182);
                    return patchedModule;
                }
                // Each call constructs a separate NativeShareModule; nothing in this descriptor
                // stores or reuses it.
                NativeShareModule module = new NativeShareModule(reactApplicationContext);
                AppMethodBeat.o(4182);
                return module;
            }

            @Override
            public String getName() {
                return "Share";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4183);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23368, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4183);
                    return patchedInfo;
                }
                // Recorded class name is "NativeShareModule". The module is lazy and does not
                // claim to override an existing module.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Share",
                        NativeShareModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4183);
                return info;
            }
        });
        // Binds "URL" to NativeURLModule. No other registration in this method uses that name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4184);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23369, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4184);
                    return patchedModule;
                }
                // New NativeURLModule per call, built from the context React Native supplies.
                NativeURLModule module = new NativeURLModule(reactApplicationContext);
                AppMethodBeat.o(4184);
                return module;
            }

            @Override
            public String getName() {
                // Scripts must ask for exactly "URL"; the same string is repeated as the first
                // argument of the module info.
                return "URL";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4185);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23370, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4185);
                    return patchedInfo;
                }
                ReactModuleInfo info = new ReactModuleInfo(
                        "URL",
                        NativeURLModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4185);
                return info;
            }
        });
        // Binds "User" to NativeUserModule. No other registration in this method uses that name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4186);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23371, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4186);
                    return patchedModule;
                }
                // Builds the user module on demand; because it is lazy, a script that never asks
                // for "User" never triggers this constructor.
                NativeUserModule module = new NativeUserModule(reactApplicationContext);
                AppMethodBeat.o(4186);
                return module;
            }

            @Override
            public String getName() {
                return "User";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4187);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23372, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4187);
                    return patchedInfo;
                }
                // Class name "NativeUserModule", with the same all-false flags apart from
                // isTurboModule.
                ReactModuleInfo info = new ReactModuleInfo(
                        "User",
                        NativeUserModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4187);
                return info;
            }
        });
        // First of three registrations named "ImagePicker". This one builds
        // NativeImagePickerModule; the two later ones build NativeCRNImageModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4188);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23373, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4188);
                    return patchedModule;
                }
                // Builds the app's own image picker module; the later "ImagePicker" entries build
                // a different class under the same name.
                NativeImagePickerModule module = new NativeImagePickerModule(reactApplicationContext);
                AppMethodBeat.o(4188);
                return module;
            }

            @Override
            public String getName() {
                return "ImagePicker";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4189);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23374, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4189);
                    return patchedInfo;
                }
                // Records "NativeImagePickerModule" as the class. The later entries record
                // "NativeCRNImageModule" under the same "ImagePicker" name.
                ReactModuleInfo info = new ReactModuleInfo(
                        "ImagePicker",
                        NativeImagePickerModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4189);
                return info;
            }
        });

        // Binds "Location" to NativeLocateModule; the exposed name and the class name differ.
        // NativeCRNLocationModule is registered under "Location" later.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4134);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23319, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4134);
                    return patchedModule;
                }
                // The class built here is NativeLocateModule, while scripts reach it as
                // "Location", as getName below shows.
                NativeLocateModule module = new NativeLocateModule(reactApplicationContext);
                AppMethodBeat.o(4134);
                return module;
            }

            @Override
            public String getName() {
                return "Location";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4135);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23320, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4135);
                    return patchedInfo;
                }
                // The info name is "Location" while the class name field is "NativeLocateModule";
                // the two fields need not share a stem.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Location",
                        NativeLocateModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4135);
                return info;
            }
        });
        // Binds "PhotoBrowser" to NativePhotoBrowserModule. No other registration in this method
        // uses that name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4136);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23321, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4136);
                    return patchedModule;
                }
                // Each call builds a new NativePhotoBrowserModule from the context; a patch
                // result, if present, replaces it.
                NativePhotoBrowserModule module = new NativePhotoBrowserModule(reactApplicationContext);
                AppMethodBeat.o(4136);
                return module;
            }

            @Override
            public String getName() {
                return "PhotoBrowser";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4137);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23322, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4137);
                    return patchedInfo;
                }
                // Recorded class "NativePhotoBrowserModule", lazy and without constants.
                ReactModuleInfo info = new ReactModuleInfo(
                        "PhotoBrowser",
                        NativePhotoBrowserModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4137);
                return info;
            }
        });
        // Exposes NativeCRNPhotoModule as "Photo". It is lazy and has no constants.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                // Opens this factory's trace bracket. Both return paths below close it with the
                // same value.
                AppMethodBeat.i(4138);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23323, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4138);
                    return patchedModule;
                }
                // NativeCRNPhotoModule comes from a different package from the app's own modules,
                // but is wired in the same way.
                NativeCRNPhotoModule module = new NativeCRNPhotoModule(reactApplicationContext);
                AppMethodBeat.o(4138);
                return module;
            }

            @Override
            public String getName() {
                return "Photo";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4139);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23324, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4139);
                    return patchedInfo;
                }
                // The class-name field is "NativeCRNPhotoModule", and it does not claim to
                // override an existing module.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Photo",
                        NativeCRNPhotoModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4139);
                return info;
            }
        });
        // Binds "VideoPlayer" to NativeVideoPlayerModule. No other registration in this method
        // uses that name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4140);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23325, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4140);
                    return patchedModule;
                }
                // Builds the video player module per call; nothing here starts playback or touches
                // the view, only construction.
                NativeVideoPlayerModule module = new NativeVideoPlayerModule(reactApplicationContext);
                AppMethodBeat.o(4140);
                return module;
            }

            @Override
            public String getName() {
                return "VideoPlayer";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4141);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23326, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4141);
                    return patchedInfo;
                }
                // Records "NativeVideoPlayerModule" with the common lazy turbo flags.
                ReactModuleInfo info = new ReactModuleInfo(
                        "VideoPlayer",
                        NativeVideoPlayerModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4141);
                return info;
            }
        });
        // Binds "InputPannel" to NativeInputPannelModule. The exposed name keeps the spelling used
        // by the class, so scripts must request exactly "InputPannel".
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4142);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23327, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4142);
                    return patchedModule;
                }
                // Builds the input panel module from the context, once per call.
                NativeInputPannelModule module = new NativeInputPannelModule(reactApplicationContext);
                AppMethodBeat.o(4142);
                return module;
            }

            @Override
            public String getName() {
                // Changing this spelling without also changing the info name and every script that
                // asks for it would leave callers unable to find the module.
                return "InputPannel";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4143);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23328, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4143);
                    return patchedInfo;
                }
                ReactModuleInfo info = new ReactModuleInfo(
                        "InputPannel",
                        NativeInputPannelModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4143);
                return info;
            }
        });
        // Exposes NativeCRNCalendarModule as "Calendar". Its companion registers it again
        // further down.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            // This descriptor's patch hook is independent of the one carried by the companion
            // registered further down, so patching one leaves the other untouched.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4144);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23329, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4144);
                    return patchedModule;
                }
                // The same class is reached again through its companion; this factory is separate
                // from that one and builds its own instance.
                NativeCRNCalendarModule module = new NativeCRNCalendarModule(reactApplicationContext);
                AppMethodBeat.o(4144);
                return module;
            }

            @Override
            public String getName() {
                return "Calendar";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4145);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23330, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4145);
                    return patchedInfo;
                }
                // Info name "Calendar" with class "NativeCRNCalendarModule"; lazy, with no
                // constants.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Calendar",
                        NativeCRNCalendarModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4145);
                return info;
            }
        });
        // Binds "ServerPush" to NativeServerPushModule. No other registration in this method uses
        // that name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4146);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23331, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4146);
                    return patchedModule;
                }
                // Constructs the server push module when first requested; because it is lazy,
                // nothing here runs at start-up.
                NativeServerPushModule module = new NativeServerPushModule(reactApplicationContext);
                AppMethodBeat.o(4146);
                return module;
            }

            @Override
            public String getName() {
                return "ServerPush";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4147);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23332, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4147);
                    return patchedInfo;
                }
                // Records "NativeServerPushModule" with the shared lazy turbo flags.
                ReactModuleInfo info = new ReactModuleInfo(
                        "ServerPush",
                        NativeServerPushModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4147);
                return info;
            }
        });
        // Binds "ABTest" to NativeCRNABTestModule. No other registration in this method uses that
        // name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4148);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23333, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4148);
                    return patchedModule;
                }
                // New NativeCRNABTestModule per call, built from the supplied context.
                NativeCRNABTestModule module = new NativeCRNABTestModule(reactApplicationContext);
                AppMethodBeat.o(4148);
                return module;
            }

            @Override
            public String getName() {
                return "ABTest";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4149);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23334, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4149);
                    return patchedInfo;
                }
                // Class name "NativeCRNABTestModule"; the info name "ABTest" matches getName
                // above.
                ReactModuleInfo info = new ReactModuleInfo(
                        "ABTest",
                        NativeCRNABTestModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4149);
                return info;
            }
        });
        // Second "AddressBook" registration, this time with NativeCRNAddressModule; the earlier
        // one uses NativeAddressBookModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4150);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23335, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4150);
                    return patchedModule;
                }
                // Builds NativeCRNAddressModule, not the app's NativeAddressBookModule that the
                // first "AddressBook" entry builds.
                NativeCRNAddressModule module = new NativeCRNAddressModule(reactApplicationContext);
                AppMethodBeat.o(4150);
                return module;
            }

            @Override
            public String getName() {
                // Same string as the first AddressBook registration, so two descriptors now answer
                // to this name.
                return "AddressBook";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4151);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23336, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4151);
                    return patchedInfo;
                }
                // Records "NativeCRNAddressModule" as the class for the name "AddressBook".
                ReactModuleInfo info = new ReactModuleInfo(
                        "AddressBook",
                        NativeCRNAddressModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4151);
                return info;
            }
        });
        // Binds "Call" to NativeCRNCallModule. No other registration in this method uses that
        // name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4152);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23337, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4152);
                    return patchedModule;
                }
                // Builds the call module on demand from the context.
                NativeCRNCallModule module = new NativeCRNCallModule(reactApplicationContext);
                AppMethodBeat.o(4152);
                return module;
            }

            @Override
            public String getName() {
                return "Call";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4153);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23338, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4153);
                    return patchedInfo;
                }
                // Class name "NativeCRNCallModule", with the lazy, constant-free turbo flags.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Call",
                        NativeCRNCallModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4153);
                return info;
            }
        });
        // Binds "Device" to NativeCRNDeviceModule. Unlike most entries, it asks to be built
        // eagerly.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4156);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23341, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4156);
                    return patchedModule;
                }
                // Because needsEagerInit is true below, React Native calls this factory during
                // start-up rather than on a script's first request.
                NativeCRNDeviceModule module = new NativeCRNDeviceModule(reactApplicationContext);
                AppMethodBeat.o(4156);
                return module;
            }

            @Override
            public String getName() {
                return "Device";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4157);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23342, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4157);
                    return patchedInfo;
                }
                // needsEagerInit is true here, one of only two registrations that set it; the
                // other is StatusBarManager. It still does not claim to override an existing
                // module.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Device",
                        NativeCRNDeviceModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        true, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4157);
                return info;
            }
        });
        // Binds "Dialog" to NativeCRNDialogModule. No other registration in this method uses that
        // name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4158);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23343, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4158);
                    return patchedModule;
                }
                // Builds the dialog module per call; a patched result takes its place when
                // present.
                NativeCRNDialogModule module = new NativeCRNDialogModule(reactApplicationContext);
                AppMethodBeat.o(4158);
                return module;
            }

            @Override
            public String getName() {
                return "Dialog";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4159);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23344, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4159);
                    return patchedInfo;
                }
                // Records "NativeCRNDialogModule" with the shared lazy turbo flags.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Dialog",
                        NativeCRNDialogModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4159);
                return info;
            }
        });
        // Second of three "ImagePicker" registrations, and the first to build
        // NativeCRNImageModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4160);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23345, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4160);
                    return patchedModule;
                }
                // Builds NativeCRNImageModule. The earlier "ImagePicker" entry builds
                // NativeImagePickerModule instead.
                NativeCRNImageModule module = new NativeCRNImageModule(reactApplicationContext);
                AppMethodBeat.o(4160);
                return module;
            }

            @Override
            public String getName() {
                return "ImagePicker";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4161);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23346, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4161);
                    return patchedInfo;
                }
                // Class name "NativeCRNImageModule" under the name "ImagePicker", the same pair
                // that appears again further down.
                ReactModuleInfo info = new ReactModuleInfo(
                        "ImagePicker",
                        NativeCRNImageModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4161);
                return info;
            }
        });
        // Second "Location" registration, this one with NativeCRNLocationModule; the earlier one
        // uses NativeLocateModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4162);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23347, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4162);
                    return patchedModule;
                }
                // Builds NativeCRNLocationModule per call from the context.
                NativeCRNLocationModule module = new NativeCRNLocationModule(reactApplicationContext);
                AppMethodBeat.o(4162);
                return module;
            }

            @Override
            public String getName() {
                return "Location";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4163);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23348, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4163);
                    return patchedInfo;
                }
                // Records "NativeCRNLocationModule" as the class for the name "Location".
                ReactModuleInfo info = new ReactModuleInfo(
                        "Location",
                        NativeCRNLocationModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4163);
                return info;
            }
        });
        // Passes the Kotlin companion object directly, which this call accepts as a
        // CRNTurboModule. Its name, factory and module info therefore come from
        // NativeCRNCalendarModule's own code, not from a descriptor written here.
        CRNProvider.registerCRNTurboModule(NativeCRNCalendarModule.Companion);
        // Third "ImagePicker" registration, with the same name and class as the earlier
        // NativeCRNImageModule entry. It carries its own patch hook and trace values, so editing
        // one block does not change the other.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4164);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23349, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4164);
                    return patchedModule;
                }
                // Builds another NativeCRNImageModule. Whichever descriptor CRNProvider keeps for
                // "ImagePicker" decides which of these factories runs.
                NativeCRNImageModule module = new NativeCRNImageModule(reactApplicationContext);
                AppMethodBeat.o(4164);
                return module;
            }

            @Override
            public String getName() {
                return "ImagePicker";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4165);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23350, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4165);
                    return patchedInfo;
                }
                // Identical info to the earlier NativeCRNImageModule entry: name "ImagePicker",
                // class "NativeCRNImageModule", lazy turbo flags.
                ReactModuleInfo info = new ReactModuleInfo(
                        "ImagePicker",
                        NativeCRNImageModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4165);
                return info;
            }
        });
        // Second "Business" registration, this time with NativeCRNBusinessModule; the earlier one
        // uses NativeBusinessModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4166);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23351, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4166);
                    return patchedModule;
                }
                // Builds NativeCRNBusinessModule, not the app's NativeBusinessModule built by the
                // first "Business" entry.
                NativeCRNBusinessModule module = new NativeCRNBusinessModule(reactApplicationContext);
                AppMethodBeat.o(4166);
                return module;
            }

            @Override
            public String getName() {
                return "Business";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4167);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23352, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4167);
                    return patchedInfo;
                }
                // Records "NativeCRNBusinessModule" under the name "Business".
                ReactModuleInfo info = new ReactModuleInfo(
                        "Business",
                        NativeCRNBusinessModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4167);
                return info;
            }
        });
        // Second "Permission" registration, with NativeCRNPermissionModule; the earlier one uses
        // NativePermissionModule.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4168);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23353, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4168);
                    return patchedModule;
                }
                // Builds NativeCRNPermissionModule per call from the supplied context.
                NativeCRNPermissionModule module = new NativeCRNPermissionModule(reactApplicationContext);
                AppMethodBeat.o(4168);
                return module;
            }

            @Override
            public String getName() {
                return "Permission";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4169);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23354, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4169);
                    return patchedInfo;
                }
                // Class name "NativeCRNPermissionModule" for the name "Permission", with lazy
                // turbo flags.
                ReactModuleInfo info = new ReactModuleInfo(
                        "Permission",
                        NativeCRNPermissionModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4169);
                return info;
            }
        });
        // Binds "IBURNL10n" to IBURNL10nModule from the localization plugin. No other registration
        // in this method uses that name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4170);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23355, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4170);
                    return patchedModule;
                }
                // Builds the localization module from the context each time this factory runs.
                IBURNL10nModule module = new IBURNL10nModule(reactApplicationContext);
                AppMethodBeat.o(4170);
                return module;
            }

            @Override
            public String getName() {
                return "IBURNL10n";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4171);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23356, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4171);
                    return patchedInfo;
                }
                // Here the name and the class's simple name differ only by the "Module" suffix:
                // "IBURNL10n" versus "IBURNL10nModule".
                ReactModuleInfo info = new ReactModuleInfo(
                        "IBURNL10n",
                        IBURNL10nModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4171);
                return info;
            }
        });
        // Binds "IBURNL10nConfiguration" to IBURNL10nConfigurationModule. No other registration in
        // this method uses that name.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4172);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23357, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4172);
                    return patchedModule;
                }
                // Builds the localization configuration module per call from the context.
                IBURNL10nConfigurationModule module = new IBURNL10nConfigurationModule(reactApplicationContext);
                AppMethodBeat.o(4172);
                return module;
            }

            @Override
            public String getName() {
                return "IBURNL10nConfiguration";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4173);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23358, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4173);
                    return patchedInfo;
                }
                // Records "IBURNL10nConfigurationModule" with the shared lazy turbo flags.
                ReactModuleInfo info = new ReactModuleInfo(
                        "IBURNL10nConfiguration",
                        IBURNL10nConfigurationModule.class.getSimpleName(),
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4173);
                return info;
            }
        });
        // Binds "StatusBarManager" to NativeStatusBarModule. It is the only entry here that asks
        // to override an existing module.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                AppMethodBeat.i(4174);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 23359, new Class[]{ReactApplicationContext.class});
                if (proxyResult.isSupported) {
                    NativeModule patchedModule = (NativeModule) proxyResult.result;
                    AppMethodBeat.o(4174);
                    return patchedModule;
                }
                // Built at start-up because needsEagerInit is true below, instead of on a script's
                // first request.
                NativeStatusBarModule module = new NativeStatusBarModule(reactApplicationContext);
                AppMethodBeat.o(4174);
                return module;
            }

            @Override
            public String getName() {
                // "StatusBarManager" is also the name of React Native's core status bar module, so
                // scripts asking for that name are meant to reach this class instead.
                return "StatusBarManager";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                AppMethodBeat.i(4175);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23360, new Class[0]);
                if (proxyResult.isSupported) {
                    ReactModuleInfo patchedInfo = (ReactModuleInfo) proxyResult.result;
                    AppMethodBeat.o(4175);
                    return patchedInfo;
                }
                // canOverrideExistingModule and needsEagerInit are both true. The override flag
                // lets NativeStatusBarModule take the name already used by React Native's core
                // module, and eager init builds it at start-up.
                ReactModuleInfo info = new ReactModuleInfo(
                        "StatusBarManager",
                        NativeStatusBarModule.class.getSimpleName(),
                        true, // canOverrideExistingModule
                        true, // needsEagerInit
                        false, // hasConstants
                        false, // isCxxModule
                        true // isTurboModule
                );
                AppMethodBeat.o(4175);
                return info;
            }
        });
        // Closes the trace bracket on the normal path, after every registration call has returned;
        // an exception from any registration would skip this line.
        AppMethodBeat.o(4190);
    }
}
