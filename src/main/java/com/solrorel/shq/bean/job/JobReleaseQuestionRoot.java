package com.solrorel.shq.bean.job;

/**
 * Answer of posting a question on a position (/rest/JobQa/add.json).
 */
public class JobReleaseQuestionRoot extends JobSimpleBean {
}
