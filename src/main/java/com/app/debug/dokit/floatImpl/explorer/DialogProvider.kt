package com.app.debug.dokit.floatImpl.explorer

/**
 * Backs one explorer dialog: it holds the data of type T that the dialog shows, and the
 * DialogListener that its buttons report to, which gets this provider back in each callback.
 */
abstract class DialogProvider<T>(val data: T?, val listener: DialogListener?)
