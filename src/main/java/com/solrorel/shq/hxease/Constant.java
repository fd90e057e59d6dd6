package com.solrorel.shq.hxease;

import com.hyphenate.easeui.EaseConstant;

/**
 * App-level keys added to those inherited from EaseConstant, so one class gives access to both
 * sets.
 */
public class Constant extends EaseConstant {
	/**
	 * Fixed list-item keys, compared as plain strings wherever they are used.
	 */
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String CHAT_ROOM = "item_chatroom";
	public static final String CHAT_ROBOT = "item_robots";

	public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

	/**
	 * Senders and listeners must use these exact strings for the events to match.
	 */
	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

	// account conflict
	public static final String ACCOUNT_CONFLICT = "conflict";
	// account forbidden
	public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
	// account is removed
	public static final String ACCOUNT_REMOVED = "account_removed";
	// account is kicked because the password was changed
	public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
	// account is kicked by another device
	public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
}
