package com.renralin.lancet.api.annotations;

import com.renralin.lancet.api.Scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Chooses the classes a hook is woven into by an interface they implement, within the given scope.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ImplementedInterface {
    String[] value();

    Scope scope() default Scope.SELF;
}
