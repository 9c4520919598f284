/*
 * Marker annotation for methods; CLASS retention keeps it in class files but leaves it unreadable
 * by reflection at runtime.
 */
package com.ctrip.ibu.framework.common.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Initializer {
}
