/*
 * Static helpers whose accessors return a newly created plain Object on every call and whose
 * putField does nothing; the static block only records the class name in slash form.
 */
package com.renralin.lancet.api;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class This {

	public static final String CLASS_NAME;

	static {
        AppMethodBeat.i(64941);
		// Slash form of the class name, for example "com/renralin/lancet/api/This".
		CLASS_NAME = This.class.getName().replace('.', '/');
        AppMethodBeat.o(64941);
	}

	public static Object get() {
        AppMethodBeat.i(64939);
		Object object  = new Object();
        AppMethodBeat.o(64939);
        return object;
	}

	public static Object getField(String name) {
        AppMethodBeat.i(64940);
		Object object  = new Object();
		AppMethodBeat.o(64940);
		return object;
	}

	public static void putField(Object object, String name) {
	}
}
