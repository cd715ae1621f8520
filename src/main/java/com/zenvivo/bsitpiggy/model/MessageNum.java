package com.zenvivo.bsitpiggy.model;

/**
 * 未读消息数（GET_MESSAGE_NO_READ_NUM）。与 NewMessageInfo 同一结构 {"newNum"}，
 * 字段与读写方法都继承自它。
 */
public class MessageNum extends NewMessageInfo {
}
