/*
 * Holds a shop's profile as plain public fields with no methods, so any code can read or overwrite
 * each value directly. Almost every value is a String, including counts, times and Y/N flags. Only
 * the coordinates lng, lat, tlng and tlat are doubles. Unlike the goods beans beside it, this
 * class does not implement Serializable.
 */
package com.solrorel.shq.bean.fastshopping;

public class DeatilsShopInfo {

    public String mobile;
    public String sex;
    public String area;
    public String dealName;
    public String shopName;
    public String shopType;
    public String telephone;
    public String detail;

    /**
     * A separate field from provice further down; the class keeps both and ties neither to the
     * other.
     */
    public String province;
    public String city;
    public String street;
    public String community;
    public String keyword;
    public String keFu;
    public String p1Code;
    public String p2Code;
    public String p3Code;
    public String dealGroupId;
    public String businessHourTypes;
    /**
     * lng, lat, tlng and tlat default to 0.0, so a zero coordinate cannot be told apart from one
     * that was never filled in.
     */
    public double lng;
    public double lat;
    public double tlng;
    public String adressCode;
    public String adressDetail;
    public String managerType;
    public String contact;
    public String qqNumber;
    public String weiXinNumber;
    public String seq;
    public String rmMobile;
    public String lastIp;
    public String lastLoginTime;
    /**
     * A String even though it names a count, so it must be parsed before any arithmetic.
     */
    public String loginCount;
    public String userId;
    public String departId;
    public String teamId;
    public String parentCode;
    public String systemCode;
    public String userName;
    public String pwd;
    public String company;
    public String shenFengNo;
    public String zhiZhaoNo;
    public String dhKeFu;
    public String jpushId;
    public double tlat;
    public String mark;
    public String dbName;
    /**
     * The only field whose type is neither String nor double; it stays null until assigned.
     */
    public Loc loc;

    public String url;
    public String agentGrade;
    public String agentArea;
    /**
     * 代理商Y/N
     */
    public String agentYN;

    public String approvalStatus;
    public String passstateYn;
    public String passTime;
    public String bankType;
    public String bankNumber;
    public String icbcAccountNumber;

    /**
     * 省市区
     */
    public String provice;
    /**
     * 包邮   Y/N
     */
    public String sentYn;
    /**
     * 快递  Y/N
     */
    public String deliverType;

    /**
     * 公告
     */
    public String announcement;


    /**
     * 行家对应行业
     */
    public String experience;

    /**
     * 电话号码
     */
    public String contactPhone;
    public String   yuYn;


    /**
     * 营业时间每日
     */
    public String serverTime;
    /**
     * 开通时间
     */
    public String registTime;
    /**
     * A single String, not a list object, so any goods it carries must be parsed by the reader.
     */
    public String  goodsList;
    public String  comeFrom;
    /**
     * 商家标签
     */
    public String  scope;
    /**
     * 商家推广标签
     */
    public String  bPopulor;
    public  String stage;
    /**
     * 起送价
     */
    public String lowestPrice;
    /**
     * 运费
     */
    public String freight;
    public String userType;

    public String businessTime;


    /**
     * 服务范围
     */
    public String serverFanWei;

    public String smallFanWei;

    /**
     * 公司信息
     */
    public String corpInfo;

    /**
     * 联系人
     */
    public String contactPersion;
    /**
     * 邮编
     */
    public String postNumber;


    /**
     * 法人
     */
    public String legalPerson;

    public String checkUser;

    public String checkEmail;
}
