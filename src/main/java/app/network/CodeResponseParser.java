/*
 * Works as an RxJava map step. It reads the ResponseBody as text with ResponseDecrypter.readBody,
 * not decryptResponse. If "code" appears in the text, it parses it with ObjectTypeToken's Type;
 * otherwise it returns a bare Object.
 */
package app.network;

import app.crypto.ResponseDecrypter;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

public final class CodeResponseParser implements io.reactivex.functions.Function {
    public static final CodeResponseParser INSTANCE = new CodeResponseParser();

    @Override
    final public Object apply(Object obj) {
        int v = ApiConstants.value;
        Object baseResponse;
        String s = ResponseDecrypter.readBody((ResponseBody) obj);
        // The substring test matches "code" anywhere in the text, for example inside a value.
        if(s.contains("code")){
            baseResponse = new Gson().fromJson(s, new ObjectTypeToken().getType());
        } else {
            baseResponse=new Object();
        }
        return baseResponse;
    }
}
