/*
 * Robolectric tests that drive the account pages reached from the mine tab through their real
 * views and check the results on the stub server, in preferences, on disk or in the database. Each
 * test enters the app through AppHost, signs in with its own phone number where an account is
 * needed, clicks views and follows each started activity with AppHost.followStarted. Server calls
 * finish asynchronously, so checks wait through AppHost.waitFor with a timeout. Confirmation
 * dialogs are answered by clicking their btn_modify view, and the stub server is started once
 * before any test.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ArticleListBinding;
import app.databinding.FeedbackFormBinding;
import app.databinding.FragmentMineBinding;
import app.databinding.MenuGridBinding;
import app.databinding.SearchBarBinding;
import app.databinding.TwoColumnBinding;
import app.db.manager.DatabaseManager;
import app.home.callbacks.DefaultFragment;
import app.order.viewmodel.AlbumViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.model.LoginResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.FeedbackActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.LogOffActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ServiceSmartActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SettingsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.UpdateActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.UserInfoActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.VersionActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.WebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The account group's jobs, from the mine tab: album, orders, mine, feedback, settings, web, support chat, update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    static void showMine(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.fragment_notifications);
        // The condition never holds, so waitFor runs its full timeout, giving a fixed pause after
        // the tab switch.
        AppHost.waitFor(() -> false, 1);
    }

    static FragmentMineBinding mine(MainActivity main) {
        return (FragmentMineBinding) main.mineFragment.binding;
    }

    /** Saves one 一寸 picture into the signed-in user's album, as the make flow saves it. */
    static String savePicture(MainActivity main) {
        AlbumViewModel album = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory()).get(AlbumViewModel.class);
        String pic = StubServer.baseUrl() + "/static/avatar.png";
        // Every picture slot points at the stub server's avatar image; the album only has to hold
        // one entry named 一寸.
        album.savePic(main, "", "一寸", pic, pic, pic, pic, pic, pic, 1, "", "[25,35]", "[295,413]", "", "basecolor3", "0", "", "0");
        // album.album is filled once the save returns, and its picid is what the order test uses
        // to order this picture.
        assertTrue("picture saved", AppHost.waitFor(() -> album.album.getValue() != null, 10));
        return album.album.getValue().getPicid();
    }

    @Test
    public void albumListsTheUsersPicturesAndDeletesOne() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        // Each test signs in with a number no other test uses; the album check below expects
        // exactly one picture for this user.
        LoginSteps.login("13800000101");
        savePicture(main);
        mine(main).albumLayout.performClick();
        AlbumActivity album = (AlbumActivity) AppHost.followStarted(5).get();
        // albumList is read off the album page itself; the total label and picture name must match
        // the single saved entry.
        assertTrue("album loaded", AppHost.waitFor(() -> album.albumList.size() == 1, 10));
        assertEquals("1", album.binding.tvTotal.getText().toString());
        assertEquals("一寸", album.binding.tvPicName.getText().toString());

        // Clicking the size area opens a dialog; confirming it deletes the picture, and the page
        // should then show its empty layout.
        album.binding.llyCtSize.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_modify).performClick();
        assertTrue("album empty after delete " + ShadowToast.getTextOfLatestToast(),
                AppHost.waitFor(() -> album.binding.layoutEmpty.getVisibility() == View.VISIBLE, 10));
    }

    @Test
    public void orderListShowsTheUsersOrderAndDeletesIt() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        LoginSteps.login("13800000102");
        String picId = savePicture(main);
        OrderViewModel orders = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        // submitOrder stores the new order id in submitResult, which both the cash order and the
        // order list check below use.
        orders.submitOrder(main, picId, "0", "01", "0", "0", "0", "", "", "0", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        assertTrue("order made", AppHost.waitFor(() -> orders.submitResult.getValue() != null, 10));
        // its payment fails, as the pay pages report it
        PayViewModel pay = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        pay.createCashOrder(main, "2", "1", "11", "9.9", "", orders.submitResult.getValue(), "保存电子照", "");
        assertTrue(AppHost.waitFor(() -> pay.cashOrderResult.getValue() != null, 10));
        // The status update's result is not observed, so a fixed one-timeout pause stands between
        // it and opening the order list.
        pay.updatePayStatus(main, pay.cashOrderResult.getValue().getCrgid(), "2");
        AppHost.waitFor(() -> false, 1);

        mine(main).orderLayout.performClick();
        OrderActivity page = (OrderActivity) AppHost.followStarted(5).get();
        DefaultFragment list = page.firstFragment;
        // The list fragment must hold just this order, and its first row must show the picture
        // name saved above.
        assertTrue("order listed", AppHost.waitFor(() -> list.orders.size() == 1, 10));
        assertEquals(orders.submitResult.getValue(), list.orders.get(0).getOrderid());
        RecyclerView rows = ((ArticleListBinding) list.mDataBinding).articleList;
        // Rows can appear after the data arrives, so the wait is for a bound first row before its
        // text is read.
        AppHost.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.pic_name) != null, 5);
        assertEquals("一寸", ((TextView) rows.getChildAt(0).findViewById(R.id.pic_name)).getText().toString());

        // a result picture that can't be downloaded: the saving dialog closes
        list.subtype = "02";
        list.picUrl = StubServer.baseUrl() + "/static/missing.jpg";
        list.loadAndProcessImage();
        ExportSteps.assertLoadingCloses();

        // The first row's service view carries the delete action for this order; confirming its
        // dialog must empty both the fragment's list and the adapter.
        assertEquals("删除订单 shown for a failed payment", View.VISIBLE, rows.getChildAt(0).findViewById(R.id.service).getVisibility());
        rows.getChildAt(0).findViewById(R.id.service).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_modify).performClick();
        assertTrue("order deleted", AppHost.waitFor(() -> list.orders.isEmpty() && list.adapter.getData().isEmpty(), 10));
    }

    @Test
    public void mineTabShowsTheSignedInUser() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        LoginSteps.login("13800000103");
        FragmentMineBinding mine = mine(main);
        LoginResponse.UserInfoBean user = PrefsUtils.getUserInfo(main);
        // The mine tab must show the nickname and id stored in preferences at sign-in; the VIP
        // text is compared with a string resource by id.
        assertEquals(user.getNickname(), mine.nicknameText.getText().toString());
        assertEquals("ID：" + user.getId(), mine.userIdText.getText().toString());
        assertEquals(main.getString(2131690165), mine.vipStatusText.getText().toString());
        assertEquals(View.VISIBLE, mine.openVipView.getVisibility());
        assertEquals(View.GONE, mine.loginText.getVisibility());

        // Clicking the avatar starts UserInfoActivity; the service entry only shows a toast,
        // compared with a string resource.
        mine.avatarImage.performClick();
        assertEquals(UserInfoActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        mine.serviceLayout.performClick();
        assertEquals("no WeChat here", main.getString(2131690112), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the page a click starts; checks its title bar and the address it loads. */
    private static void assertWebPage(String title, String url) throws Exception {
        // The address checked is the last one the shadow WebView was asked to load, so it tests
        // the request, not a rendered page.
        WebViewActivity web = (WebViewActivity) AppHost.followStarted(5).get();
        assertEquals(title, ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(url, Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.finish();
    }

    @Test
    public void webPagesOpenWithTheirTitleAndAddress() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        showMine(main);
        mine(main).tutorialLayout.performClick();
        // The tutorial address comes from the preference tutorial_url and must point at the stub
        // server; the agreement and privacy addresses come from string resources.
        String tutorial = PrefsUtils.getStringPref(main, "tutorial_url");
        assertTrue(tutorial, tutorial.startsWith(StubServer.baseUrl()));
        assertWebPage(main.getString(2131689903), tutorial);

        // LoginSteps.open returns the sign-in page, whose two links open WebViewActivity with
        // different titles and addresses.
        LoginActivity login = LoginSteps.open();
        login.findViewById(R.id.user_agreement_link).performClick();
        assertWebPage(main.getString(2131689928), main.getString(2131689926));
        login.findViewById(R.id.privacy_policy_link).performClick();
        assertWebPage(main.getString(2131690140), main.getString(2131690143));
    }

    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        showMine(main);
        mine(main).feedbackLayout.performClick();
        FeedbackActivity page = (FeedbackActivity) AppHost.followStarted(5).get();
        FeedbackFormBinding form = (FeedbackFormBinding) page.binding;
        form.submitText.performClick();
        form.contentInput.setText("导出的照片太暗了");
        form.titleInput.setText("13800000104");
        // The count before submitting gives the index of the entry this submit adds to the
        // server's feedback list.
        int before = StubServer.feedback().size();
        form.submitButton.performClick();
        // The wait ends when the page finishes; on timeout the latest toast is added to the
        // failure message.
        assertTrue("feedback sent " + ShadowToast.getTextOfLatestToast(), AppHost.waitFor(page::isFinishing, 10));
        Map<String, String> sent = StubServer.feedback().get(before);
        assertEquals("导出的照片太暗了", sent.get("content"));
        assertEquals("13800000104", sent.get("connect"));
        // content and connect carry the two inputs; stype is expected to be "2" for feedback sent
        // from this page.
        assertEquals("2", sent.get("stype"));
    }

    @Test
    public void settingsClearTheCacheAndSignOut() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        LoginSteps.login("13800000105");
        mine(main).settingsLayout.performClick();
        SettingsActivity settings = (SettingsActivity) AppHost.followStarted(5).get();
        MenuGridBinding menu = (MenuGridBinding) settings.binding;
        // A file placed in FileUtils.tempPath serves as old cache; after the cache cell and its
        // confirmation, the file must be gone and the toast must match a string resource.
        File cached = new File(FileUtils.tempPath, "old.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        menu.secondCell.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_modify).performClick();
        assertEquals(settings.getString(2131689609), ShadowToast.getTextOfLatestToast());
        assertTrue("cache cleared", AppHost.waitFor(() -> !cached.exists(), 5));

        // The title text works as the sign-out button: after confirming, preferences report no
        // login and the settings page finishes.
        assertEquals(View.VISIBLE, menu.titleText.getVisibility());
        menu.titleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_modify).performClick();
        assertFalse(PrefsUtils.isLoggedIn(main));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void logOffRemovesTheAccount() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        String phone = "13800000106";
        LoginSteps.login(phone);
        // The stub server maps the phone number to an account before log-off and to null after it.
        assertNotNull(StubServer.uidForPhone(phone));
        mine(main).settingsLayout.performClick();
        SettingsActivity settings = (SettingsActivity) AppHost.followStarted(5).get();
        ((MenuGridBinding) settings.binding).thirdCell.performClick();
        LogOffActivity logOff = (LogOffActivity) AppHost.followStarted(5).get();
        ((TwoColumnBinding) logOff.binding).contentLayout.performClick();
        // The log-off page's contentLayout has just opened a dialog; confirming it must end with
        // the page finishing, the account gone and no login in preferences.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_modify).performClick();
        assertTrue("log-off done " + ShadowToast.getTextOfLatestToast(), AppHost.waitFor(logOff::isFinishing, 10));
        assertEquals(null, StubServer.uidForPhone(phone));
        assertFalse(PrefsUtils.isLoggedIn(main));
    }

    @Test
    public void versionCheckOffersTheNewReleaseAndDownloadsIt() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        showMine(main);
        mine(main).settingsLayout.performClick();
        SettingsActivity settings = (SettingsActivity) AppHost.followStarted(5).get();
        ((MenuGridBinding) settings.binding).fourthCell.performClick();
        VersionActivity current = (VersionActivity) AppHost.followStarted(5).get();
        assertTrue(AppHost.waitFor(() -> current.versionResponse != null, 10));
        // With the stub server's default release the app is up to date, so the new-version entry
        // stays hidden.
        assertEquals("up to date: no update entry", View.GONE, current.findViewById(R.id.version_new_text).getVisibility());

        // StubServer.release makes the server announce a newer release; the finally block puts the
        // default back so later tests still see no update.
        StubServer.release("030002", "1");
        try {
            ((MenuGridBinding) settings.binding).fourthCell.performClick();
            VersionActivity version = (VersionActivity) AppHost.followStarted(5).get();
            assertTrue(AppHost.waitFor(() -> version.versionResponse != null, 10));
            assertEquals(View.VISIBLE, version.findViewById(R.id.version_new_text).getVisibility());
            // Storage permissions are granted up front, before the new-version entry starts
            // UpdateActivity.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            version.findViewById(R.id.version_new_text).performClick();
            UpdateActivity update = (UpdateActivity) AppHost.followStarted(5).get();
            String apk = version.versionResponse.getApkurl();
            // UpdateActivity receives the APK address from the version response, which must point
            // at the stub server.
            assertEquals(apk, update.url);
            assertTrue("the server names an APK: " + apk, apk.startsWith(StubServer.baseUrl()));

            update.findViewById(R.id.update_button).performClick();
            TextView status = update.findViewById(R.id.update_status);
            // Done when the status text reads update_finished; the saved file must then match,
            // byte for byte, what the server serves at that address.
            assertTrue("downloaded", AppHost.waitFor(() -> update.getString(R.string.update_finished).equals(status.getText().toString()), 10));
            byte[] served = new URL(apk).openStream().readAllBytes();
            assertArrayEquals(served, Files.readAllBytes(new File(update.savePath).toPath()));
        } finally {
            StubServer.release("000000", "1");
        }
    }

    /** The support chat, started as the system starts it (nothing in the app opens it). */
    static ServiceSmartActivity openChat() throws Exception {
        // The manifest check comes first, then AppHost.freshProcess and the start; the wait ends
        // once the last message is of type problemList.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ServiceSmartActivity.class.getName());
        assertNotNull("in the manifest", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        AppHost.freshProcess();
        ServiceSmartActivity chat = (ServiceSmartActivity) AppHost.start(intent).get();
        assertTrue("questions shown", AppHost.waitFor(() -> !chat.messages.isEmpty()
                && "problemList".equals(chat.messages.get(chat.messages.size() - 1).getType()), 10));
        return chat;
    }

    @Test
    public void supportChatAnswersAndKeepsTheConversation() throws Exception {
        AppHost.enterApp();
        ServiceSmartActivity chat = openChat();
        SearchBarBinding bar = (SearchBarBinding) chat.binding;
        Shadows.shadowOf(chat).setCurrentFocus(bar.searchInput); // the user taps into the box (Robolectric's focus is set by hand)
        bar.searchInput.setText("冲印多久到？");
        bar.searchButton.performClick();
        // Three messages are expected: the opening question list, the user's text and the answer,
        // which must repeat the question.
        assertTrue("answer shown", AppHost.waitFor(() -> chat.messages.size() == 3, 10));
        String answer = chat.messages.get(2).getMsgText();
        assertTrue(answer, answer.contains("冲印多久到？"));
        // The list is laid out first so the holder for position 2 exists; its text must match the
        // answer held in messages.
        View row = AddressTest.layOut(bar.resultList).findViewHolderForAdapterPosition(2).itemView;
        assertEquals(answer, ((TextView) row.findViewById(R.id.service_msg_text)).getText().toString());

        // Stored rows other than the question list come back in insertion order: first the user's
        // text as my_text, then the answer as text.
        Cursor stored = DatabaseManager.getInstance().database.rawQuery(
                "SELECT MSG_TYPE, MSG_TEXT FROM SERVICE_MESSAGE_ENTITY WHERE MSG_TYPE <> ? ORDER BY _id", new String[]{"problemList"});
        assertTrue(stored.moveToNext());
        assertEquals("my_text 冲印多久到？", stored.getString(0) + " " + stored.getString(1));
        assertTrue(stored.moveToNext());
        assertEquals("text " + answer, stored.getString(0) + " " + stored.getString(1));
        stored.close();

        chat.finish();
        // After finishing and reopening, positions 1 and 2 must again hold the question and the
        // answer, so the conversation outlasts the activity.
        ServiceSmartActivity again = openChat();
        assertEquals("冲印多久到？", again.messages.get(1).getMsgText());
        assertEquals(answer, again.messages.get(2).getMsgText());
    }
}
