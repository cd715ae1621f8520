/*
 * Serializable bean for one growth task. Every attribute is held as a String, including the type
 * codes, amounts, day counts and dates. Callers therefore compare the codes as strings, for
 * example "1".equals(taskType), and must parse amounts and day counts themselves.
 */
package com.zenvivo.bsitpiggy.model;

import java.io.Serializable;

/**
 * 成长任务
 */
public class TaskInfo implements Serializable {

    /**
     * A fixed version id keeps serialized tasks readable while the set of fields is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String taskName;
    private String taskType; //1：一次性任务 其他：重复性任务
    private String awardType; //1：零花钱 2：星星
    /**
     * How this value is read depends on awardType: it is a money amount when awardType is 1 and a
     * number of stars when it is 2.
     */
    private String awardAmt; //奖励金额或星星数
    /**
     * startDate and endDate are stored exactly as they are received; nothing here parses or checks
     * their format.
     */
    private String startDate;
    private String endDate;
    /**
     * The field and its accessors are spelled remidTime, so any code that reads or sets the
     * reminder time has to use that spelling.
     */
    private String remidTime; //提醒时间
    private String remindFlag; //0：不需要提醒
    /**
     * This is a string like the other fields, so it must be parsed before it can be used in any
     * arithmetic.
     */
    private String dayNums; //任务天数
    private String status; //0-未开始 1-进行中 2-已完成 3-已失效

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwardAmt() {
        return awardAmt;
    }

    public void setAwardAmt(String awardAmt) {
        this.awardAmt = awardAmt;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRemidTime() {
        return remidTime;
    }

    public void setRemidTime(String remidTime) {
        this.remidTime = remidTime;
    }

    public String getRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(String remindFlag) {
        this.remindFlag = remindFlag;
    }

    public String getDayNums() {
        return dayNums;
    }

    public void setDayNums(String dayNums) {
        this.dayNums = dayNums;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
