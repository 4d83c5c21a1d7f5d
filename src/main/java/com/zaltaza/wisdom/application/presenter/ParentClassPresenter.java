/*
 * Backs the parent-class screens with four TrainService calls: a paged class list, a class's
 * status, signing a student up, and a class's detail. Each call runs on the io scheduler and
 * answers on the main thread. Success and failure go to separate ParentClassView callbacks, so the
 * view tells the operations apart by callback. Every call replaces the shared mSubscription
 * reference with its own.
 */
package com.zaltaza.wisdom.application.presenter;

import com.zaltaza.wisdom.application.api.TrainService;
import com.zaltaza.wisdom.application.model.IParentClass;
import com.zaltaza.wisdom.application.model.ParentClassEntity;
import com.zaltaza.wisdom.application.view.ParentClassView;
import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;

import rx.Subscriber;

public class ParentClassPresenter extends BasePresenterIml<ParentClassView> implements IParentClass {
    /**
     * Field initialiser that relies on the inherited mRetrofitClient being set before subclass
     * fields are initialised.
     */
    TrainService appService = mRetrofitClient.createLoggedService(TrainService.class);


    /**
     * pageNum and pageSize pass through unchanged; no bounds are checked here.
     */
    @Override
    public void getParentClassList(String id, String token, int pageNum, int pageSize) {
        mSubscription = appService.index(id, token, pageNum, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<ParentClassEntity>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showClassListError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<ParentClassEntity> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<ParentClassEntity> response) {
                        mView.showClassList(response.getData());
                    }

                });
    }

    @Override
    public void getParentClassState(String id, String token, String trainId, int type) {
        mSubscription = appService.getStatus(id, token, trainId, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<Integer>>() {

                    @Override
                    public void onCompleted() {

                    }

                    // A failed status lookup reports its message through showSignUpMessage, not
                    // through a state value.
                    @Override
                    public void onError(Throwable e) {
                        mView.showSignUpMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        handleResponse(response);
                    }

                    // The conditional has type int, so a non-null Integer is unboxed; the null
                    // check keeps a missing value from throwing NullPointerException. Example:
                    // null gives showPageState(0), and 2 gives showPageState(2).
                    public void handleResponse(BaseResponse<Integer> response) {
                        // A missing state counts as 0 (not open, not signed up).
                        mView.showPageState(response.getData() == null ? 0 : response.getData());
                    }

                });
    }

    @Override
    public void signUpClass(String id, String token, String trainId, String studentName) {
        mSubscription = appService.signUp(id, token, trainId, studentName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<Integer>>() {

                    @Override
                    public void onCompleted() {

                    }

                    // A failed sign-up sends its error text to showClassState, while a successful
                    // one goes to showSignUpState.
                    @Override
                    public void onError(Throwable e) {
                        mView.showClassState(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        handleResponse(response);
                    }

                    // Uses the same unboxing guard as the status call: null becomes 0 and any
                    // other value passes through.
                    public void handleResponse(BaseResponse<Integer> response) {
                        // The sign-up result code goes to the view unchanged; a missing one counts as 0.
                        mView.showSignUpState(response.getData() == null ? 0 : response.getData());
                    }

                });
    }

    @Override
    public void getParentClassDetail(String id, String token, String trainId, String studentName) {
        // Unlike the list call, this also sends studentName and gets back one
        // ParentClassEntity.RowsBean rather than a whole ParentClassEntity.
        mSubscription = appService.getTrainInfo(id, token, trainId, studentName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<ParentClassEntity.RowsBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDetailError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<ParentClassEntity.RowsBean> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<ParentClassEntity.RowsBean> response) {
                        mView.showClassDetail(response.getData());
                    }

                });
    }
}
