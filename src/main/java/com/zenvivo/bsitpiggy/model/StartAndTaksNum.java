/*
 * Plain holder for a user's weekly counts of new and finished tasks and their total points, filled
 * and read through its getters and setters.
 */
package com.zenvivo.bsitpiggy.model;

public class StartAndTaksNum {
    private int newTaskForWeek;
    /**
     * Unlike the two weekly counts, the points total is held as a String, so callers format or
     * parse it themselves.
     */
    private String totalIntegralNum;
    private int finishedTaskForWeek;

    public int getNewTaskForWeek() {
        return newTaskForWeek;
    }

    public void setNewTaskForWeek(int newTaskForWeek) {
        this.newTaskForWeek = newTaskForWeek;
    }

    public String getTotalIntegralNum() {
        return totalIntegralNum;
    }

    public void setTotalIntegralNum(String totalIntegralNum) {
        this.totalIntegralNum = totalIntegralNum;
    }

    public int getFinishedTaskForWeek() {
        return finishedTaskForWeek;
    }

    public void setFinishedTaskForWeek(int finishedTaskForWeek) {
        this.finishedTaskForWeek = finishedTaskForWeek;
    }
}
