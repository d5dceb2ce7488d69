/*
 * Holds the endpoint addresses the app's requests use, as static strings. Each endpoint is the
 * private API prefix plus a fixed path, and API is BASE_URL plus "api/", so the whole set moves
 * together when the base changes. Static initialisers run in declaration order, and a static field
 * read by simple name before its declaration is rejected by the compiler, which is why BASE_URL
 * and API come before every endpoint.
 */
package com.ixvera.treasurydepartment.api;

/**
 * Every server address, built from one base URL: the system property "treasury.base.url", read once at start;
 * by default the replacement server on this machine (stubs/server).
 */
public class NetUrlUtils {

    /**
     * The value comes from a method call, so BASE_URL and every constant built from it are not
     * compile-time constants: they are not inlined into other classes and cannot appear in
     * annotation values or switch case labels. The base must end with a slash because API appends
     * "api/" with no separator: a base B/ gives B/api/login for LOGIN, while a base B without the
     * slash gives Bapi/login.
     */
    public static final String BASE_URL = System.getProperty("treasury.base.url", "http://127.0.0.1:8765/");
    private static final String API = BASE_URL + "api/";

    /**
     * Snake-case paths: each constant's name is its path upper-cased, for example URL_MONEY_INFO
     * is api/url_money_info.
     */
    public static final String LOGIN = API + "login";
    public static final String LOGIN_CODE = API + "login_code";
    public static final String HELP_LIST = API + "help_list";
    public static final String HELP_LIST_DETAIL = API + "help_list_detail";
    public static final String HOT_CITY = API + "hot_city";
    public static final String INDUSTRY_THIRD_LEVEL = API + "industry_third_level";
    public static final String ADD_RESUME = API + "add_resume";
    public static final String ALI_PAY = API + "ali_pay";
    public static final String BUY_RECORD = API + "buy_record";
    public static final String COMPLETE_COM_INFO = API + "complete_com_info";
    public static final String COMP_VIP_INFO = API + "comp_vip_info";
    public static final String GET_ALL_RESUME = API + "get_all_resume";
    /**
     * GET_HALF_POS (api/get_half_pos) and HALF_POS (api/getHalfPos) are distinct strings, so using
     * one in place of the other sends the request to a different path.
     */
    public static final String GET_HALF_POS = API + "get_half_pos";
    public static final String RELEASE_HALF_POS = API + "release_half_pos";
    public static final String RELEASE_POS = API + "release_pos";
    public static final String URL_CHECK_PAYPASS = API + "url_check_paypass";
    public static final String URL_MONEY_INFO = API + "url_money_info";
    public static final String URL_WITHDROW_DET = API + "url_withdrow_det";
    public static final String WECHAT_PAY = API + "wechat_pay";
    public static final String YU_E_PAY = API + "yu_e_pay";

    /**
     * camelCase paths: the constant name is the path split at capitals and upper-cased, as
     * GET_IM_SIGN is for getIMSign. HALF_POS is the exception, because its path carries a get
     * prefix that its name lacks.
     */
    public static final String GET_CODE = API + "getCode";
    public static final String GET_THIRD_AUTH = API + "getThirdAuth";
    public static final String GET_THIRD_USER_INFO = API + "getThirdUserInfo";
    public static final String CHECK_WX = API + "checkWx";
    public static final String GET_COM_INFO = API + "getComInfo";
    public static final String GET_USER_INFO = API + "getUserInfo";
    public static final String GET_CONFIG = API + "getConfig";
    public static final String GET_ALL_POS = API + "getAllPos";
    public static final String HALF_POS = API + "getHalfPos";
    public static final String GET_HALF_CLASSES = API + "getHalfClasses";
    public static final String GET_CHANGE_IDENTITY = API + "getChangeIdentity";
    public static final String GET_IM_SIGN = API + "getIMSign";
    public static final String CHANGE_HALF_POS_STATUS = API + "changeHalfPosStatus";
    public static final String DELETE_HALF_POS = API + "deleteHalfPos";
    public static final String GET_HALF_SIGN_UP = API + "getHalfSignUp";
    public static final String UPDATE_PERSONAL_MSG = API + "updatePersonalMsg";
    public static final String UPLOAD_IMG = API + "uploadImg";
    public static final String GET_REPORT_TYPE = API + "getReportType";
    public static final String SUBMIT_REPORT = API + "submitReport";
    public static final String FEED_BACK = API + "feedBack";
    public static final String GET_COM_DETAIL = API + "getComDetail";
    public static final String GET_INTERVIEW_RESUME = API + "getInterviewResume";
    public static final String COLLECT_COM = API + "collectCom";
    public static final String COMMENT_AGREE = API + "commentAgree";
    public static final String GET_HOT_WORD = API + "getHotWord";
    public static final String GET_ALL_COMPANY = API + "getAllCompany";
    public static final String GET_JOB_DETAIL = API + "getJobDetail";
    public static final String GET_REC_POS = API + "getRecPos";
    public static final String COLLECT_JOB = API + "collectJob";
    public static final String GET_RESUME = API + "getResume";
    public static final String GET_RESUME_DETAIL = API + "getResumeDetail";
    public static final String UPDATE_RESUME_MSG = API + "updateResumeMsg";
    public static final String DEL_EDU_EXP = API + "delEduExp";
    public static final String UPDATE_EDU_EXP = API + "updateEduExp";
    public static final String DEL_JOB_EXP = API + "delJobExp";
    public static final String EDIT_JOB_EXP = API + "editJobExp";
    public static final String GET_ACCEPT_RESUME = API + "getAcceptResume";
    public static final String DEL_ACCEPT_RESUME = API + "delAcceptResume";
    public static final String ADD_RESUME_COLLECT = API + "addResumeCollect";
    public static final String SET_USER_INFO = API + "setUserInfo";
    public static final String GET_H5_CONFIG = API + "getH5Config";

    /**
     * In this group the names do not always follow the paths. The first three paths are
     * snake-case, and several names drop or change the get prefix: HALF_DETAIL is
     * api/getHalfDetail, FEEDBACK_LIST is api/getFeedbackList, and INVOICE_DETAIL is
     * api/getInvoice. Match server routes by the path, not the name.
     */
    public static final String REGISTER = API + "register";
    public static final String FORGET_PWD = API + "forget_pwd";
    public static final String BIND_PHONE = API + "bind_phone";
    public static final String HALF_DETAIL = API + "getHalfDetail";
    /**
     * HALF_SIGN_UP (api/halfSignUp) differs from GET_HALF_SIGN_UP (api/getHalfSignUp) only by the
     * get prefix, and the two are separate paths.
     */
    public static final String HALF_SIGN_UP = API + "halfSignUp";
    public static final String APPLY_JOB = API + "applyJob";
    public static final String FEEDBACK_LIST = API + "getFeedbackList";
    public static final String REAL_NAME_AUTH = API + "realNameAuth";
    public static final String MY_APPLY = API + "getMyApply";
    /**
     * COLLECT_JOB_LIST (api/getCollectJobs) is a separate path from COLLECT_JOB (api/collectJob);
     * the same holds for the company and resume pairs.
     */
    public static final String COLLECT_JOB_LIST = API + "getCollectJobs";
    public static final String COLLECT_COM_LIST = API + "getCollectComs";
    public static final String COLLECT_RESUME_LIST = API + "getCollectResumes";
    public static final String SET_PAY_PASS = API + "setPayPass";
    public static final String MY_POS = API + "getMyPos";
    public static final String CHANGE_POS_STATUS = API + "changePosStatus";
    public static final String CREATE_VIP_ORDER = API + "createVipOrder";
    public static final String TOP_PACKAGES = API + "getTopPackages";
    public static final String CREATE_TOP_ORDER = API + "createTopOrder";
    public static final String APPLY_INVOICE = API + "applyInvoice";
    public static final String INVOICE_DETAIL = API + "getInvoice";
    public static final String RECHARGE = API + "recharge";
    public static final String WITHDRAW = API + "withdraw";
}
