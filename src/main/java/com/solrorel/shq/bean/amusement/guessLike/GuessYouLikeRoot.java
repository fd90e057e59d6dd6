/*
 * Top-level reply with an int code, a GuessYouLikeShop as data, and a message.
 */
package com.solrorel.shq.bean.amusement.guessLike;

public class GuessYouLikeRoot {

    public int code;
    public GuessYouLikeShop data;

    public String  message;
}
