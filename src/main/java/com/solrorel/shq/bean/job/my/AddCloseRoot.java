package com.solrorel.shq.bean.job.my;

import com.solrorel.shq.bean.job.JobSimpleBean;

/**
 * Answer of blocking a company (/rest/shieldBusiness/insertBusiness).
 */
public class AddCloseRoot extends JobSimpleBean {
}
