/*
 * Stores four comment counts as ints with plain accessors, extending Root with its own type.
 */
package com.solrorel.shq.bean.cate;

/**评论数量
 */

public class CateShopGoodsEvaluateNumBean extends Root<CateShopGoodsEvaluateNumBean>{

    /**
     * The four counts are set independently. allcom is not computed from chacom, zhongcom and
     * haocom, so they need not add up.
     */
    private int chacom;
    private int zhongcom;
    private int haocom;
    private int allcom;

    public int getChacom() {
        return chacom;
    }

    public void setChacom(int chacom) {
        this.chacom = chacom;
    }

    public int getZhongcom() {
        return zhongcom;
    }

    public void setZhongcom(int zhongcom) {
        this.zhongcom = zhongcom;
    }

    public int getHaocom() {
        return haocom;
    }

    public void setHaocom(int haocom) {
        this.haocom = haocom;
    }

    public int getAllcom() {
        return allcom;
    }

    public void setAllcom(int allcom) {
        this.allcom = allcom;
    }
}
