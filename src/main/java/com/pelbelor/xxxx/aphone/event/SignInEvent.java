package com.pelbelor.xxxx.aphone.event;

/** Posted when the user has signed in for today. */
public class SignInEvent {
}
