package com.solrorel.shq.bean.job.homepage;

/**
 * Cities of a province (/act/service/areav2.json?type=3), in the shape of {@link JobLocationRoot}.
 */
public class JobCityRoot extends JobLocationRoot {
}
