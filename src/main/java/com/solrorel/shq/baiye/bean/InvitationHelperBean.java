/*
 * Serializable holder of a mobile number, an uploader value, merchant data and an image URL.
 */
package com.solrorel.shq.baiye.bean;

import java.io.Serializable;

public class InvitationHelperBean implements Serializable{

    public String mobile;
    public int uploader;
    public MerchantInfoBean.DataBean dataBean;
    public String imgeUrl;
}
