package com.ctrip.ibu.storage.support;

/**
 * A storage operation (file, directory, cache) that failed and that the caller must handle.
 */
public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
