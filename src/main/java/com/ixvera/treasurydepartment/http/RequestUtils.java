/*
 * Wraps each server call the app makes as a static method that names its parameters and maps them
 * to the server's field names. Every call except uploadImg goes through post(), which posts a JSON
 * body. The result arrives through the caller's BaseCallBack on the main thread. startCountDown is
 * the only helper here that makes no request; it drives a resend countdown on a view.
 */
package com.ixvera.treasurydepartment.http;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvera.treasurydepartment.api.NetUrlUtils;

import java.io.File;

/**
 * The app's server requests: each posts its params as JSON to its NetUrlUtils address.
 */
public class RequestUtils {

    /** Posts {@code keyValues} (key, value, key, value, ...) as one JSON object to {@code url}. */
    private static void post(Context ctx, String url, BaseCallBack<String> cb, Object... keyValues) {
        // keyValues must alternate String keys and values. An odd count throws
        // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException, both
        // before any request is sent. For example "id", "7", "page", 2 posts {"id":"7","page":2}.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(url);
        for (int i = 0; i < keyValues.length; i += 2) {
            // A repeated key keeps its first position but takes the later value.
            builder.addParam((String) keyValues[i], keyValues[i + 1]);
        }
        // post() together with json() and no files selects the JSON body branch. Null arguments
        // are therefore posted as JSON null rather than being dropped.
        builder.post().json().build().enqueue(ctx, cb);
    }

    // Account and login

    public static void getCode(Context ctx, String mobile, int type, String extra, BaseCallBack<String> cb) {
        // type is an int, so it is posted as a JSON number while mobile and extra go as strings.
        post(ctx, NetUrlUtils.GET_CODE, cb, "mobile", mobile, "type", type, "extra", extra);
    }

    /** Resend countdown on the "get code" view: 60 s, disabled meanwhile. */
    public static CountDownTimer startCountDown(Context ctx, final TextView textView) {
        // The view stays disabled until onFinish, so repeated taps cannot start a second request
        // while the countdown runs.
        textView.setEnabled(false);
        // Runs for 60 000 ms and ticks about once per second.
        CountDownTimer timer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. 59 001 ms left gives (59001+999)/1000 = 60, showing
                // "60s"; 58 400 ms gives 59.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label text and re-enables the view so a new code can be requested.
                textView.setText("获取验证码");
                textView.setEnabled(true);
            }
        };
        timer.start();
        // Returned so the caller can cancel the countdown, for example when the screen closes.
        return timer;
    }

    public static void getThirdAuth(Context ctx, String code, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_THIRD_AUTH, cb, "code", code);
    }

    public static void getThirdUserInfo(Context ctx, String accessToken, String openid, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_THIRD_USER_INFO, cb, "access_token", accessToken, "openid", openid);
    }

    public static void checkWx(Context ctx, String nickName, String openid, String headimgurl, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.CHECK_WX, cb, "nickname", nickName, "openid", openid, "headimgurl", headimgurl);
    }

    public static void getChangeIdentity(Context ctx, String utype, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_CHANGE_IDENTITY, cb, "utype", utype);
    }

    /**
     * utype is an int here, posted as a JSON number, while getChangeIdentity posts it as a string.
     */
    public static void getIMSign(Context ctx, int utype, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_IM_SIGN, cb, "utype", utype);
    }

    // Seeker profile

    public static void getUserInfo(Context ctx, BaseCallBack<String> cb) {
        // No parameters, so the body is the empty object {}. The token header alone tells the
        // server whose data this is.
        post(ctx, NetUrlUtils.GET_USER_INFO, cb);
    }

    public static void updatePersonalMsg(Context ctx, String headImgUrl, String name, String sex, String email,
                                         String eduId, BaseCallBack<String> cb) {
        // The eduId argument is posted under "education" and headImgUrl under "user_photo".
        post(ctx, NetUrlUtils.UPDATE_PERSONAL_MSG, cb, "user_photo", headImgUrl, "real_name", name, "sex", sex,
                "email", email, "education", eduId);
    }

    public static void setUserInfo(Context ctx, int isJobHide, int nameType, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.SET_USER_INFO, cb, "is_job_hide", isJobHide, "nametype", nameType);
    }

    /** Multipart upload of one local file under the field "file". */
    public static void uploadImg(Context ctx, String localFilePath, BaseCallBack<String> cb) {
        // The only call that is not JSON: addFile makes the body multipart under the field "file".
        // The file is read only when the body is written, so a bad path surfaces through
        // onFailure.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_IMG).addFile("file", new File(localFilePath))
                .post().build().enqueue(ctx, cb);
    }

    // Resume (seeker)

    public static void getResume(Context ctx, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_RESUME, cb);
    }

    public static void getResumeDetail(Context ctx, String resumeId, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_RESUME_DETAIL, cb, "resume_id", resumeId);
    }

    public static void updateResumeMsg(Context ctx, String resumeId, String headImgUrl, String realName, String mobile,
                                       String eduId, String description, String sex, String birthDate, String title,
                                       BaseCallBack<String> cb) {
        // The birthDate argument is posted under the key "work_time", and the resume's own id
        // under "id".
        post(ctx, NetUrlUtils.UPDATE_RESUME_MSG, cb, "id", resumeId, "user_photo", headImgUrl, "real_name", realName,
                "mobile", mobile, "education", eduId, "description", description, "sex", sex, "work_time", birthDate,
                "title", title);
    }

    public static void updateEduExp(Context ctx, String eduId, String resumeId, String schoolName, String sdate,
                                    String edate, String specialty, String content, String educationId,
                                    BaseCallBack<String> cb) {
        // Two ids travel here: eduId is the entry's id under "id", and educationId is the
        // education level under "education".
        post(ctx, NetUrlUtils.UPDATE_EDU_EXP, cb, "id", eduId, "resume_id", resumeId, "name", schoolName,
                "sdate", sdate, "edate", edate, "specialty", specialty, "content", content, "education", educationId);
    }

    public static void delEduExp(Context ctx, String eduId, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.DEL_EDU_EXP, cb, "id", eduId);
    }

    public static void editJobExp(Context ctx, String jobExpId, String resumeId, String companyName, String sdate,
                                  String edate, int type, String department, String title, String content,
                                  String salary, BaseCallBack<String> cb) {
        // jobExpId goes under "id" and companyName under "name". type is an int and goes as a JSON
        // number, while salary is a string.
        post(ctx, NetUrlUtils.EDIT_JOB_EXP, cb, "id", jobExpId, "resume_id", resumeId, "name", companyName,
                "sdate", sdate, "edate", edate, "type", type, "department", department, "title", title,
                "content", content, "salary", salary);
    }

    public static void delJobExp(Context ctx, String jobExpId, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.DEL_JOB_EXP, cb, "id", jobExpId);
    }

    // Seeker browsing

    public static void getConfig(Context ctx, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_CONFIG, cb);
    }

    public static void getHalfClasses(Context ctx, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_HALF_CLASSES, cb);
    }

    public static void getAllPos(Context ctx, int page, int isRec, String key, String age, String amount,
                                 String report, String marriage, String scale, String edu, String isGradute,
                                 String lang, String exp, String uid, String jobId, String jobcId, String postId,
                                 String sex, String provid, String cityId, String district, String minwage,
                                 String maxwage, String salaryType, String timeLimit, String order, String latitude,
                                 String longitude, BaseCallBack<String> cb) {
        // Filters map to server keys: edu to "education", exp to "experience", latitude and
        // longitude to "lat" and "lng". page and isRec go as numbers and every other filter as a
        // string. Unset filters passed as null still appear in the body as null.
        post(ctx, NetUrlUtils.GET_ALL_POS, cb, "page", page, "is_rec", isRec, "key", key, "age", age,
                "amount", amount, "report", report, "marriage", marriage, "scale", scale, "education", edu,
                "is_gradute", isGradute, "lang", lang, "experience", exp, "uid", uid, "jobid", jobId,
                "jobcid", jobcId, "postid", postId, "sex", sex, "provid", provid, "cityid", cityId,
                "district", district, "minwage", minwage, "maxwage", maxwage, "salary_type", salaryType,
                "time_limit", timeLimit, "order", order, "lat", latitude, "lng", longitude);
    }

    /** One company's open positions. */
    public static void getAllPos(Context ctx, String companyId, int page, BaseCallBack<String> cb) {
        // Shares the GET_ALL_POS address with the filter overload but sends only the company id
        // under "id" and the page.
        post(ctx, NetUrlUtils.GET_ALL_POS, cb, "id", companyId, "page", page);
    }

    public static void getRecPos(Context ctx, String isRec, int page, BaseCallBack<String> cb) {
        // isRec is a String here, so it is posted as a JSON string, while getAllPos and getHalfPos
        // send it as a number.
        post(ctx, NetUrlUtils.GET_REC_POS, cb, "is_rec", isRec, "page", page);
    }

    public static void getJobDetail(Context ctx, String jobId, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_JOB_DETAIL, cb, "id", jobId);
    }

    public static void collectJob(Context ctx, String jobId, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.COLLECT_JOB, cb, "id", jobId);
    }

    public static void getHalfPos(Context ctx, int page, int isRec, String key, String category, String provid,
                                  String cityId, String district, String order, String latitude, String longitude,
                                  BaseCallBack<String> cb) {
        // Same key scheme as getAllPos for location and paging, with "category" in place of the
        // job filters.
        post(ctx, NetUrlUtils.HALF_POS, cb, "page", page, "is_rec", isRec, "key", key, "category", category,
                "provid", provid, "cityid", cityId, "district", district, "order", order,
                "lat", latitude, "lng", longitude);
    }

    public static void getHotWord(Context ctx, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_HOT_WORD, cb);
    }

    public static void getAllCompany(Context ctx, int page, String key, String tradeId, String postId, String compType,
                                     String province, String city, String district, String scale, String financing,
                                     String order, String welfare, BaseCallBack<String> cb) {
        // tradeId is posted under "trade" and compType under "comptype". Unlike the position
        // searches, no coordinates are sent.
        post(ctx, NetUrlUtils.GET_ALL_COMPANY, cb, "page", page, "key", key, "trade", tradeId, "postid", postId, "comptype", compType,
                "province", province, "city", city, "district", district, "scale", scale, "financing", financing,
                "order", order, "welfare", welfare);
    }

    public static void getComDetail(Context ctx, String companyId, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_COM_DETAIL, cb, "id", companyId);
    }

    public static void collectCom(Context ctx, String companyId, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.COLLECT_COM, cb, "id", companyId);
    }

    public static void getInterviewResume(Context ctx, String companyId, int page, BaseCallBack<String> cb) {
        // Posts the company id under "id" with a page number.
        post(ctx, NetUrlUtils.GET_INTERVIEW_RESUME, cb, "id", companyId, "page", page);
    }

    public static void commentAgree(Context ctx, String commentId, BaseCallBack<String> cb) {
        // The comment id is posted under "cid".
        post(ctx, NetUrlUtils.COMMENT_AGREE, cb, "cid", commentId);
    }

    public static void getReportType(Context ctx, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_REPORT_TYPE, cb);
    }

    public static void submitReport(Context ctx, String reasonId, String content, String thumbIds, String toUserId,
                                    BaseCallBack<String> cb) {
        // reasonId goes under "report_id" and the free text under "reason". thumbIds is passed
        // through as one string.
        post(ctx, NetUrlUtils.SUBMIT_REPORT, cb, "report_id", reasonId, "reason", content, "thumb", thumbIds,
                "to_user_id", toUserId);
    }

    public static void feedBack(Context ctx, String typeId, String content, String thumbIds, BaseCallBack<String> cb) {
        // Reuses "report_id" for the feedback type id, but here the text goes under "content", not
        // "reason".
        post(ctx, NetUrlUtils.FEED_BACK, cb, "report_id", typeId, "content", content, "thumb", thumbIds);
    }

    public static void getH5Config(Context ctx, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_H5_CONFIG, cb);
    }

    // Company side

    public static void getComInfo(Context ctx, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_COM_INFO, cb);
    }

    public static void changeHalfPosStatus(Context ctx, String id, BaseCallBack<String> cb, String status) {
        // The callback comes before status in this signature, unlike most methods here.
        post(ctx, NetUrlUtils.CHANGE_HALF_POS_STATUS, cb, "id", id, "status", status);
    }

    public static void getHalfSignUp(Context ctx, int page, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_HALF_SIGN_UP, cb, "page", page);
    }

    public static void deleteHalfPos(Context ctx, String applyId, BaseCallBack<String> cb, String status) {
        // Same argument order as changeHalfPosStatus: the callback sits before status.
        post(ctx, NetUrlUtils.DELETE_HALF_POS, cb, "apply_id", applyId, "status", status);
    }

    public static void getAcceptResume(Context ctx, int page, BaseCallBack<String> cb) {
        post(ctx, NetUrlUtils.GET_ACCEPT_RESUME, cb, "page", page);
    }

    public static void delAcceptResume(Context ctx, String applyId, BaseCallBack<String> cb) {
        // Posts only "apply_id". The record is named by that id, not by a resume id.
        post(ctx, NetUrlUtils.DEL_ACCEPT_RESUME, cb, "apply_id", applyId);
    }

    public static void addResumeCollect(Context ctx, String resumeId, BaseCallBack<String> cb) {
        // The resume id is posted under "resume_id".
        post(ctx, NetUrlUtils.ADD_RESUME_COLLECT, cb, "resume_id", resumeId);
    }
}
