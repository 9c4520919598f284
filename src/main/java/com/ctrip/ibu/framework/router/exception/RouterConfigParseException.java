package com.ctrip.ibu.framework.router.exception;

/**
 * Unchecked: thrown in debug builds when a router config file can't be parsed.
 */
public class RouterConfigParseException extends RuntimeException {
    public RouterConfigParseException(String error) {
        super(error);
    }
}
