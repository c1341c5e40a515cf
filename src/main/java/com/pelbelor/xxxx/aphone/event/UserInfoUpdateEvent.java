/*
 * Event reporting which piece of user info changed, such as phone, sex, grade, class, birthday or
 * name, or a class join. It has an optional untyped data payload, which stays null with the
 * one-argument constructor.
 */
package com.pelbelor.xxxx.aphone.event;

public class UserInfoUpdateEvent {

    public enum UpdateType {
        UPDATE_PHONE_SUCCESS,
        UPDATE_SEX, //sex
        UPDATE_GRADE, //grade
        UPDATE_CLASS,
        JOIN_CLASS,
        UPDATE_BIRTHDAY,
        UPDATE_NAME
    }

    public UpdateType type;
    public Object data;

    public UserInfoUpdateEvent(UpdateType type){
        this.type = type;
    }

    public UserInfoUpdateEvent(UpdateType type, Object data){
        this.type = type;
        this.data = data;
    }

}
