/*
 * Envelope with code, message and equipmentData beside a list of GuessYouLikeBean items; data
 * stays null until it is assigned.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

public class GuessYouLikeRoot implements Serializable {
    public int code;
    public String message;
    public String equipmentData;
    public List<GuessYouLikeBean> data;

}
