/*
 * Time source that returns the real current time in the GMT zone, unless a replacement registered
 * with ASMUtils answers the call first.
 */
package com.eltatro.train.seed;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class MockTimeProvider extends ITimeProvider {

	@Override
	public Calendar currentCalendar() {
		if (ASMUtils.getInterface("19aef24eb7c5d1f6c0a617a3c35dfcb9", 1) != null) {
			return (Calendar) ASMUtils.getInterface("19aef24eb7c5d1f6c0a617a3c35dfcb9", 1)
					.accessFunc(1, new Object[0], this);
		}
		// A new instance on every call, so callers may change it freely.
		return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
	}

}
