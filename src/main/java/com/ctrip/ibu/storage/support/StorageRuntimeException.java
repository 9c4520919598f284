package com.ctrip.ibu.storage.support;

/**
 * A storage misuse or failure that callers are not expected to recover from.
 */
public class StorageRuntimeException extends RuntimeException {

    public StorageRuntimeException(String message) {
        super(message);
    }

    public StorageRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
