/*
 * Abstract activity that can replace the page-view pair reported by its parent with one built from
 * an open-screen entity. Subclasses opt in by returning true from needRecordOpenScreenEvent and
 * overriding getScreenEntity; otherwise the inherited pair is used.
 */
package com.ctrip.ibu.framework.common.view.activity.base;

import com.ctrip.ibu.framework.common.trace.entity.OpenScreenEntity;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;

public abstract class OpenScreenEventSupportActivity extends AbsActivityV3 {

    @Override
    public PVPair getPVPair() {
        // Falls back to the inherited pair when opted out or when the entity or its page ID is
        // null; a null screen name becomes the class's full name.
        try {
            if (!needRecordOpenScreenEvent()) {
                return super.getPVPair();
            }
            OpenScreenEntity openScreenEntity = getScreenEntity();
            if (openScreenEntity == null) {
                return super.getPVPair();
            }
            if (openScreenEntity.getPageID() == null) {
                return super.getPVPair();
            }
            return new PVPair(openScreenEntity.getPageID(),
                    openScreenEntity.getScreenName() == null ? getClass().getName() : openScreenEntity.getScreenName());
        } catch (Throwable t) {
            // Any failure, including the exception thrown by a getScreenEntity that was not
            // overridden, is reported, and the inherited pair is returned.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.page.pv.pair")
                    .addException(t)
                    .get());
        }
        return super.getPVPair();
    }

    public boolean needRecordOpenScreenEvent() {
        return false;
    }

    public OpenScreenEntity getScreenEntity() {
        throw new RuntimeException("Override it in the right sub class if you call it.");
    }
}
