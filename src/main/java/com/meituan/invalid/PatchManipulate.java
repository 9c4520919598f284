/*
 * Abstract hooks to list patches for a context, check one patch and apply one, the last two
 * returning a boolean result.
 */
package com.meituan.invalid;

import android.content.Context;

import com.meituan.robust.Patch;

import java.util.List;

public abstract class PatchManipulate {

    protected abstract List<Patch> loadPatches(Context context);

    protected abstract boolean verifyPatch(Context context, Patch patch);

    protected abstract boolean applyPatch(Patch patch);
}
