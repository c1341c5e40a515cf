package com.pelbelor.xxxx.aphone.english.entity.dubbing;

/** A comment on a dub. */
public class DubCommentEntity {
}
