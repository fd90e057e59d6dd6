package com.solrorel.shq.bean.perimeter;

/**
 * 周边拨打记录列表 (/rest/sh/recods/diallist.json), as read by the records tab (same shape as {@link DialRecordRoot})
 */
public class Dial_RecordRoot extends DialRecordRoot {
}
