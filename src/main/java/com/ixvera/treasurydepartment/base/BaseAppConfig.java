package com.ixvera.treasurydepartment.base;

/**
 * Page size and EventBus codes. The codes stay clear of the literal codes 1014-1029 that screens post.
 */
public class BaseAppConfig {
    public static final int PAGE_LIMIT = 10;

    public static final int LOG_SUCCESS = 1001;
    public static final int FINISH_LOGIN_ACTIVITY = 1002;
    public static final int REFRESH_COLLECTION_COMPANY = 1003;
    public static final int REFRESH_COLLECTION_SUCCESS = 1004;
    public static final int LIKE_SUCCESS = 1005;
}
