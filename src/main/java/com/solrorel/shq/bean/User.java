package com.solrorel.shq.bean;

/**
 * Stored login of the last user (PasswordHelp keeps it in SharedPreferences): account, password
 * (Base64 as stored), account kind (0 mobile, 1 user name) and whether the password is remembered.
 */
public class User {

    private String username;
    private String password;
    private int selectType;
    private boolean remember;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public boolean isRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    @Override
    public String toString() {
        return "User{" +
                "username='" + username + '\'' +
                ", selectType=" + selectType +
                ", remember=" + remember +
                '}';
    }
}
