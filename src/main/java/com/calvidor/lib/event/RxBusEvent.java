package com.calvidor.lib.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-parameter method that receives every event posted through RxBusEventManager whose
 * class is the parameter's class, for as long as its owner lives. from only describes the source.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxBusEvent {
    String from() default "";
}
