/*
 * Dictionary entry that Android can pass inside a Parcel. The protected constructor and
 * writeToParcel must read and write id, label, description and check in the same order, with check
 * encoded as one byte. CREATOR is the static hook the platform calls to rebuild single instances
 * and arrays.
 */
package com.zenvivo.bsitpiggy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 字典项（GET_BY_TYPE）：任务名称、亲属关系、操作视频等。
 * label 为显示文字，description 为说明（操作视频时是播放地址），check 为列表里的选中状态。
 */
public class TaskType implements Parcelable {

    private String id;
    private String label;
    private String description;
    private boolean check;

    /**
     * Leaves every string null and check false, so an entry can be built field by field with the
     * setters.
     */
    public TaskType() {
    }

    protected TaskType(Parcel in) {
        id = in.readString();
        label = in.readString();
        description = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 or 0 that writeToParcel writes.
        check = in.readByte() != 0;
    }

    /**
     * This field must stay public, static and named CREATOR so the platform can find it when it
     * unparcels a TaskType.
     */
    public static final Creator<TaskType> CREATOR = new Creator<TaskType>() {
        @Override
        public TaskType createFromParcel(Parcel in) {
            return new TaskType(in);
        }

        @Override
        public TaskType[] newArray(int size) {
            return new TaskType[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor exactly; a new field has to be added at
        // the same position in both places, or every later value is read into the wrong field.
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
