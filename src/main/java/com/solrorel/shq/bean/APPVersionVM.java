/*
 * Holds one version record: an id, a project version number, a phone type, a download link and a
 * creation time. Each value sits in a private field behind a getter and setter that store and
 * return it unchanged.
 */
package com.solrorel.shq.bean;

public class APPVersionVM  {

    private String CreateTime;
    private String DownLoadUrl;
    private int Id;
    private String PhoneType;
    /**
     * Kept as an int, so versions compare numerically: 12 is greater than 9, whereas the strings
     * "12" and "9" would sort with "12" first.
     */
    private int ProjectVersion;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public void setDownLoadUrl(String DownLoadUrl) {
        this.DownLoadUrl = DownLoadUrl;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getPhoneType() {
        return PhoneType;
    }

    public void setPhoneType(String PhoneType) {
        this.PhoneType = PhoneType;
    }

    public int getProjectVersion() {
        return ProjectVersion;
    }

    public void setProjectVersion(int ProjectVersion) {
        this.ProjectVersion = ProjectVersion;
    }

}
