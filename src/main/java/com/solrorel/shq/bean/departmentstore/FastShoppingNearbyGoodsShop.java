/*
 * Holds one shop's record as public fields only, with no methods, so any check or conversion is
 * left to the code that reads it. Most values are kept as Strings even when they look numeric,
 * such as limitAmount, lowestPrice and loginCount, so callers must parse them. The int and double
 * fields default to 0 when unset. Because the class is Serializable and holds a Loc, serializing a
 * shop with a non-null loc requires Loc to be Serializable too.
 */
package com.solrorel.shq.bean.departmentstore;

import com.solrorel.shq.bean.fastshopping.Loc;

import java.io.Serializable;

public class FastShoppingNearbyGoodsShop implements Serializable {

    public int seq;
    public String shopName;
    public String jpushId;
    public String userId;
    public String userName;
    public String pwd;
    public String mobile;
    public String province;
    public String city;
    public String area;
    public String street;
    public String community;
    public String detail;
    public String keFu;
    public String dhKeFu;
    public String parentCode;
    public String systemCode;
    public String contact;
    public String contactPersion;
    public String shenFengNo;
    public String zhiZhaoNo;


    /**
     * A blank line splits the fields into groups; the grouping carries no meaning to the compiler.
     */
    public String company;
    public String telephone;
    public String qqNumber;
    public String weiXinNumber;
    public String shopType;
    public String state;
    public String rmMobile;
    public String registTime;
    /**
     * The two coordinate pairs, tlng/tlat and lng/lat, are separate doubles and nothing here keeps
     * them in step.
     */
    public double tlng;
    public double tlat;
    public double lng;
    public double lat;
    public String passstateYn;
    public String importTime;
    public String keyword;
    public String comeFrom;
    public String mark;
    public String serverTime;
    public String businessTime;
    public String discountName;
    public String limitAmount;
    /**
     * Freight here is a double, while Orders keeps freight as an int, so copying between the two
     * needs an explicit conversion.
     */
    public double freight;
    public String lowestPrice;
    public String announcement;
    public String display;
    public String managerType;
    public String deliverType;
    public String sentYn;
    public String lastLoginTime;
    public String lastIp;
    public String loginCount;
    public String scope;
    public String agentYN;
    public String agentArea;
    public String agentGrade;
    public String corpInfo;
    public String businessHourTypes;
    public String offerName;

    public String url;
    public String adressDetail;
    public String approvalStatus;
    public String checkUser;
    public String checkEmail;
    public String passTime;
    public String qrCodeImgPath;
    public String experience;
    public String yuYn;
    public String shopHeadImgPath;
    public String postNumber;
    public String bankType;
    public String icbcAccountNumber;
    public String bankNumber;
    public String legalPerson;
    public String identityImgPath;
    public String licenseImgPath;
    public String otherImgPath;
    public String departId;

    /**
     * Location also exists as a Loc object beside the raw lng and lat doubles; both can be set
     * independently.
     */
    public Loc loc;

    public String adressCode;
    public String bPopulor;
    public String dbName;
    /**
     * This is an int rather than a boolean, so its meaning depends on how callers interpret the
     * number.
     */
    public int isShopForbidden;
    /**
     * Despite the name, this is a single String and not a collection.
     */
    public String goodsList;
    public String p1Code;
    public String p2Code;
    public String p3Code;
    public String sex;

    public String contactPhone;
    public int dealGroupId;
    public String dealName;
    public int goodsCount;
    public String serverFanWei;
    public String smallFanWei;
    public String stage;
    public String teamId;
    public String userType;

}
