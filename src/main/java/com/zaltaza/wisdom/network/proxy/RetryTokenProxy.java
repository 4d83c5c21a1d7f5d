/*
 * Dynamic-proxy handler that wraps calls on a Retrofit service so that an expired token is
 * refreshed and the call is made again. invoke defers the real call inside an Observable. When the
 * call fails with TokenExpiredException, retryWhen calls refreshToken, which fetches a new token
 * with the stored account and password and sets needsSign. On the next attempt, attachSign then
 * writes the new token into the method's "sign" query argument. An ApiException from either the
 * call or the refresh triggers the LogoutListener. The counters and flags are instance fields, so
 * every call made through one proxy shares them.
 */
package com.zaltaza.wisdom.network.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.base.model.TokenModel;
import com.zaltaza.wisdom.network.ApiClient;
import com.zaltaza.wisdom.network.LogoutListener;
import com.zaltaza.wisdom.network.api.AuthApi;
import com.zaltaza.wisdom.network.exception.ApiException;
import com.zaltaza.wisdom.network.exception.TokenExpiredException;
import com.zaltaza.wisdom.utils.SPUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;

public class RetryTokenProxy implements InvocationHandler {

    private static final String TAG = "Token_Proxy";

    private Object target;

    /**
     * Read once when the class loads, so BaseApplication's context must exist before this class is
     * first used.
     */
    private static Context context = BaseApplication.getContext();

    /**
     * Set after a successful refresh and cleared by attachSign, so only the attempt that follows a
     * refresh rewrites the sign argument.
     */
    private boolean needsSign;

    private static final String SIGN_PARAM = "sign";

    private String account;

    private String password;

    /**
     * With 5, a call that keeps failing with an expired token runs at most six times: the first
     * attempt plus five refreshed retries.
     */
    private int maxRetries = 5;

    /**
     * Set by the refresh subscriber's onError and turned into the error Observable that
     * refreshToken returns.
     */
    private Throwable lastError = null;

    private LogoutListener errorListener;

    /**
     * Reset by every invoke. The refresh subscriber sets it to maxRetries on an ApiException so
     * that no further refresh is tried.
     */
    private int retryCount = 0;

    public RetryTokenProxy(Object target, LogoutListener errorListener) {
        this.target = target;
        this.errorListener = errorListener;
        // Credentials come from SPUtils only here, at construction, and default to empty strings,
        // so later changes are not seen by this instance.
        account = (String) SPUtils.get(context, "account", "");
        password = (String) SPUtils.get(context, "password", "");

    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        // each request may refresh the token maxRetries times
        retryCount = 0;
        // Building the call inside flatMap on just(null) means each resubscription by retryWhen
        // runs method.invoke again. Every retry is therefore a fresh request using the current
        // args.
        return Observable.just(null).flatMap(new Func1<Object, Observable<?>>() {
            @Override
            public Observable<?> call(Object o) {
                try {
                    if (needsSign) {
                        attachSign(method, args);
                    }
                    // The same args array is used on every attempt, so a sign written by
                    // attachSign stays in place for later attempts.
                    return (Observable<?>) method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                // For each upstream error, returning a value makes retryWhen resubscribe to the
                // call, and returning an error ends the stream with that error.
                return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // The count is compared before it is incremented. retryCount values 0 to 4
                        // pass and trigger a refresh, and at 5 the expired-token error is passed
                        // through.
                        if (throwable instanceof TokenExpiredException && retryCount++ < maxRetries) {
                            return refreshToken();
                        } else {
                            if (throwable instanceof ApiException) {
                                Logger.d("apiException");

                                // An ApiException from the call itself logs the user out before
                                // the error is passed on; any other error is passed on unchanged.
                                errorListener.logout();
                                return Observable.error(throwable);
                            }
                            return Observable.error(throwable);
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests a new token through getTokenForResource with the flag "yes", stores it in
     * GlobalToken and sets needsSign. If the refresh recorded an error, that error is returned,
     * which ends the retries. Otherwise just(true) is returned, which makes retryWhen resubscribe
     * to the original call.
     */
    private Observable<?> refreshToken() {
        // shares its lock with TokenProxy
        synchronized (TokenProxy.class) {
            // Cleared so that a failure from an earlier refresh does not fail this one.
            lastError = null;
            ApiClient.getInstance().createService(AuthApi.class)
                    .getTokenForResource(account, password, "yes")
                    .doOnNext(new Action1<BaseResponse<TokenModel>>() {
                        @Override
                        public void call(BaseResponse<TokenModel> response) {
                            handleResponse(response);
                        }

                        public void handleResponse(BaseResponse<TokenModel> response) {
                        }
                    })
                    .subscribe(new Subscriber<BaseResponse<TokenModel>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            lastError = e;
                            if (e instanceof ApiException) {
                                // Raising retryCount to maxRetries makes the next
                                // TokenExpiredException fail the retry check, so no further
                                // refreshes follow once the credentials are rejected.
                                retryCount = maxRetries;
                                errorListener.logout();
                                return;
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<TokenModel> tokenModelBaseResponse) {
                            handleResponse(tokenModelBaseResponse);
                        }

                        public void handleResponse(BaseResponse<TokenModel> response) {
                            if (response != null) {
                                // Marks the next attempt to carry the new token in its sign
                                // argument.
                                needsSign = true;
                                GlobalToken.updateToken(response.getData().getToken());
                            }
                        }
                    });
        }
        if (lastError != null) {
            return Observable.error(lastError);
        }
        return Observable.just(true);
    }

    private void attachSign(Method method, Object[] args) {
        if (needsSign && !TextUtils.isEmpty(GlobalToken.getToken())) {
            Annotation[][] annotations = method.getParameterAnnotations();
            if (annotations != null && annotations.length > 0) {
                for (int idx = 0; idx < annotations.length; idx++) {
                    for (Annotation annotation : annotations[idx]) {
                        if ((annotation instanceof Query) && SIGN_PARAM.equals(((Query) annotation).value())) {
                            args[idx] = GlobalToken.getToken();
                        }
                    }
                }
            }
            // Cleared whether or not a sign parameter was found, so each refresh affects only one
            // attempt.
            needsSign = false;
        }

    }
}
