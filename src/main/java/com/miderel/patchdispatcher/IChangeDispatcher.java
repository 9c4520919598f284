package com.miderel.patchdispatcher;

/**
 * A hot-fix patch class registered in {@link ASMUtils#mInterface}: it says which function ids it
 * replaces and runs them in place of the original code.
 */
public interface IChangeDispatcher {
    boolean needFixFunc(int funcID);

    Object accessFunc(int funcID, Object[] args, Object current);
}
