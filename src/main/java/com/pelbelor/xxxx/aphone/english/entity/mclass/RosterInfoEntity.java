package com.pelbelor.xxxx.aphone.english.entity.mclass;

/** The roster (member list) of a class. */
public class RosterInfoEntity {
}
