package com.solrorel.shq.bean;

/**
 * Life-circle page modules (page code 10002): the banners of its carousel. The code is read as text.
 */
public class RotationChartBean {

    private String code;
    private String message;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "RotationChartBean{" +
            "code=" + code +
            ", message=" + message +
            ", result=" + result +
            '}';
    }

    /**
     * The lifeHomeModule feed's result ({@link NewTowShqHomeModel.ResultBean}); the carousel shows the banners of its first module.
     */
    public static class ResultBean extends NewTowShqHomeModel.ResultBean {
    }
}
