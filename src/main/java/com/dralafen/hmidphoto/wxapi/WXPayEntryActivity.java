/*
 * Receives WeChat payment results. onCreate creates the API with the app id and passes it the
 * launching intent, and onNewIntent repeats this for a reused instance. onResp turns the outcome
 * of a pay command into a success, cancel or failure event through EventBusHelper, then finishes
 * the activity.
 */
package com.dralafen.hmidphoto.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;
import app.pay.EventBusHelper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信api WXPayEntryActivity 接收回调的类
 */
public class WXPayEntryActivity extends AppCompatActivity implements
        IWXAPIEventHandler {

    public static final String TAG = WXPayEntryActivity.class.getSimpleName();

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API must exist before onNewIntent can use it.
        api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current before the new intent is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only pay-type responses post success. Other successful responses leave the
                // activity open.
                if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    EventBusHelper.getInstance(this).postPaySuccess();
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // A denial finishes without posting any pay event, so listeners get no result.
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    EventBusHelper.getInstance(this).postPayCancel();
                    finish();
                }
                break;
            // Unsupported, send-failed and unknown codes post nothing and leave the activity open.
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            case BaseResp.ErrCode.ERR_COMM:
                //一般错误
                if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    EventBusHelper.getInstance(this).postPayFailed();
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                break;
            default:
                break;
        }
    }
}
