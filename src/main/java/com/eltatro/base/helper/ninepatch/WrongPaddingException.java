package com.eltatro.base.helper.ninepatch;

/**
 * An exception thrown for a wrong padding in a NinePatch chunk.
 */
public class WrongPaddingException extends RuntimeException {
    /**
     * Unchecked exception. Message and cause pass straight through to RuntimeException.
     */
    public WrongPaddingException() {
    }

    public WrongPaddingException(String message) {
        super(message);
    }

    public WrongPaddingException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrongPaddingException(Throwable cause) {
        super(cause);
    }
}
