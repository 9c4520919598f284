package com.eltatro.base.helper.ninepatch;

/**
 * An exception thrown when a NinePatch chunk is not serialized.
 */
public class ChunkNotSerializedException extends RuntimeException {
    /**
     * Unchecked, so no throws clause is needed and callers are not forced to catch it.
     */
    public ChunkNotSerializedException() {
    }

    public ChunkNotSerializedException(String message) {
        super(message);
    }

    public ChunkNotSerializedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChunkNotSerializedException(Throwable cause) {
        super(cause);
    }
}
