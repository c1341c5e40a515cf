/*
 * Event carrying one dubbing comment entity, set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubCommentEntity;

public class CommentEvent {
    public DubCommentEntity dubComment;

    public CommentEvent(DubCommentEntity dubComment) {
        this.dubComment = dubComment;
    }
}
