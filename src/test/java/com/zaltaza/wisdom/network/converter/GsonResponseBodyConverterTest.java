/*
 * Tests the project's Gson response converter on raw JSON bodies typed as BaseResponse of
 * TokenModel. Code 0 yields the data. Codes 2000, 1001 and 1 are turned into their exception
 * types. For code 1 the reply's msg becomes the exception message, and a fallback text is used
 * when msg is empty.
 */
package com.zaltaza.wisdom.network.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.reflect.TypeToken;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.base.model.TokenModel;
import com.zaltaza.wisdom.network.exception.ApiException;
import com.zaltaza.wisdom.network.exception.GetDataFailedException;
import com.zaltaza.wisdom.network.exception.TokenExpiredException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

@RunWith(RobolectricTestRunner.class)
public class GsonResponseBodyConverterTest {

    /**
     * Builds a converter from the project's factory for the generic reply type and converts one
     * JSON body; Retrofit is passed as null.
     */
    private Object convert(String json) throws Exception {
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create().responseBodyConverter(
                new TypeToken<BaseResponse<TokenModel>>() { }.getType(), new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successReplyBecomesData() throws Exception {
        @SuppressWarnings("unchecked")
        BaseResponse<TokenModel> reply = (BaseResponse<TokenModel>) convert("{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"token\":\"abc\"}}");
        assertEquals("abc", reply.getData().getToken());
    }

    @Test
    public void replyCodesBecomeTheirExceptions() {
        // 2000 gives TokenExpiredException and 1001 an ApiException; for 1 the message is msg, or
        // the fallback text when msg is empty.
        assertThrows(TokenExpiredException.class, () -> convert("{\"code\":\"2000\",\"msg\":\"x\"}"));
        assertThrows(ApiException.class, () -> convert("{\"code\":\"1001\",\"msg\":\"x\"}"));
        assertEquals("密码错误", assertThrows(GetDataFailedException.class,
                () -> convert("{\"code\":\"1\",\"msg\":\"密码错误\"}")).getMessage());
        assertEquals("请求失败", assertThrows(GetDataFailedException.class,
                () -> convert("{\"code\":\"1\",\"msg\":\"\"}")).getMessage());
    }
}
