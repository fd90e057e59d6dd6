/*
 * Base reply for the perimeter package, holding a status and a message with getters and setters.
 * Every other class in the package inherits it, directly or through a parent.
 */
package com.solrorel.shq.bean.perimeter;

/**
 * 周边接口通用应答: 状态码与消息
 */
public class PerBaseEntity {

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
}
