package com.zalravo.comm.socket;

/**
 * One entry of a socket message: a task type with its count, text and whether it is shown.
 */
public class TaskItem {

    private String taskType;
    private String taskValue;
    private int taskCount;
    private boolean taskShow;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskValue() {
        return taskValue;
    }

    public void setTaskValue(String taskValue) {
        this.taskValue = taskValue;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public boolean getTaskShow() {
        return taskShow;
    }

    public void setTaskShow(boolean taskShow) {
        this.taskShow = taskShow;
    }
}
