/*
 * Supplies the current calendar that the tricolour takes its time from.
 */
package com.eltatro.train.seed;

import java.util.Calendar;

public abstract class ITimeProvider {
	public abstract Calendar currentCalendar();
}
