/*
 * Drives the talk screens. Three paged list requests fetch talks for a space, for a given user and
 * for the caller; each reduces the response to its rows for TalkView.showTalks. Two action
 * requests praise an item or post a reply. Every request runs on an io thread, delivers to the
 * view on the main thread, and stores its subscription in the shared mSubscription, so only the
 * most recent request is held there. List failures go to loadFail, reply failures go to
 * showTalkError with the exception message, and praise failures produce no view call.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.TalkService;
import com.zaltaza.wisdom.social.model.ITalkInfo;
import com.zaltaza.wisdom.social.model.TalkInfo;
import com.zaltaza.wisdom.social.model.TalkInfoEntity;
import com.zaltaza.wisdom.social.view.TalkView;

import java.util.List;

public class TalkPresenter extends BasePresenterIml<TalkView> implements ITalkInfo {
    /**
     * Created once from mRetrofitClient in the constructor and used by all five requests.
     */
    TalkService talkService;


    public TalkPresenter() {
        talkService = mRetrofitClient.create(TalkService.class);
    }

    /**
     * page is forwarded untouched to fetchSpaceDynamics. This class keeps no paging state, so the
     * caller tracks which page comes next.
     */
    @Override
    public void getSpaceTalkInfo(String userId, String token, String spaceId, int page) {

        // Space talks for the given page. Every request here overwrites mSubscription with its own
        // subscription.
        mSubscription = talkService.fetchSpaceDynamics(userId, token, spaceId, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        // The raw subscriber hands over Object; only the BaseResponse part of the
                        // cast is checked at runtime.
                        parseTalkRows((BaseResponse<TalkInfo>) data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.loadFail();
                    }

                    // Reads getRows() from the TalkInfo payload. A response with null data
                    // therefore throws inside onNext, which RxJava routes to onError and loadFail.
                    public void parseTalkRows(BaseResponse<TalkInfo> baseResponse) {
                        mView.showTalks(baseResponse.getData().getRows());
                    }
                });

    }

    /**
     * userId and token identify the caller, while findUserId names the user whose talks and
     * dynamics are listed. The response shape and handling match getSpaceTalkInfo.
     */
    @Override
    public void getPersonSpaceTalkInfo(String userId, String token, String findUserId, int page) {
        mSubscription = talkService.fetchTalkAndDynamicList(userId, token, findUserId, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        parseTalkRows((BaseResponse<TalkInfo>) data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.loadFail();
                    }

                    public void parseTalkRows(BaseResponse<TalkInfo> baseResponse) {
                        mView.showTalks(baseResponse.getData().getRows());
                    }
                });
    }

    /**
     * Lists the caller's own talks for the given page, identified only by userId and token.
     */
    @Override
    public void getMyTalkInfo(String userId, String token, int page) {
        mSubscription = talkService.fetchUserTalks(userId, token, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        parseTalkRows((BaseResponse<TalkInfo>) data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.loadFail();
                    }

                    public void parseTalkRows(BaseResponse<TalkInfo> baseResponse) {
                        mView.showTalks(baseResponse.getData().getRows());
                    }
                });

    }

    /**
     * isPraise is passed through as a string, unchecked.
     */
    @Override
    public void isPraiseTalk(String userId, String token, String talkId, String isDynamic, String isPraise) {
        // The answer's data string goes straight to showTalkMessage, with no check of its content.
        mSubscription = talkService.raiseTalkOrDynamic(userId, token, talkId, isDynamic, isPraise)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Object data) {
                        parsePraiseResult((BaseResponse<String>) data);
                    }

                    public void parsePraiseResult(BaseResponse<String> baseResponse) {
                        mView.showTalkMessage(baseResponse.getData());
                    }
                });
    }

    /**
     * isDynamic is forwarded as a string, as in isPraiseTalk, so talks and dynamics share this one
     * endpoint and talkId names either kind.
     */
    @Override
    public void discussReply(String userId, String token, String talkId, String isDynamic, String content) {
        // Posts a reply to one talk or dynamic; the answer is its replies.
        mSubscription = talkService.fetchTalkReplies(userId, token, talkId, isDynamic, content)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        parseReplies((BaseResponse<List<TalkInfoEntity.ReplyListEntity>>) data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Reports e.getMessage(), which is null for exceptions created without a
                        // message.
                        mView.showTalkError(e.getMessage());
                    }

                    public void parseReplies(BaseResponse<List<TalkInfoEntity.ReplyListEntity>> baseResponse) {
                        // The reply list goes to showReplies, a separate callback from showTalks,
                        // so the talk rows themselves are not reloaded here.
                        mView.showReplies(baseResponse.getData());
                    }
                });
    }
}
