/*
 * Declares the message and notice HTTP calls as a Retrofit interface. Every method is a POST that
 * sends userId and sign as query parameters, and each returns an RxJava Observable wrapping a
 * BaseResponse.
 */
package com.zaltaza.wisdom.message.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.message.model.Message;
import com.zaltaza.wisdom.message.model.NewMessage;
import com.zaltaza.wisdom.message.model.NewMessageList;
import com.zaltaza.wisdom.message.model.WorkEntity;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageService {
    @POST("api/openApi/message/getOaAllProcNewest")
    Observable<BaseResponse<List<NewMessage>>> getAllNewMessages(@Query("userId") String userId, @Query("sign") String signature);

    /**
     * Paging here uses the query names "page" and "pageSize", unlike getPageMessages, which sends
     * "pageNum".
     */
    @POST("api/openApi/zy/notice/getNoticePageList")
    Observable<BaseResponse<WorkEntity>> getNoticePage(@Query("userId") String userId, @Query("sign") String signature,
                                                       @Query("page") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paths without the api/openApi prefix resolve against the same base URL as the others.
     */
    @POST("angecyTask/queryAngecyTaskByApp")
    Observable<BaseResponse<List<Message>>> getTasksByType(@Query("userId") String userId, @Query("sign") String signature, @Query("type") String type);

    @POST("api/openApi/message/getPageMessages")
    Observable<BaseResponse<NewMessageList>> getPageMessages(@Query("userId") String userId, @Query("sign") String signature,
                                                             @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * BaseResponse is raw here, so its payload type is not declared.
     */
    @POST("angecyTask/queryUrl")
    Observable<BaseResponse> getUrlByType(@Query("userId") String userId, @Query("sign") String signature, @Query("type") String type);

    @POST("api/openApi/zy/notice/deleteNotice")
    Observable<BaseResponse<String>> deleteNotice(@Query("userId") String userId, @Query("sign") String signature,
                                                  @Query("noticeId") String noticeId);

    /**
     * messageId names the single message to mark as read.
     */
    @POST("api/openApi/message/updateRead")
    Observable<BaseResponse<String>> markMessageRead(@Query("userId") String userId, @Query("sign") String signature,
                                                     @Query("messageId") String messageId);
}
