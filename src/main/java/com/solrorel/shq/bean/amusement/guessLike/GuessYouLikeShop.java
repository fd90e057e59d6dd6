/*
 * Wraps the goodsList of GuessYouLikeGoodsList entries that sits under a reply's data.
 */
package com.solrorel.shq.bean.amusement.guessLike;

import java.util.List;

public class GuessYouLikeShop {

    public List<GuessYouLikeGoodsList> goodsList;
}
