/*
 * Serializable holder with the same four fields as InvitationHelperBean.
 */
package com.solrorel.shq.baiye.bean;

import java.io.Serializable;

public class InvitationSelftBean implements Serializable{
    public String mobile;
    public int uploader;
    public MerchantInfoBean.DataBean dataBean;
    public String imgeUrl;
}
