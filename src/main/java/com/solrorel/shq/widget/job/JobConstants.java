package com.solrorel.shq.widget.job;

/**
 * Option lists of the job screens. The index of an entry is the code sent to the server
 * (a resume field, a subscription or a search filter); code 0 of a search filter means "any".
 */
public class JobConstants {
    /** 公开程度 */
    public static final String[] STRINGS_OPENNESS = {"公开", "保密"};
    /** 工作年限 */
    public static final String[] STRINGS_WORKINGLIFE = {"不限", "应届毕业生", "1年以下", "1-3年", "3-5年", "5-10年", "10年以上"};
    /** 婚姻状态 */
    public static final String[] STRINGS_MARITALSTATUS = {"未婚", "已婚", "离异", "保密"};
    /** 政治面貌 */
    public static final String[] STRINGS_POLITICALOUTLOOK = {"群众", "共青团员", "中共党员", "民主党派", "其他"};
    /** 证件类型 */
    public static final String[] STRINGS_TYPEOFIDCARD = {"身份证", "护照", "军官证", "其他"};
    /** 求职状态 */
    public static final String[] STRINGS_JOBHUNTINGSTATUS = {"离职，正在找工作", "在职，考虑换工作", "在职，暂不考虑", "应届毕业生"};
    /** 货币类型 */
    public static final String[] STRINGS_CURRENCYTYPE = {"人民币", "港币", "美元", "欧元", "其他"};
    /** 月薪: entry i has salary code i + 1 (code 0 is 面议 / any). */
    public static final String[] STRINGS_CURRENTSALARY = {"1500以下", "1500~2000元/月", "2000~3000元/月", "3000~5000元/月",
            "5000~8000元/月", "8000~12000元/月", "12000~20000元/月", "20000~25000元/月", "25000以上"};
    /** 月薪 with code 0 first: entry i has salary code i. */
    public static final String[] STRINGS_CURRENTSALARY2 = {"面议", "1500以下", "1500~2000元/月", "2000~3000元/月", "3000~5000元/月",
            "5000~8000元/月", "8000~12000元/月", "12000~20000元/月", "20000~25000元/月", "25000以上"};
    /** 国家或地区 */
    public static final String[] STRINGS_COUNTRYORAREA = {"中国大陆", "中国香港", "中国澳门", "中国台湾", "其他"};
    /** 行业 */
    public static final String[] STRINGS_INDUSTRY = {"互联网/电子商务", "计算机软件", "餐饮/酒店", "零售/批发", "物流/运输",
            "教育/培训", "医疗/保健", "房地产/建筑", "金融/银行", "制造业", "其他"};
    /** 工作类型 */
    public static final String[] STRINGS_WORKINGTYPE = {"全职", "兼职", "实习"};
    /** 到岗时间 */
    public static final String[] STRINGS_DUTYTIME = {"随时到岗", "一周以内", "一个月以内", "1-3个月", "3个月以上"};
    /** 学历 */
    public static final String[] STRINGS_EDUCATIONALBACKGROUND = {"不限", "初中及以下", "高中", "中专", "大专", "本科", "硕士", "博士"};
    /** 海外学习经历 */
    public static final String[] STRINGS_OVERSEASSTUDYEXPERIENCE = {"是", "否"};
    /** 公司规模 */
    public static final String[] STRINGS_COMPANYSIZE = {"20人以下", "20-99人", "100-499人", "500-999人", "1000人以上"};
    /** 公司性质 */
    public static final String[] STRINGS_NATUREOFTHECOMPANY = {"民营", "国企", "外资", "合资", "事业单位", "其他"};
    /** 订阅的工作岗位 */
    public static final String[] STRINGS_POSITIONSELECT = {"服务员", "收银员", "厨师", "销售", "客服", "司机", "快递员",
            "保安", "保洁", "文员", "会计", "软件工程师"};
    /** 距离 (米) */
    public static final String[] STRINGS_DISTANCE = {"不限", "500米", "1000米", "2000米", "3000米", "5000米"};
    /** 发布时间 */
    public static final String[] STRINGS_RELEASEDATE = {"不限", "今天", "最近三天", "最近一周", "最近一个月"};
}
