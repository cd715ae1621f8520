/*
 * Holds an access token, the refresh token used to renew it, and its expiry time; getToken in
 * OkHttpUtil reads it from storage and saves the refreshed one back.
 */
package com.zenvivo.bsitpiggy.model;

public class TokenInfo {
    public TokenInfo(String ACCESS_TOKEN, String REFRESH_TOKEN, long TOKEN_EXP) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
        this.REFRESH_TOKEN = REFRESH_TOKEN;
        this.TOKEN_EXP = TOKEN_EXP;
    }

    String ACCESS_TOKEN;
    String REFRESH_TOKEN;
    /**
     * getToken compares this with System.currentTimeMillis(), so it is an absolute time in epoch
     * milliseconds, not a duration.
     */
    long TOKEN_EXP;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public String getREFRESH_TOKEN() {
        return REFRESH_TOKEN;
    }

    public void setREFRESH_TOKEN(String REFRESH_TOKEN) {
        this.REFRESH_TOKEN = REFRESH_TOKEN;
    }

    public long getTOKEN_EXP() {
        return TOKEN_EXP;
    }

    public void setTOKEN_EXP(long TOKEN_EXP) {
        this.TOKEN_EXP = TOKEN_EXP;
    }
}
