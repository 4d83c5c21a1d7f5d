/*
 * Constants only: relative API paths, a few absolute page addresses, response codes kept as
 * strings, and timeouts, of which readTimeoutSeconds is the one ApiClient reads for its connect,
 * write and read timeouts. Interface fields are implicitly public static final, and
 * literal-initialized String and int fields are compile-time constants, so javac inlines them into
 * the classes that read them and a changed value takes effect only after those classes are
 * recompiled. Most paths begin with api/openApi, and the segment after it names a server module
 * such as circleApi, personApp, addressListApi, resource, daka, zy or message; the header comments
 * group paths by feature, not by module.
 */
package com.zaltaza.wisdom.network;

public interface ApiEndpoints {

    /**
     * 宝宝帮约束
     */
    String batchUpdateAttentionPath = "api/openApi/addressListApi/batchUpdateAttention"; //批量更新关注
    /**
     * Also a circleApi path; further circleApi paths sit in the last group of the interface, from
     * getMyCircleInfoPath onwards.
     */
    String sendPostPath = "api/openApi/circleApi/sendPost"; //该方法用于发布帖子信息表接口
    String queryDiscussListPath = "api/openApi/circleApi/queryDiscussList"; //该方法用于查询评论信息接口
    String sendDiscussPath = "api/openApi/circleApi/sendDiscuss"; //发表评论
    String getUserInfoPath = "api/openApi/personApp/getUserInfo"; //获取个人信息接口
    /**
     * Lives under phoneApi together with sendSmsPath and checkPhoneSmsPath, not under personApp
     * like its neighbours.
     */
    String updPasswordPath = "api/openApi/phoneApi/updPassword"; // 修改密码接口
    /**
     * Shares its label with getResourceInfoPath, but that one is under addressListApi; the two are
     * separate endpoints.
     */
    String myCollectionPath = "api/openApi/personApp/myCollection"; //我的收藏
    /**
     * Under resource, next to but distinct from resourceIsCollectPath in the resource group
     * further down.
     */
    String saveResourceIsCollectPath = "api/openApi/resource/saveResourceIsCollect"; //资源收藏

    String userTalkInfoPath = "api/openApi/personApp/getUserTalkInfo"; //个人谈话
    String getUserHistoryInfoPath = "api/openApi/personApp/getUserHistoryInfo"; // 历史消息
    /**
     * Holds the same path as userTalkInfoPath, so both names reach one endpoint.
     */
    String userTalkInfoAltPath = "api/openApi/personApp/getUserTalkInfo"; //个人谈话
    String getUserRewardsInfoPath = "api/openApi/personApp/getUserRewardsInfo"; //个人荣誉
    String getUserTitleInfoPath = "api/openApi/personApp/getUserTitleInfo"; //个人职称
    String getUserMedicalInfoPath = "api/openApi/personApp/getUserMedicalInfo"; //个人健康
    String getUserEducationalInfoPath = "api/openApi/personApp/getUserEducationalInfo"; //个人教育
    String addSuggestionsPath = "api/openApi/personApp/addSuggestions"; //提交反馈信息
    String sendSmsPath = "api/openApi/phoneApi/sendSms";  // 发送短信
    String checkPhoneSmsPath = "api/openApi/phoneApi/checkPhoneSms";  // 校验短信验证码
    /**
     * Although it sits among personApp and phoneApi paths, it is under addressListApi.
     */
    String talkAndDynamicRaisePath = "api/openApi/addressListApi/talkAndDynamicRaise"; // 查看点赞人数详情
    String updUserPhotoPath = "api/openApi/personApp/updUserPhoto"; //修改头像
    /*--------*/

    String queryAngecyTaskByAppPath = "angecyTask/queryAngecyTaskByApp"; //获取网关内单点登录的添加信息

    /**
     * This and queryAngecyTaskByAppPath start with angecyTask instead of api/openApi, so they
     * resolve to a different path tree on the same host.
     */
    String queryUrlPath = "angecyTask/queryUrl"; // 访问网关内应用
    /*圈子*/
    String queryCircleByConditionPath = "api/openApi/circleApi/queryCircleByCondition"; // 根据条件查询圈子列表
    /*收件人*/
    String getPersonInfoByParamsPath = "api/openApi/addressListApi/getPersonInfoByParams";
    /*空间类型列表*/
    String getSpaceTypeListPath = "api/openApi/addressListApi/getSpaceTypeList";
    /*动态信息*/
    String getDynamicInfoPath = "api/openApi/addressListApi/getDynamicInfo";
    /*--------*/

    /**
     * 考聘约束
     */
    String gatewayBaseUrl = "http://appgw.service.example";

    /* 考聘首页 */
    String trainIndexPath = "api/openApi/trainMain/index";
    /* 查询是否显示考聘模块 */
    String trainGetStatusPath = "api/openApi/trainMain/getStatus";
    /* 获取考聘相关信息 */
    String getTrainInfoPath = "api/openApi/trainMain/getTrainInfo";
    /* 报名 */
    String trainSignUpPath = "api/openApi/trainMain/signUp";

    /*初始化首页*/
    String getBannerInfoPath = "/api/openApi/newApp/getBannerInfo";
    /**
     * The leading slash matters if these are combined with a base URL that has its own path: URL
     * resolution then starts from the host root and drops that base path, while paths without the
     * slash are appended under it.
     */
    String getSubjectInfoPath = "/api/openApi/newApp/getSubjectInfo";
    String getAllResourceBySubjectIdPath = "/api/openApi/newApp/getAllResourceBySubjectId";

    /* 问卷星问卷 */
    String wjxSurvey1Url = "https://www.wjx.cn/jq/20410379.aspx";  // 问卷链接
    /**
     * An absolute https address, unlike the relative paths; resolved against any base URL it
     * replaces the base entirely.
     */
    String wjxSurvey2Url = "https://www.wjx.cn/jq/20410641.aspx";  // 问卷链接

    /*--------*/

    //------------资源接口引用begin
    /*校本课程类型*/
    String resourceSubjectListPath = "/api/openApi/resource/resourceSubjectList";
    /* 推荐 */
    String recommendResourceListPath = "/api/openApi/resource/recommendResourceList";
    /* 空间关联的学校信息 */
    String schoolInfoPath = "api/openApi/schoolInfoApi/SchoolInfo";
    /* 资源列表 */
    String resourceListPath = "api/openApi/resource/resourceList";
    /*资源导航*/
    String loadSubjectResourcePath = "api/openApi/resource/loadSubjectResource";
    /* 资源的父类 */
    String parentSubjectListPath = "api/openApi/resource/parentSubjectList";
    /* 资源转码 */
    String resourceTranscodingPath = "api/openApi/resource/resourceTranscoding";
    /* 资源是否收藏 */
    String resourceIsCollectPath = "api/openApi/resource/resourceIsCollect";
    /* 热词搜索 */
    String hotSearchPath = "api/openApi/resource/hotSearch";
    /*资源搜索*/
    String resourceSearchPath = "api/openApi/resource/resourceSearch";
    /* 获取年级 */
    String getGradeAndCourseBySchoolIdPath = "api/openApi/schoolPortalApi/getGradeAndCourseBySchoolId";
    /* 获取达学教材版本 */
    String getBookVersionPath = "api/openApi/book/getBookVersion";
    /* 获取达学授课计划----app */
    String getBookChapterPath = "api/openApi/book/getBookChapter";
    /*资源查看*/
    String resourceShowPath = "api/openApi/resource/resourceShow";
    /*资源评论*/
    String resourceDiscussPath = "api/openApi/resource/resourceDiscuss";
    /*发布资源*/
    String postChannelResourceForAppPath = "api/openApi/resource/postChannelResourceForApp";

    //------------资源接口引用end

    /*
     * 所有应用
     * */
    String quickAppsPath = "api/openApi/gateway/homepage/quickApps";

    /*--------*/
    String getResourceInfoPath = "api/openApi/addressListApi/getResourceInfo"; // 我的收藏
    /**
     * One of the addressListApi paths that run down to dynamicReplyPath; each differs only in its
     * last segment.
     */
    String getDynamicNoticeInfoPath = "api/openApi/addressListApi/getDynamicNoticeInfo"; // 信息请求
    String getClassUserMemberPath = "api/openApi/addressListApi/getClassUserMember"; // 群组成员
    String getSpaceTeamInfoPath = "api/openApi/addressListApi/getSpaceTeamInfo"; // 分组信息
    String getAddressPersonInfoPath = "api/openApi/addressListApi/getAddressPersonInfo"; // 获取通讯录个人信息
    String getTalkAndDynamicListInfoPath = "api/openApi/addressListApi/getTalkAndDynamicListInfo"; //  获取话题详细信息
    String getAttentionedCircleInfoPath = "api/openApi/addressListApi/getAttentionedCircleInfo"; // 关注话题
    String addOrExitCirclePath = "api/openApi/addressListApi/addOrExitCircle";  //关注/取消关注
    String talkAndDynamicReplyPath = "api/openApi/addressListApi/talkAndDynamicReply";  //评论
    String dynamicReplyPath = "api/openApi/addressListApi/dynamicReply";  //回复

    /*--------------*/
    String getFindUserResourceListInfoPath = "api/openApi/addressListApi/getFindUserResourceListInfo";
    String findCommonNoticedUsersDetailInfoPath = "api/openApi/addressListApi/findCommonNoticedUsersDetailInfo";
    /**
     * The path ends in person with a lowercase p; the capital P in the field name is not part of
     * the URL.
     */
    String findHotNotAttentionPersonPath = "api/openApi/addressListApi/findHotNotAttentionperson"; // 可能感兴趣的人
    /**
     * schoolPortalApi paths, like getPageHomepageEduDynPath and getGradeAndCourseBySchoolIdPath
     * elsewhere in the interface.
     */
    String getSchoolPortalInfoPath = "api/openApi/schoolPortalApi/getSchoolPortalInfo"; // 校园门户
    String getSchoolPortalTypeInfoPath = "api/openApi/schoolPortalApi/getSchoolPortalTypeInfo"; // 看主中更多校园门户

    String publishTalkPath = "api/openApi/personApp/publishTalk"; // 发布谈话动态
    /**
     * Three endpoints end in a publish segment in different modules: publishTalk under personApp,
     * this one under addressListApi, and publishDakaDynamicPath under daka/dynamic.
     */
    String publishDynamicPath = "api/openApi/addressListApi/publishDynamic"; // 发布动态
    /*--------------*/
    String getApplyInfoPath = "api/openApi/diskApp/getApplyInfo";
    /**
     * Placed with the diskApp paths but under gateway, like quickAppsPath and
     * getYcKaoYueTeacherListPath.
     */
    String getApplyInfoByTabPath = "api/openApi/gateway/getApplyInfoByTab";
    String saveFolderPath = "api/openApi/diskApp/saveFolder";
    String diskListPath = "api/openApi/diskApp/diskList";
    String deleteFolderPath = "api/openApi/diskApp/deleteFolder";
    String downloadDiskPath = "api/openApi/diskApp/downloadDisk";
    String uploadDiskPath = "api/openApi/diskApp/uploadDisk";
    /**
     * A separate endpoint from uploadDiskPath; the two differ only by the New suffix.
     */
    String uploadDiskNewPath = "api/openApi/diskApp/uploadDiskNew";
    /**
     * Starts with a slash, unlike the other gateway paths, so the base-path rule noted for
     * getSubjectInfoPath applies.
     */
    String getYcKaoYueTeacherListPath = "/api/openApi/gateway/getYcKaoYueTeacherList";
    /*--------------*/


    /*--------达卡接口---------*/
    String registerUrl = "http://saas2.portal.example/registe";
    /*获取图片uuid地址*/
    String batchUuidToImgLinkPath = "api/openApi/daka/download/batchUuidToImgLink";
    /* 获取今日动态列表 */
    String getTodayDynamicDataPath = "api/openApi/daka/dynamic/getTodayDynamicData";
    /* 删除动态 */
    String deleteDynamicPath = "api/openApi/daka/dynamic/deleteDynamic";
    /* 点赞/取消赞 */
    String dynamicPraisePath = "api/openApi/daka/dynamic/dynamicPraise";
    /* 获取最新的打卡动态 */
    String newestPagesPath = "api/openApi/daka/dynamic/all/newestPages";
    /* 动态评论 */
    String commentAddPath = "api/openApi/daka/comment/add";
    /* 动态删除评论 */
    String commentDeletePath = "api/openApi/daka/comment/delete";
    /* 查询所有活动标签 */
    String getActivityBaseInfoPath = "api/openApi/daka/activity/get/base/info";
    /* 添加活动 */
    String activityAddPath = "api/openApi/daka/activity/add";
    /* 按活动标签查询参与的活动 */
    String searchPageByTagPath = "api/openApi/daka/activity/search/pageByTag";
    /* 按活动查询相关打卡动态 */
    String pagesByActivityPath = "api/openApi/daka/dynamic/pagesByActivity";
    /* 排行榜 */
    String getDakaRankingPath = "api/openApi/daka/statis/getDakaRanking";
    /**
     * Holds the same path as getDakaRankingPath, so both names reach one endpoint.
     */
    String getDakaRankingAltPath = "api/openApi/daka/statis/getDakaRanking";
    String getAllDayRecordPath = "api/openApi/daka/statis/getAllDayRecord";
    /* 编辑活动 */
    String activityEditPath = "api/openApi/daka/activity/edit";
    /* 按活动标签查询成员界面 */
    String memberManagerByTagPath = "api/openApi/daka/activity/page/memberManagerByTag";
    /* 设置禁言状态/撤销禁言 */
    String studentStatusSetPath = "api/openApi/daka/activity/student/status/set";
    /* 分组应用 */
    String getGroupApplicationPath = "api/openApi/gateway/index/getGroupApplication";
    /*--------达卡接口,判断用的统一变量---------*/
    String codeZero = "0";
    /**
     * Response codes are Strings, so they must be compared with equals, e.g.
     * codeSuccess.equals(code) is true for the text 2000, while == on two separately built strings
     * can be false.
     */
    String codeOne = "1";
    String codeSuccess = "2000"; // 返回成功的状态码
    /**
     * Only codeSuccess has a stated meaning; codeAltError is just another string to compare
     * against.
     */
    String codeAltError = "1001";

    /*超时时间设置*/
    int readTimeoutSeconds = 60;
    int writeTimeoutSeconds = 60;

    /**
     * schoolPortalApi again, grouped by position rather than by module.
     */
    String getPageHomepageEduDynPath = "api/openApi/schoolPortalApi/getPageHomepageEduDyn";

    /*-----作业 start-----*/
    String getUnReleaseTaskListPath = "api/openApi/zy/task/getUnReleaseTaskList";  // 未发布作业
    /**
     * The only homework path with a leading slash; the base-path rule noted for getSubjectInfoPath
     * applies.
     */
    String getTaskNoticeDetailPath = "/api/openApi/zy/notice/getTaskNoticeDetail"; // 作业详情
    String getJobDetailPath = "api/openApi/zy/job/getJobDetail"; // 获取学生作业详情
    /**
     * This and submitStuTaskPath share a label but differ in module (zy/job and zy/stuTask), so
     * they are distinct endpoints.
     */
    String submitJobAccessPath = "api/openApi/zy/job/submitJobAccess";  // 作业提交
    String submitStuTaskPath = "api/openApi/zy/stuTask/submitStuTask";  // 作业提交
    /**
     * zy/download paths; daka has its own download path, batchUuidToImgLinkPath, under
     * daka/download.
     */
    String uuidToLinkPath = "api/openApi/zy/download/uuidToLink"; // 视频处理图片 和 附件出来
    String vedioTransferPath = "api/openApi/zy/accessory/vedioTransfer"; // 音视频转码
    String uuidToMidiaLinkPath = "api/openApi/zy/download/uuidToMidiaLink";// 转码查询
    String getCourseListPath = "api/openApi/zy/task/getCourseList"; // 发布作业（教师科目）
    String getClassListPath = "api/openApi/zy/task/getClassList"; // 发布作业（教师班级）
    String getNoticePageListPath = "api/openApi/zy/notice/getNoticePageList"; // 获取已发布列表
    /**
     * Same label as getNoticePageListPath, but under zy/task rather than zy/notice.
     */
    String getReleaseTaskListPath = "api/openApi/zy/task/getReleaseTaskList"; // 获取已发布列表
    String updateTaskPath = "api/openApi/zy/task/updateTask"; // 修改已发布列表/
    String deleteNoticePath = "api/openApi/zy/notice/deleteNotice";  // 删除作业
    String teacherGetAllClassListPath = "api/openApi/zy/task/teacherGetAllClassList";  // 学校班级列表
    String teacherCheckTaskDetailPath = "api/openApi/zy/task/teacherCheckTaskDetail";
    String getStudentTaskDetailPath = "api/openApi/zy/task/getStudentTaskDetail";
    String saveTaskPath = "api/openApi/zy/task/saveTask"; // 保存作业
    String hideStuTaskHintStatusPath = "api/openApi/zy/stuTask/hideStuTaskHintStatus"; // 作业提示
    /*-----作业 end-----*/

    /*-----消息 start-----*/
    String getOaAllProcNewestPath = "api/openApi/message/getOaAllProcNewest";  // 最新流程消息
    /**
     * The message module is used only by the three paths in this group.
     */
    String getPageMessagesPath = "api/openApi/message/getPageMessages";  // 分页消息
    String updateReadPath = "api/openApi/message/updateRead";  // 标记已读
    /*-----消息 end-----*/


    /*---------------达卡----------*/
    /*报名活动*/
    String selectParentsJoinActivityPath = "api/openApi/daka/activity/selectParentsJoinActivity";
    /*报名动态*/
    String selectParentsDynamicPath = "api/openApi/daka/dynamic/selectParentsDynamic";
    /*发表家长打卡动态*/
    String publishDakaDynamicPath = "api/openApi/daka/dynamic/publishDynamic";


    /*alpha环境嵌套页面链接*/
    String invitionUrl = "http://saas2.portal.example/invition";
    String removeBlindUrl = "http://saas2.portal.example/removeBlind";
    /**
     * Alongside the other page groups, these hold the same addresses as their Alt and Second
     * counterparts and registerUrl, so choosing a group does not change the page that opens.
     */
    String bdChildUrl = "http://saas2.portal.example/bdChild";

    /*公用环境嵌套页面链接*/
    String registerUrlAlt = "http://saas2.portal.example/registe";
    String invitionUrlAlt = "http://saas2.portal.example/invition";
    String removeBlindUrlAlt = "http://saas2.portal.example/removeBlind";
    String bdChildUrlAlt = "http://saas2.portal.example/bdChild";


    /*saas环境嵌套页面链接*/
    String registerUrlSecond = "http://saas2.portal.example/registe";
    String invitionUrlSecond = "http://saas2.portal.example/invition";
    String removeBlindUrlSecond = "http://saas2.portal.example/removeBlind";
    String bdChildUrlSecond = "http://saas2.portal.example/bdChild";

    /*---门户---*/
    String getTokenPath = "api/openApi/auth/getToken";

    /*---------保研约束---------*/
    String isPerfectPath = "/api/openApi/personApp/isPerfect"; // 个人信息是否完善
    String getVersionAppInfoPath = "api/openApi/personApp/getVersionAppInfo"; // 获取版本更新
    /**
     * Under api/login instead of api/openApi, unlike every other relative path here.
     */
    String loginPath = "api/login/login";    // 登录
    String getMyCircleInfoPath = "api/openApi/circleApi/getMyCircleInfo";  // 获取我的圈子
    String getHotCircleInfoPath = "api/openApi/circleApi/getHotCircleInfo";    // 获取热点圈子
    String getCirclePostInfoPath = "api/openApi/circleApi/getCirclePostInfo";  // 获取我加入的圈子
    String getCircleDetailInfoPath = "api/openApi/circleApi/getCircleDetailInfo"; // 圈内圈外公用，圈子详情
    String getCircleUserInfoByParamsPath = "api/openApi/circleApi/getCircleUserInfoByParams"; // 圈子成员界面
    String getCircleDetailContentInfoPath = "api/openApi/circleApi/getCircleDetailContentInfo"; // 圈子简介
    String getCircleHotPostDetailListPath = "api/openApi/circleApi/getCircleHotPostDetailList"; // 帖子数据
    String getPostBaseInfoPath = "api/openApi/circleApi/getPostBaseInfo"; // 查询帖子的回复列表
    /**
     * The circleApi attention path; batchUpdateAttentionPath is a separate one under
     * addressListApi.
     */
    String updAttentionPersonPath = "api/openApi/circleApi/updAttentionPerson"; // 关注

    /*---------end保研约束---------*/
}
