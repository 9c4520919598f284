/*
 * Checked exception for database errors, made from a message or by wrapping another throwable.
 */
package com.eltatro.base.db;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class SqliteException extends Exception {
	private static final long serialVersionUID = -3510932147765370352L;
	private static final String TAG = SqliteException.class.getSimpleName();

	public SqliteException(String msg) {
		super(msg);
	}

	public SqliteException(Throwable e) {
		// The bare super call leaves the cause unset, so initCause can attach e.
		super();
		AppMethodBeat.i(66636);
		try {
			initCause(e);
		} catch (Throwable ex) {
			// cause may already be set; ignore
		}
		AppMethodBeat.o(66636);
	}
}
