/*
 * Stand-in for the Robust hot-patch library (com.meituan.robust), which no registry serves.
 * Every hooked method asks here first; a method is redirected only when its class holds a
 * redirect that accepts it. No patch is loaded here, so the redirect is always null.
 */
package com.meituan.robust;

/**
 * Ignores isStatic, paramTypes and returnType, names a method by the class of current (or
 * "static") plus its number, and passes args unchanged; the library reads the calling method from
 * the stack trace and appends current to args for instance methods.
 */
public class PatchProxy {

    private static String methodName(Object current, int methodNumber) {
        return (current == null ? "static" : current.getClass().getName()) + ":" + methodNumber;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes) {
        return redirect != null && redirect.isSupport(methodName(current, methodNumber), args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes) {
        return redirect.accessDispatch(methodName(current, methodNumber), args);
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes) {
        redirect.accessDispatch(methodName(current, methodNumber), args);
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, current, redirect, isStatic, methodNumber, paramTypes)) {
            result.isSupported = true;
            result.result = accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes);
        }
        return result;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return isSupport(args, current, redirect, isStatic, methodNumber, paramTypes);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes);
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        accessDispatchVoid(args, current, redirect, isStatic, methodNumber, paramTypes);
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return proxy(args, current, redirect, isStatic, methodNumber, paramTypes);
    }
}
