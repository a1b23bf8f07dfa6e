// Stand-in for an APM agent's marker (com.maa.android.agent): marks a class the agent has
// instrumented; no agent here reads it.
package com.maa.android.agent.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
