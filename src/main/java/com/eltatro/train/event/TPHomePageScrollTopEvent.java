/*
 * Wraps one boolean set at construction; the getter and setter consult ASMUtils first, at indices
 * 1 and 2, and use the field otherwise.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

public class TPHomePageScrollTopEvent {
    private boolean isScrollTop;

    public TPHomePageScrollTopEvent(boolean isScrollTop)
    {
        this.isScrollTop = isScrollTop;
    }

    public boolean isScrollTop()
    {
        if (ASMUtils.getInterface("f5fd4b003622d539f4b5f0944c61b6eb", 1) != null) {
            return (boolean) ASMUtils.getInterface("f5fd4b003622d539f4b5f0944c61b6eb", 1).accessFunc(1, new Object[0], this);
        }
        return isScrollTop;
    }

    public void setScrollTop(boolean scrollTop)
    {
        if (ASMUtils.getInterface("f5fd4b003622d539f4b5f0944c61b6eb", 2) != null) {
            // Boxed as a Byte, with true as 1 and false as 0. The handler must decode it, and the
            // field is left unchanged.
            ASMUtils.getInterface("f5fd4b003622d539f4b5f0944c61b6eb", 2).accessFunc(2, new Object[]{new Byte(scrollTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isScrollTop = scrollTop;
    }
}
