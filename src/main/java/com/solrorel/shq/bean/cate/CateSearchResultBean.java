package com.solrorel.shq.bean.cate;

import java.util.List;

/**
 * Answer of a catering keyword search: the stores found, each with its goods.
 */
public class CateSearchResultBean {
    public int status;
    private SearchData data;

    public static class SearchData {
        private List<CateSearchShopsBean> list;

        public List<CateSearchShopsBean> getList() {
            return list;
        }

        public void setList(List<CateSearchShopsBean> list) {
            this.list = list;
        }
    }

    public SearchData getData() {
        return data;
    }

    public void setData(SearchData data) {
        this.data = data;
    }
}
