/*
 * All three calls run on an RxJava IO thread and report to ActivityPunchView on the Android main
 * thread. uploadAccessory chains into uuidToLink: a successful upload passes its uuid on, so a
 * file reaches the view as links through showUuidLinks. A failure at either step reaches
 * showPunchResult with the same position. publishDynamic is separate and reports through
 * showMessage and showError. Every call overwrites mSubscription, so the field holds only the most
 * recent request.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.ParentPunchApi;
import com.zaltaza.wisdom.clock.model.UUidLinkEntity;
import com.zaltaza.wisdom.clock.view.ActivityPunchView;
import com.zaltaza.wisdom.homework.api.JobApi;
import com.zaltaza.wisdom.homework.model.IPublishDynamic;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * Publishes a punch post, uploads its files and turns their uuids into links for ActivityPunchView.
 */
public class ActivityPunchPresenter extends BasePresenterIml<ActivityPunchView> implements IPublishDynamic {
    /**
     * Created at construction time, which needs the inherited mRetrofitClient to be set already by
     * the base constructor.
     */
    ParentPunchApi api = mRetrofitClient.createService(ParentPunchApi.class);
    @Override
    public void publishDynamic(String userId, String token, String activityId, String studentId, String studentName, String studentPhoto, String accessoryList) {
        mSubscription = api.publishDynamic(userId,token,activityId,studentId,studentName,studentPhoto,accessoryList)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<String>) o);
                    }

                    public void handleResponse(BaseResponse<String> o) {
                            // Only the server's message is shown on success; the String data in
                            // the response is not used.
                            mView.showMessage(o.getMsg());
                    }
                });
    }
    @Override
    public void uuidToLink(String uuid, final String targetId, final int position) {
        // The Subscriber is raw, so the response arrives as Object and is cast in onNext. The cast
        // is unchecked, so a list of another element type would fail only where the view reads its
        // items.
        mSubscription = api.uuidToLink(uuid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures carry the error text and position but not targetId, so the view
                        // has only position to find the affected item.
                        mView.showPunchResult(e.getMessage(),position);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<List<UUidLinkEntity>>) o);
                    }

                    public void handleResponse(BaseResponse<List<UUidLinkEntity>> o) {
                            mView.showUuidLinks(o.getData(),targetId, position);
                    }
                });
    }

    /**
     * Uploads a file as the homework attachments are, then turns the uuid the upload returns into
     * its link; targetId and position go along as with uuidToLink.
     */
    public void uploadAccessory(String userId, String token, File file, final String targetId, final int position) {
        // OkHttp reads the file when the body is written on the IO thread, so the file must still
        // exist then. The body is labelled octet-stream whatever the file's real type.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The multipart part is named "file" and carries the file's own name. The upload goes
        // through JobApi, the same call TeacherEditActivityPresenter.uploadCover makes.
        mSubscription = mRetrofitClient.create(JobApi.class).uploadAccessory(userId, token, MultipartBody.Part.createFormData("file", file.getName(), body))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showPunchResult(e.getMessage(), position);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Runs on the main thread and starts the link request there. uuidToLink
                        // then replaces mSubscription, so from here on the field refers to the
                        // link request, not the upload.
                        uuidToLink(response.getData(), targetId, position);
                    }
                });
    }
}
