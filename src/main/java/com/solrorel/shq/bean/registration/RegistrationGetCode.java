package com.solrorel.shq.bean.registration;

/**
 * Plain reply of the user REST calls that only report an outcome (send an SMS code, check a
 * phone, reset or change a password): status (200 = success) and a message.
 */
public class RegistrationGetCode {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "RegistrationGetCode{status=" + status + ", msg='" + msg + "'}";
    }
}
