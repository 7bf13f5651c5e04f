/*
 * Robolectric tests that drive the app from its main screen and check account rules against the
 * server that AppHost.startServer starts once per class. Each test enters the app fresh, reaches
 * the Mine tab through AccountJobsTest helpers and taps views. It then either starts the next
 * queued activity with AppHost.followStarted or only reads which activity was queued, and it
 * checks toasts. Orders and VIP purchases are created directly through the view models and marked
 * paid on StubServer, so the tests see how the screens react to the server's order state. Replies
 * arrive asynchronously, so every check waits by running the main looper through AppHost.waitFor.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ArticleListBinding;
import app.databinding.FeedbackFormBinding;
import app.databinding.FragmentMineBinding;
import app.databinding.MenuGridBinding;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.FeedbackActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SettingsActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.StubServer;

/** The rules the account group's jobs rest on: the album's pay gate, log-in gates, VIP display, form checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountRulesTest {

    /**
     * BeforeClass runs this once, before any test enters the app, because startServer sets the
     * system property that points the app at the server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** Mine tab -> 相册 -> 导出电子照: the name of the screen the app opens. */
    private static String exportTarget(MainActivity main) throws Exception {
        // The helper goes from the Mine tab to the album and waits for the album list to fill from
        // the server, since export needs a picture row.
        AccountJobsTest.mine(main).albumLayout.performClick();
        AlbumActivity album = (AlbumActivity) AppHost.followStarted(5).get();
        assertTrue("album loaded", AppHost.waitFor(() -> album.albumList.size() > 0, 10));
        album.findViewById(R.id.tv_export).performClick();
        // getNextStartedActivity removes the queued intent and the screen is never started, so the
        // caller learns only which screen export would open.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Finishing the album lets the next call of this helper open a new album instead of
        // stacking one on top of this one.
        album.finish();
        return next.getComponent().getClassName();
    }

    @Test
    public void albumExportIsPaidFirstThenGoesStraightToExport() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        LoginSteps.login("13800000201");
        // savePicture returns the saved picture's id, which is then passed to submitOrder as the
        // order's picture.
        String picId = AccountJobsTest.savePicture(main);
        assertEquals("no order yet: pay", PayEleActivity.class.getName(), exportTarget(main));

        // NewInstanceFactory builds an OrderViewModel scoped to main, so an order for picId is
        // created without going through the order screens.
        OrderViewModel orders = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        orders.submitOrder(main, picId, "0", "01", "0", "0", "0", "", "", "0", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        // submitResult stays null until the server answers, and its value is the order id that
        // markPaid takes below.
        assertTrue(AppHost.waitFor(() -> orders.submitResult.getValue() != null, 10));
        assertEquals("unpaid order: its details", OrderEleDetailsActivity.class.getName(), exportTarget(main));

        // markPaid returns true when the server holds that order, and after it the same export tap
        // leads straight to ExportActivity.
        assertTrue(StubServer.markPaid(orders.submitResult.getValue()));
        assertEquals("paid: export", ExportActivity.class.getName(), exportTarget(main));
    }

    @Test
    public void lifetimeVipShowsOnTheMineTabAndIsNotSoldAgain() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        LoginSteps.login("13800000202");
        FragmentMineBinding mine = AccountJobsTest.mine(main);
        // Before the purchase, the entry for opening VIP is shown.
        assertEquals(View.VISIBLE, mine.openVipView.getVisibility());

        PayViewModel pay = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        // The VIP order is created directly, and its cash-order result carries the id, read
        // through getCrgid, that markPaid needs.
        pay.createVipOrder(main, "4", "", "1", "", "");
        assertTrue(AppHost.waitFor(() -> pay.cashOrderResult.getValue() != null, 10));
        assertTrue(StubServer.markPaid(pay.cashOrderResult.getValue().getCrgid()));
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.fragment_home);
        AppHost.waitFor(() -> false, 1);
        AccountJobsTest.showMine(main);
        // The status text must equal the label shown for a lifetime VIP, and once it does, the
        // open and renew entries are both expected to be hidden.
        assertTrue("VIP shown", AppHost.waitFor(() -> "终身VIP".equals(mine.vipStatusText.getText().toString()), 10));
        assertEquals(View.GONE, mine.openVipView.getVisibility());
        assertEquals(View.GONE, mine.renewVipView.getVisibility());

        mine.vipEntryView.performClick();
        assertEquals(main.getString(2131690030), ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity returning null shows that the tap only showed a toast and queued
        // no purchase screen.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void loggedOutOrderListAsksForLoginAndSettingsHideTheAccountEntries() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        AccountJobsTest.showMine(main);
        FragmentMineBinding mine = AccountJobsTest.mine(main);
        // No login happens in this test, so the Mine tab still shows its login text.
        assertEquals(View.VISIBLE, mine.loginText.getVisibility());

        mine.orderLayout.performClick();
        OrderActivity orders = (OrderActivity) AppHost.followStarted(5).get();
        // Two seconds of looper time let the order list's request finish, and with no user logged
        // in the list stays empty.
        AppHost.waitFor(() -> false, 2);
        assertTrue(orders.firstFragment.orders.isEmpty());
        ((ArticleListBinding) orders.firstFragment.mDataBinding).emptyText.performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Finishing the order screen first leaves the Mine tab in front for the settings tap.
        orders.finish();

        mine.settingsLayout.performClick();
        SettingsActivity settings = (SettingsActivity) AppHost.followStarted(5).get();
        MenuGridBinding menu = (MenuGridBinding) settings.binding;
        // Logged out, the settings grid hides its third cell and its title and keeps the fourth
        // cell.
        assertEquals(View.GONE, menu.thirdCell.getVisibility());
        assertEquals(View.GONE, menu.titleText.getVisibility());
        assertEquals(View.VISIBLE, menu.fourthCell.getVisibility());
    }

    @Test
    public void feedbackNeedsContentAndAPhoneToReply() throws Exception {
        // The form's checks run in order: content first, then a contact, then whether the contact
        // is a phone number. Each refused tap shows only that check's toast.
        MainActivity main = (MainActivity) AppHost.enterApp();
        AccountJobsTest.showMine(main);
        AccountJobsTest.mine(main).feedbackLayout.performClick();
        FeedbackActivity page = (FeedbackActivity) AppHost.followStarted(5).get();
        FeedbackFormBinding form = (FeedbackFormBinding) page.binding;
        int before = StubServer.feedback().size();

        form.submitButton.performClick();
        assertEquals(page.getString(R.string.toast_param_suggest), ShadowToast.getTextOfLatestToast());
        form.contentInput.setText("打印的尺寸不对");
        form.submitButton.performClick();
        assertEquals(page.getString(R.string.toast_param_contact), ShadowToast.getTextOfLatestToast());
        // "abc@example" fills the contact field but is no phone number, so the third check refuses
        // it.
        form.titleInput.setText("abc@example");
        form.submitButton.performClick();
        assertEquals(page.getString(R.string.toast_param_contact_phone), ShadowToast.getTextOfLatestToast());
        // The feedback count is compared with the count from before the taps, after two seconds,
        // which shows that no refused tap sent a request.
        AppHost.waitFor(() -> false, 2);
        assertEquals(before, StubServer.feedback().size());
        assertFalse(page.isFinishing());
    }

    @Test
    public void feedbackCarriesItsPicture() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        AccountJobsTest.showMine(main);
        AccountJobsTest.mine(main).feedbackLayout.performClick();
        FeedbackActivity page = (FeedbackActivity) AppHost.followStarted(5).get();
        FeedbackFormBinding form = (FeedbackFormBinding) page.binding;
        // The storage permissions are granted before the first grid cell is tapped, and that tap
        // is then expected to queue a picker for a result.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grid gets its cells only after the looper runs, so the test waits up to two seconds
        // before reading child 0.
        AppHost.waitFor(() -> form.imageGrid.getChildCount() > 0, 2);
        form.imageGrid.performItemClick(form.imageGrid.getChildAt(0), 0, 0);
        ShadowActivity shadow = Shadows.shadowOf(page);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(AppHost.writePhoto().getAbsolutePath());
        // The picker's own intent is answered with RESULT_OK and one path under
        // extra_result_selection_path, and after that selectedImages holds exactly that one file.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        assertEquals(1, page.selectedImages.size());

        form.contentInput.setText("截图里的照片背景有白边");
        form.titleInput.setText("13800000203");
        // before is read right before sending, so it is the index the new entry gets in
        // StubServer.feedback().
        int before = StubServer.feedback().size();
        form.submitButton.performClick();
        // The page finishing marks a successful send, and the latest toast goes into the message
        // to show why a failed send was refused.
        assertTrue("feedback sent " + ShadowToast.getTextOfLatestToast(), AppHost.waitFor(page::isFinishing, 10));
        String picture = StubServer.feedback().get(before).get("tpurl1");
        // tpurl1 must start with the server's base URL, so the feedback carries an address on the
        // server instead of a local file path.
        assertTrue(picture, picture.startsWith(StubServer.baseUrl()));
    }
}
