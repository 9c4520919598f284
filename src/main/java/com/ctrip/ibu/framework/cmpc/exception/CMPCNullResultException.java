/*
 * Unchecked RuntimeException subtype that carries only a caller-supplied message.
 */
package com.ctrip.ibu.framework.cmpc.exception;

public class CMPCNullResultException extends RuntimeException
{
    public CMPCNullResultException(String message) {
        super(message);
    }
}
