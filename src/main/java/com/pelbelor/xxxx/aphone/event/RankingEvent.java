/*
 * Event carrying a dubbing ranking entity and an int rank, both set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubRankingEntity;

public class RankingEvent {
    public DubRankingEntity dubRanking;
    public int rank;

    public RankingEvent(DubRankingEntity dubRanking, int rank) {
        this.dubRanking = dubRanking;
        this.rank = rank;
    }
}
