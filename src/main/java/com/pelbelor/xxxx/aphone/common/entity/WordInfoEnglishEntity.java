/*
 * Serializable wrapper around one GetWordEntity, held in its word_info field.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import com.pelbelor.xxxx.aphone.english.entity.zhltime.GetWordEntity;

import java.io.Serializable;

/** A dictionary entry. */
public class WordInfoEnglishEntity implements Serializable {
    public GetWordEntity word_info;
}
