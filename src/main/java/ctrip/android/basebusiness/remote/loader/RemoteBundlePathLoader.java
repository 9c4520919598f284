/*
 * Injects extra dex files and native library folders into a running ClassLoader by reaching fields
 * and methods through reflection, with the member layout chosen by Android SDK level.
 * addNativeLibDir picks one of the nested classes V26, V23, V14 or V4 by SDK_INT.
 * installBundleDexs always goes through V23, whose installDex loads one dex with DexFile.loadDex
 * and builds a single element with a constructor chosen by SDK level. Each added entry ends up in
 * expandFieldArray, which grows the target array or list under a lock on the outer class, and
 * findField and findMethod walk the class hierarchy to reach the members named by Base64 strings
 * decoded through RemoteDataUtil. Every method first calls PatchProxy.proxy and skips its own body
 * when the result reports isSupported.
 */
package ctrip.android.basebusiness.remote.loader;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.remote.util.RemoteDataUtil;
import ctrip.foundation.util.LogUtil;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.zip.ZipFile;

public class RemoteBundlePathLoader {
    /**
     * Passed to each PatchProxy.proxy call in the outer class; the nested classes each hold their
     * own field of the same name for their own calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RemoteBundlePathLoader() {
    }

    /**
     * Dispatches by SDK_INT: 26 and up go to V26, 23 to 25 to V23, 14 to 22 to V14, below 14 to
     * V4. Each branch adds the path only when it names an existing directory, so a missing or
     * non-directory path leaves the loader unchanged without an error. Reflection failures from
     * any branch propagate to the caller as the declared checked exceptions.
     */
    public static void addNativeLibDir(ClassLoader classLoader, String nativeLibPath) throws InvocationTargetException, NoSuchMethodException, NoSuchFieldException, IOException, IllegalAccessException, InstantiationException, ClassNotFoundException {
        AppMethodBeat.i(84102);
        // When the proxy result reports isSupported, the SDK dispatch below never runs, and the
        // AppMethodBeat call still comes before the return.
        if (PatchProxy.proxy(new Object[]{classLoader, nativeLibPath}, null, changeQuickRedirect, true, 19615, new Class[]{ClassLoader.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(84102);
            return;
        }
        // The checks run from the highest level down, so each device takes the first branch whose
        // minimum it meets; for example SDK 24 fails the O test (26) and matches M (23).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            V26.addNativeLibs(classLoader, nativeLibPath);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            V23.addNativeLibs(classLoader, nativeLibPath);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            V14.addNativeLibs(classLoader, nativeLibPath);
        } else {
            V4.addNativeLibs(classLoader, nativeLibPath);
        }
        AppMethodBeat.o(84102);
    }

    // Adds the given elements to the array or list field, in front when z is true, otherwise at the end.
    private static void expandFieldArray(Object obj, String str, Object[] objArr, boolean z) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        AppMethodBeat.i(84105);
        if (PatchProxy.proxy(new Object[]{obj, str, objArr, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19618, new Class[]{Object.class, String.class, Object[].class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(84105);
            return;
        }
        // The lock on the class object makes each read-copy-write of a field atomic with respect
        // to other calls here, so two concurrent calls cannot both copy the same old array and
        // lose one another's new elements.
        synchronized (RemoteBundlePathLoader.class) {
            try {
                Field findField = findField(obj, str);
                Object obj2 = findField.get(obj);
                // For a List field the new elements are appended with addAll; the z flag only
                // affects the array branch below.
                if (obj2 instanceof List) {
                    ((List) obj2).addAll(Arrays.asList((Object[]) objArr));
                } else {
                    Object[] objArr2 = (Object[]) findField.get(obj);
                    // The new array keeps the component type of the current one so that the
                    // reflective set accepts it. Example: 3 existing and 1 new element give length
                    // 4; with z true the new element lands at index 0 and the old ones at 1 to 3,
                    // with z false the old ones keep 0 to 2 and the new one takes 3.
                    Object[] objArr3 = (Object[]) Array.newInstance(objArr2.getClass().getComponentType(), objArr2.length + objArr.length);
                    if (z) {
                        System.arraycopy(objArr, 0, objArr3, 0, objArr.length);
                        System.arraycopy(objArr2, 0, objArr3, objArr.length, objArr2.length);
                    } else {
                        System.arraycopy(objArr2, 0, objArr3, 0, objArr2.length);
                        System.arraycopy(objArr, 0, objArr3, objArr2.length, objArr.length);
                    }
                    // The field now points to a fresh array; the old array object is not modified.
                    findField.set(obj, objArr3);
                }
            } catch (Throwable e) {
                AppMethodBeat.o(84105);
                throw e;
            }
        }
        AppMethodBeat.o(84105);
    }

    /**
     * Starts at the runtime class of obj and tries getDeclaredField at each level, moving to the
     * superclass on NoSuchFieldException, so a field declared in a base class of the loader is
     * still found. The first match wins, so a same-named field in a subclass hides one further up.
     * If the walk passes Object without a match, the thrown exception names the field and the
     * starting class; a null obj fails at getClass with a NullPointerException.
     */
    private static Field findField(Object obj, String str) throws NoSuchFieldException {
        AppMethodBeat.i(84103);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, str}, null, changeQuickRedirect, true, 19616, new Class[]{Object.class, String.class}, Field.class);
        if (proxy.isSupported) {
            Field field = (Field) proxy.result;
            AppMethodBeat.o(84103);
            return field;
        }
        Class<?> cls = obj.getClass();
        while (cls != null) {
            try {
                Field declaredField = cls.getDeclaredField(str);
                // Making the field accessible lets later get and set calls work on fields that are
                // not public, instead of failing with IllegalAccessException.
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                AppMethodBeat.o(84103);
                return declaredField;
            } catch (NoSuchFieldException unused) {
                cls = cls.getSuperclass();
            }
        }
        NoSuchFieldException noSuchFieldException = new NoSuchFieldException("Field " + str + " not found in " + obj.getClass());
        AppMethodBeat.o(84103);
        throw noSuchFieldException;
    }

    /**
     * Walks the class hierarchy the same way as findField, but getDeclaredMethod matches the given
     * parameter types exactly, not by assignability, so callers must pass the types as the target
     * method declares them.
     */
    private static Method findMethod(Object obj, String str, Class<?>... clsArr) throws NoSuchMethodException {
        AppMethodBeat.i(84104);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, str, clsArr}, null, changeQuickRedirect, true, 19617, new Class[]{Object.class, String.class, Class[].class}, Method.class);
        if (proxy.isSupported) {
            Method method = (Method) proxy.result;
            AppMethodBeat.o(84104);
            return method;
        }
        Class<?> cls = obj.getClass();
        while (cls != null) {
            try {
                Method declaredMethod = cls.getDeclaredMethod(str, clsArr);
                if (!declaredMethod.isAccessible()) {
                    declaredMethod.setAccessible(true);
                }
                AppMethodBeat.o(84104);
                return declaredMethod;
            } catch (NoSuchMethodException unused) {
                cls = cls.getSuperclass();
            }
        }
        // The message lists the requested parameter types through Arrays.asList so a signature
        // mismatch can be told apart from a missing name.
        NoSuchMethodException noSuchMethodException = new NoSuchMethodException("Method " + str + " with parameters " + Arrays.asList(clsArr) + " not found in " + obj.getClass());
        AppMethodBeat.o(84104);
        throw noSuchMethodException;
    }

    /**
     * The flag z reaches expandFieldArray unchanged: true puts the new element ahead of the
     * existing ones, false after them. Any reflection or loading failure propagates to the caller.
     */
    public static void installBundleDexs(ClassLoader classLoader, File file, File file2, boolean z) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, InstantiationException, InvocationTargetException, NoSuchMethodException, IOException {
        AppMethodBeat.i(84101);
        if (PatchProxy.proxy(new Object[]{classLoader, file, file2, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19614, new Class[]{ClassLoader.class, File.class, File.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(84101);
        } else {
            // The arguments are swapped on purpose: this method's second File becomes the dex
            // source that installDex loads, and its first File becomes the folder for the optimized
            // output. Every SDK level uses V23 here, because installDex chooses the element
            // constructor by SDK level itself.
            V23.install(classLoader, file2, file, z);
            AppMethodBeat.o(84101);
        }
    }

    /**
     * Works on an object read from a field of the loader: install builds elements by invoking that
     * object's own makeDexElements method with an ArrayList and a File, and addNativeLibs appends
     * a File to another of its array or list fields.
     */
    public static final class V14 {
        public static ChangeQuickRedirect changeQuickRedirect;

        private V14() {
        }

        private static void install(ClassLoader classLoader, List<File> list, File file, boolean z) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, InvocationTargetException, NoSuchMethodException {
            AppMethodBeat.i(84085);
            if (PatchProxy.proxy(new Object[]{classLoader, list, file, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19622, new Class[]{ClassLoader.class, List.class, File.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84085);
                return;
            }
            // The object read here is both the receiver for the reflected makeDexElements call and
            // the owner of the array that expandFieldArray grows.
            Object obj = RemoteBundlePathLoader.findField(classLoader, RemoteDataUtil.decodeBase64Str("cGF0aExpc3Q=")).get(classLoader);
            // The list is copied into a new ArrayList because the reflected method is looked up
            // with ArrayList as its exact parameter type.
            RemoteBundlePathLoader.expandFieldArray(obj, RemoteDataUtil.decodeBase64Str("ZGV4RWxlbWVudHM="), makeDexElements(obj, new ArrayList(list), file), z);
            AppMethodBeat.o(84085);
        }

        private static Object[] makeDexElements(Object obj, ArrayList<File> arrayList, File file) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            AppMethodBeat.i(84086);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, arrayList, file}, null, changeQuickRedirect, true, 19623, new Class[]{Object.class, ArrayList.class, File.class}, Object[].class);
            if (proxy.isSupported) {
                Object[] objArr = (Object[]) proxy.result;
                AppMethodBeat.o(84086);
                return objArr;
            }
            // The lookup uses the exact types ArrayList and File; a target whose method is
            // declared with other parameter types raises NoSuchMethodException.
            Object[] objArr2 = (Object[]) RemoteBundlePathLoader.findMethod(obj, RemoteDataUtil.decodeBase64Str("bWFrZURleEVsZW1lbnRz"), ArrayList.class, File.class).invoke(obj, arrayList, file);
            AppMethodBeat.o(84086);
            return objArr2;
        }

        /**
         * Only guards with PatchProxy and delegates to addNativeLibs0, which does the work.
         */
        static void addNativeLibs(ClassLoader classLoader, String str) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            AppMethodBeat.i(84088);
            if (PatchProxy.proxy(new Object[]{classLoader, str}, null, changeQuickRedirect, true, 19625, new Class[]{ClassLoader.class, String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84088);
            } else {
                addNativeLibs0(classLoader, str);
                AppMethodBeat.o(84088);
            }
        }

        private static void addNativeLibs0(ClassLoader classLoader, String str) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            AppMethodBeat.i(84087);
            if (PatchProxy.proxy(new Object[]{classLoader, str}, null, changeQuickRedirect, true, 19624, new Class[]{ClassLoader.class, String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84087);
                return;
            }
            // The object is read from the loader before the directory check, so a missing field
            // fails with NoSuchFieldException even when the path does not exist.
            Object obj = RemoteBundlePathLoader.findField(classLoader, RemoteDataUtil.decodeBase64Str("cGF0aExpc3Q=")).get(classLoader);
            File file = new File(str);
            // A path that is missing or is a plain file is skipped silently; a directory is
            // appended (z false), so folders already listed keep precedence over it.
            if (file.exists() && file.isDirectory()) {
                RemoteBundlePathLoader.expandFieldArray(obj, RemoteDataUtil.decodeBase64Str("bmF0aXZlTGlicmFyeURpcmVjdG9yaWVz"), new File[]{file}, false);
            }
            AppMethodBeat.o(84087);
        }
    }

    /**
     * Same flow as V14.install, except that the reflected makeDexElements takes a third ArrayList
     * into which it may place IOExceptions instead of throwing them.
     */
    public static final class V19 {
        public static ChangeQuickRedirect changeQuickRedirect;

        private V19() {
        }

        private static void install(ClassLoader classLoader, List<File> list, File file, boolean z) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, InvocationTargetException, NoSuchMethodException, IOException {
            AppMethodBeat.i(84089);
            if (PatchProxy.proxy(new Object[]{classLoader, list, file, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19626, new Class[]{ClassLoader.class, List.class, File.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84089);
                return;
            }
            Object obj = RemoteBundlePathLoader.findField(classLoader, RemoteDataUtil.decodeBase64Str("cGF0aExpc3Q=")).get(classLoader);
            // Receives any IOExceptions that the reflected method stores, so they can be logged
            // and rethrown after the elements are installed.
            ArrayList<IOException> arrayList = new ArrayList<>();
            RemoteBundlePathLoader.expandFieldArray(obj, RemoteDataUtil.decodeBase64Str("ZGV4RWxlbWVudHM="), makeDexElements(obj, new ArrayList(list), file, arrayList), z);
            // The returned elements are already added to the array before this check, so a failure
            // is reported only after the array has grown. Each stored exception is logged and the
            // first is thrown; for example two stored errors produce two log lines and then the
            // first error is thrown.
            if (arrayList.size() > 0) {
                Iterator<IOException> it = arrayList.iterator();
                while (it.hasNext()) {
                    LogUtil.e("BundlePathLoader", "Exception in makeDexElement", it.next());
                }
                IOException iOException = arrayList.get(0);
                AppMethodBeat.o(84089);
                throw iOException;
            }
            AppMethodBeat.o(84089);
        }

        private static Object[] makeDexElements(Object obj, ArrayList<File> arrayList, File file, ArrayList<IOException> arrayList2) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            AppMethodBeat.i(84090);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, arrayList, file, arrayList2}, null, changeQuickRedirect, true, 19627, new Class[]{Object.class, ArrayList.class, File.class, ArrayList.class}, Object[].class);
            if (proxy.isSupported) {
                Object[] objArr = (Object[]) proxy.result;
                AppMethodBeat.o(84090);
                return objArr;
            }
            // The third parameter is looked up as ArrayList, matching the exception list passed
            // in; the exact types must agree with the declared method.
            Object[] objArr2 = (Object[]) RemoteBundlePathLoader.findMethod(obj, RemoteDataUtil.decodeBase64Str("bWFrZURleEVsZW1lbnRz"), ArrayList.class, File.class, ArrayList.class).invoke(obj, arrayList, file, arrayList2);
            AppMethodBeat.o(84090);
            return objArr2;
        }
    }

    /**
     * Holds the dex install used by installBundleDexs and the native folder path for SDK 23 to 25;
     * its dex install itself branches on SDK level so it also serves newer devices.
     */
    public static final class V23 {
        public static ChangeQuickRedirect changeQuickRedirect;

        private V23() {
        }

        /**
         * Only guards with PatchProxy and hands the same arguments to installDex.
         */
        static void install(ClassLoader classLoader, File file, File file2, boolean z) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, InvocationTargetException, NoSuchMethodException, InstantiationException, IOException {
            AppMethodBeat.i(84094);
            if (PatchProxy.proxy(new Object[]{classLoader, file, file2, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19631, new Class[]{ClassLoader.class, File.class, File.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84094);
            } else {
                installDex(classLoader, file, file2, z);
                AppMethodBeat.o(84094);
            }
        }

        /**
         * Builds one element of the array field's component type for the folder, then appends it
         * only when the path is an existing directory. The element is constructed before that
         * check, so a failing constructor throws even for a path that would have been skipped.
         */
        private static void addNativeLibs0(ClassLoader classLoader, String str) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            AppMethodBeat.i(84093);
            if (PatchProxy.proxy(new Object[]{classLoader, str}, null, changeQuickRedirect, true, 19630, new Class[]{ClassLoader.class, String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84093);
                return;
            }
            Object obj = RemoteBundlePathLoader.findField(classLoader, RemoteDataUtil.decodeBase64Str("cGF0aExpc3Q=")).get(classLoader);
            File file = new File(str);
            // The element class is taken from the array field's declared component type rather
            // than named directly, so the constructors below are looked up on whatever type the
            // field holds.
            Class<?> componentType = RemoteBundlePathLoader.findField(obj, RemoteDataUtil.decodeBase64Str("bmF0aXZlTGlicmFyeVBhdGhFbGVtZW50cw==")).getType().getComponentType();
            Object obj2 = null;
            try {
                // Tries a public four-argument constructor (File, boolean, File, DexFile) with the
                // path, true and two nulls.
                obj2 = componentType.getConstructor(File.class, Boolean.TYPE, File.class, DexFile.class).newInstance(new File(str), Boolean.TRUE, null, null);
            } catch (Exception unused) {
                Constructor declaredConstructor = componentType.getDeclaredConstructor(File.class);
                declaredConstructor.setAccessible(true);
                obj2 = declaredConstructor.newInstance(new File(str));
            }
            if (file.exists() && file.isDirectory()) {
                RemoteBundlePathLoader.expandFieldArray(obj, RemoteDataUtil.decodeBase64Str("bmF0aXZlTGlicmFyeVBhdGhFbGVtZW50cw=="), new Object[]{obj2}, false);
            }
            AppMethodBeat.o(84093);
        }

        static void addNativeLibs(ClassLoader classLoader, String str) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            AppMethodBeat.i(84095);
            if (PatchProxy.proxy(new Object[]{classLoader, str}, null, changeQuickRedirect, true, 19632, new Class[]{ClassLoader.class, String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84095);
            } else {
                addNativeLibs0(classLoader, str);
                AppMethodBeat.o(84095);
            }
        }

        /**
         * Loads one dex file and adds a single element for it to the array field of the loader's
         * inner object. Example of the output location: a file /data/b/a.apk with folder /data/opt
         * gives /data/opt/a.apk.odex. If loadDex throws IOException, the array is left unchanged
         * because the element is built only afterwards.
         */
        private static void installDex(ClassLoader classLoader, File file, File file2, boolean z) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, InvocationTargetException, NoSuchMethodException, InstantiationException, IOException {
            AppMethodBeat.i(84091);
            if (PatchProxy.proxy(new Object[]{classLoader, file, file2, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19628, new Class[]{ClassLoader.class, File.class, File.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84091);
                return;
            }
            Object obj = RemoteBundlePathLoader.findField(classLoader, RemoteDataUtil.decodeBase64Str("cGF0aExpc3Q=")).get(classLoader);
            // The element type comes from the array field's component type so that its
            // constructors can be looked up by parameter list below.
            Class<?> componentType = RemoteBundlePathLoader.findField(obj, RemoteDataUtil.decodeBase64Str("ZGV4RWxlbWVudHM=")).getType().getComponentType();
            // Flags are 0. The optimized output goes to a file inside the folder file2, so that
            // folder must be writable.
            DexFile loadDex = DexFile.loadDex(file.getAbsolutePath(), new File(file2, file.getName() + ".odex").getAbsolutePath(), 0);
            Object[] objArr = new Object[1];
            // SDK 26 and up use a (DexFile, File) constructor; lower levels use (File, boolean,
            // File, DexFile) with an empty File, false, the dex file and the loaded DexFile. A
            // missing constructor raises NoSuchMethodException before the array is touched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                objArr[0] = componentType.getConstructor(DexFile.class, File.class).newInstance(loadDex, file);
            } else {
                objArr[0] = componentType.getConstructor(File.class, Boolean.TYPE, File.class, DexFile.class).newInstance(new File(""), false, file, loadDex);
            }
            // z decides whether the new element goes before or after the existing ones.
            RemoteBundlePathLoader.expandFieldArray(obj, RemoteDataUtil.decodeBase64Str("ZGV4RWxlbWVudHM="), objArr, z);
            AppMethodBeat.o(84091);
        }

        /**
         * The method is looked up with List for its first and third parameters while ArrayLists
         * are passed; exact lookup needs the declared List types, and invoke accepts the ArrayList
         * values because they are assignable.
         */
        private static Object[] makePathElements(Object obj, ArrayList<File> arrayList, File file, ArrayList<IOException> arrayList2) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            AppMethodBeat.i(84092);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, arrayList, file, arrayList2}, null, changeQuickRedirect, true, 19629, new Class[]{Object.class, ArrayList.class, File.class, ArrayList.class}, Object[].class);
            if (proxy.isSupported) {
                Object[] objArr = (Object[]) proxy.result;
                AppMethodBeat.o(84092);
                return objArr;
            }
            Object[] objArr2 = (Object[]) RemoteBundlePathLoader.findMethod(obj, RemoteDataUtil.decodeBase64Str("bWFrZVBhdGhFbGVtZW50cw=="), List.class, File.class, List.class).invoke(obj, arrayList, file, arrayList2);
            AppMethodBeat.o(84092);
            return objArr2;
        }
    }

    /**
     * Adds a native folder on SDK 26 and up through one element class constructor that takes a
     * single File.
     */
    public static final class V26 {
        public static ChangeQuickRedirect changeQuickRedirect;

        private V26() {
        }

        static void addNativeLibs(ClassLoader classLoader, String str) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            AppMethodBeat.i(84097);
            if (PatchProxy.proxy(new Object[]{classLoader, str}, null, changeQuickRedirect, true, 19634, new Class[]{ClassLoader.class, String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84097);
            } else {
                addNativeLibs0(classLoader, str);
                AppMethodBeat.o(84097);
            }
        }

        /**
         * The element is constructed from the path before the directory check, so constructor
         * failures surface even for paths that are then skipped.
         */
        private static void addNativeLibs0(ClassLoader classLoader, String str) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            AppMethodBeat.i(84096);
            if (PatchProxy.proxy(new Object[]{classLoader, str}, null, changeQuickRedirect, true, 19633, new Class[]{ClassLoader.class, String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84096);
                return;
            }
            Object obj = RemoteBundlePathLoader.findField(classLoader, RemoteDataUtil.decodeBase64Str("cGF0aExpc3Q=")).get(classLoader);
            File file = new File(str);
            // The declared single-File constructor of the array field's component type is made
            // accessible because it may not be public; if it is absent, NoSuchMethodException
            // propagates.
            Constructor declaredConstructor = RemoteBundlePathLoader.findField(obj, RemoteDataUtil.decodeBase64Str("bmF0aXZlTGlicmFyeVBhdGhFbGVtZW50cw==")).getType().getComponentType().getDeclaredConstructor(File.class);
            declaredConstructor.setAccessible(true);
            Object newInstance = declaredConstructor.newInstance(new File(str));
            // Only an existing directory is appended, behind the folders already listed.
            if (file.exists() && file.isDirectory()) {
                RemoteBundlePathLoader.expandFieldArray(obj, RemoteDataUtil.decodeBase64Str("bmF0aXZlTGlicmFyeVBhdGhFbGVtZW50cw=="), new Object[]{newInstance}, false);
            }
            AppMethodBeat.o(84096);
        }
    }

    /**
     * Edits fields of the loader itself instead of an inner object: install extends a
     * colon-separated path string and four parallel arrays, and addNativeLibs adds the path string
     * to a String array field.
     */
    public static final class V4 {
        public static ChangeQuickRedirect changeQuickRedirect;

        private V4() {
        }

        /**
         * The string field always gets the new paths at its end, while z only decides the position
         * inside the four arrays.
         */
        private static void install(ClassLoader classLoader, List<File> list, boolean z) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, IOException {
            AppMethodBeat.i(84098);
            if (PatchProxy.proxy(new Object[]{classLoader, list, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19635, new Class[]{ClassLoader.class, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84098);
                return;
            }
            // The four arrays share one size so that index i in each describes the same input
            // file.
            int size = list.size();
            Field findField = RemoteBundlePathLoader.findField(classLoader, RemoteDataUtil.decodeBase64Str("cGF0aA=="));
            StringBuilder sb = new StringBuilder((String) findField.get(classLoader));
            String[] strArr = new String[size];
            File[] fileArr = new File[size];
            ZipFile[] zipFileArr = new ZipFile[size];
            DexFile[] dexFileArr = new DexFile[size];
            ListIterator<File> listIterator = list.listIterator();
            while (listIterator.hasNext()) {
                File next = listIterator.next();
                String absolutePath = next.getAbsolutePath();
                // Each absolute path is appended with a ':' separator; for example an existing
                // value X plus files /p/b.apk and /p/c.apk becomes X:/p/b.apk:/p/c.apk.
                sb.append(':').append(absolutePath);
                // After next(), previousIndex is the index of the element just returned, so the
                // first file lands at 0, the second at 1, and so on.
                int previousIndex = listIterator.previousIndex();
                strArr[previousIndex] = absolutePath;
                fileArr[previousIndex] = next;
                // Opening the zip or loading the dex can throw IOException; the fields are written
                // only after the loop, so a failure on any file leaves every field of the loader
                // unchanged.
                zipFileArr[previousIndex] = new ZipFile(next);
                // The optimized output is written beside the input, at its absolute path plus a
                // suffix decoded from Base64, so the input's folder must be writable.
                dexFileArr[previousIndex] = DexFile.loadDex(absolutePath, absolutePath + RemoteDataUtil.decodeBase64Str("LmRleA=="), 0);
            }
            findField.set(classLoader, sb.toString());
            // All four arrays are expanded with the same z, so they stay aligned with each other
            // index by index.
            RemoteBundlePathLoader.expandFieldArray(classLoader, RemoteDataUtil.decodeBase64Str("bVBhdGhz"), strArr, z);
            RemoteBundlePathLoader.expandFieldArray(classLoader, RemoteDataUtil.decodeBase64Str("bUZpbGVz"), fileArr, z);
            RemoteBundlePathLoader.expandFieldArray(classLoader, RemoteDataUtil.decodeBase64Str("bVppcHM="), zipFileArr, z);
            RemoteBundlePathLoader.expandFieldArray(classLoader, RemoteDataUtil.decodeBase64Str("bURleHM="), dexFileArr, z);
            AppMethodBeat.o(84098);
        }

        /**
         * Only guards with PatchProxy and delegates to addNativeLibs0.
         */
        static void addNativeLibs(ClassLoader classLoader, String str) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            AppMethodBeat.i(84100);
            if (PatchProxy.proxy(new Object[]{classLoader, str}, null, changeQuickRedirect, true, 19637, new Class[]{ClassLoader.class, String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84100);
            } else {
                addNativeLibs0(classLoader, str);
                AppMethodBeat.o(84100);
            }
        }

        /**
         * Adds the path as a String, not a File, to a String array field of the loader itself, and
         * only when it names an existing directory; it is appended behind existing entries.
         */
        private static void addNativeLibs0(ClassLoader classLoader, String str) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
            AppMethodBeat.i(84099);
            if (PatchProxy.proxy(new Object[]{classLoader, str}, null, changeQuickRedirect, true, 19636, new Class[]{ClassLoader.class, String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(84099);
                return;
            }
            File file = new File(str);
            if (file.exists() && file.isDirectory()) {
                RemoteBundlePathLoader.expandFieldArray(classLoader, RemoteDataUtil.decodeBase64Str("bUxpYlBhdGhz"), new String[]{str}, false);
            }
            AppMethodBeat.o(84099);
        }
    }
}
