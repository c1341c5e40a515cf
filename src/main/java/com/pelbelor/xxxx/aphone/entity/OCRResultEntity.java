package com.pelbelor.xxxx.aphone.entity;

/** What text recognition read from a photo. */
public class OCRResultEntity {
}
