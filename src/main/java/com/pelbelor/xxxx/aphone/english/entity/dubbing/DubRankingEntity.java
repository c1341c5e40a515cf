package com.pelbelor.xxxx.aphone.english.entity.dubbing;

/** A row of a dub ranking. */
public class DubRankingEntity {
}
