/*
 * Persists the app's per-user state as key/value pairs in the private preferences file "pig":
 * profile fields, login tokens, the bind id, gesture, fingerprint and face switches, a hashed
 * login password, advert settings and the first-launch flag. Each setter opens its own editor and
 * calls commit(), which writes synchronously, so the value is on disk before the call returns.
 * Getters fall back to a default when a key was never written, most often the empty string. One
 * token lives in a second file, "umeng", and neither clear method edits that file.
 */
package com.zenvivo.bsitpiggy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvivo.bsitpiggy.model.TokenInfo;
import com.zenvivo.bsitpiggy.model.UserInfo;

public class SharedUtils {

    /**
     * 用户信息
     */
    public static UserInfo getUserInfo(Context context) {
        // Fields that were never saved come back as "", so the returned UserInfo exists even
        // before any profile was stored, with all three fields empty.
        SharedPreferences sp = context.getSharedPreferences("pig", Context.MODE_PRIVATE);
        String phone = sp.getString("phone", "");
        String nickname = sp.getString("nickname", "");
        String icon = sp.getString("icon", "");
        return new UserInfo(phone, nickname, icon);
    }

    public static void setUserInfo(Context context, UserInfo userInfo) {
        // All three fields go through one editor and one commit, so they are written together;
        // userInfo must not be null.
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putString("phone", userInfo.getPhone());
        edit.putString("nickname", userInfo.getNickname());
        edit.putString("icon", userInfo.getIcon());
        edit.commit();
    }

    public static String getNickname(Context context) {
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getString("nickname", "");
    }

    public static void setNickname(Context context, String nickname) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putString("nickname", nickname);
        edit.commit();
    }

    public static String getIcon(Context context) {
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getString("icon", "");
    }

    public static void setIcon(Context context, String icon) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putString("icon", icon);
        edit.commit();
    }

    /**
     * Token信息
     */
    public static TokenInfo getTokenInfo(Context context) {
        // With no login saved, this yields two empty tokens and an expiry of 0.
        SharedPreferences sp = context.getSharedPreferences("pig", Context.MODE_PRIVATE);
        String accessToken = sp.getString("ACCESS_TOKEN", "");
        String refreshToken = sp.getString("REFRESH_TOKEN", "");
        long tokenExp = sp.getLong("TOKEN_EXP", 0);
        return new TokenInfo(accessToken, refreshToken, tokenExp);
    }

    public static void setTokenInfo(Context context, TokenInfo tokenInfo) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        // TOKEN_EXP is stored as a long and must be read back with getLong, as getTokenInfo does;
        // reading that key as another type throws ClassCastException.
        edit.putString("ACCESS_TOKEN", tokenInfo.getACCESS_TOKEN());
        edit.putString("REFRESH_TOKEN", tokenInfo.getREFRESH_TOKEN());
        edit.putLong("TOKEN_EXP", tokenInfo.getTOKEN_EXP());
        edit.commit();
    }

    public static void clearTokenInfo(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        // Logs the user out by removing tokens, profile, bind id and advert URL in one commit.
        // Gesture, login password and attempt-count values, the biometric switches, the
        // first-launch flag, advertTime and currentDate stay. The "umengToken" removed here is the
        // key in "pig"; the value saved by setUmengToken is in the "umeng" file and is left alone.
        edit.remove("ACCESS_TOKEN");
        edit.remove("REFRESH_TOKEN");
        edit.remove("TOKEN_EXP");
        edit.remove("bindId");
        edit.remove("umengToken");
        edit.remove("icon");
        edit.remove("phone");
        edit.remove("nickname");
        edit.remove("advertUrl");
        edit.commit();
    }

    public static String getBindId(Context context) {
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getString("bindId", "");
    }

    public static void setBindId(Context context, String bindId) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putString("bindId", bindId);
        edit.commit();
    }

    public static void setCurrentDate(Context context, String currentDate) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putString("currentDate", currentDate);
        edit.commit();
    }

    public static String getCurrentDate(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pig", Context.MODE_PRIVATE);
        return sp.getString("currentDate", "");
    }

    public static void clearData(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        // Removes every key in "pig", including "isfrist", so isFrist reports true again
        // afterwards; the "umeng" file is not touched.
        edit.clear();
        edit.commit();
    }

    public static void setGesturePaassword(Context context, String gesturePaassword) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        // Stored exactly as given, unlike the login password, which is hashed before saving.
        edit.putString("gesturePassword", gesturePaassword);
        edit.commit();
    }

    public static String getGesturePaassword(Context context) {
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getString("gesturePassword", "");
    }

    public static void setTmpGesturePaassword(Context context, String gesturePaassword) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        // Uses its own key, so writing here leaves the value under "gesturePassword" unchanged.
        edit.putString("tmpGesturePassword", gesturePaassword);
        edit.commit();
    }

    public static String getTmpGesturePaassword(Context context) {
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getString("tmpGesturePassword", "");
    }

    public static void setInputPasswordCount(Context context, int inputpasswordcount) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putInt("inputcount", inputpasswordcount);
        edit.commit();
    }

    public static int getInputPasswordCount(Context context) {
        // Returns 5 until a count is first saved, so a fresh install or a clearData call starts
        // from 5; clearTokenInfo does not reset it.
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getInt("inputcount", 5);
    }

    public static void setCheckGesture(Context context, boolean isCheckGesture) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isOpenGesture", isCheckGesture);
        edit.commit();
    }

    public static boolean isCheckGesture(Context context) {
        // Both methods of this pair use the key "isOpenGesture", which defaults to false.
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getBoolean("isOpenGesture", false);
    }

    public static void setCheckFinger(Context context, boolean isCheckFinger) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isCheckFinger", isCheckFinger);
        edit.commit();
    }

    public static boolean isCheckFinger(Context context) {
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getBoolean("isCheckFinger", false);
    }

    public static void setCheckFace(Context context, boolean isCheckFace) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isCheckFace", isCheckFace);
        edit.commit();
    }

    public static boolean isCheckFace(Context context) {
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getBoolean("isCheckFace", false);
    }

    /** Keeps the password's SHA-1 hash, never the password itself. */
    public static void setLoginPassword(Context context, String loginPassword) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putString("loginPassword", Sha1Utils.getSha1(loginPassword));
        edit.commit();
    }

    /**
     * Returns the hash saved by setLoginPassword, or "" if none; to check a typed password, hash
     * it with Sha1Utils.getSha1 and compare the result with this value.
     */
    public static String getLoginPassword(Context context) {
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getString("loginPassword", "");
    }

    /**
     * 友盟deviceToken
     */
    public static String getUmengToken(Context context) {
        // Reads from the "umeng" file, not "pig", so it pairs only with setUmengToken and still
        // returns the token after either clear method.
        return context.getSharedPreferences("umeng", Context.MODE_PRIVATE).getString("umengToken", "");
    }

    public static void setUmengToken(Context context, String umengToken) {
        SharedPreferences.Editor edit = context.getSharedPreferences("umeng", Context.MODE_PRIVATE).edit();
        edit.putString("umengToken", umengToken);
        edit.commit();
    }

    public static String getAdvertUrl(Context context) {
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getString("advertUrl", "");
    }

    public static void setAdvertUrl(Context context, String advertUrl) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putString("advertUrl", advertUrl);
        edit.commit();
    }

    public static int getAdvertTime(Context context) {
        // Returns 0 when no advert time was saved.
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getInt("advertTime", 0);

    }

    public static void setAdvertTime(Context context, int advertTime) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putInt("advertTime", advertTime);
        edit.commit();
    }

    //默认是第一次打开
    public static boolean isFrist(Context context) {
        // Defaults to true, so every read reports a first launch until setIsFrist(false) has been
        // stored.
        return context.getSharedPreferences("pig", Context.MODE_PRIVATE).getBoolean("isfrist", true);
    }

    //传入是否第一次打开App
    public static void setIsFrist(Context context, boolean isFrist) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pig", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isfrist", isFrist);
        edit.commit();

    }

}
