/*
 * Calls the app's own networking code the way its screens do, and checks both what reaches
 * StubServer and what the app makes of the answers. Each test enters the app through AppHost. It
 * then waits on a view model's LiveData through await, builds the same Rx chains the login screen
 * builds, or makes a plain OkHttp request to compare raw bytes. StubServer is reset before each
 * test and exposes its side of each exchange (image and SMS codes, payment marking, how a request
 * arrived), so assertions can compare both ends.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfig;
import app.net.api.UserApi;
import app.network.ApiClient;
import app.network.HttpClientFactory;
import app.network.SmsCodeMapper;
import app.network.SmsLoginMapper;
import app.network.StringResponseParser;
import app.order.viewmodel.ImageCodeObserver;
import app.order.viewmodel.LoginViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
import app.order.viewmodel.SmsCodeObserver;
import app.order.viewmodel.SmsLoginObserver;
import app.util.PrefsUtils;
import app.util2.BackgroundColorRepository;

import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.google.gson.Gson;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The app's own client (ApiClient, ParamInterceptor, ResponseDecrypter, the parsers and
 * the view models, called as the screens call them) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerProtocolTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Reset before every test, so codes, orders and recorded requests from one test cannot leak
     * into the next.
     */
    @Before
    public void clean() {
        StubServer.reset();
    }

    /**
     * Reads the same preferences file the app writes through PrefsUtils, in private mode (0).
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PrefsUtils.PREF_NAME, 0);
    }

    /** Clears the LiveData, then runs the looper until the app posts a value into it. */
    static <T> T await(LiveData<T> data, Runnable call) {
        ((androidx.lifecycle.MutableLiveData<T>) data).setValue(null);
        // The value was nulled just above so a result left over from an earlier call cannot end
        // the wait before this call answers. That cast fails unless the LiveData is a
        // MutableLiveData. The wait lasts up to 15, and the test fails if nothing arrives.
        call.run();
        assertTrue("no answer posted", AppHost.waitFor(() -> data.getValue() != null, 15));
        return data.getValue();
    }

    /**
     * The view model is kept by the activity, so a screen on that activity asking for the same
     * class gets this same instance. NewInstanceFactory builds it with its no-argument
     * constructor.
     */
    static <T extends androidx.lifecycle.ViewModel> T viewModel(Activity owner, Class<T> cls) {
        return new ViewModelProvider((FragmentActivity) owner, new ViewModelProvider.NewInstanceFactory()).get(cls);
    }

    /**
     * A bare OkHttpClient carries none of the app's interceptors, so the bytes are exactly what
     * the server sends. execute blocks until the answer arrives.
     */
    static byte[] get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    @Test
    public void bootUpRoundTripsThroughTheEncryptionIntoTheSplashPrefs() throws Exception {
        AppHost.enterApp();
        assertEquals("ParamInterceptor's AES/RSA form", "encrypted", StubServer.wireForm("/v2base/common/bootup"));
        // The boot-up answer is stored asynchronously, so the prefs are polled for app_config for
        // up to 10. After that, the stored JSON is parsed back with Gson and the separate keys are
        // read.
        assertTrue(AppHost.waitFor(() -> prefs().contains("app_config"), 10));
        AppBootUpResponse stored = new Gson().fromJson(prefs().getString("app_config", ""), AppBootUpResponse.class);
        assertEquals("idphoto-bucket", stored.getOssbucket());
        assertEquals(999, prefs().getInt("custom_spec_id", 0));
        assertEquals("1.9", prefs().getString("modify_size_price", ""));
        assertEquals("2.9", prefs().getString("modify_bg_price", ""));
        assertEquals("idphoto-bucket", prefs().getString("bucket_name", ""));
        assertEquals("idphoto", prefs().getString("upload_dir", ""));
        // The end point carries the server's actual port, known only at run time.
        assertEquals("http://localhost:" + StubServer.getPort() + "/", prefs().getString("end_point", ""));
        assertEquals("wx0000000000000000", AppConfig.wechatAppId);
    }

    @Test
    public void smsLoginNeedsTheImageCodeThenTheRightSmsCode() throws Exception {
        Activity main = AppHost.enterApp();
        LoginViewModel vm = viewModel(main, LoginViewModel.class);
        String phone = "13900000021";
        // LoginActivity.fetchImageCaptcha: the raw PNG saved to the cache
        String path = main.getCacheDir() + "/TTSImgCode" + System.currentTimeMillis() + ".png";
        await(vm.secondaryResult, () -> {
            HashMap map = new HashMap();
            map.put("key", phone);
            ((ObservableSubscribeProxy) ApiClient.getApi().getImageCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(BackgroundColorRepository.autoDisposeOnDestroy((FragmentActivity) main))).subscribe(new ImageCodeObserver(vm, vm, path));
        });
        byte[] png = Files.readAllBytes(new File(path).toPath());
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);

        // LoginActivity.requestSmsCode: a wrong image code sends nothing, the right one an SMS
        String before = StubServer.smsCodeFor(phone);
        // The image code sent is chosen to differ from the server's: 1111 if the real one is 0000,
        // else 0000. The server must answer 1002 and must not issue a new SMS code, as the
        // unchanged smsCodeFor value shows.
        assertEquals("1002", await(vm.errorStatus, () -> requestSms(main, vm, phone, "0000".equals(StubServer.imageCodeFor(phone)) ? "1111" : "0000")).getErrorCode());
        assertEquals(before, StubServer.smsCodeFor(phone));
        // With the real image code the request succeeds, and the SMS code the server then holds is
        // read for the login.
        assertTrue(await(vm.operationSucceeded, () -> requestSms(main, vm, phone, StubServer.imageCodeFor(phone))));
        String sms = StubServer.smsCodeFor(phone);

        // LoginActivity.loginWithSmsCode: a wrong code is refused with the server's reason
        String wrong = sms.startsWith("9") ? "1" + sms.substring(1) : "9" + sms.substring(1);
        // A refusal posts 1003 to loginError and nothing to loginResult. Only the right code
        // yields the user whose uid the server tied to this phone.
        assertEquals("1003", await(vm.loginError, () -> login(main, vm, phone, wrong)).getErrorCode());
        assertNull(vm.loginResult.getValue());
        String uid = await(vm.loginResult, () -> login(main, vm, phone, sms)).getUserinfo().getUid();
        assertEquals(StubServer.uidForPhone(phone), uid);
    }

    /**
     * Builds the screen's chain: the request runs on the io scheduler, the result arrives on the
     * main thread, and the chain is disposed when the activity is destroyed. SmsCodeMapper shapes
     * the raw answer before SmsCodeObserver posts to errorStatus or operationSucceeded.
     */
    private static void requestSms(Activity main, LoginViewModel vm, String phone, String imgcode) {
        HashMap map = new HashMap();
        map.put("opsrc", "1");
        map.put("phone", phone);
        map.put("imgcode", imgcode);
        ((ObservableSubscribeProxy) ApiClient.getApi().sendSmsCode(map).map(SmsCodeMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy((FragmentActivity) main))).subscribe(new SmsCodeObserver(vm, vm));
    }

    /**
     * Same chain shape as requestSms but for loginBySms, with SmsLoginObserver posting to
     * loginResult or loginError.
     */
    private static void login(Activity main, LoginViewModel vm, String phone, String smscode) {
        HashMap map = new HashMap();
        map.put("isbind", "0");
        map.put("phone", phone);
        map.put("smscode", smscode);
        ((ObservableSubscribeProxy) ApiClient.getApi().loginBySms(map).map(SmsLoginMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy((FragmentActivity) main))).subscribe(new SmsLoginObserver(vm, vm));
    }

    @Test
    public void aCreatedOrderReadsBackUnpaidUntilThePaymentNotice() throws Exception {
        AppHost.enterApp();
        // Orders are placed as a logged-in user, so a fresh phone number is logged in first.
        FragmentActivity main = (FragmentActivity) LoginSteps.login("13900000022");
        OrderViewModel orders = viewModel(main, OrderViewModel.class);
        PayViewModel pay = viewModel(main, PayViewModel.class);
        // PayEleSizeActivity: the file-size order, then its save payment
        String orderId = await(orders.orderData, () -> orders.submitOrder(main, "", "0", "02", "", "", "", "", "保存电子照",
                PrefsUtils.getIsValidVip(main), "", "", "", "", "", "", "[295,413]", "30", StubServer.baseUrl() + "/static/icon/update.png",
                "", "", "", "", "", ""));
        // The order id from submitOrder feeds createCashOrder, whose crgid is the handle both
        // status queries use.
        String crgid = await(pay.payData, () -> pay.createCashOrder(main, "2", "2", "11", "1.9", "", orderId, "保存电子照", "")).getCrgid();
        assertTrue(crgid.length() > 0);

        // Before payment, both the cash order status and the order detail read 0.
        assertEquals("0", await(pay.statusData, () -> pay.queryOrderStatus(main, crgid)).getStatus());
        OrderDetailsResponse detail = await(orders.orderDetailResult, () -> orders.loadOrderDetail(main, orderId));
        assertEquals("0", detail.getCrgstatus());
        assertEquals("02", detail.getSubtype());

        // markPaid must report true. After it, both reads give 1 without the app doing anything
        // else.
        assertTrue(StubServer.markPaid(crgid));
        assertEquals("1", await(pay.statusData, () -> pay.queryOrderStatus(main, crgid)).getStatus());
        assertEquals("1", await(orders.orderDetailResult, () -> orders.loadOrderDetail(main, orderId)).getCrgstatus());
    }

    @Test
    public void withTheSettingEveryHostIsTheStandInServer() throws Exception {
        AppHost.enterApp();
        // The end point is written during boot-up, so it is polled until non-empty before anything
        // is read.
        assertTrue(AppHost.waitFor(() -> !PrefsUtils.getEndPoint().isEmpty(), 10));
        ApiClient.getServiceA();
        ApiClient.getServiceB();
        String[] hosts = {AppConfig.API_HOST, AppConfig.FEEDBACK_HOST, AppConfig.POLICY_HOST, AppConfig.baseUrl,
                ApiClient.retrofitA.baseUrl().toString(), ApiClient.retrofitD.baseUrl().toString()};
        for (String host : hosts) {
            assertEquals(host, "127.0.0.1", HttpUrl.get(host).host());
            assertEquals(host, StubServer.getPort(), HttpUrl.get(host).port());
        }
        // the object storage endpoint is a host name, as a real one is (see StubServer.ossEndpoint)
        HttpUrl endPoint = HttpUrl.get(PrefsUtils.getEndPoint());
        assertTrue(java.net.InetAddress.getByName(endPoint.host()).isLoopbackAddress());
        assertEquals(StubServer.getPort(), endPoint.port());
    }

    @Test
    public void feedbackImageUploadKeepsTheRawImage() throws Exception {
        AppHost.enterApp();
        // The image is fetched raw first, to compare against what can be downloaded after the
        // upload.
        byte[] png = get(StubServer.baseUrl() + "/static/icon/update.png");
        // FeedbackActivity's upload Retrofit: the raw image body through uploadClient()
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConfig.FEEDBACK_HOST)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientFactory.uploadClient()).build();
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), png);
        // blockingFirst waits on the calling thread for the single answer, which
        // StringResponseParser turns into a BaseResponse.
        BaseResponse answer = (BaseResponse) retrofit.create(UserApi.class).uploadFile(body).map(StringResponseParser.INSTANCE).blockingFirst();
        // rc must be 0, with rd as the failure message. model holds the URL of the stored file,
        // whose download must equal the uploaded bytes exactly.
        assertEquals(answer.getRd(), "0", answer.getRc());
        assertArrayEquals(png, get((String) answer.getModel()));
    }
}
