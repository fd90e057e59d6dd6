package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边热门搜索词
 */
public class RecentHotSearch {

    private int status;
    private String msg;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 热门词: id、名称与所属一级分类编码
     */
    public static class Data {

        private int id;
        private String cn;
        private int parnet_code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public int getParnet_code() {
            return parnet_code;
        }

        public void setParnet_code(int parnet_code) {
            this.parnet_code = parnet_code;
        }
    }
}
