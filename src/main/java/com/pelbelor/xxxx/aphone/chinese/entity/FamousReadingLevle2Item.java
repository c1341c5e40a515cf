/*
 * Section-level row of the stroke-order list, also passed between components as a Parcelable.
 * getItemType marks it as a section row. writeToParcel and the Parcel constructor copy most fields
 * in one fixed order. toString renders every field as JSON-like text.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FamousReadingLevle2Item implements Parcelable, MultiItemEntity {

    public String title;
    public String time;
    public int state;
    public boolean isVip;

    /**
     * Identifies the section; the unit dialog compares it with the selected section to decide
     * which unit starts expanded.
     */
    public int se_id;
    public int se_mid;
    public String se_name;
    public int se_num;
    public int se_type;
    public int se_unit_id;
    public String big_ccid;
    public int big_duration;
    public String lang_du_ccid;
    public int lang_du_duration;
    /**
     * 播放时长(s)
     */
    public int playtime_seconds;

    public int lock;//1：需要权限
    public boolean isStudying;

    @Override
    public int getItemType() {
        // Constant 2 marks this as a section row, distinct from the unit row's 1.
        return 2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeInt(this.state);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.se_id);
        dest.writeInt(this.se_mid);
        dest.writeString(this.se_name);
        dest.writeInt(this.se_num);
        dest.writeInt(this.se_type);
        dest.writeInt(this.se_unit_id);
        dest.writeString(this.big_ccid);
        dest.writeInt(this.big_duration);
        dest.writeString(this.lang_du_ccid);
        dest.writeInt(this.lang_du_duration);
        dest.writeInt(this.playtime_seconds);
    }

    /**
     * Leaves every field at its default: numbers 0, booleans false and strings null.
     */
    public FamousReadingLevle2Item() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them; any byte other than 0 reads
     * back as isVip true.
     */
    protected FamousReadingLevle2Item(Parcel in) {
        this.title = in.readString();
        this.time = in.readString();
        this.state = in.readInt();
        this.isVip = in.readByte() != 0;
        this.se_id = in.readInt();
        this.se_mid = in.readInt();
        this.se_name = in.readString();
        this.se_num = in.readInt();
        this.se_type = in.readInt();
        this.se_unit_id = in.readInt();
        this.big_ccid = in.readString();
        this.big_duration = in.readInt();
        this.lang_du_ccid = in.readString();
        this.lang_du_duration = in.readInt();
        this.playtime_seconds = in.readInt();
    }

    /**
     * Required by Parcelable so the framework can rebuild single items and arrays of them from a
     * Parcel.
     */
    public static final Creator<FamousReadingLevle2Item> CREATOR = new Creator<FamousReadingLevle2Item>() {
        @Override
        public FamousReadingLevle2Item createFromParcel(Parcel source) {
            return new FamousReadingLevle2Item(source);
        }

        @Override
        public FamousReadingLevle2Item[] newArray(int size) {
            return new FamousReadingLevle2Item[size];
        }
    };

    @Override
    public String toString() {
        // String fields are wrapped in quotes without escaping, so a null string shows as null
        // between quotes.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"title\":")
                .append('\"').append(title).append('\"');
        sb.append(",\"time\":")
                .append('\"').append(time).append('\"');
        sb.append(",\"state\":")
                .append(state);
        sb.append(",\"isVip\":")
                .append(isVip);
        sb.append(",\"se_id\":")
                .append(se_id);
        sb.append(",\"se_mid\":")
                .append(se_mid);
        sb.append(",\"se_name\":")
                .append('\"').append(se_name).append('\"');
        sb.append(",\"se_num\":")
                .append(se_num);
        sb.append(",\"se_type\":")
                .append(se_type);
        sb.append(",\"se_unit_id\":")
                .append(se_unit_id);
        sb.append(",\"big_ccid\":")
                .append('\"').append(big_ccid).append('\"');
        sb.append(",\"big_duration\":")
                .append(big_duration);
        sb.append(",\"lang_du_ccid\":")
                .append('\"').append(lang_du_ccid).append('\"');
        sb.append(",\"lang_du_duration\":")
                .append(lang_du_duration);
        sb.append(",\"playtime_seconds\":")
                .append(playtime_seconds);
        sb.append(",\"lock\":")
                .append(lock);
        sb.append(",\"isStudying\":")
                .append(isStudying);
        sb.append('}');
        return sb.toString();
    }
}
