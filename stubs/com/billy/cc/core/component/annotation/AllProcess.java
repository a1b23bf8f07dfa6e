// Stand-in for the CC component bus (com.billy.cc): marks a component callable from every process.
// This app runs in one process, so the mark has no effect here.
package com.billy.cc.core.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AllProcess {
}
