/*
 * Drives the network-disk screen by turning view requests into DiskService calls: listing a folder
 * page by page, creating and deleting folders, and uploading a file. Each of these runs on the io
 * scheduler and reports back on the Android main thread. Results and errors go to different
 * NetDiskView callbacks, so the view tells the operations apart by which method is called. The
 * requests share the single mSubscription field, which holds only the most recently started one.
 */
package com.zaltaza.wisdom.application.presenter;

import com.zaltaza.wisdom.application.api.DiskService;
import com.zaltaza.wisdom.application.model.INetDisk;
import com.zaltaza.wisdom.application.model.NetDisk;
import com.zaltaza.wisdom.application.view.NetDiskView;
import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class NetDiskPresenter extends BasePresenterIml<NetDiskView> implements INetDisk {
    /**
     * Built during field initialisation, after the superclass constructor has run, from the
     * inherited mRetrofitClient.
     */
    DiskService appService = mRetrofitClient.createLoggedService(DiskService.class);
    @Override
    public void downLoadFolder(String id, String token, String folderId) {

    }

    @Override
    public void uploadFile(MultipartBody.Part data, RequestBody userId, RequestBody fileName, RequestBody size, RequestBody parentId) {

    }

    /**
     * parentId picks the folder to list, and page with pageSize pick the slice; the list from
     * getData goes to showDiskList and may be null.
     */
    @Override
    public void getDiskList(String id, String token, Long parentId, String page, String pageSize) {
        mSubscription = appService.diskList(id, token, parentId,page,pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<List<NetDisk>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Disk list failures are reported through showDiskError, separate from the
                        // other error paths.
                        mView.showDiskError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<NetDisk>> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<List<NetDisk>> response) {
                        mView.showDiskList(response.getData());
                    }

                });
    }

    @Override
    public void addFolder(String userId, String token, Long parentId, String name) {
        // On success the string returned in getData is shown as a message; on failure the error
        // text goes to the general showError.
        mSubscription = appService.saveFolder(userId, token, parentId, name)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        mView.showMessage(response.getData());
                    }

                });
    }

    @Override
    public void deleteFolder(String id, String token, String pkeyId) {
        mSubscription = appService.deleteFolder(id, token, pkeyId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    // A failed delete only hides the loading indicator; no error text reaches the
                    // view.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        // The returned string is handed to onDeleteSuccess unchanged.
                        mView.onDeleteSuccess(response.getData());
                    }

                });
    }

    /**
     * Every argument, parentId included, travels as a String here, while getDiskList and addFolder
     * take parentId as a Long.
     */
    @Override
    public void uploadSuccess(String id, String token, String size, String filestr, String name, String parentId) {
        // Uploads the file (size, filestr as Base64, name) under parentId to the server.
        mSubscription = appService.uploadDiskNew(id, token, size, filestr, name, parentId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onUploadFailed();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    // Any response that arrives counts as success, whatever its content; only an
                    // error signal leads to onUploadFailed.
                    public void handleResponse(BaseResponse response) {
                        mView.onUploadSuccess();
                    }

                });
    }
}
