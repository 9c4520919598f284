/*
 * Adds native library directories and dex files to a ClassLoader at runtime through reflection.
 * Each entry point reaches the loader's path-list object through a field whose name is
 * Base64-decoded, builds one new element of the component type declared by an array field on that
 * object, and passes it to insertElements. insertElements grows that field by one entry at its
 * head or its tail, and findField walks superclasses so that inherited fields are found. The
 * element constructor is chosen by API level, and every static method first offers the call to
 * PatchProxy.proxy, returning early when the proxy reports isSupported.
 */
package patch;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.remote.util.RemoteDataUtil;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

public class ClassLoaderPatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

     /**
      * Has no instances; all entry points are static.
      */
     private ClassLoaderPatcher() {
    }

    /**
     * Inject directory with native libraries into ClassLoader.
     *  @param loader
     * @param libsDir
     */
     public static void injectLibraryPath(ClassLoader loader, String libsDir)
            throws InvocationTargetException, NoSuchMethodException, NoSuchFieldException, IOException, IllegalAccessException, InstantiationException, ClassNotFoundException {
        // When the proxy handles the call, no injection happens here.
        if (PatchProxy.proxy(new Object[]{loader, libsDir}, null, changeQuickRedirect, true, 33319, new Class[]{ClassLoader.class, String.class}).isSupported) {
            return;
        }
        // From API 26 on, NativeLibPatcher builds the element with a one-File constructor; older
        // levels go through DexElementsPatcher, which first tries a four-argument constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NativeLibPatcher.injectNativeLibraryDirect(loader, libsDir);

            return;
        }
        DexElementsPatcher.injectNativeLibrary(loader, libsDir);
    }

    /***
     * insert elements into header or tail of origin
     * @param array
     * @param insertee
     * @param isHeader
     */
    private static void insertElements(Object array, String fieldName, Object[] insertee, boolean isHeader) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        if (PatchProxy.proxy(new Object[]{array, fieldName, insertee, new Byte(isHeader ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33322, new Class[]{Object.class, String.class, Object[].class, Boolean.TYPE}).isSupported) {
            return;
        }
        // The class-wide lock covers the read, copy and write of the field, so two concurrent
        // insertions cannot both copy the same old array and drop one another's entry.
        synchronized (ClassLoaderPatcher.class) {
            //fetch elements
            Field field = findField(array, fieldName);
            Object origin = field.get(array);
            // A List-typed field is extended in place with addAll, which appends after the
            // existing items.
            if (origin instanceof List) {
                //List List类型操作
                List originList = (List) origin;
                originList.addAll(Arrays.asList(insertee));
            } else {
                //数组操作
                Object[] original = (Object[]) field.get(array);
                // The new array uses the original's component type so that field.set accepts it;
                // e.g. original [A,B] with insertee [X] gives [X,A,B] when isHeader is true and
                // [A,B,X] when it is false.
                Object[] combined = (Object[]) Array.newInstance(original.getClass().getComponentType(), original.length + insertee.length);
                if (isHeader) {
                    System.arraycopy(insertee, 0, combined, 0, insertee.length);
                    System.arraycopy(original, 0, combined, insertee.length, original.length);
                } else {
                    System.arraycopy(original, 0, combined, 0, original.length);
                    System.arraycopy(insertee, 0, combined, original.length, insertee.length);
                }
                // The field is pointed at the new array; the original array object itself is not
                // modified.
                field.set(array, combined);
            }
        }

    }

    /**
     * Looks for a declared field of that name on the instance's runtime class and then on each
     * superclass in turn, returning the most derived match made accessible, and throws
     * NoSuchFieldException naming the runtime class when none declares it.
     */
    private static Field findField(Object instance, String name) throws NoSuchFieldException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{instance, name}, null, changeQuickRedirect, true, 33320, new Class[]{Object.class, String.class});
        if (proxyResult.isSupported) {
            return (Field) proxyResult.result;
        }
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);

                if (!field.isAccessible()) {
                    // Needed because the fields looked up here are read and written regardless of
                    // their declared access.
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                // ignore and search next
            }
        }

        throw new NoSuchFieldException("Field " + name + " not found in " + instance.getClass());
    }


    /**
     * Adds a native library directory to the loader's path list on API 26 and later.
     */
    final public static class NativeLibPatcher {

        public static ChangeQuickRedirect changeQuickRedirect;

        private static void injectNativeLibraryDirect(ClassLoader loader, String dex) throws NoSuchFieldException, IllegalAccessException,
                ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            if (PatchProxy.proxy(new Object[]{loader, dex}, null, changeQuickRedirect, true, 33337, new Class[]{ClassLoader.class, String.class}).isSupported) {
                return;
            }
            // A loader without this field makes findField throw NoSuchFieldException, which
            // propagates to the caller.
            Field pathListField = findField(loader, RemoteDataUtil.decodeBase64Str("cGF0aExpc3Q="));
            Object dexPathList = pathListField.get(loader);
            File additionalElement = new File(dex);
            Field nativeLibraryDirectoriesField = findField(dexPathList, RemoteDataUtil.decodeBase64Str("bmF0aXZlTGlicmFyeVBhdGhFbGVtZW50cw=="));

            // The element type comes from the array field's component type, so the element matches
            // whatever class that array holds on the running platform.
            Class<?> nativeLivraryPathElementClass = nativeLibraryDirectoriesField.getType().getComponentType();
            Constructor<?> declaredConstructor = nativeLivraryPathElementClass.getDeclaredConstructor(new Class[]{File.class});
            declaredConstructor.setAccessible(true);
            // The element is built before the directory check, so a constructor failure throws
            // even when the directory does not exist.
            Object pathElement = declaredConstructor.newInstance(new File(dex));

            // Only an existing directory is added, always at the tail; otherwise the method
            // returns without changes.
            if (additionalElement.exists() && additionalElement.isDirectory()) {
                insertElements(dexPathList, RemoteDataUtil.decodeBase64Str("bmF0aXZlTGlicmFyeVBhdGhFbGVtZW50cw=="), new Object[]{pathElement}, false);
            }

        }
    }

    /**
     * Public entry for dex injection; it forwards to injectDexFiles, whose parameter order puts
     * dexPath before optimizedDirectory.
     */
    public static void injectDex(ClassLoader loader, File optimizedDirectory,
                                 File dexPath, boolean isHeaderMode)
            throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException,
            InstantiationException, InvocationTargetException, NoSuchMethodException, IOException {
        if (PatchProxy.proxy(new Object[]{loader, optimizedDirectory, dexPath, new Byte(isHeaderMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33318, new Class[]{ClassLoader.class, File.class, File.class, Boolean.TYPE}).isSupported) {
            return;
        }
        DexElementsPatcher.injectDexFiles(loader, dexPath, optimizedDirectory, isHeaderMode);
    }

    /**
     * Handles dex injection at every API level and native library injection below API 26.
     */
    final public static class DexElementsPatcher {

        public static ChangeQuickRedirect changeQuickRedirect;

        private static void injectNativeLibrary(ClassLoader loader, String dex) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            if (PatchProxy.proxy(new Object[]{loader, dex}, null, changeQuickRedirect, true, 33334, new Class[]{ClassLoader.class, String.class}).isSupported) {
                return;
            }
            Field pathListField = findField(loader, RemoteDataUtil.decodeBase64Str("cGF0aExpc3Q="));
            Object dexPathList = pathListField.get(loader);
            File additionalElement = new File(dex);
            Field nativeLibraryDirectoriesField = findField(dexPathList, RemoteDataUtil.decodeBase64Str("bmF0aXZlTGlicmFyeVBhdGhFbGVtZW50cw=="));
            Class<?> nativeLivraryPathElementClass = nativeLibraryDirectoriesField.getType().getComponentType();
            Constructor<?> declaredConstructor;
            Object pathElement;
            try {
                // First tries a public four-argument constructor with the directory, true, null
                // and null; if finding or calling it throws, it falls back to the private one-File
                // constructor.
                declaredConstructor = nativeLivraryPathElementClass.getConstructor(File.class, boolean.class, File.class, DexFile.class);
                pathElement = declaredConstructor.newInstance(new File(dex), true, null, null);
            } catch (Exception exception) {
                declaredConstructor = nativeLivraryPathElementClass.getDeclaredConstructor(File.class);
                declaredConstructor.setAccessible(true);
                pathElement = declaredConstructor.newInstance(new File(dex));
            }
            // As in the newer path, only an existing directory is appended at the tail, and a
            // missing one is silently ignored.
            if (additionalElement.exists() && additionalElement.isDirectory()) {
                insertElements(dexPathList, RemoteDataUtil.decodeBase64Str("bmF0aXZlTGlicmFyeVBhdGhFbGVtZW50cw=="), new Object[]{pathElement}, false);
            }
        }

        /**
         * Installs an extra dex file into the dex path list of the target classLoader,
         * at its head or its tail.
         *
         * @param loader
         * @param dexPath
         * @param optimizedDirectory
         * @param isHeaderMode
         */

        private static void injectDexFiles(ClassLoader loader, File dexPath, File optimizedDirectory, boolean isHeaderMode)
                throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, InvocationTargetException, NoSuchMethodException, InstantiationException, IOException {
            if (PatchProxy.proxy(new Object[]{loader, dexPath, optimizedDirectory, new Byte(isHeaderMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33332, new Class[]{ClassLoader.class, File.class, File.class, Boolean.TYPE}).isSupported) {
                return;
            }


            Field pathListField = findField(loader, RemoteDataUtil.decodeBase64Str("cGF0aExpc3Q="));
            Object dexPathList = pathListField.get(loader);

            Field dexElementsField = findField(dexPathList, RemoteDataUtil.decodeBase64Str("ZGV4RWxlbWVudHM="));
            Class<?> elementDexClass = dexElementsField.getType().getComponentType();
            // Loads the dex with its optimized output in optimizedDirectory named after the dex
            // file plus ".odex", e.g. patch.dex becomes patch.dex.odex; a loading IOException
            // propagates.
            DexFile dexFile = DexFile.loadDex(dexPath.getAbsolutePath(), new File(optimizedDirectory, dexPath.getName() + ".odex").getAbsolutePath(), 0);
            Object singleElement;
            Constructor constructor;
            // On API 26 and later the element is built from the DexFile and dex path; earlier
            // levels use the four-argument form with an empty File, false, the dex path and the
            // DexFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                constructor = elementDexClass.getConstructor(DexFile.class, File.class);
                singleElement = constructor.newInstance(dexFile, dexPath);
            } else {

                constructor = elementDexClass.getConstructor(File.class, boolean.class, File.class, DexFile.class);
                singleElement = constructor.newInstance(new File(""), false, dexPath, dexFile);
            }


            Object[] extraElements = new Object[]{singleElement};

            // isHeaderMode true places the new element before all existing elements, and false
            // places it after them.
            insertElements(dexPathList, RemoteDataUtil.decodeBase64Str("ZGV4RWxlbWVudHM="), extraElements, isHeaderMode);
        }
    }

}
