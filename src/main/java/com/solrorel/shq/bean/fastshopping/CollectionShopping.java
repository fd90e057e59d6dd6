/*
 * Holds one favourite entry in public fields with no accessors or checks. Its seq is an int, while
 * CategoryData stores seq as a long.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;

public class CollectionShopping extends Root<CollectionShopping>
{


    public String attentionId;//商铺收藏ID
    public String userId;//用户ID
    public String userName;//用户名称
    public String shop;//商铺ID，子店则有逗号隔开
    public String attentionTime;//收藏时间
    public String id;//数据库ID
    public int seq;//商铺收藏表中的第几条数据
}
