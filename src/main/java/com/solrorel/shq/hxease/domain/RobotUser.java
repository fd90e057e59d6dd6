/*
 * Keeps a contact user whose username is always stored lowercased.
 */
package com.solrorel.shq.hxease.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser{

    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
