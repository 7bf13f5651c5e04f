package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ExportDialog;
import app.util.FileUtils;

import com.dralafen.hmidphoto.mvvm.model.AlbumResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StubServer;

/** J8: export, save and share the electronic photo, reached once it is paid or the user is VIP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExportTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void trackScreens() {
        ExportSteps.trackScreens();
    }

    @After
    public void closeScreens() {
        ExportSteps.closeAll();
    }

    /** Logged in, picture in the album, its electronic photo bought (the server has the payment): album -> 生成电子版. */
    static ExportActivity openPaidExport(String phone) throws Exception {
        Activity main = AppHost.enterApp();
        PayEleActivity pay = BuyElectronicTest.openPayPage(main, phone);
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(AppHost.waitFor(() -> pay.orderId != null, 10));
        assertTrue(StubServer.markPaid(pay.orderId));

        AlbumActivity album = ExportSteps.openAlbum(main);
        assertEquals("paid picture", "1", album.crgStatus);
        album.findViewById(R.id.tv_export).performClick();
        return (ExportActivity) AppHost.followStarted(5).get();
    }

    @Test
    public void paidPhotoIsRemadeSavedToTheAlbumFolderAndKeptWithTheServer() throws Exception {
        ExportActivity export = openPaidExport("13900000081");
        assertEquals("0", export.isExport);

        ExportSteps.grantStorage();
        export.findViewById(R.id.order_id_text).performClick();
        assertTrue("saved dialog", AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing(), 30));
        assertEquals("1", export.isExport);
        assertEquals(export.getString(2131690043), ((ConfirmDialog) ShadowDialog.getLatestDialog()).titleText);

        // the files under the export folders: the original, the single photo, the cut-out, the print layout
        String[] kinds = {"_原图", "_单张", "_透明", "_排版"};
        String[] paths = {export.originalPath, export.sourceSuffix, export.copySuffix, export.resultSuffix};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(new File(FileUtils.picturesPath, export.timeStamp + kinds[i] + ".jpg").getPath(), paths[i]);
            assertTrue(paths[i], new File(paths[i]).length() > 0);
        }
        // managepic: the album picture now carries the remade, uploaded results
        AlbumResponse saved = (AlbumResponse) export.processViewModel.album.getValue();
        assertNotNull(saved);
        assertEquals("1", saved.getWmident());
        assertEquals(export.resUrl, saved.getResurl());
        assertEquals(export.listUrl, saved.getListurl());
        assertFalse(saved.getResurl().isEmpty());
    }

    @Test
    public void sharingNeedsWechatOrQqInstalled() throws Exception {
        ExportActivity export = openPaidExport("13900000082");
        ExportSteps.grantStorage();
        int[] buttons = {R.id.layout_wechat, 2131230921};
        int[] toasts = {R.string.wechat_not_installed, R.string.qq_not_installed};
        for (int i = 0; i < 2; i++) {
            export.findViewById(R.id.status_text).performClick();
            AppHost.waitFor(() -> false, 1);
            ExportDialog dialog = (ExportDialog) export.getSupportFragmentManager().findFragmentByTag("ExportSpecFragment");
            dialog.getDialog().findViewById(buttons[i]).performClick();
            ExportSteps.assertToast(export.getString(toasts[i]));
        }
        // nothing was remade or shared
        AppHost.waitFor(() -> false, 2);
        assertEquals("0", export.isExport);
        assertNull(ExportSteps.nextStarted());
    }
}
