/*
 * A task calls next once finished, letting the queue proceed.
 */
package com.zalravo.version.sdk.tasks;

/**
 * 执行队列中的下一个任务
 */
public interface NextAction {

    void next();
}
