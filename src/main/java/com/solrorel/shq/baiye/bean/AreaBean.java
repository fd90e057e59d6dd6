package com.solrorel.shq.baiye.bean;

import java.util.List;

/**
 * Answer of /api/region/getRegion: the regions under one parent (province, city or county level).
 */
public class AreaBean {

    public int errno;
    public String errmsg;
    public List<DataBean> data;

    public static class DataBean {
        /** Region id, the parentId of the next level. */
        public String id;
        public String name;
        /** First letter of the name's pinyin, set on the client for grouping; not sent by the server. */
        public char catetory;

        public String getName() {
            return name;
        }
    }
}
