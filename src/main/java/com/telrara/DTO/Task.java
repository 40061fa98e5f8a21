/*
 * Plain serializable holder for one task's fields, with no logic beyond getters and setters. Every
 * field is a String, so due and reminder dates stay text and are never parsed here, and any field
 * read before its setter runs is null.
 */
package com.telrara.DTO;

import java.io.Serializable;

/**
 * One of the user's tasks, stored under task/<userid>/<key>. Dates are kept as yyyy-MM-dd.
 */
public class Task implements Serializable {
    private String title;
    private String description;
    private String duedate;
    private String reminderdate;
    private String status;
    private String taskid;
    private String key;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getReminderdate() {
        return reminderdate;
    }

    public void setReminderdate(String reminderdate) {
        this.reminderdate = reminderdate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
