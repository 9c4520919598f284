/*
 * Abstract source of the current time as a Calendar; subclasses supply currentCalendar.
 */
package com.eltatro.train.business.uk.seed;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Calendar;

public abstract class ITimeProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract Calendar currentCalendar();
}
