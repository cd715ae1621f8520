/*
 * Bundles the UserInfo and TokenInfo returned from the server at login; either getter returns null
 * until its setter has been called.
 */
package com.zenvivo.bsitpiggy.model;

/**
 * Description: 服务端登录信息
 */
public class LoginInfo {

    UserInfo appUserInfo;
    TokenInfo tokenInfo;

    public UserInfo getAppUserInfo() {
        return appUserInfo;
    }

    public void setAppUserInfo(UserInfo appUserInfo) {
        this.appUserInfo = appUserInfo;
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

}
