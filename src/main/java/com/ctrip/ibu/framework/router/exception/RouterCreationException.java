/*
 * Unchecked exception that carries only a message, so throwing it needs no throws declaration.
 */
package com.ctrip.ibu.framework.router.exception;

public class RouterCreationException extends RuntimeException {
    public RouterCreationException(String error) {
        super(error);
    }
}
