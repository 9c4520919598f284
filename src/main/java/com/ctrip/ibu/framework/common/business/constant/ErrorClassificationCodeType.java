/*
 * Enum of four error classes, each holding text identical to its constant name, which value()
 * returns.
 */
package com.ctrip.ibu.framework.common.business.constant;

/**
 * 错误分类.
 */
public enum ErrorClassificationCodeType {

    ServiceError("ServiceError"),
    ValidationError("ValidationError"),
    FrameworkError("FrameworkError"),
    SLAError("SLAError");

    private final String value;

    private ErrorClassificationCodeType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
