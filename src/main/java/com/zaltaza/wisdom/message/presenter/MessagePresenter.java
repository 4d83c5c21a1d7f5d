/*
 * Fetches and updates message data for a MessageView through MessageService. Each public method
 * calls one endpoint with the user id and token, subscribes on the io scheduler and observes on
 * the Android main thread. It then passes either the response data or the error message to a view
 * callback specific to that request. Each call stores its subscription in the shared mSubscription
 * field, overwriting the reference from any earlier call. onCompleted is empty throughout, so
 * results reach the view only through onNext and onError.
 */
package com.zaltaza.wisdom.message.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.message.api.MessageService;
import com.zaltaza.wisdom.message.model.IMessage;
import com.zaltaza.wisdom.message.model.Message;
import com.zaltaza.wisdom.message.model.NewMessage;
import com.zaltaza.wisdom.message.model.NewMessageList;
import com.zaltaza.wisdom.message.model.WorkEntity;
import com.zaltaza.wisdom.message.view.MessageView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenterIml<MessageView> implements IMessage {

    /**
     * This field initializer runs after the BasePresenterIml constructor, so mRetrofitClient must
     * already be non-null by then.
     */
    MessageService api = mRetrofitClient.create(MessageService.class);

    @Override
    public void getHomeNotice(String userId, String token, String type) {
        // The type string is passed to getTasksByType unchanged. A failure goes to showError and
        // the list goes to showNoticeList.
        mSubscription = api.getTasksByType(userId, token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    // onNext receives a raw BaseResponse, and passing it here gives getData the
                    // List<Message> type by an unchecked conversion, so the element type is not
                    // verified before the view receives it. Each handler below follows the same
                    // pattern with its own data type.
                    private void handleResponse(BaseResponse<List<Message>> response) {

                        mView.showNoticeList(response.getData());
                    }
                });
    }

    @Override
    public void getWorkList(String userId, String token, int page, int pageSize) {
        // Requests one page of work items from getNoticePage, using page and pageSize as given.
        // The WorkEntity goes to showWorkList, and errors go to showWorkListError rather than the
        // general error callback.
        mSubscription = api.getNoticePage(userId, token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showWorkListError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<WorkEntity> response) {
                        mView.showWorkList(response.getData());
                    }
                });
    }

    @Override
    public void deleteNotice(String userId, String token, String noticeId, final int position) {
        // position is never sent to the server. It is captured so showDeleteSuccess can tell the
        // view which row was deleted, while a failure only shows a toast without it.
        mSubscription = api.deleteNotice(userId, token, noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<String> response) {
                        mView.showDeleteSuccess(response.getData(), position);
                    }
                });
    }

    @Override
    public void getOAMessage(String userId, String token) {
        // Loads all new messages in one unpaged request. The NewMessage list goes to
        // showNewMessages and errors go to showLoadError.
        mSubscription = api.getAllNewMessages(userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<List<NewMessage>> response) {
                        mView.showNewMessages(response.getData());
                    }
                });
    }

    @Override
    public void getMessageList(String userId, String token, int page, int pageSize) {
        // Paged counterpart of getOAMessage: the server returns a NewMessageList for the given
        // page and pageSize, shown through showMessageList, with failures sent to showFailure.
        mSubscription = api.getPageMessages(userId, token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<NewMessageList> response) {
                        mView.showMessageList(response.getData());
                    }
                });
    }

    /**
     * messageId goes to the service unchanged; position is returned with the outcome so the view
     * can update that row.
     */
    @Override
    public void updateRead(String userId, String token, String messageId, final int position) {
        mSubscription = api.markMessageRead(userId, token, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike deleteNotice, the failure path also carries position, so the view
                        // learns which row's read update did not succeed.
                        mView.showReadFail(e.getMessage(), position);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<String> response) {
                        // The server's data string and the same captured position are passed to
                        // showReadSuccess.
                        mView.showReadSuccess(response.getData(), position);
                    }
                });
    }
}
