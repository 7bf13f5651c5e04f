/*
 * Signs OSS requests by sending the content to the server in one call, decrypting the reply and
 * parsing it with Gson. A reply that contains "rc", has rc "0" and carries a model yields the
 * sign, URL-decoded as UTF-8. Every other outcome, including an IOException, returns the input
 * string unchanged.
 */
package app.ui.listener;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.OssSignResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;

import app.network.ApiClient;
import app.crypto.ResponseDecrypter;
import app.util.JsonUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class OssSignCredentialProvider extends OSSCustomSignerCredentialProvider {
    public OssSignCredentialProvider(MainActivity context) {

    }

    @Override
    public String signContent(String s1) {
        String TAG = MainActivity.TAG;
        String TAG2 = MainActivity.TAG;
        HashMap map = JsonUtils.createParamMap("constr", s1);
        // execute() runs the request synchronously, holding the calling thread until the reply
        // arrives.
        Call<ResponseBody> call = ApiClient.getService().requestSign(map);
        try {
            String json2 = ResponseDecrypter.decryptResponse((ResponseBody) call.execute().body());
            // This substring check only screens out replies without "rc" before Gson parsing.
            if (json2.contains("rc")) {
                Type r2 = new TypeToken<BaseResponse<OssSignResponse>>() {
                }.getType();
                BaseResponse<OssSignResponse> responseBean = new Gson().fromJson(json2, r2);
                if ("0".equals(responseBean.getRc())) {
                    OssSignResponse model = responseBean.getModel();
                    if (model != null) {
                        return URLDecoder.decode(model.getSign(), "UTF-8");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s1;
    }
}
