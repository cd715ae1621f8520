/*
 * Plain holder for the logged-in user's phone number, nickname and avatar address; the constructor
 * sets all three, and each can be replaced later through its setter.
 */
package com.zenvivo.bsitpiggy.model;

/**
 * 登录用户信息
 */
public class UserInfo {

    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly without going through the getters.
     */
    String phone;
    String nickname;
    String icon; //头像地址

    public UserInfo(String phone, String nickname, String icon) {
        this.phone = phone;
        this.nickname = nickname;
        this.icon = icon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
