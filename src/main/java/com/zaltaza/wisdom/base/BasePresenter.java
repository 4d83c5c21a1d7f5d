/*
 * Interface with no default methods, so every implementer supplies all five callbacks. The view
 * type V is unbounded here.
 */
package com.zaltaza.wisdom.base;

/**
 * The presenter contract driven by BaseActivity and BaseFragment: attached and started in
 * onStart, stopped and detached in onStop, destroyed with its screen.
 */
public interface BasePresenter<V> {

    void onViewAttached(V view);

    /**
     * @param firstStart true on the first start of the screen
     */
    void onStart(boolean firstStart);

    void onStop();

    void onViewDetached();

    void onPresenterDestroyed();
}
