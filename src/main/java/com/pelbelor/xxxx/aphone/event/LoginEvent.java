/*
 * Event for a login or logout, with an untyped data payload that may be anything.
 */
package com.pelbelor.xxxx.aphone.event;

public class LoginEvent {

    public enum LoginType {
        LOGIN_SUCC,  //登录成功
        LOGIN_OUT   // 登出
    }

    public LoginType type;
    public Object data;

    public LoginEvent(LoginType type, Object data){
        this.type = type;
        this.data = data;
    }
}
