/*
 * Plain record of one message with its id, title, body text, creation time, read flag and optional
 * linked task id, all kept as strings.
 */
package com.zenvivo.bsitpiggy.model;

/**
 * 消息记录
 */
public class MessageInfo {

    private String id;
    private String title;
    private String text;
    /**
     * Kept as the text received, with no parsing in this class.
     */
    private String createDate;
    /**
     * readFlag is a String, so it must be compared with "0" and "1" as text, not as numbers.
     */
    private String readFlag; //0：未读 1：已读
    private String taskId; //关联的任务，没有时为空

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
