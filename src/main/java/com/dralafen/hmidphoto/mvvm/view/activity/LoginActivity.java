/*
 * Login and phone-binding screen with three routes: SMS code login gated by an image captcha,
 * one-tap number login through PhoneNumberAuthHelper, and a WeChat button. The isBind and isSkip
 * intent extras choose the texts, the request flags and what back does. onClick validates the
 * inputs and builds a form map for ApiClient; every request chain runs on the io scheduler,
 * delivers on the main thread, is tied to this activity through autoDisposeOnDestroy, and hands
 * its result to an observer wrapping LoginViewModel. The LiveData fields of that view model are
 * observed in initListeners by listener classes that get this activity, and public fields carry
 * state between clicks and those listeners.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import app.util2.BackgroundColorRepository;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.config.AppConfig;
import app.databinding.LoginBinding;
import app.ui.listener.LoginAuthClickListener;
import app.ui.listener.LoginAvatarObserver;
import app.ui.listener.LoginCountdownObserver;
import app.ui.listener.LoginErrorObserver;
import app.ui.listener.LoginLoadingObserver;
import app.ui.listener.LoginObserver;
import app.ui.listener.LoginTokenListener;
import app.ui.listener.LoginTokenListener2;
import app.order.viewmodel.ImageCodeObserver;
import app.order.viewmodel.LoginViewModel;
import app.order.viewmodel.SmsCodeObserver;
import app.order.viewmodel.SmsLoginObserver;
import app.order.viewmodel.TokenLoginObserver;
import app.network.ApiClient;
import app.network.SmsCodeMapper;
import app.network.SmsLoginMapper;
import app.network.TokenLoginMapper;
import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.SmsCountdown;
import app.util.ToastUtils;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.base.BaseApplication;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Created in initListeners; every request method reads it, so no request may be sent before
     * that hook has run.
     */
    public LoginViewModel viewModel;
    /**
     * Set once in initView; the one-click branch later swaps its token listener.
     */
    public PhoneNumberAuthHelper authHelper;
    /**
     * Listener handed to getInstance; it stays the helper's listener until a one-click tap
     * replaces it.
     */
    public TokenResultListener authListener;
    /**
     * Replaced with a fresh LoginTokenListener2 on each successful one-click tap.
     */
    public TokenResultListener loginTokenListener;
    /**
     * Never assigned in this class; onDestroy cancels it only when something else has set it.
     */
    public SmsCountdown countdownTimer;
    /**
     * Overwritten from phoneInput, trimmed, on each click that needs it.
     */
    public String phone;
    /**
     * Holds the trimmed text of smsCodeInput from the last login_button click.
     */
    public String smsCode;
    /**
     * Holds the trimmed text of imgCodeInput from the last sms_login_button click.
     */
    public String imgCode;
    /**
     * Rebuilt with a fresh timestamp by each fetchImageCaptcha call, so it names the most recent
     * captcha file.
     */
    public String captchaImagePath;
    public String pendingToken;

    /**
     * Starts false and is never set true in this class, so the one-click button only shows an
     * error until another class sets it.
     */
    public boolean authReady = false;
    /**
     * 0 lets login_button request an SMS code directly; any other value (with imgCodeRequired
     * false) makes it fetch a new captcha instead.
     */
    public int captchaMode = 0;
    /**
     * When true, both onClick and requestSmsCode refuse an empty code before any request is sent.
     */
    public boolean imgCodeRequired = false;
    public boolean isBind = false;     // 登录还是绑定手机号
    /**
     * Read from the intent; together with isBind it makes back clear stored user data before
     * closing.
     */
    public boolean isSkip = false;
    /**
     * 为 true 时登录成功不再上报友盟账号登录（绑定手机号时账号已登录）。
     */
    public boolean skipProfileSignIn = false;

    /**
     * Static helper taking the activity explicitly: it shows the loading dialog, posts isbind and
     * accesstoken, maps the response with TokenLoginMapper and passes the same view model as both
     * observer arguments. onLoginSuccess dismisses the dialog on the success path.
     */
    public static void loginWithToken(LoginActivity that, String isBind, String accessToken) {

        LoadingDialogUtils.show(that, that.getResources().getString(2131689754));
        LoginViewModel viewModel = that.viewModel;
        HashMap map = new HashMap();
        map.put("isbind", isBind);
        map.put("accesstoken", accessToken);
        ((ObservableSubscribeProxy) ApiClient.getApi().loginByToken(map).map(TokenLoginMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(that))).subscribe(new TokenLoginObserver(viewModel, viewModel));
    }

    @Override
    public ViewBinding inflateBinding() {

        // 查找布局中的必需视图，缺失时抛出异常。
        View view = getLayoutInflater().inflate(2131427366, null, false);
        // id is updated before each lookup, so the exception names the first missing view; if
        // everything up to clearPhoneButton is found but captchaImage is not, id is 2131231135 at
        // the throw.
        int id = 2131230878;
        CheckBox agreementCheckBox = (CheckBox) view.findViewById(2131230878);
        if (agreementCheckBox != null) {
            id = 2131231007;
            EditText smsCodeInput = (EditText) view.findViewById(2131231007);
            if (smsCodeInput != null) {
                id = 2131231009;
                EditText imgCodeInput = (EditText) view.findViewById(2131231009);
                if (imgCodeInput != null) {
                    id = 2131231011;
                    EditText phoneInput = (EditText) view.findViewById(2131231011);
                    if (phoneInput != null) {
                        id = 2131231052;
                        Group inputGroup = (Group) view.findViewById(2131231052);
                        if (inputGroup != null) {
                            id = 2131231053;
                            Group passwordGroup = (Group) view.findViewById(2131231053);
                            if (passwordGroup != null) {
                                id = 2131231095;
                                ImageView backButton = (ImageView) view.findViewById(2131231095);
                                if (backButton != null) {
                                    id = 2131231118;
                                    ImageView clearPhoneButton = (ImageView) view.findViewById(2131231118);
                                    if (clearPhoneButton != null) {
                                        id = 2131231135;
                                        ImageView captchaImage = (ImageView) view.findViewById(2131231135);
                                        if (captchaImage != null) {
                                            id = 2131231200;
                                            LinearLayout firstLayout = (LinearLayout) view.findViewById(2131231200);
                                            if (firstLayout != null) {
                                                id = 2131231216;
                                                LinearLayout secondLayout = (LinearLayout) view.findViewById(2131231216);
                                                if (secondLayout != null) {
                                                    id = 2131231229;
                                                    LinearLayout userAgreementLink = (LinearLayout) view.findViewById(2131231229);
                                                    if (userAgreementLink != null) {
                                                        id = 2131231595;
                                                        TextView subtitleText = (TextView) view.findViewById(2131231595);
                                                        if (subtitleText != null) {
                                                            id = 2131231610;
                                                            TextView wechatLoginButton = (TextView) view.findViewById(2131231610);
                                                            if (wechatLoginButton != null) {
                                                                id = 2131231618;
                                                                TextView oneClickButton = (TextView) view.findViewById(2131231618);
                                                                if (oneClickButton != null) {
                                                                    id = 2131231633;
                                                                    TextView extraText = (TextView) view.findViewById(2131231633);
                                                                    if (extraText != null) {
                                                                        id = 2131231679;
                                                                        TextView privacyPolicyLink = (TextView) view.findViewById(2131231679);
                                                                        if (privacyPolicyLink != null) {
                                                                            id = 2131231721;
                                                                            TextView loginButton = (TextView) view.findViewById(2131231721);
                                                                            if (loginButton != null) {
                                                                                id = 2131231731;
                                                                                TextView titleText = (TextView) view.findViewById(2131231731);
                                                                                if (titleText != null) {
                                                                                    id = 2131231733;
                                                                                    TextView smsLoginButton = (TextView) view.findViewById(2131231733);
                                                                                    if (smsLoginButton != null) {
                                                                                        id = 2131231777;
                                                                                        View firstLine = view.findViewById(2131231777);
                                                                                        if (firstLine != null) {
                                                                                            id = 2131231778;
                                                                                            View secondLine = view.findViewById(2131231778);
                                                                                            if (secondLine != null) {
                                                                                                id = 2131231796;
                                                                                                View thirdLine = view.findViewById(2131231796);
                                                                                                if (thirdLine != null) {
                                                                                                    // Arguments must stay in the order of LoginBinding's
                                                                                                    // constructor; the root is cast to ConstraintLayout,
                                                                                                    // so the layout root must be one.
                                                                                                    return new LoginBinding((ConstraintLayout) view,
                                                                                                            agreementCheckBox, smsCodeInput, imgCodeInput, phoneInput,
                                                                                                            inputGroup, passwordGroup, backButton, clearPhoneButton,
                                                                                                            captchaImage, firstLayout, secondLayout, userAgreementLink,
                                                                                                            subtitleText, wechatLoginButton, oneClickButton, extraText,
                                                                                                            privacyPolicyLink, loginButton, titleText, smsLoginButton,
                                                                                                            firstLine, secondLine, thirdLine);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {

        // 判断是否为绑定新手机
        isBind = getIntent().getBooleanExtra("isBind", false);
        isSkip = getIntent().getBooleanExtra("isSkip", false);
        // Bind mode also suppresses the profile sign-in report, per the field's rule.
        skipProfileSignIn = isBind;

        // Bind mode swaps all four texts and hides passwordGroup; login mode sets its own texts
        // and shows the group again.
        if (isBind) {

            ((LoginBinding) binding).titleText.setText(getResources().getString(2131689543));
            ((LoginBinding) binding).subtitleText.setText(getResources().getString(2131689542));
            ((LoginBinding) binding).loginButton.setText(getResources().getString(2131689544));
            ((LoginBinding) binding).oneClickButton.setText(getResources().getString(2131689768));
            ((LoginBinding) binding).passwordGroup.setVisibility(View.GONE);
        } else {

            ((LoginBinding) binding).titleText.setText(getResources().getString(2131689774));
            ((LoginBinding) binding).subtitleText.setText(getResources().getString(2131689773));
            ((LoginBinding) binding).loginButton.setText(getResources().getString(2131689772));
            ((LoginBinding) binding).oneClickButton.setText(getResources().getString(2131689769));
            ((LoginBinding) binding).passwordGroup.setVisibility(View.VISIBLE);
        }

        // authListener is assigned inside the call so the field and the helper share the same
        // listener instance.
        authHelper = PhoneNumberAuthHelper.getInstance(LoginActivity.this, authListener = new LoginTokenListener(LoginActivity.this));
        // 设置对应的授权秘钥
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(BaseApplication.appKey);
        // 校验当前环境是否支持一键登录
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);

        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 隐私协议默认不勾选
                .setPrivacyState(false)
                .create());

        // Shared singleton listener for clicks inside the helper's UI.
        authHelper.setUIClickListener(LoginAuthClickListener.INSTANCE);
    }

    @Override
    public void initData() {

        ((LoginBinding) binding).phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit of phoneInput, including programmatic setText calls.
                int textLength = s.length();

                // The clear icon appears as soon as one character is typed and hides again when
                // the field is empty.
                if (textLength > 0) {

                    ((LoginBinding) binding).clearPhoneButton.setVisibility(View.VISIBLE);
                } else {

                    ((LoginBinding) binding).clearPhoneButton.setVisibility(View.GONE);
                }

                String imgcode = ((LoginBinding) binding).imgCodeInput.getText().toString();

                // The active look needs exactly 11 characters here and any text in imgCodeInput; a
                // 10-character entry with captcha "ab" keeps the inactive look. This only styles
                // the button, onClick still validates on its own.
                if (textLength == 11 && !TextUtils.isEmpty(imgcode)) {

                    ((LoginBinding) binding).loginButton.setBackgroundResource(2131165312);
                    ((LoginBinding) binding).loginButton.setTextColor(getResources().getColor(2131034450));
                } else {

                    ((LoginBinding) binding).loginButton.setBackgroundResource(2131165319);
                    ((LoginBinding) binding).loginButton.setTextColor(getResources().getColor(2131034423));
                }
            }
        });

        ((LoginBinding) binding).imgCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int textLength = s.length();
                String phone = ((LoginBinding) binding).phoneInput.getText().toString();

                // Mirrors the phone watcher from the captcha side so the button look is right
                // whichever field is edited last.
                if (textLength > 0 && phone.length() == 11) {
                    ((LoginBinding) binding).loginButton.setBackgroundResource(2131165312);
                    ((LoginBinding) binding).loginButton.setTextColor(getResources().getColor(2131034450));
                } else {
                    ((LoginBinding) binding).loginButton.setBackgroundResource(2131165319);
                    ((LoginBinding) binding).loginButton.setTextColor(getResources().getColor(2131034423));
                }
            }
        });

        ((LoginBinding) binding).backButton.setOnClickListener(this);
        ((LoginBinding) binding).clearPhoneButton.setOnClickListener(this);
        ((LoginBinding) binding).captchaImage.setOnClickListener(this);
        ((LoginBinding) binding).wechatLoginButton.setOnClickListener(this);
        ((LoginBinding) binding).loginButton.setOnClickListener(this);
        ((LoginBinding) binding).oneClickButton.setOnClickListener(this);
        ((LoginBinding) binding).userAgreementLink.setOnClickListener(this);
        ((LoginBinding) binding).smsLoginButton.setOnClickListener(this);
        ((LoginBinding) binding).privacyPolicyLink.setOnClickListener(this);
    }

    @Override
    public void initListeners() {

        // 从 ViewModelStore 获取或创建 LoginViewModel。
        // viewModel must be set here before any click can send a request, because every request
        // reads it.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);

        // Each LiveData of the view model gets its own listener; all are lifecycle-bound to this
        // activity.
        viewModel.operationSucceeded.observe(this, new LoginCountdownObserver(this));

        viewModel.loginResult.observe(this, new LoginObserver(this));

        viewModel.secondaryResult.observe(this, new LoginAvatarObserver(this));

        viewModel.errorStatus.observe(this, new LoginErrorObserver(this));

        viewModel.loadingState.observe(this, new LoginLoadingObserver(this));

    }

    @Override
    public void onClick(View v) {

        // One handler serves every view registered in initData, dispatched by the clicked view's
        // ID.
        switch (v.getId()) {

            case R.id.login_back_button:

                // Same rule as onKeyDown: leaving a skippable bind screen clears stored user data
                // first.
                if (isBind && isSkip) {

                    PrefsUtils.clearUserData(context);
                }
                removeAndFinish();
                break;

            // setText("") also fires phoneInput's watcher, which hides the icon and restores the
            // inactive button look.
            case R.id.clear_history_icon:

                ((LoginBinding) binding).phoneInput.setText("");
                ((LoginBinding) binding).clearPhoneButton.setVisibility(View.GONE);
                break;

            case R.id.captcha_image:

                // The trimmed phone is stored in the field before validation, so it changes even
                // when the checks fail.
                phone = ((LoginBinding) binding).phoneInput.getText().toString().trim();

                // Empty input is checked before format so each case gets its own message.
                if (TextUtils.isEmpty(phone)) {

                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690063));
                } else if (!CommonUtils.isPhoneNumber(phone)) {

                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690064));
                } else {

                    // 加载新的图形验证码。
                    fetchImageCaptcha(phone);
                }
                break;

            case R.id.wechat_login_button:

                // Every WeChat tap without the agreement ticked only shows an error.
                if (!((LoginBinding) binding).agreementCheckBox.isChecked()) {

                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690100));
                } else {

                    // 设置标记为登录操作，表示正在进行登录操作，而非绑定手机号
                    PrefsUtils.putString(context, "login_or_bind_wx", "login");

                    AnalyticsUtils.trackEvent(context, AppConfig.wechatAppId);
                }
                break;

            case R.id.login_button:

                // Both fields are refreshed from the inputs on each tap; smsCode comes from
                // smsCodeInput and is later sent under the imgcode key.
                phone = ((LoginBinding) binding).phoneInput.getText().toString().trim();
                smsCode = ((LoginBinding) binding).smsCodeInput.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {

                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690063));
                } else if (!CommonUtils.isPhoneNumber(phone)) {

                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690064));
                } else {

                    // Only checked when a code is required; otherwise an empty code passes
                    // through.
                    if (imgCodeRequired && TextUtils.isEmpty(smsCode)) {

                        ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690055));
                    } else {

                        // 获取短信验证码，否则重新请求图形验证码
                        if (captchaMode == 0 || imgCodeRequired) {

                            // opsrc is "1" for login and "2" for binding.
                            if (!isBind) {

                                requestSmsCode("1", phone, smsCode);
                            } else {

                                requestSmsCode("2", phone, smsCode);
                            }
                        } else {

                            fetchImageCaptcha(phone);
                        }
                    }
                }
                break;

            case R.id.one_click_button:

                // Uses an early return rather than else, so nothing below runs without the
                // agreement ticked.
                if (!((LoginBinding) binding).agreementCheckBox.isChecked()) {

                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690100));
                    return;
                }

                // When the environment is not ready, the helper's listener is cleared and an error
                // is shown; no token is requested.
                if (!authReady) {

                    authHelper.setAuthListener(null);
                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690084));
                } else {

                    // A new token listener per tap replaces the one set in initView; getLoginToken
                    // is given 5000 ms.
                    loginTokenListener = new LoginTokenListener2(LoginActivity.this);
                    authHelper.setAuthListener(loginTokenListener);
                    authHelper.getLoginToken(LoginActivity.this, 5000);
                }
                break;

            case R.id.sms_login_button:

                // imgCode is read from imgCodeInput and passed to loginWithSmsCode as its smscode
                // argument.
                phone = ((LoginBinding) binding).phoneInput.getText().toString().trim();
                imgCode = ((LoginBinding) binding).imgCodeInput.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {

                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690063));
                } else if (!CommonUtils.isPhoneNumber(phone)) {

                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690064));
                } else if (TextUtils.isEmpty(imgCode)) {

                    ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690061));
                } else {

                    // Only login mode demands the agreement checkbox; bind mode sends isbind "1"
                    // without checking it.
                    if (!isBind) {

                        if (((LoginBinding) binding).agreementCheckBox.isChecked()) {

                            // isbind "0" marks a plain login.
                            loginWithSmsCode("0", phone, imgCode);
                        } else {

                            ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690100));
                        }
                    } else {

                        loginWithSmsCode("1", phone, imgCode);
                    }
                }
                break;

            case R.id.user_agreement_link:

                String agreementTitle = getResources().getString(2131689928);
                String agreementUrl = getResources().getString(2131689926);
                // Both links open WebViewActivity with a title and URL taken from string
                // resources.
                WebViewActivity.start(context, agreementTitle, agreementUrl);
                break;

            case R.id.privacy_policy_link:

                String policyTitle = getResources().getString(2131690140);
                String policyUrl = getResources().getString(2131690143);
                WebViewActivity.start(context, policyTitle, policyUrl);
                break;

            default:
                break;
        }
    }

    /**
     * 发送短信验证码请求。
     *
     * @param opsrc    操作来源，未绑定时为 1，绑定时为 2
     * @param phone    手机号
     * @param imgcode  图形验证码
     */
    public final void requestSmsCode(String opsrc, String phone, String imgcode) {

        // Second guard with its own message, so direct callers also cannot send an empty code when
        // one is required.
        if (imgCodeRequired && TextUtils.isEmpty(imgcode)) {

            ToastUtils.showErrorToast(LoginActivity.this, getResources().getString(2131690111));
            return;
        }

        // Unlike the two login calls, no loading dialog is shown for this request.
        LoginViewModel viewModel = this.viewModel;
        HashMap map = new HashMap();
        map.put("opsrc", opsrc);
        map.put("phone", phone);
        // Keys must match what the server expects; the value passed in as imgcode is sent
        // unchanged.
        map.put("imgcode", imgcode);
        ((ObservableSubscribeProxy) ApiClient.getApi().sendSmsCode(map).map(SmsCodeMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new SmsCodeObserver(viewModel, viewModel));
    }

    /**
     * 使用短信验证码进行登录。
     *
     * @param isbind   是否绑定操作，1绑定，0非绑定
     * @param phone    手机号
     * @param smscode  短信验证码
     */
    public final void loginWithSmsCode(String isbind, String phone, String smscode) {

        // The dialog is shown before the request so it covers the whole network round trip.
        LoadingDialogUtils.show(LoginActivity.this, getResources().getString(2131689754));
        LoginViewModel viewModel = this.viewModel;
        HashMap map = new HashMap();
        map.put("isbind", isbind);
        map.put("phone", phone);
        map.put("smscode", smscode);
        ((ObservableSubscribeProxy) ApiClient.getApi().loginBySms(map).map(SmsLoginMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new SmsLoginObserver(viewModel, viewModel));
    }
    
    /**
     * 请求图形验证码。
     *
     * @param phone 手机号
     */
    public final void fetchImageCaptcha(String phone) {

        // A timestamp in the name gives each captcha its own file in the cache directory, so a new
        // fetch does not reuse an earlier path.
        captchaImagePath = getCacheDir() + "/" + "TTSImgCode" + System.currentTimeMillis() + ".png";
        LoginViewModel viewModel = this.viewModel;
        HashMap map = new HashMap();
        // The phone number is the key the captcha is issued for; this chain has no mapper step, so
        // ImageCodeObserver receives the raw response along with the file path.
        map.put("key", phone);
        ((ObservableSubscribeProxy) ApiClient.getApi().getImageCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new ImageCodeObserver(viewModel, viewModel, captchaImagePath));
    }

    /**
     * 登录（或绑定）成功：关闭加载框，提示后关闭登录页。
     */
    public void onLoginSuccess() {
        // Closes the dialog opened by the login requests before the toast and exit.
        LoadingDialogUtils.dismiss();
        ToastUtils.show(LoginActivity.this, getResources().getString(R.string.login_success));
        removeAndFinish();
    }

    @Override
    public void onDestroy() {
        
        // The countdown is cancelled first, so it does not keep ticking against a destroyed
        // screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // Only back on a skippable bind screen is consumed here; every other key, and back
        // otherwise, falls to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isBind && isSkip) {

                PrefsUtils.clearUserData(context);
                removeAndFinish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
