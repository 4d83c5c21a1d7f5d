package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.TalkService;
import com.zaltaza.wisdom.social.model.ITalkInfo;
import com.zaltaza.wisdom.social.model.TalkInfo;
import com.zaltaza.wisdom.social.model.TalkInfoEntity;
import com.zaltaza.wisdom.social.view.TalkView;

import java.util.List;

/**
 * Loads talk and dynamic pages, toggles praise and fetches replies for TalkView. The three page
 * loads share one parse shape.
 */
public class TalkPresenter extends BasePresenterIml<TalkView> implements ITalkInfo {
    TalkService talkService;


    public TalkPresenter() {
        talkService = mRetrofitClient.create(TalkService.class);
    }

    @Override
    public void getSpaceTalkInfo(String usertoken, String userid, String spacesId, int pagenum) {

        // Space talks for page pagenum. Every request here overwrites mSubscription with its own
        // subscription.
        mSubscription = talkService.fetchSpaceDynamics(usertoken, userid, spacesId, pagenum)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        parseMyTalkRows((BaseResponse<TalkInfo>) data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.loadFail();
                    }

                    public void parseMyTalkRows(BaseResponse<TalkInfo> baseResponse) {
                        // getData() must be non-null here. Its rows go to the view as one page,
                        // unfiltered.
                        mView.showTalks(baseResponse.getData().getRows());
                    }
                });

    }

    @Override
    public void getPersonSpaceTalkInfo(String usertoken, String userid, String spacesId, int pagenum) {
        // Same handling as getSpaceTalkInfo, through the talk-and-dynamic endpoint.
        mSubscription = talkService.fetchTalkAndDynamicList(usertoken, userid, spacesId, pagenum)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        parseMyTalkRows((BaseResponse<TalkInfo>) data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.loadFail();
                    }

                    public void parseMyTalkRows(BaseResponse<TalkInfo> baseResponse) {
                        mView.showTalks(baseResponse.getData().getRows());
                    }
                });
    }

    @Override
    public void getMyTalkInfo(String usertoken, String userid, int pagenum) {
        // The user's own talks, paged. Unlike the space loads, no space id is sent.
        mSubscription = talkService.fetchUserTalks(usertoken, userid, pagenum)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        parseMyTalkRows((BaseResponse<TalkInfo>) data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.loadFail();
                    }

                    public void parseMyTalkRows(BaseResponse<TalkInfo> baseResponse) {
                        mView.showTalks(baseResponse.getData().getRows());
                    }
                });

    }

    /**
     * Sends a user id and timestamp rather than a token. isPraise is passed through as a string,
     * unchecked.
     */
    @Override
    public void isPraiseTalk(String userId, String timestamp, String isPraise, String spacesId, String talkId) {
        mSubscription = talkService.raiseTalkOrDynamic(userId, timestamp, isPraise, spacesId, talkId)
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
                        // The server's reply string is shown as a message.
                        parseMyTalkRows((BaseResponse<String>) data);
                    }

                    public void parseMyTalkRows(BaseResponse<String> baseResponse) {
                        mView.showTalkMessage(baseResponse.getData());
                    }
                });
    }

    @Override
    public void discussReply(String usertoken, String userid, String spacesId, String dynamicId, String replyId) {
        // Fetches the replies under one dynamic for a given reply id.
        mSubscription = talkService.fetchTalkReplies(usertoken, userid, spacesId, dynamicId, replyId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        parseMyTalkRows((BaseResponse<List<TalkInfoEntity.ReplyListEntity>>) data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view as a message rather than loadFail; getMessage()
                        // may be null.
                        mView.showTalkError(e.getMessage());
                    }

                    public void parseMyTalkRows(BaseResponse<List<TalkInfoEntity.ReplyListEntity>> baseResponse) {
                        mView.showReplies(baseResponse.getData());
                    }
                });
    }
}
