/*
 * Turns a Retrofit response body into the declared type and rejects server-side failures by their
 * result code. The body text is first parsed as a BaseResponse so its code can be inspected. If no
 * failure code matches, the same text is parsed again with the same adapter to produce the
 * returned value.
 */
package com.zaltaza.wisdom.network.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.network.exception.ApiException;
import com.zaltaza.wisdom.network.exception.GetDataFailedException;
import com.zaltaza.wisdom.network.exception.TokenExpiredException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 响应体转换器
 *
 * @param <T> 不同的值类型
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private static final String RESPONSE_KEY = "response";

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return readResponse(value);
    }

    public T readResponse(ResponseBody value) throws IOException {
        // A ResponseBody can be read only once, so its text is kept as a string for both parses.
        String response = value.string();

        // Every type read through this converter must be a BaseResponse, or this cast throws
        // ClassCastException.
        BaseResponse baseResponse = (BaseResponse) adapter.fromJson(response);

        // Codes "2000", "1" and "1001" become TokenExpiredException, GetDataFailedException and
        // ApiException. GetDataFailedException uses the server message, or a fallback text when
        // the message is empty. The token proxies refresh and retry on the first of these and log
        // the user out on the last.
        if (baseResponse.getCode().equals("2000")) {
            throw new TokenExpiredException("token过期");
        }
        if (baseResponse.getCode().equals("1")) {
            if (TextUtils.isEmpty(baseResponse.getMsg())) {
                throw new GetDataFailedException("请求失败");
            } else {
                throw new GetDataFailedException(baseResponse.getMsg());

            }
        }
        if(baseResponse.getCode().equals("1001")){
            throw new ApiException(baseResponse.getMsg());
        }
        return adapter.fromJson(response);
    }
}
