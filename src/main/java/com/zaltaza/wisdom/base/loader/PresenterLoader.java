/*
 * onStartLoading delivers the held presenter if there is one and otherwise forces a load. The load
 * builds the presenter from the factory and delivers it straight away. onReset drops it, so the
 * next start builds a new one.
 */
package com.zaltaza.wisdom.base.loader;

import android.content.Context;
import android.support.v4.content.Loader;

import com.zaltaza.wisdom.base.BasePresenter;

/**
 * Keeps the screen's presenter across configuration changes: creates it once from the factory and
 * delivers the same instance on every start.
 */
public class PresenterLoader<P extends BasePresenter> extends Loader<P> {

    private final PresenterFactory<P> factory;
    private P presenter;

    public PresenterLoader(Context context, PresenterFactory<P> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        if (presenter != null) {
            deliverResult(presenter);
            return;
        }
        forceLoad();
    }

    @Override
    protected void onForceLoad() {
        // Runs synchronously on the caller's thread with no background work, so factory.create
        // should be quick and must not block.
        presenter = factory.create();
        deliverResult(presenter);
    }

    /**
     * The screen tells the presenter it is destroyed; the loader only lets it go.
     */
    @Override
    protected void onReset() {
        presenter = null;
    }
}
