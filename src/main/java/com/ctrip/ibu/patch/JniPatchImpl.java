/*
 * Installs a hot-fix patch by loading it through a native ClassLoader and pointing each target
 * class's static ChangeQuickRedirect field at a patch object, the field that the PatchProxy checks
 * in those classes consult. HotFixContext.context must be set before this class loads, since the
 * static block reads it. install resolves the patch file, gets the loader, creates the PatchesInfo
 * named by patchInfoName and walks its entries, returning 0 on success and a different nonzero
 * code for each failing step.
 */
package com.ctrip.ibu.patch;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.soloader.SoLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.PatchedClassInfo;
import com.meituan.robust.PatchesInfo;

import ctrip.android.bundle.hotfix.BasePatchImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

public class JniPatchImpl extends BasePatchImpl {
    private static final String TAG = "robust-patch";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        try {
            // If SoLoader fails, the plain System.loadLibrary lookup is tried; a failure there
            // escapes the static initializer.
            SoLoader.init(HotFixContext.context, /* native exopackage */ false);
            SoLoader.loadLibrary(TAG);
        } catch (Throwable throwable) {
            System.loadLibrary(TAG);
        }
    }

    public JniPatchImpl(String packageName, File pathListSoFile, InputStream inputStream) throws IOException {
        super(packageName, pathListSoFile, inputStream);
    }

    /**
     * The Context argument is ignored; install uses HotFixContext.context.
     */
    public JniPatchImpl(Context context, String packageName, File pathListSoFile, InputStream inputStream) throws IOException {
        this(packageName, pathListSoFile, inputStream);
    }

    @Override
    public int install() throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17320, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String patchFile = resolvePatchFile();
        if (patchFile == null) {
            return 2;
        }

        // patchWorkspace and patchInfoName come from BasePatchImpl; a null loader from the native
        // side gives 10.
        ClassLoader loader = getLoader(HotFixContext.context, new File(patchWorkspace.getAbsolutePath()), patchFile);
        if (loader == null) {
            return 10;
        }

        PatchesInfo patchesInfo = (PatchesInfo) loader.loadClass(patchInfoName).newInstance();
        if (patchesInfo == null) {
            return 6;
        }

        List<PatchedClassInfo> patchedClasses = patchesInfo.getPatchedClassesInfo();
        // A patch that lists no classes counts as a successful install.
        if (patchedClasses == null || patchedClasses.isEmpty()) {
            return 0;
        }

        boolean hasClassNotFond = false;
        for (PatchedClassInfo patchedClassInfo : patchedClasses) {
            String originClass = patchedClassInfo.patchedClassName;
            String patchClass = patchedClassInfo.patchClassName;

            if (TextUtils.isEmpty(originClass) || TextUtils.isEmpty(patchClass)) {
                continue;
            }

            // Find the ChangeQuickRedirect field declared by the target class itself
            Field targetClassField;
            try {
                Class<?> targetClass;
                try {
                    // A missing target class does not stop the loop; it is remembered and reported
                    // as 9 after the other entries are applied.
                    targetClass = loader.loadClass(originClass.trim());
                } catch (ClassNotFoundException e) {
                    hasClassNotFond = true;
                    continue;
                }

                targetClassField = null;
                for (Field field : targetClass.getDeclaredFields()) {
                    // Only a field of ChangeQuickRedirect type declared on the target class itself
                    // is taken, and the first match wins.
                    if (TextUtils.equals(field.getType().getCanonicalName(), ChangeQuickRedirect.class.getCanonicalName())
                            && TextUtils.equals(field.getDeclaringClass().getCanonicalName(), targetClass.getCanonicalName())) {
                        targetClassField = field;
                        break;
                    }
                }
            } catch (Throwable throwable) {
                return 10;
            }

            if (targetClassField == null) {
                continue;
            }

            try {
                Class<?> patchClz = loader.loadClass(patchClass);
                Object patch = patchClz.newInstance();
                targetClassField.setAccessible(true);
                // The field is static, so it is set with a null receiver; a failure returns 7 and
                // leaves earlier entries applied.
                targetClassField.set(null, patch);
            } catch (Throwable throwable) {
                return 7;
            }
        }

        if (hasClassNotFond) {
            return 9;
        }

        return 0;
    }

    public native ClassLoader getLoader(Context context, File cacheRootDir, String patchFileName);
}
