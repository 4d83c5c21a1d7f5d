/*
 * OkHttp interceptor that adds headers and parameters, set once through Builder, to every request
 * it sees. intercept copies the request's headers and appends headers and rawHeaders, adds
 * queryParams to the URL, and for a POST without a multipart body rewrites the body as
 * form-encoded text with bodyParams appended; other requests get bodyParams on the URL. It then
 * checks connectivity and throws NoNetworkException instead of proceeding when there is none.
 * ApiClient installs one carrying only the tenantId query parameter.
 */
package com.zaltaza.wisdom.network;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.network.exception.NoNetworkException;
import com.zaltaza.wisdom.utils.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 添加公共请求参数
 */
public class ParamsInterceptor implements Interceptor {

    /**
     * 公共参数（拼在url后面）
     */
    Map<String, String> queryParams = new HashMap<>();

    /**
     * 公共参数（post请求放入请求体，其他请求拼在url后面）
     */
    Map<String, String> bodyParams = new HashMap<>();

    /**
     * 公共请求头
     */
    Map<String, String> headers = new HashMap<>();

    /**
     * 公共请求头（"name: value" 形式）
     */
    List<String> rawHeaders = new ArrayList<>();

    /**
     * Private so instances come only from Builder.
     */
    private ParamsInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request.Builder newRequestBuilder = oldRequest.newBuilder();

        //添加公共请求头
        Headers.Builder headerBuilder = oldRequest.headers().newBuilder();
        if (headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Headers.Builder.add appends, so a name the request already has ends up with both
                // values rather than being replaced.
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        if (rawHeaders.size() > 0) {
            for (String rawHeader : rawHeaders) {
                // Headers.Builder.add(String) splits the line at its first colon into name and
                // value; Builder has already rejected lines without a colon.
                headerBuilder.add(rawHeader);
            }
        }
        // Replaces the whole header set with the copy built above, which still holds the original
        // headers.
        newRequestBuilder.headers(headerBuilder.build());

        // 拼接公共请求参数
        if (queryParams.size() > 0) {
            addQueryParams(oldRequest, newRequestBuilder, queryParams);
        }

        // Only POST gets bodyParams in the body; every other method gets them appended to the URL
        // that already holds queryParams, so both sets end up in the URL.
        // A multipart body (file upload) is sent as it is.
        if ("POST".equals(oldRequest.method()) && !(oldRequest.body() instanceof MultipartBody)) {

            // The public parameters are put into a FormBody only so bodyToString can render them
            // URL-encoded as key=value pairs joined by &.
            FormBody.Builder newFormBody = new FormBody.Builder();

            //添加公共请求参数
            if (bodyParams.size() > 0) {
                for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                    newFormBody.add(entry.getKey(), entry.getValue());
                }
            }

            FormBody tempBody = newFormBody.build();

            String oldParamsStr = bodyToString(oldRequest.body());

            // Worked example: an old body a=1 with bodyParams {b=2} gives a=1&b=2; with no old
            // body the length check skips the separator and the result is b=2.
            String newParamsStr = oldParamsStr + (oldParamsStr.length() > 0 ? "&" : "") + bodyToString(tempBody);

            // The Content-Type becomes form-urlencoded UTF-8 whatever type the original body had.
            newRequestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), newParamsStr));
        } else {
            // 在已拼接公共参数的url上继续拼接
            addQueryParams(newRequestBuilder.build(), newRequestBuilder, bodyParams);
        }

        Request newRequest = newRequestBuilder.build();
        // The check comes after the request is built but before chain.proceed, so nothing is sent
        // while offline.
        boolean netWorkState = NetUtils.checkNetwork(BaseApplication.getContext());
        if(!netWorkState) {
            throw new NoNetworkException("当前无网络!");
        }
        return chain.proceed(newRequest);
    }

    /**
     * 添加请求参数
     *
     * @param originalRequest
     * @param requestBuilder
     * @param queryMap
     */
    private void addQueryParams(Request originalRequest, Request.Builder requestBuilder, Map<String, String> queryMap) {
        // addQueryParameter appends without removing an existing parameter of the same name: a URL
        // with tenantId=a plus tenantId=b ends as ?tenantId=a&tenantId=b.
        HttpUrl.Builder urlBuilder = originalRequest.url()
                .newBuilder();

        if (queryMap.size() > 0) {
            for (Map.Entry<String, String> entry : queryMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        requestBuilder.url(urlBuilder.build());
    }

    /**
     * Writes the body into an okio Buffer and decodes it as UTF-8; a null body gives empty text.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Every add method writes into the one interceptor made in the constructor, and build returns
     * that same object, so adding after build still changes the built interceptor.
     */
    public static class Builder {
        ParamsInterceptor interceptor;

        public Builder() {
            interceptor = new ParamsInterceptor();
        }

        public Builder addFormParam(String key, String value) {
            // Map put: a repeated key keeps only the last value; headers and query params behave
            // the same way.
            interceptor.bodyParams.put(key, value);
            return this;
        }

        public Builder addFormParams(Map<String, String> params) {
            interceptor.bodyParams.putAll(params);
            return this;
        }

        public Builder addHeader(String key, String value) {
            interceptor.headers.put(key, value);
            return this;
        }

        public Builder addHeaders(Map<String, String> headers) {
            interceptor.headers.putAll(headers);
            return this;
        }

        public Builder addRawHeader(String rawHeader) {
            // Rejected at configuration time so intercept never meets a header line without a
            // name/value separator.
            if (rawHeader.indexOf(":") == -1) {
                throw new IllegalArgumentException("Unexpected header: " + rawHeader);
            }
            interceptor.rawHeaders.add(rawHeader);
            return this;
        }

        public Builder addRawHeaders(List<String> headers) {
            for (String rawHeader : headers) {
                // An invalid entry throws after the earlier entries of the list have already been
                // added.
                if (rawHeader.indexOf(":") == -1) {
                    throw new IllegalArgumentException("Unexpected header: " + rawHeader);
                }
                interceptor.rawHeaders.add(rawHeader);
            }
            return this;
        }

        public Builder addQueryParam(String key, String value) {
            interceptor.queryParams.put(key, value);
            return this;
        }

        public Builder addQueryParams(Map<String, String> params) {
            interceptor.queryParams.putAll(params);
            return this;
        }

        public ParamsInterceptor build() {
            return interceptor;
        }
    }
}
