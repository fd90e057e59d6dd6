/*
 * Collects the URL strings the job features request, as public static final String constants with
 * nothing computed at run time. Most join a private service base with a path, so moving that
 * service means editing one base. The area and address URLs use other hosts. Each constant ends in
 * the form its caller must complete: after '=' a single value is appended, after '?' a whole query
 * string, and with neither, any parameters need their own separator. All are constant expressions,
 * so classes that read them keep the values they were built with until they are rebuilt.
 */
package com.solrorel.shq.http;

/**招聘招工访问接口上下文
 */
public final class ApiJobContext {
    /**
     * Base for most job endpoints. It ends in '/', so each suffix joined to it starts without one:
     * NJOBREST_URL_API + "rest/JobQa/get.json" puts exactly one slash before rest.
     */
    private static final String NJOBREST_URL_API = "http://jobs-api.example:90/";
    /**
     * Private here and read only by JOB_COMMONLY_LOCALIZE. ApiPerimeterContext declares its own
     * private copy with the same text, so changing this host means editing both.
     */
    private static final String PUBWEB_REST = "http://pub-api.example:90/";
    /**
     * The province URL is complete as written, with type and parentId already fixed. The city and
     * town URLs below stop at parentId= and need the parent's id appended; appending 12 to
     * JOB_GET_CITY gives a query ending type=3&parentId=12.
     */
    public static final  String JOB_GET_PROVINCE="http://area-service.example/act/service/areav2.json?type=2&parentId=1";
    public static final  String JOB_GET_CITY="http://area-service.example/act/service/areav2.json?type=3&parentId=";
    public static final  String JOB_GET_TOWN="http://area-service.example/act/service/areav2.json?type=4&parentId=";


    /**
     * Shares the JobQa get action with JOB_DETAIL_QUESTIONS_ANSWERS, and both fix qastatus=0. This
     * one filters by seq while that one takes gongId, so the appended value must fit the key the
     * constant ends with.
     */
    public static final  String JOB_MY_QUESTION=NJOBREST_URL_API + "rest/JobQa/get.json?qastatus=0&seq=";//我的提问
    /**
     * Ends in '?', so the caller appends a full query of key=value pairs joined by '&'. The delete
     * counterpart JOB_MY_DELETECOLLECT carries no query at all.
     */
    public static final  String JOB_MY_POSITIONCOLLECT=NJOBREST_URL_API + "rest/job/qiushoucang.json?"; //我的收藏
    public static final  String JOB_MY_APPLYCOLLECT=NJOBREST_URL_API + "rest/job/sendPosition.json";  //我的投递
    public static final  String JOB_MY_SENDMESSAGE=NJOBREST_URL_API + "rest/send/findAll.json?";  //我的信息发送
    public static final  String JOB_MY_RECEPTIONMESSAGE=NJOBREST_URL_API + "rest/position/findAll.json?";  //我的信息接收

    /**
     * Uses the same qastatus key as JOB_MY_QUESTION but fixes it to 1 and calls a different
     * action. Only the seq value is left for the caller to append.
     */
    public static final  String JOB_MY_ANSWERS=NJOBREST_URL_API + "rest/JobQa/getAnswerBySEQ.json?qastatus=1&seq=";//我的回答--回答详情
    public static final  String JOB_MY_DELETEAPPLYRECORD=NJOBREST_URL_API + "rest/Qiutoudi/deleteqiutoudi.json?id=";  //删除职位投递记录
    public static final  String JOB_MY_DELETECOLLECT = NJOBREST_URL_API + "rest/job/deleteqiushoucang.json";  //删除求职收藏
    /**
     * Unlike most of its neighbours, the path has no .json suffix. The record id goes straight
     * after id=.
     */
    public static final  String JOB_MY_DELETERECEPTIONMESSAGE=NJOBREST_URL_API + "rest/position/del?id=";  //删除接收邮箱里的信息

    public static final  String JOB_MY_POSITIONAPPLYRECORD=NJOBREST_URL_API + "rest/Qiutoudi/selectqiutoudi.json?";//职位投递记录
    public static final  String JOB_MY_REVERTRECEPTIONMESSAGE=NJOBREST_URL_API + "rest/position/allHuiFu.json?";//回复接收邮箱的信息
    /**
     * Also has no .json suffix. The city value is appended directly after city=.
     */
    public static final  String JOB_MY_DISTRICT=NJOBREST_URL_API + "rest/area/selectDistrictBycity?city=";//查询该城市下所有县及县级市

    /**
     * The query key here is upper-case SEQ, while the question URLs use seq. Keys are fixed inside
     * the strings, so callers append only the value.
     */
    public static final  String JOB_CLOSE_COMPANY=NJOBREST_URL_API + "rest/shieldBusiness/selectBusiness?SEQ=";  //已屏蔽的公司列表
    /**
     * pageNumber is fixed at 1, so this always asks for the first page. The company name is
     * appended last and should be URL-encoded, since a name such as A&B would otherwise split into
     * a second parameter.
     */
    public static final  String JOB_ADD_CLOSE_COMPANY=NJOBREST_URL_API + "rest/shieldBusiness/selectshopname?pageNumber=1&shopname=";  //要屏蔽的公司列表
    public static final  String JOB_ADD_CLOSE_COMPANY_OK=NJOBREST_URL_API + "rest/shieldBusiness/insertBusiness";  //添加完屏蔽公司
    public static final  String JOB_CANCEL_CLOSE=NJOBREST_URL_API + "rest/shieldBusiness/deleteBusiness?id=";  //取消屏蔽公司
    /**b订阅管理*/
    public static final  String JOB_SUBSCRIBE_LIST=NJOBREST_URL_API + "rest/subscription/selectlist?";
    /**
     * Add, update and delete share the subscription path. Add and update end without '?' and take
     * no appended query, while delete expects the subscriptionId value after '='.
     */
    public static final  String JOB_SUBSCRIBE_ADDSUBSCRIBE=NJOBREST_URL_API + "rest/subscription/insertSubscription";
    public static final  String JOB_SUBSCRIBE_DELETE=NJOBREST_URL_API + "rest/subscription/deleSubscription?subscriptionId=";
    public static final  String JOB_SUBSCRIBE_MODIFICATIONSUBSCRIBE=NJOBREST_URL_API + "rest/subscription/updateSubscription";  //修改订阅
    /**cc常用地址管理*/
    public static final  String JOB_COMMONLY_LOCALIZE=PUBWEB_REST + "rest/user/AdressManger.json?SEQ=";

    /**
     * This is the job base plus "rest" with no trailing slash, so every suffix joined to it starts
     * with '/'. For example, TOP + "/job/qiumanage.json?SEQ=" yields the base followed by
     * rest/job/qiumanage.json?SEQ=.
     */
    public static final String TOP="http://jobs-api.example:90/rest";
    /**
     * Same text as the private NJOBREST_URL_API, exposed publicly, so suffixes joined to it start
     * without '/'. Constants under it use two path prefixes, plain rest/ and jobweb-rest/rest/, so
     * each prefix must be kept as written.
     */
    public static final String TOP202="http://jobs-api.example:90/";
    /////////////////////////////求职//////////////////////
    /***列表*/
    public static final String JOB_RESUME_LIST=TOP+"/job/qiumanage.json?SEQ=";
    /***新建简历*/
    public static final String JOB_RESUME_CREATE=TOP+"/job/qiuinform.json";
    
    /**
     * Targets the same qiuinform.json action as JOB_RESUME_CREATE, but under the jobweb-rest/rest/
     * prefix rather than TOP's rest/.
     */
    public static final String JOB_RESUME_OPENNESS=TOP202+"jobweb-rest/rest/job/qiuinform.json";
    
    /***删除简历*/
    public static final String JOB_RESUME_DELETE=TOP+"/job/deletinform.json?id=";
    /***简历详情*/
    public static final String JOB_RESUME=TOP+"/job/findId.json?";
    /***求职意向*/
    public static final String JOB_RESUME_JOBINTENTION=TOP+"/job/qiuIntension.json";
    /***教育经历*/
    /***查询*/
    public static final String EDUCATION_EXPERIENCE_LIST=TOP202+"rest/job/selectqiustudy.json?";
    /***新建*/
    public static final String JOB_RESUME_EDUCATIONEXPERIENCE=TOP+"/job/qiustudy.json";
    /***删除*/
    public static final String DELETE_EDUCATION_EXPERIENCE=TOP202+"jobweb-rest/rest/job/delstudy.json?";
    /***培训经历*/
    /***查询*/
    public static final String TRAINING_EXPERIENCE_LIST=TOP202+"rest/job/selectqiutrain.json?";
    /***新建*/
    public static final String JOB_RESUME_TRAININGEXPERIENCE=TOP+"/job/qiutrain.json";
    /***删除*/
    public static final String DELETE_TRAINING_EXPERIENCE=TOP202+"jobweb-rest/rest/job/deltrain.json?";
    /***工作经历*/
    /***查询*/
    public static final String WORK_EXPERIENCE_LIST=TOP202+"rest/job/selectqiuWork.json?";
    /***新建*/
    public static final String JOB_RESUME_WORKEXPERIENCE=TOP+"/job/qiuwork.json";
    /***删除*/
    public static final String DELETE_WORK_EXPERIENCE=TOP202+"jobweb-rest/rest/job/delwork.json?";
    ////////////////////////////////////////////////////////
    
    
    public static final String JOB_EXPECTATIONPOSITION_FIRST=NJOBREST_URL_API + "rest/JobMenuList/allMenuJob.json?"; //获取求职职位类别一级分类
    /**
     * The second level is fetched by parent, with the parent's code appended after parentCode=.
     * The first-level URL instead ends in '?' and takes a full query string.
     */
    public static final String JOB_EXPECTATIONPOSITION_SECOND=NJOBREST_URL_API + "rest/JobMenuList/selectByParentCode.json?parentCode=";//获取求职职位类别二级分类
    /***推荐职位获取从一级菜单拉上来的推荐*/
    public static final String JOB_HOMEPAGE_HOT=NJOBREST_URL_API + "rest/JobMenuList/selectHot.json?";
    /***获取职位详情（职位信息，公司信息）*/
    public static final String JOB_HOMEPAGE_POSITIONDETAILS=NJOBREST_URL_API + "rest/gongSend/find?id=";
    /***收藏，投递简历*/
    public static final String JOB_HOMEPAGE_POSITIONDETAILS_COLLECTANDAPPLYJOB=NJOBREST_URL_API + "rest/ApplyPosition/keepPosition.json";
    /***获取所有在招职位*/
    public static final String JOB_HOMEPAGE_POSITIONDETAILS_GETCOMPANYJOB=NJOBREST_URL_API + "rest/gongList/findList.json?";
    /***获取企业资料：// 获取招聘图片*/
    public static final String JOB_HOMEPAGE_POSITIONDETAILS_GETCOMPANYJOB_FILE=NJOBREST_URL_API + "rest/companyprofile/getprofile.json?SEQ=";
    /***查询企业是否可以查看简历库*/
    public static final String JOB_HOMEPAGE_POSITIONDETAILS_GETLIBRARY=NJOBREST_URL_API + "rest/gongDetail/getDbname.json?";
    
    /***精品职位 */
    public static final String JOB_HOMEPAGE_GUESSYOULIKE=NJOBREST_URL_API + "rest/gongSearch/selectGongList.json";
    /***附近职位 */
    public static final String JOB_HOMEPAGE_GUESSYOULIKE_BYAREA=NJOBREST_URL_API + "rest/gongSearch/selectGongListByArea.json";

    /***举报*/
    public static final String JOB_HOMEPAGE_REPORT=NJOBREST_URL_API + "rest/report/addReport.json";
    /***发送求职网名片、申请职位*/
    public static final String JOB_HOMEPAGE_APPLYCOLLECT=NJOBREST_URL_API + "rest/ApplyPosition/keepAndsend.json";

    /***发布问题*/
    public static final String JOB_DETAIL_PUT_QUESTIONS=NJOBREST_URL_API + "rest/JobQa/add.json";
    /***获取问题以及回答*/
    public static final String JOB_DETAIL_QUESTIONS_ANSWERS=NJOBREST_URL_API + "rest/JobQa/get.json?qastatus=0&gongId=";

    /*** 查询招聘人所发送了已读消息*/
    public static final String QUERY_RECEIVED_AND_SENT_INFORMATION=NJOBREST_URL_API+"rest/JobMsg/getMsg.json?";
    /*** 招聘人回复邀请函*/
    public static final String RECRUIT_REPAY_INFOMATION=NJOBREST_URL_API+"rest/JobMsg/addjobmsg.json?";
    /*** 招聘面试人列表*/
    public static final String RECRUITMENT_INTERVIEW_LIST=NJOBREST_URL_API+"rest/Audition/audition.json?";
    /*** 招聘面试人列表删除*/
    public static final String RESUME_DELETED_FROM_JOB_INTERVIEW=NJOBREST_URL_API+"rest/Audition/delete.json?";

}
