package com.calvidor.lib.mvvm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen method that receives BaseViewModel.setValue(key, args...). The key matches the
 * method name or, when given, the tag (tag and value are the same setting).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LiveDataMatch {
    String tag() default "";

    String value() default "";
}
