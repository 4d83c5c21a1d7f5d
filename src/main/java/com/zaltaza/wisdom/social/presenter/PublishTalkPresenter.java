/*
 * Sends user-authored posts to the server in two forms. publishTalk submits publics, content,
 * name, link, size and voteJson. publishDynamic submits the same content fields into the space
 * given by spaceId, with an extra type. Both run on the I/O scheduler and, on the Android main
 * thread, call hideProgress on success or showPublishError with the exception message on failure.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.TalkService;
import com.zaltaza.wisdom.social.model.IPublishTalk;
import com.zaltaza.wisdom.social.view.PublishTalkView;

public class PublishTalkPresenter extends BasePresenterIml<PublishTalkView> implements IPublishTalk {
    TalkService api = mRetrofitClient.create(TalkService.class);

    @Override
    public void publishTalk(String userId, String token, String publics, String content, String name, String link, String size, String voteJson) {
        // Every argument is forwarded unchanged to the service, including voteJson, which is
        // passed as a string with no parsing here.
        mSubscription = api.publishTalk(userId, token, publics, content, name, link, size, voteJson).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.showPublishError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<String>) o);
            }

            public void handleResponse(BaseResponse<String> response) {
                // The String payload is not read; success is signalled only by hideProgress.
                mView.hideProgress();
            }
        });
    }

    @Override
    public void publishDynamic(String userId, String token, String spaceId, String content, String name, String link, String size, String type, String voteJson) {
        // spaceId and type are the inputs that publishTalk does not take, and publics is absent
        // here.
        mSubscription = api.publishDynamic(userId, token, spaceId, content, name, link, size, type, voteJson).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            // hideProgress is not called on error; showPublishError alone carries the failure.
            @Override
            public void onError(Throwable e) {
                mView.showPublishError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<String>) o);
            }

            public void handleResponse(BaseResponse<String> response) {
                mView.hideProgress();
            }
        });
    }

}
