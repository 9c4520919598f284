/*
 * Reads public static fields and invokes public static methods, both located by fully qualified
 * class name, with every exception thrown on to the caller.
 */
package com.ctrip.ibu.utility;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@Deprecated
public class ReflectionUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Object getStaticField(String className, String fieldName) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{className, fieldName}, null, changeQuickRedirect, true, 18292, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return result.result;
        }
        Class<?> targetClass = Class.forName(className);
        // getField finds only public fields, including ones inherited from superclasses and
        // interfaces; the class passed to get is ignored for a static field.
        Field field = targetClass.getField(fieldName);
        return field.get(targetClass);
    }

    public static Object invokeStaticMethod(String className, String methodName, Object... params) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{className, methodName, params}, null, changeQuickRedirect, true, 18293, new Class[]{String.class, String.class, Object[].class});
        if (result.isSupported) {
            return result.result;
        }
        Class<?> targetClass = Class.forName(className);

        Class[] paramClass = new Class[params.length];
        for (int i = 0, paramClassLength = paramClass.length; i < paramClassLength; i++) {
            // Parameter types come from the runtime classes of the arguments, so each element of
            // params must be non-null, and an Integer argument looks up a method declared with
            // Integer, not int.
            paramClass[i] = params[i].getClass();
        }
        Method method = targetClass.getMethod(methodName, paramClass);
        method.setAccessible(true);
        return method.invoke(null, params);
    }
}
