package com.solrorel.shq.bean.job.homepage;

/**
 * Districts of a city (/act/service/areav2.json?type=4, /rest/area/selectDistrictBycity), in the shape of {@link JobLocationRoot}.
 */
public class JobDistrictRoot extends JobLocationRoot {
}
