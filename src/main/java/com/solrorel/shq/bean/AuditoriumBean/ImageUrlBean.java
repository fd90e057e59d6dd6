/*
 * Holds an upload reply with an int Code, a Msg text and a Result string, each behind a plain
 * getter and setter. The note above the fields gives 0 as the sample Code.
 */
package com.solrorel.shq.bean.AuditoriumBean;

public class ImageUrlBean {

    /**
     * Code : 0
     * Msg : 上传成功
     * Result : 上传后的图片路径
     */

    private int Code;
    private String Msg;
    private String Result;

    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getCode() {
        return Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getResult() {
        return Result;
    }
}
