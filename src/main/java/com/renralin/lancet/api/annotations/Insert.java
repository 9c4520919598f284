package com.renralin.lancet.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a hook body that replaces the target method; with mayCreateSuper the method is created in
 * a class that does not declare it itself.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Insert {
    String value() default "";

    boolean mayCreateSuper() default false;
}
