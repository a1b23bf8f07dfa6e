/*
 * Runs a queue of TaskRun steps one after another on a ThreadUtils worker. Each step receives a
 * NextAction and moves the chain on by calling next(). An AtomicBoolean keeps a second run() from
 * starting while one is active. When the chain stops, whether because a step didn't call next or
 * because something threw, the finally block discards the remaining steps and clears the flag.
 */
package com.zalravo.version.sdk.tasks;

import com.zalravo.version.sdk.utils.ZLog;
import com.zalravo.version.sdk.utils.threads.ThreadUtils;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public class Task implements Runnable{


    /**
     * Steps are polled in the order they were added.
     */
    private final ArrayDeque<TaskRun> mTasks = new ArrayDeque<>();

    private AtomicBoolean runing = new AtomicBoolean(false);

    public Task add(TaskRun taskRun) {
        mTasks.add(taskRun);
        return this;
    }

    @Override
    public void run() {
        // A fast check so that a repeated call only logs. The compareAndSet below settles races
        // between callers that both pass it.
        if (runing.get()){
            ZLog.i("Task", "已经在运行");
            return;
        }
        if (runing.compareAndSet(false, true)){
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The same NextAction is handed to each step. A step that calls next()
                        // synchronously nests the following step deeper in the same call stack.
                        new NextAction() {
                            @Override
                            public void next() {
                                TaskRun take = mTasks.poll();
                                if (take != null){
                                    take.run(this);
                                }
                            }
                        }.next();
                    }catch (Throwable e){
                        ZLog.e("Task","运行异常："+e.getMessage(),e);
                    }finally {
                        ZLog.i("Task","任务结束");
                        // Clearing means steps have to be added again before the next run().
                        mTasks.clear();
                        runing.compareAndSet(true, false);
                    }
                }
            });
        }
    }
}
