/*
 * Holds one edition choice as three public fields, with no logic of its own.
 */
package com.pelbelor.xxxx.aphone.english.entity;

/** The PEP (人教版) book of a subject and whether the user has bought it. */
public class RJbookChoiceEntity {
    public int edition_id;
    public String edition_name;
    public boolean is_buy;
}
