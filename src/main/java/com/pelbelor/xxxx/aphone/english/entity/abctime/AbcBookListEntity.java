package com.pelbelor.xxxx.aphone.english.entity.abctime;

/** An element of the list that DeleteAiRecordRequest's answer is parsed into; nothing reads its members. */
public class AbcBookListEntity {
}
