/*
 * Shared static slot for an application Context; callers set and read it directly.
 */
package com.eltatro.base.application;

import android.content.Context;

/**
 * Description : 应用Context <br/>
 */
public class ContextHolder {
    public static Context sContext;
}
