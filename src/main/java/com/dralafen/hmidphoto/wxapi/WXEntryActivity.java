/*
 * Receives WeChat SDK callbacks for sign-in and sharing. initView creates the API with the app id
 * and hands it the launching intent, and onNewIntent repeats this for a reused instance. In
 * onResp, a successful auth response reads a stored preference to choose login or bind, then calls
 * bindWechat. bindWechat sends the auth code to the wechatLogin endpoint, and the result reaches
 * LoginViewModel through RegisterCallback. The view model's LiveData is observed in initListeners,
 * and bindWechat relies on viewModel having been assigned there. Share responses, denials and
 * cancellations end through removeAndFinish.
 */
package com.dralafen.hmidphoto.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.viewbinding.ViewBinding;

import app.util2.BackgroundColorRepository;

import com.uber.autodispose.ObservableSubscribeProxy;

import app.config.AppConfig;
import app.databinding.RelativeLayoutBinding;
import app.order.viewmodel.LoginViewModel;
import app.order.viewmodel.RegisterCallback;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.LoginResponseParser;
import app.ui.listener.WxLoginErrorObserver;
import app.ui.listener.LoginStateObserver;
import app.ui.listener.PayStateObserver;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dralafen.hmidphoto.base.BaseActivity;

import java.util.HashMap;
import java.util.Objects;

/**
 * 微信api WXEntryActivity 接收回调的类
 */
public class WXEntryActivity extends BaseActivity implements
        IWXAPIEventHandler {

    public static final String TAG = WXEntryActivity.class.getSimpleName();

    /**
     * Created in initView. onNewIntent uses it, so initView must already have run.
     */
    public IWXAPI api;

    /**
     * Holds the preference value read during the last successful auth response.
     */
    public String bindMode;

    public LoginViewModel viewModel;

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent. The root must be a RelativeLayout, or the cast throws; a null
        // view fails with a NullPointerException whose message is "rootView".
        View view = getLayoutInflater().inflate(2131427400, null, false);
        Objects.requireNonNull(view, "rootView");
        return new RelativeLayoutBinding((RelativeLayout) view);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. handleIntent then
        // dispatches it to onReq or onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // type separates auth responses from share responses. The same error code is handled
        // differently for each.
        int type = baseResp.getType();
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意(允许)
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The cast is valid only because the type check above confirmed a SendAuth
                    // response.
                    String codeStr = ((SendAuth.Resp) baseResp).code;

                    // The preference defaults to "login" when it is unset. Any value other than
                    // "bind" is sent as "0".
                    bindMode = PrefsUtils.getStringPrefOrDefault(context,
                            "login_or_bind_wx", "login");

                    if ("bind".equals(bindMode)) {
                        bindWechat("1", codeStr);
                    } else {
                        bindWechat("0", codeStr);
                    }
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    // A successful share response needs no network call and ends here. A
                    // successful auth response does not finish in this method.
                    removeAndFinish();
                }
                break;
            // A denial finishes the activity whatever the command type.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                removeAndFinish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    removeAndFinish();
                } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // A cancelled auth shows an error toast before finishing. A cancelled share
                    // finishes without a toast.
                    ToastUtils.showErrorToast(this, getResources().getString(2131690109));
                    removeAndFinish();
                }
                break;
            // Unsupported, send-failed and unknown codes do nothing, so the activity stays open.
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            case BaseResp.ErrCode.ERR_COMM:
                //一般错误
                if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    removeAndFinish();
                }
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                break;
            default:
                break;
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void initListeners() {
        // Looks up or creates the view model in this activity's store
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        // Observers are bound to this activity's lifecycle. They get updates only while it is
        // active and are removed when it is destroyed.
        viewModel.loginResult.observe(this, new LoginStateObserver(this));
        viewModel.payState.observe(this, new PayStateObserver(this));
        viewModel.loginError.observe(this, new WxLoginErrorObserver(this));
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 用微信授权码登录或绑定微信
     */
    public final void bindWechat(String bindRegister, String codeStr) {
        // The loading dialog is shown before the request. Nothing in this method hides it.
        LoadingDialogUtils.show(this, getResources().getString(2131689754));
        LoginViewModel viewModel = this.viewModel;
        int code = ApiConstants.CODE;
        // The map is sent to wechatLogin, and the response is mapped by LoginResponseParser. The
        // network call runs on the io scheduler and the result is delivered on the main thread.
        // The subscription is tied to this activity through AutoDispose. RegisterCallback receives
        // the same view model as both of its arguments.
        HashMap<String, String> map = new HashMap<>();
        // "1" requests binding and "0" requests login.
        map.put("isbind", bindRegister);
        map.put("code", codeStr);
        ((ObservableSubscribeProxy) ApiClient.getService().wechatLogin(map).map(LoginResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new RegisterCallback(viewModel, viewModel));
    }
}
