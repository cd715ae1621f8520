/*
 * Stand-in for the Umeng push SDK's UMessage (not served by any registry): one push message.
 * Only the field the app reads.
 */
package com.umeng.message.entity;

public class UMessage {

    public String text;
}
