/*
 * Marks a method as an initializer; the annotation is kept in class files but is not readable
 * through runtime reflection.
 */
package com.ctrip.ibu.utility;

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
