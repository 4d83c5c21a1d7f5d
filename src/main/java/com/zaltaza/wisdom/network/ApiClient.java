/*
 * Builds one OkHttp client and one Retrofit instance on first use and hands out API services from
 * them, either as plain Retrofit implementations or wrapped in JDK dynamic proxies whose handler
 * (TokenProxy or RetryTokenProxy) also receives this ApiClient as its LogoutListener. The Retrofit
 * and OkHttp objects are static, so every ApiClient and every service shares them. subscribe and
 * subscribeWithAction run an Observable on the io scheduler and deliver results on the Android
 * main thread. logout cancels the client's calls, then on the main thread wipes caches and
 * preferences, stops push and restarts the app at LoginActivity.
 */
package com.zaltaza.wisdom.network;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.network.converter.GsonConverterFactory;
import com.zaltaza.wisdom.network.proxy.RetryTokenProxy;
import com.zaltaza.wisdom.network.proxy.TokenProxy;
import com.zaltaza.wisdom.utils.ActivityCollector;
import com.zaltaza.wisdom.utils.DataCleanManager;
import com.zaltaza.wisdom.utils.ProduceUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;

public class ApiClient implements LogoutListener {

    /*加锁*/
    private static final Object lock = new Object();

    /**
     * Built once by createRetrofit and reused for every service, so its base URL and interceptors
     * are fixed at the moment of the first build.
     */
    private static Retrofit retrofit;

    /**
     * Assigned only inside createRetrofit; logout reads it to cancel calls.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Read once when the class is initialized, so a later value from ProduceUtil.getUrl() does not
     * reach the cached Retrofit.
     */
    private static String baseUrl = ProduceUtil.getUrl();

    private static ApiClient instance;

    private static Retrofit createRetrofit() {

        // Double-checked locking on lock: the outer check skips locking after the first build, and
        // the inner check stops a thread that waited on the lock from building a second client.
        if (retrofit == null) {
            synchronized (lock) {
                if (retrofit == null) {

                    // Connect, write and read all use ApiEndpoints.readTimeoutSeconds (60 s); the
                    // pool keeps at most 8 idle connections and closes one after 15 idle seconds.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(ApiEndpoints.readTimeoutSeconds, TimeUnit.SECONDS)
                            .writeTimeout(ApiEndpoints.readTimeoutSeconds, TimeUnit.SECONDS)
                            .readTimeout(ApiEndpoints.readTimeoutSeconds, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));

                    // The tenantId query parameter is added only if a tenant id exists at first
                    // build; because the client is cached, a tenant id that appears later is never
                    // sent.
                    if (!TextUtils.isEmpty(ProduceUtil.getTenantId())) {
                        builder.addInterceptor(new ParamsInterceptor.Builder()
                                .addQueryParam("tenantId", ProduceUtil.getTenantId())
                                .build());
                    }

                    okHttpClient = builder.build();

                    // RxJavaCallAdapterFactory lets service methods return rx Observables, which
                    // subscribe then schedules; bodies are converted by the project's
                    // GsonConverterFactory.
                    retrofit = new Retrofit.Builder()
                            .client(okHttpClient)
                            .baseUrl(baseUrl)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                }
            }
        }
        return retrofit;
    }

    public static ApiClient getInstance() {

        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }

        return instance;
    }

    public <T> T createService(Class<T> service) {
        // A null class fails here with a RuntimeException before Retrofit is touched.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }

        return createRetrofit().create(service);
    }

    /**
     * 动态代理,已登录请求服务
     *
     * @param service      服务类型
     * @param <T>          参数动态化
     * @return 服务实例
     */
    public <T> T createLoggedService(Class<T> service) {
        T obj = createRetrofit().create(service);

        // Every call on the returned object goes to TokenProxy's invoke, which holds the real
        // Retrofit implementation and this client; service must be an interface, as both
        // Retrofit.create and Proxy.newProxyInstance require.
        Object proxyObj = Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new TokenProxy(obj, this));
        return (T) proxyObj;
    }

    /**
     * 动态代理,已登录请求服务（使用 RetryTokenProxy）
     *
     * @param service      服务类型
     * @param <T>          参数动态化
     * @return 服务实例
     */
    public <T> T createSignedService(Class<T> service) {
        T obj = createRetrofit().create(service);

        // Same wrapping as createLoggedService, with RetryTokenProxy as the handler.
        Object proxyObj = Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new RetryTokenProxy(obj, this));
        return (T) proxyObj;
    }

    /**
     * Logged service for the userId/sign calls of the social and search presenters.
     */
    public <T> T create(Class<T> service) {
        return createLoggedService(service);
    }

    /**
     * Logged service for the home and resource-condition calls.
     */
    public <T> T createPrimaryService(Class<T> service) {
        return createLoggedService(service);
    }

    /**
     * Signed service (resource token, RetryTokenProxy) for the resource calls.
     */
    public <T> T createSecondaryService(Class<T> service) {
        return createSignedService(service);
    }

    /**
     * 订阅（发布订阅模式）
     *
     * @param observable 被观察者（数据来源）
     * @param subscriber 观察者（响应结果）
     * @param <T>        参数动态化
     * @return 始终为 null
     */
    @SuppressWarnings("unchecked")
    public <T> T subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // subscribeOn puts the request on the io scheduler and observeOn moves onNext, onError and
        // onCompleted to the main thread, so the subscriber may touch views; this method returns
        // before the request finishes.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // The generic return value is always null; results reach the caller only through
        // subscriber.
        return null;
    }

    @SuppressWarnings({"unchecked", "unused"})
    public <T> T subscribeWithAction(Observable<T> observable, rx.functions.Action0 action, Subscriber<T> subscriber) {
        // doOnSubscribe sits below subscribeOn, so in RxJava 1 action runs on the thread that
        // calls this method, before the io work starts.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(action)
                .subscribe(subscriber);
        return null;
    }


    @Override
    public void logout() {

        Logger.d("exitLogin");

        // Cancels queued and running calls of the shared client so no response is handled after
        // the account data is wiped; okHttpClient is non-null only once createRetrofit has run.
        okHttpClient.dispatcher().cancelAll();
        // 切换到主线程执行清理与页面跳转
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posting to the main looper lets logout be called from any thread; the cleanup and
        // navigation run later, after logout has returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Must run before isFirstIn is written, because clearLocalData wipes SPUtils; the
                // other order would erase the flag just set.
                clearLocalData();

                //跳转到登录页
                SPUtils.put(BaseApplication.getContext(), "isFirstIn", false);
                JPushInterface.setAlias(BaseApplication.getContext(), 100, "");
                JPushInterface.stopPush(BaseApplication.getContext());
                ActivityCollector.removeAllActivity();

                Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
                // The context is the application, not an Activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                BaseApplication.getContext().startActivity(intent);
                ToastUtils.showShort(BaseApplication.getContext(), "账户信息更改，请重新登录！");
            }
        });
    }

    /**
     * Runs on the caller's thread; logout calls it from the main-thread runnable.
     */
    public void clearLocalData() {
        //清除缓存及用户Sp信息
        DataCleanManager.cleanInternalCache(BaseApplication.getContext());
        DataCleanManager.cleanExternalCache(BaseApplication.getContext());
        DataCleanManager.cleanSharedPreference(BaseApplication.getContext());
        SPUtils.clear(BaseApplication.getContext());
    }
}
