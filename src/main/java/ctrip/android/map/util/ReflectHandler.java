/*
 * Reflection helpers that reach declared, possibly private, methods and fields by name, searching
 * from a starting class up through its superclasses. Each of the three static methods resolves the
 * class with Class.forName and calls getDeclaredMethod or getDeclaredField on each class in turn.
 * It then makes the member accessible and invokes, reads or writes it against the given instance.
 * Checked reflection failures are printed and swallowed, so callers get null or no effect rather
 * than an exception.
 */
package ctrip.android.map.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 *
 * @Description: 反射处理工具
 *
 */
public class ReflectHandler {
    /**
     * 获取声明方法的返回值
     *
     * @param className 类名
     * @param methodName 方法名
     * @param instance 类对象
     * @param parameterTypes 函数参数类型
     * @param args 函数参数（基本类型进行装箱）
     * @return 函数返回值（基本类型进行装箱）
     */
    public static Object invokeDeclaredMethod(String className, String methodName, Object instance, Class<?>[] parameterTypes, Object[] args) {
        Class<?> tempClass = null;
        try {
            // A null className, or one naming an interface, sends the search to the else branch,
            // which starts from the runtime class of instance, so instance must be non-null there.
            if (className != null) {
                tempClass = Class.forName(className);
            }
            if (tempClass != null && !tempClass.isInterface()) {
                Method method = null;
                while (tempClass != null) {
                    try {
                        // getDeclaredMethod needs the exact parameter types; a class that does not
                        // declare the method prints a stack trace and the loop moves on to its
                        // superclass.
                        method = tempClass.getDeclaredMethod(methodName, parameterTypes);
                    } catch (NoSuchMethodException | SecurityException e) {
                        e.printStackTrace();
                    }
                    if (method != null && !method.isAccessible()) {
                        method.setAccessible(true);
                        // Primitive results come back boxed and void methods give null; an
                        // exception thrown by the target arrives wrapped in
                        // InvocationTargetException and ends in the outer catch.
                        return method.invoke(instance, args);
                    }
                    tempClass = tempClass.getSuperclass();
                }
            } else {
                tempClass = instance.getClass();
                Method method = null;
                while (tempClass != null) {
                    try {
                        method = tempClass.getDeclaredMethod(methodName, parameterTypes);
                    } catch (NoSuchMethodException | SecurityException e) {
                        e.printStackTrace();
                    }
                    if (method != null && !method.isAccessible()) {
                        method.setAccessible(true);
                        return method.invoke(instance, args);
                    }
                    tempClass = tempClass.getSuperclass();
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException
                | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached when the class is not found, no class in the chain yields a match, or the
        // invocation fails.
        return null;
    }

    /**
     * 获取声明字段的值
     *
     * @param className 类名
     * @param fieldName 字段名
     * @param instance 类对象
     * @return 返回值（基本类型进行装箱）
     */
    public static Object getDeclaredFieldValue(String className, String fieldName, Object instance) {
        Class<?> clazz = null;
        try {
            if (className != null) {
                // With a null className clazz stays null, so the loop is skipped and null is
                // returned.
                clazz = Class.forName(className);
            }
            Field field = null;
            while (clazz != null) {
                try {
                    field = clazz.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                if (field != null) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    // The nearest declaring class wins, so a subclass field hides a superclass
                    // field of the same name; instance may be null for a static field. A null
                    // result cannot be told apart from a failed lookup.
                    return field.get(instance);
                }
                clazz = clazz.getSuperclass();
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置对象字段的值value
     *
     * @param className 类名
     * @param fieldName 字段名
     * @param instance 类对象
     * @param value 要设置的值（基本类型进行装箱)
     */
    public static void setFieldValue(String className, String fieldName, Object instance, Object value) {
        Class<?> clazz = null;
        try {
            if (className != null) {
                clazz = Class.forName(className);
            }
            Field field = null;
            while (clazz != null) {
                try {
                    field = clazz.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                if (field != null) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    // A value whose type does not fit the field makes field.set throw
                    // IllegalArgumentException, which is not caught here and reaches the caller.
                    field.set(instance, value);
                    return;
                }
                clazz = clazz.getSuperclass();
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
