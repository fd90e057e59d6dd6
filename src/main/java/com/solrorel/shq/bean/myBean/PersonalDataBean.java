package com.solrorel.shq.bean.myBean;

/**
 * Answer of the avatar upload (rest/user/fileUpload): status, msg and the new avatar URL in data.
 */
public class PersonalDataBean extends IsActivateBean {
}
