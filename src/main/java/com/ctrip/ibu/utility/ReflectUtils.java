/*
 * Looks up classes, fields and methods by name through reflection, opens non-public members with
 * setAccessible, and invokes instance and static methods. Field and method lookups see only
 * members declared directly on the given class, not inherited ones. The null-returning methods log
 * each failure through CTLog and return null, so callers cannot tell a missing member from a null
 * value; the UnSafe variants let exceptions propagate instead. The invoke helpers build on
 * getClass and getMethod rather than repeating the lookup.
 */
package com.ctrip.ibu.utility;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 反射工具类
 */

public class ReflectUtils {
    /**
     * Passed to each PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, its value is returned and the reflective body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ReflectUtils";

    @Nullable
    public static Class<?> getClass(String className) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{className}, null, changeQuickRedirect, true, 18282, new Class[]{String.class});
        if (result.isSupported) {
            return (Class) result.result;
        }
        try {
            // Class.forName also initializes the class, so its static initializers run on the
            // first successful lookup.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            CTLog.e(TAG, e);
            return null;
        }
    }

    @Nullable
    public static Field getField(Class<?> clazz, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz, name}, null, changeQuickRedirect, true, 18286, new Class[]{Class.class, String.class});
        if (result.isSupported) {
            return (Field) result.result;
        }
        try {
            // getDeclaredField finds fields of any visibility declared on clazz itself; a field
            // inherited from a superclass throws NoSuchFieldException and ends in null.
            Field field = clazz.getDeclaredField(name);
            // Non-public fields are made accessible so that a later get or set does not throw
            // IllegalAccessException.
            if (!Modifier.isPublic(field.getModifiers())) {
                field.setAccessible(true);
            }
            return field;
        } catch (Exception e) {
            CTLog.e(TAG, e);
        }

        return null;
    }

    @Nullable
    public static <T> T getFieldValue(Object obj, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, name}, null, changeQuickRedirect, true, 18291, new Class[]{Object.class, String.class});
        if (result.isSupported) {
            return (T) result.result;
        }
        try {
            // The runtime class is searched, so a field declared only in a superclass of obj is
            // not found; a null obj throws here and the method returns null.
            Class<?> clazz = obj.getClass();
            Field field = getField(clazz, name);
            if (field == null) return null;

            if (!Modifier.isPublic(field.getModifiers())) {
                field.setAccessible(true);
            }

            // The cast to T is unchecked, so a type mismatch surfaces as ClassCastException where
            // the caller assigns the result, not inside this try.
            return (T) field.get(obj);
        } catch (Exception e) {
            CTLog.e(TAG, e);
        }

        return null;
    }

    @Nullable
    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... paramTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz, methodName, paramTypes}, null, changeQuickRedirect, true, 18283, new Class[]{Class.class, String.class, Class[].class});
        if (result.isSupported) {
            return (Method) result.result;
        }
        try {
            // paramTypes must match the declared parameter types exactly: a method taking int
            // needs int.class, not Integer.class, or null is returned.
            Method method = clazz.getDeclaredMethod(methodName, paramTypes);
            if (!Modifier.isPublic(method.getModifiers())) {
                method.setAccessible(true);
            }
            return method;
        } catch (Exception e) {
            CTLog.e(TAG, e);
        }

        return null;
    }


    @Nullable
    public static Method getMethod(Class<?> clazz, String methodName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz, methodName}, null, changeQuickRedirect, true, 18285, new Class[]{Class.class, String.class});
        if (result.isSupported) {
            return (Method) result.result;
        }
        try {
            // Matches only a parameterless method named methodName; overloads with parameters are
            // not found.
            Method method = clazz.getDeclaredMethod(methodName);
            if (!Modifier.isPublic(method.getModifiers())) {
                method.setAccessible(true);
            }
            return method;
        } catch (Exception e) {
            CTLog.e(TAG, e);
        }

        return null;
    }

    public static Method getMethodUnSafe(Class<?> clazz, String methodName, Class<?>... paramTypes) throws NoSuchMethodException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz, methodName, paramTypes}, null, changeQuickRedirect, true, 18284, new Class[]{Class.class, String.class, Class[].class});
        if (result.isSupported) {
            return (Method) result.result;
        }
        // Same lookup as getMethod, but NoSuchMethodException and runtime errors such as a null
        // clazz reach the caller.
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        if (!Modifier.isPublic(method.getModifiers())) {
            method.setAccessible(true);
        }

        return method;
    }

    @Nullable
    public static <T> T invokeMethod(Object obj, String methodName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, methodName}, null, changeQuickRedirect, true, 18287, new Class[]{Object.class, String.class});
        if (result.isSupported) {
            return (T) result.result;
        }
        try {
            // Only parameterless methods are invoked; null comes back when the method is missing,
            // when it returns null, and when it throws, so those cases look alike to the caller.
            Method method = getMethod(obj.getClass(), methodName);
            if (method != null) {
                return (T) method.invoke(obj);
            }
        } catch (Exception e) {
            CTLog.e(TAG, e);
        }

        return null;
    }

    public static <T> T invokeStaticMethod(String className, String methodName, Class<?>[] paramTypes, Object[] param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{className, methodName, paramTypes, param}, null, changeQuickRedirect, true, 18288, new Class[]{String.class, String.class, Class[].class, Object[].class});
        if (result.isSupported) {
            return (T) result.result;
        }
        // A class that fails to load makes getClass return null; getMethod then throws
        // NullPointerException on the null class, logs it and returns null, so the whole call
        // returns null.
        return invokeStaticMethod(getClass(className), methodName, paramTypes, param);
    }

    public static <T> T invokeStaticMethodUnSafe(Class<?> clazz, String methodName, Class<?>[] paramTypes, Object[] param) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz, methodName, paramTypes, param}, null, changeQuickRedirect, true, 18290, new Class[]{Class.class, String.class, Class[].class, Object[].class});
        if (result.isSupported) {
            return (T) result.result;
        }
        Method method = getMethodUnSafe(clazz, methodName, paramTypes);
        // The null receiver means only static methods work; an instance method throws
        // NullPointerException, and an exception thrown by the target arrives wrapped in
        // InvocationTargetException.
        return (T) method.invoke(null, param);
    }

    @Nullable
    public static <T> T invokeStaticMethod(Class<?> clazz, String methodName, Class<?>[] paramTypes, Object[] params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz, methodName, paramTypes, params}, null, changeQuickRedirect, true, 18289, new Class[]{Class.class, String.class, Class[].class, Object[].class});
        if (result.isSupported) {
            return (T) result.result;
        }
        try {
            Method method = getMethod(clazz, methodName, paramTypes);
            if (method != null) {
                // With a null receiver only static methods succeed; for an instance method the
                // NullPointerException is caught and logged, and null is returned.
                return (T) method.invoke(null, params);
            }
        } catch (Exception e) {
            CTLog.e(TAG, e);
        }

        return null;
    }
}
