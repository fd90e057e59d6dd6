/*
 * Parcelable carrier for a job entry with an id, four text fields, a row number, a check mark and
 * an int flag, so it can be passed between Android components inside a Parcel. writeToParcel and
 * the protected constructor must handle the same fields in the same order with the same types, or
 * later reads shift onto the wrong values. CREATOR is the entry point the platform uses to rebuild
 * instances and arrays.
 */
package com.solrorel.shq.bean.job.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class JobInfoBean implements Parcelable {
    /**
     * flag is never written to the Parcel, so an instance rebuilt from a Parcel always has flag 0
     * from this initializer, whatever value was set before writing.
     */
    private int flag = 0;
    private int id;
    private String edittime;
    private String jobname;
    private String SEQ;
    private String display;
    private String shopname;
    private int rowNumber;
    private boolean isCheck;

    /**
     * The only constructor, and protected, so outside this package and its subclasses instances
     * come only from CREATOR. It reads an int, five strings, an int and a byte, matching
     * writeToParcel step by step.
     */
    protected JobInfoBean(Parcel in) {
        id = in.readInt();
        edittime = in.readString();
        jobname = in.readString();
        SEQ = in.readString();
        display = in.readString();
        shopname = in.readString();
        rowNumber = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        isCheck = in.readByte() != 0;
    }

    public static final Creator<JobInfoBean> CREATOR = new Creator<JobInfoBean>() {
        @Override
        public JobInfoBean createFromParcel(Parcel in) {
            return new JobInfoBean(in);
        }

        @Override
        public JobInfoBean[] newArray(int size) {
            return new JobInfoBean[size];
        }
    };

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public String getEdittime() {
        return edittime;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getJobname() {
        return jobname;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getDisplay() {
        return display;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopname() {
        return shopname;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public int getRowNumber() {
        return rowNumber;
    }


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(edittime);
        dest.writeString(jobname);
        dest.writeString(SEQ);
        dest.writeString(display);
        dest.writeString(shopname);
        dest.writeInt(rowNumber);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the written data holds no special objects such as file descriptors.
        return 0;
    }

}
