/*
 * The three calls are independent in code. uploadCover only returns a uuid to the view through
 * showCoverUuid; getting a link needs a separate imgUuidToLink call. save sends the edited fields
 * and hands the returned entity to showActivity. Every request runs on an RxJava IO thread,
 * reports on the Android main thread, sends failures to showMessage, and replaces mSubscription
 * with its own subscription.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.TeacherPunchApi;
import com.zaltaza.wisdom.clock.model.ITeacherEditActivity;
import com.zaltaza.wisdom.clock.model.TeacherEditEntity;
import com.zaltaza.wisdom.clock.view.TeacherEditActivityView;
import com.zaltaza.wisdom.homework.api.JobApi;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * Saves edits to an existing activity, uploads a new cover and turns an uploaded image uuid into its link.
 */
public class TeacherEditActivityPresenter extends BasePresenterIml<TeacherEditActivityView> implements ITeacherEditActivity {
    /**
     * Initialised at construction, after the BasePresenterIml constructor, so mRetrofitClient must
     * be set by then.
     */
    TeacherPunchApi api = mRetrofitClient.createService(TeacherPunchApi.class);
    @Override
    public void save(String userId, String token, String activityId, String name,
                     String photo, String type, String content) {
        // All seven values are forwarded unchanged in this order; none is validated here.
        mSubscription = api.saveActivity(userId,token,activityId,name,photo,type,content)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // All three methods share showMessage for failures, so the view cannot
                        // tell from this callback which call failed.
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<TeacherEditEntity>)o);
                    }

                    public void handleResponse(BaseResponse<TeacherEditEntity> o) {
                            mView.showActivity(o.getData());
                    }
                });
    }

    /**
     * targetId and position are final for capture; success returns the link with position, failure
     * only the message.
     */
    @Override
    public void imgUuidToLink(String uuid, final String targetId, final int position) {
        // The second argument is always the fixed string "img".
        mSubscription = api.imgUuidToLink(uuid,"img")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<String>)o);
                    }

                    public void handleResponse(BaseResponse<String> o) {
                            mView.showImgLink(o.getData(),position);
                    }
                });
    }

    /** Uploads a cover as the homework attachments are; the view gets the uuid the upload returns. */
    public void uploadCover(String userId, String token, File file) {
        // OkHttp reads the file when the body is written on the IO thread, so the file must still
        // exist then. The body is sent as octet-stream whatever the image format.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Same JobApi upload as ActivityPunchPresenter.uploadAccessory, with the part named "file"
        // and the file's own name. Unlike that method, it does not chain into a link request.
        mSubscription = mRetrofitClient.create(JobApi.class).uploadAccessory(userId, token, MultipartBody.Part.createFormData("file", file.getName(), body))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Nothing further is requested here; getting a link for this uuid takes a
                        // separate imgUuidToLink call.
                        mView.showCoverUuid(response.getData());
                    }
                });
    }
}
