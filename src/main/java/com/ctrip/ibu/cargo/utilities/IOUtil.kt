/*
 * Null-tolerant closing and buffered stream copying.
 */
package com.ctrip.ibu.cargo.utilities

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * A null receiver returns at once, and an IOException thrown by close is discarded.
 */
internal fun Closeable?.closeFinally() {
    if (this == null)
        return

    try {
        this.close()
    } catch (ignored: IOException) {
    }
}

/**
 * Copies until read returns -1, writing only the bytes read on each pass, then flushes; neither
 * stream is closed here.
 */
internal fun OutputStream.transferFrom(inputStream: InputStream, bufferSize: Int) {
    val buffer = ByteArray(bufferSize)

    var count = inputStream.read(buffer, 0, bufferSize)
    while (count != -1) {
        write(buffer, 0, count)
        count = inputStream.read(buffer, 0, bufferSize)
    }
    flush()
}
