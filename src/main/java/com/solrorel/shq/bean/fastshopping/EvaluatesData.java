package com.solrorel.shq.bean.fastshopping;

import java.util.List;

/**
 * The data of MyEvaluatesRoot: one page of the user's evaluations.
 */
public class EvaluatesData {
    private List<EvaluatesList> list;

    public List<EvaluatesList> getList() {
        return list;
    }

    public void setList(List<EvaluatesList> list) {
        this.list = list;
    }
}
