/*
 * Default presenter: it remembers the attached view, leaves onStart and onStop empty, and cancels
 * mSubscription on both detach and destroy. Only destroy clears mView.
 */
package com.zaltaza.wisdom.base;

import com.zaltaza.wisdom.network.ApiClient;

import rx.Subscription;

/**
 * Base of the presenters: holds the view, the last request's subscription and the service
 * factory.
 */
public class BasePresenterIml<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    /**
     * The request in flight; cancelled when the view detaches or the presenter is destroyed.
     */
    protected Subscription mSubscription;

    /**
     * Set in a field initialiser so that subclass field initialisers can use it.
     */
    protected ApiClient mRetrofitClient = ApiClient.getInstance();

    @Override
    public void onViewAttached(V view) {
        // Replaces any earlier view, so a presenter that outlives a configuration change is handed
        // the new screen here.
        mView = view;
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onStop() {
    }

    /**
     * The view is kept until the presenter is destroyed, so a late answer of a request not held in
     * mSubscription still finds it.
     */
    @Override
    public void onViewDetached() {
        unsubscribe();
    }

    @Override
    public void onPresenterDestroyed() {
        unsubscribe();
        mView = null;
    }

    private void unsubscribe() {
        // Checks isUnsubscribed so that a finished or already cancelled request is left alone.
        // mSubscription itself is not cleared, so a later call checks the same object again.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
