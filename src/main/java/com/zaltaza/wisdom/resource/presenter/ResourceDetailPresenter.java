/*
 * Backs the resource detail screen with one ResourceDetailApi on the secondary Retrofit service.
 * It loads the detail, fetches comments, checks and saves the collect state, adds a comment, and
 * resolves preview and download URLs. Each method starts its own request on the io scheduler,
 * observes on the main thread, and reports through view methods specific to that action. The
 * exception is that adding a comment and saving the collect state both report failures through
 * showError. Every call overwrites mSubscription, so when actions run concurrently only the last
 * one stays referenced there.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.ResourceDetailApi;
import com.zaltaza.wisdom.resource.model.IResourceDetail;
import com.zaltaza.wisdom.resource.model.ResouceCheckCollectResult;
import com.zaltaza.wisdom.resource.model.ResourceCommentResult;
import com.zaltaza.wisdom.resource.model.ResourceDetail;
import com.zaltaza.wisdom.resource.view.ResourceDetailView;

public class ResourceDetailPresenter extends BasePresenterIml<ResourceDetailView> implements IResourceDetail {
    /**
     * This one service instance handles all seven request methods below.
     */
    ResourceDetailApi resourceDetailApi = mRetrofitClient.createSecondaryService(ResourceDetailApi.class);

    @Override
    public void onGetResourceShow(String userId, String token, int resourceId) {
        // resourceId is an int here while most ids elsewhere travel as strings. It goes out
        // unchanged.
        mSubscription = resourceDetailApi.getResourceShow(userId, token, resourceId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDetailError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<ResourceDetail> response = (BaseResponse<ResourceDetail>) o;
                        mView.showResourceDetail(response.getData());
                    }
                });
    }

    @Override
    public void onGetResourceTransCodingUrl(String userId, String token, int resourceId, String suffix, String suffixType, String link, String pdfLink) {
        // The transcoding URL and the download URL come from the same getResourceUrl call with the
        // same arguments. Only the view callbacks differ: showPreviewUrl here and showDownUrl in
        // onGetDownUrl.
        mSubscription = resourceDetailApi.getResourceUrl(userId, token, resourceId, suffix, suffixType, link, pdfLink)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showTranscodeError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<String> response = (BaseResponse<String>) o;
                        mView.showPreviewUrl(response.getData());
                    }
                });
    }

    @Override
    public void onGetResourceComments(String userId, String token, int resourceId, int page) {
        // page goes out unchanged, and this presenter keeps no page state of its own.
        mSubscription = resourceDetailApi.getResourceComments(userId, token, resourceId, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showCommentError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The comment payload is one ResourceCommentResult object for the
                        // requested page, not a raw list.
                        BaseResponse<ResourceCommentResult> response = (BaseResponse<ResourceCommentResult>) o;
                        mView.showComments(response.getData());
                    }
                });
    }

    @Override
    public void onCheckCollect(String userId, String token, int resourceId, int isCollect) {
        // isCollect is passed through as is, with no range check.
        mSubscription = resourceDetailApi.checkCollect(userId, token, resourceId, isCollect)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showCheckError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast checks only BaseResponse, so the payload type is not verified
                        // until the view reads it.
                        BaseResponse<ResouceCheckCollectResult> response = (BaseResponse<ResouceCheckCollectResult>) o;
                        mView.showCollectState(response.getData());
                    }
                });
    }

    @Override
    public void onGetDownUrl(String userId, String token, int resourceId, String suffix, String suffixType, String link, String pdfLink) {
        mSubscription = resourceDetailApi.getResourceUrl(userId, token, resourceId, suffix, suffixType, link, pdfLink)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Download URL failures get their own showDownloadError, separate from
                        // transcoding failures.
                        mView.showDownloadError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<String> response = (BaseResponse<String>) o;
                        mView.showDownUrl(response.getData());
                    }
                });
    }

    /**
     * The response body is ignored. Any emitted item counts as success, and the view receives only
     * showCommentAdded, with no data.
     */
    public void onAddComment(String userId, String token, int resourceId, String content, double score) {
        mSubscription = resourceDetailApi.addComment(token, userId, resourceId, content, score)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.showCommentAdded();
                    }
                });
    }

    /**
     * isCollect is final so the anonymous subscriber can capture it. On success, the view receives
     * the value that was sent, not a value read back from the response.
     */
    public void onSaveCollect(String userId, String token, int resourceId, final int isCollect) {
        mSubscription = resourceDetailApi.saveCollect(userId, token, resourceId, isCollect)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // For example, a successful onSaveCollect(..., 1) calls
                        // showCollectSaved(1) whatever the response body holds.
                        mView.showCollectSaved(isCollect);
                    }
                });
    }
}
