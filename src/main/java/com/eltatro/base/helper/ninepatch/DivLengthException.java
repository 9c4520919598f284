package com.eltatro.base.helper.ninepatch;

/**
 * An exception thrown for an invalid div length in a NinePatch chunk.
 */
public class DivLengthException extends RuntimeException {
    /**
     * Unchecked exception. Message and cause pass straight through to RuntimeException.
     */
    public DivLengthException() {
    }

    public DivLengthException(String message) {
        super(message);
    }

    public DivLengthException(String message, Throwable cause) {
        super(message, cause);
    }

    public DivLengthException(Throwable cause) {
        super(cause);
    }
}
