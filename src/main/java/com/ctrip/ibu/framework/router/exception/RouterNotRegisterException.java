/*
 * Unchecked exception that carries only a message, so throwing it needs no throws declaration.
 */
package com.ctrip.ibu.framework.router.exception;

public class RouterNotRegisterException extends RuntimeException {
    public RouterNotRegisterException(String error) {
        super(error);
    }
}
