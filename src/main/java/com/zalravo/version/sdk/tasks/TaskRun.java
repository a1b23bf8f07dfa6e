/*
 * Base step of a Task chain; this default run returns false without calling next, which ends the
 * chain.
 */
package com.zalravo.version.sdk.tasks;

import com.zalravo.version.sdk.ModeType;

public class TaskRun {

    protected ModeType modeType;
    public TaskRun(ModeType modeType){
        this.modeType = modeType;
    }

    public boolean run(NextAction action) {
        return false;
    }
}
