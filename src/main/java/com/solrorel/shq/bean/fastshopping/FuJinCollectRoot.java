package com.solrorel.shq.bean.fastshopping;

/**
 * Answer of attention/saveAttention and deleteBySeq (follow / unfollow a shop): code 200 on success.
 */
public class FuJinCollectRoot extends AddRoot {
}
