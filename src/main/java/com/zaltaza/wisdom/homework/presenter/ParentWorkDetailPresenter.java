/*
 * Drives a student's job detail screen: it loads the job, submits attachments, uploads files and
 * turns media uuids into links. Every request goes through one JobApi proxy, runs on the RxJava io
 * scheduler and delivers on the Android main thread. Each request overwrites the shared
 * mSubscription, so only the latest one is referenced there. Per-item calls pass a list position,
 * and transfer calls also pass an ImageView, back to the view through final parameters, so each
 * answer finds the row that asked for it even when several requests are in flight.
 */
package com.zaltaza.wisdom.homework.presenter;

import android.widget.ImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.JobApi;
import com.zaltaza.wisdom.homework.model.IParentWorkDetail;
import com.zaltaza.wisdom.homework.model.StuJobDetail;
import com.zaltaza.wisdom.homework.model.TransforEntity;
import com.zaltaza.wisdom.homework.model.VideoLink;
import com.zaltaza.wisdom.homework.view.ParentWorkDetailView;

import rx.Subscriber;

public class ParentWorkDetailPresenter extends BasePresenterIml<ParentWorkDetailView> implements IParentWorkDetail {

    /**
     * One proxy serves all six requests in this class.
     */
    JobApi jobApi = mRetrofitClient.create(JobApi.class);

    @Override
    public void getJobDetail(String userId, String token, String studentId, String taskId, String jobId) {
        // The full StuJobDetail is fetched, and the view receives the data object rather than the
        // msg.
        mSubscription = jobApi.getJobDetail(userId, token, studentId, taskId, jobId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<StuJobDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure text goes to showJobDetailError; each request in this class reports
                        // to a different view method.
                        mView.showJobDetailError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<StuJobDetail> baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse<StuJobDetail> response) {
                        mView.showJobDetail(response.getData());
                    }
                });
    }

    @Override
    public void commitTask(String userId, String token, String stuTaskId, String jobId, String taskId, String stuAccessoryList) {
        // stuAccessoryList is a single String, so any set of attachments must already be encoded
        // into it by the caller; the presenter does not build it.
        mSubscription = jobApi.submitJobAccess(userId, token, stuTaskId, jobId, taskId, stuAccessoryList)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDetailNotice(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse<String> response) {
                        // Success shows the server's msg, not the String data payload that the
                        // response type declares.
                        mView.showCommitSuccess(response.getMsg());
                    }
                });
    }

    @Override
    public void videoUuidToLink(String uuid, final String mediaName) {
        // The fixed type "media" is sent with the uuid, whereas imgUuidToLink sends "img" to
        // getDownloadLink instead of getVideoLink.
        String type = "media";
        // Unlike the other requests in this class, this lookup sends no userId or token.
        mSubscription = jobApi.getVideoLink(uuid, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<VideoLink>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDetailMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<VideoLink> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<VideoLink> response) {
                        // mediaName is never sent to the server; it is captured only so it can be
                        // handed back with the link.
                        mView.showVideoLink(response.getData(), mediaName);
                    }
                });
    }

    @Override
    public void videoTransfer(String userId, String token, String itemUuid, final int position, final ImageView coverImg) {
        // position and coverImg are captured by the callback and returned to showTransforImage, so
        // the result is applied to the row and image that asked for it.
        mSubscription = jobApi.transferVideo(userId, token, itemUuid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<TransforEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transfer failures share showDetailFailure with uploadAccessory, and
                        // unlike image-link failures they carry no position.
                        mView.showDetailFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<TransforEntity> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<TransforEntity> response) {
                        mView.showTransforImage(response.getData(), position, coverImg);
                    }
                });
    }

    @Override
    public void imgUuidToLink(String uuid, final String mediaName, final int position) {
        String type = "img";
        // getDownloadLink returns the link as plain String data, unlike the VideoLink object
        // returned by getVideoLink.
        mSubscription = jobApi.getDownloadLink(uuid, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here keep the position, so the view can mark just the affected
                        // item.
                        mView.showImgLinkError(e.getMessage(), position);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<String> response) {
                        mView.showMediaInfo(response.getData(), mediaName, position);
                    }
                });
    }

    /**
     * Uploads a recorded or picked file; the view gets its uuid with the list position it holds.
     */
    public void uploadAccessory(String userId, String token, File file, final int position) {
        // The file is sent as generic binary whatever its real type. OkHttp reads it when the
        // request body is written during the call on the io thread, not at this line.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The multipart part is named "file" and carries the file's own name, so the server
        // receives the local filename.
        mSubscription = jobApi.uploadAccessory(userId, token, MultipartBody.Part.createFormData("file", file.getName(), body))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDetailFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Unlike most handlers in this class, this one uses the String data rather
                        // than the msg.
                        mView.showUploadUuid(response.getData(), position);
                    }
                });
    }
}
