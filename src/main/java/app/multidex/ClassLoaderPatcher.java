/*
 * Inserts an extra dex file or a native library directory into a running ClassLoader by reflecting
 * into its pathList object and extending the dexElements or nativeLibraryPathElements field. The
 * public entry points pick a nested helper: dex installs always go through PreOreoPatcher, which
 * chooses an Element constructor by API level, while native paths choose OreoPatcher or
 * PreOreoPatcher by API level. Each helper builds one Element, then appendToField merges it into
 * the field, using findField to locate fields anywhere up the class hierarchy. Every method first
 * offers its arguments to PatchProxy and returns early when the result reports isSupported.
 */
package app.multidex;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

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
    /**
     * Redirect slot handed to each PatchProxy.proxy call in the outer class's own methods; the
     * nested classes each have their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ClassLoaderPatcher() {}

    
    /**
     * Arguments arrive as loader, optimized directory, dex file; packageName goes only into the
     * proxy argument array.
     */
    public static void installDexFile(final ClassLoader classLoader, final File optimizeDirectory, final File dexDexDexDexFile, final boolean buildDexFileBySelf, final String packageName) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, InstantiationException, InvocationTargetException, NoSuchMethodException, IOException {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array while the type array
        // still lists Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{classLoader,optimizeDirectory,dexDexDexDexFile,new Byte(buildDexFileBySelf ? (byte) 1 : (byte) 0),packageName}, null, changeQuickRedirect, true, 35190, new Class[]{ClassLoader.class,File.class,File.class,Boolean.TYPE,String.class});
        if (patchProxyResult.isSupported) {
            return;
        }
        // PreOreoPatcher expects the source dex before the optimized directory, so the two File
        // arguments swap places here.
        PreOreoPatcher.installDexFile(classLoader, dexDexDexDexFile, optimizeDirectory, buildDexFileBySelf);
    }


    public static void installNativeLibrary(ClassLoader classLoader, String nativeLibDir) throws InvocationTargetException, NoSuchMethodException, NoSuchFieldException, IOException, IllegalAccessException, InstantiationException, ClassNotFoundException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{classLoader,nativeLibDir}, null, changeQuickRedirect, true, 35191, new Class[]{ClassLoader.class,String.class});
        if (patchProxyResult.isSupported) {
            return;
        }
        // API 26 and above build the element only from the one-File constructor; lower levels try
        // the four-argument constructor first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OreoPatcher.installNativeLibraryPath(classLoader, nativeLibDir);
        } else {
            PreOreoPatcher.installNativeLibraryPath(classLoader, nativeLibDir);
        }
    }


    /**
     * Reads the named field, grows it by additionalElements and writes it back, holding the class
     * lock so two appends through here cannot both start from the same original array and lose one
     * result.
     */
    @SuppressWarnings("unchecked")
    private static void appendToField(
            final Object object,
            final String fieldName,
            final Object[] additionalElements,
            final boolean buildDexFileBySelf) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{object,fieldName,additionalElements,new Byte(buildDexFileBySelf ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 35193, new Class[]{Object.class,String.class,Object[].class,Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            return;
        }
        synchronized (ClassLoaderPatcher.class) {
            final Field field = findField(object, fieldName);
            final Object o = field.get(object);


            // A List field is extended in place at its end, whatever buildDexFileBySelf says; the
            // ordering flag only matters in the array branch.
            if (o instanceof List) {
                final List<Object> listOriginalElements = (List<Object>) o;
                listOriginalElements.addAll(Arrays.asList(additionalElements));
            } else {
                // Any other value is cast to Object[]; a null value makes
                // originalElements.getClass() below throw NullPointerException.
                final Object[] originalElements = (Object[]) field.get(object);


                // The new array keeps the original component type so the reflective set accepts
                // it; 3 existing elements plus 1 new give length 4.
                final Object[] combined = (Object[]) Array.newInstance(
                        originalElements.getClass().getComponentType(),
                        originalElements.length + additionalElements.length
                );
                // With originals [a, b, c] and new [n], true yields [n, a, b, c] and false yields
                // [a, b, c, n].
                if(buildDexFileBySelf) {
                    // Let the patches take precedence over the existing dex array
                    System.arraycopy(additionalElements, 0, combined, 0, additionalElements.length);
                    System.arraycopy(originalElements, 0, combined, additionalElements.length, originalElements.length);
                } else {
                    // Let the existing dex array take precedence over the new array
                    System.arraycopy(originalElements, 0, combined, 0, originalElements.length);
                    System.arraycopy(additionalElements, 0, combined, originalElements.length, additionalElements.length);
                }

                // Swaps in the new array; the previous array object is not modified.
                field.set(object, combined);
            }
        }
    }


    /**
     * Starts at the runtime class and climbs superclasses until one declares the name, so the
     * nearest declaration wins; when the proxy reports isSupported its result is returned as the
     * Field instead.
     */
    private static Field findField(final Object instance, final String name) throws NoSuchFieldException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance,name}, null, changeQuickRedirect, true, 35192, new Class[]{Object.class,String.class});
        if (patchProxyResult.isSupported) {
            return (Field) patchProxyResult.result;
        }
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                final Field field = clazz.getDeclaredField(name);

                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                return field;
            } catch (final NoSuchFieldException e) {
                // keep looking in the superclass
            }
        }

        // Field not found

        throw new NoSuchFieldException("Field " + name + " not found in " + instance.getClass());
    }

    /**
     * Native path helper for API levels below 26 and the dex installer for every level, which
     * picks the Element constructor at runtime.
     */
    public static final class PreOreoPatcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static void installNativeLibraryPath(ClassLoader classLoader, String nativeLibDir)
                throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{classLoader,nativeLibDir}, null, changeQuickRedirect, true, 35197, new Class[]{ClassLoader.class,String.class});
            if (patchProxyResult.isSupported) {
                return;
            }
            // The loader's pathList object owns the nativeLibraryPathElements field, whose
            // component type gives the Element class to build.
            Field pathListField = findField(classLoader, "pathList");
            Object dexPathList = pathListField.get(classLoader);
            File nativeLibDirFile = new File(nativeLibDir);

            Field nativeLibraryPathElementsField = findField(dexPathList, "nativeLibraryPathElements");
            Class<?> elementClass = nativeLibraryPathElementsField.getType().getComponentType();

            Object element = null;
            try {
                // First choice: the directory as the first File, true, and null for the second
                // File and the DexFile; any failure, including a missing constructor, goes to the
                // catch.
                Constructor<?> constructor = elementClass.getConstructor(File.class, boolean.class, File.class, DexFile.class);
                element = constructor.newInstance(new File(nativeLibDir), true, null, null);

            } catch (Exception e) {
                // Fall back to the single-argument constructor
                Constructor<?> constructor = elementClass.getDeclaredConstructor(File.class);
                constructor.setAccessible(true);
                element = constructor.newInstance(new File(nativeLibDir));
            }

            // The element is built even for a missing path but appended only when nativeLibDir
            // exists and is a directory, after existing entries; otherwise nothing changes.
            if (nativeLibDirFile.exists() && nativeLibDirFile.isDirectory()) {
                appendToField(dexPathList, "nativeLibraryPathElements", new Object[]{element}, false);
            }
        }

        /**
         * Adds the provided dex file into the classloader, creating an optimized version of it.
         */
        private static void installDexFile(ClassLoader classloader, File source, File optimizedDirectory, boolean buildDexFileBySelf)
                throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, InvocationTargetException, NoSuchMethodException, InstantiationException, IOException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{classloader,source,optimizedDirectory,new Byte(buildDexFileBySelf ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 35196, new Class[]{ClassLoader.class,File.class,File.class,Boolean.TYPE});
            if (patchProxyResult.isSupported) {
                return;
            }
            Field pathListField = findField(classloader, "pathList");
            Object dexPathList = pathListField.get(classloader);

            Field dexElementsField = findField(dexPathList, "dexElements");
            Class<?> elementClass = dexElementsField.getType().getComponentType();

            // Create an optimized dex file in the optimized directory.
            DexFile dexFile = DexFile.loadDex(
                    source.getAbsolutePath(),
                    new File(optimizedDirectory, source.getName() + ".odex").getAbsolutePath(),
                    0
            );

            Object element;
            // API 26 and above use Element(DexFile, File); lower levels use the four-argument form
            // with an empty-path directory File, false, the source as the second File and the
            // loaded DexFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For Android 8.0 or higher
                Constructor<?> constructor = elementClass.getConstructor(DexFile.class, File.class);
                element = constructor.newInstance(dexFile, source);
            } else {
                // Before Android 8.0
                Constructor<?> constructor = elementClass.getConstructor(File.class, boolean.class, File.class, DexFile.class);
                element = constructor.newInstance(new File(""), false, source, dexFile);
            }



            // buildDexFileBySelf true puts the new element ahead of existing dex elements when the
            // field is an array, false puts it after them.
            appendToField(dexPathList, "dexElements", new Object[]{element}, buildDexFileBySelf);
        }
    }

    /**
     * Native path helper for API 26 and above; it uses only the one-File Element constructor, with
     * no fallback.
     */
    public static final class OreoPatcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static void installNativeLibraryPath(ClassLoader classLoader, String nativeLibDir)
                throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{classLoader,nativeLibDir}, null, changeQuickRedirect, true, 35200, new Class[]{ClassLoader.class,String.class});
            if (patchProxyResult.isSupported) {
                return;
            }
            Field pathListField = findField(classLoader, "pathList");
            Object dexPathList = pathListField.get(classLoader);
            File nativeLibDirFile = new File(nativeLibDir);

            Field nativeLibraryPathElementsField = findField(dexPathList, "nativeLibraryPathElements");
            Class<?> elementClass = nativeLibraryPathElementsField.getType().getComponentType();

            // getDeclaredConstructor with setAccessible reaches a non-public constructor; if none
            // exists, NoSuchMethodException goes to the caller.
            Constructor<?> elementConstructor = elementClass.getDeclaredConstructor(File.class);
            elementConstructor.setAccessible(true);

            Object element = elementConstructor.newInstance(new File(nativeLibDir));

            // Appended after existing entries, and only when nativeLibDir exists and is a
            // directory.
            if (nativeLibDirFile.exists() && nativeLibDirFile.isDirectory()) {
                appendToField(dexPathList, "nativeLibraryPathElements", new Object[]{element}, false);
            }
        }
    }
}
