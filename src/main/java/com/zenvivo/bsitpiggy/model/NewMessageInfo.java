/*
 * Carries a single int count of new messages, which is zero until set.
 */
package com.zenvivo.bsitpiggy.model;

public class NewMessageInfo {
    private int newNum;

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }
}
