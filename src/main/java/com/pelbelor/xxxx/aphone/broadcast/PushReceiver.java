/*
 * Turns a push payload into a MessageEn and maps a parse failure to null, so callers test for null
 * instead of catching.
 */
package com.pelbelor.xxxx.aphone.broadcast;

import com.pelbelor.xxxx.aphone.entity.MessageEn;

import org.json.JSONException;

import zhl.common.utils.JsonHp;

/** Reads the push messages the user opened. */
public class PushReceiver {

    /** The message of the JSON, or null when it does not parse. */
    public static MessageEn parseMessage(String json) {
        try {
            return JsonHp.parse(json, MessageEn.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
