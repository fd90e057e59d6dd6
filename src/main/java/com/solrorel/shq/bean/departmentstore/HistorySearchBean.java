/*
 * Holds one id, a mobile string and a list of search-name strings.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

public class HistorySearchBean {
    public String id;
    public String mobile;
    public List<String> searchName;
}
