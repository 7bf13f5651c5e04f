package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StubServer;

/** Export, save and share the electronic photo, reached once it is paid or the user is VIP. */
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

    /** Presses 保存到相册 on the current tab; answers the title of the saved dialog it then shows. */
    private static String save(ExportActivity export) {
        Dialog before = ShadowDialog.getLatestDialog();
        export.findViewById(R.id.order_id_text).performClick();
        assertTrue("saved dialog", AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing(), 30));
        return ((ConfirmDialog) ShadowDialog.getLatestDialog()).titleText;
    }

    /** The pixel size of the picture file written at path. */
    private static String pixels(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth + "x" + bounds.outHeight;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the colours are checked: legacy graphics draw no pixels
    public void paidPhotoIsRemadeKeptWithTheServerAndSavedAtItsSizes() throws Exception {
        ExportActivity export = openPaidExport("13900000081");
        assertEquals("0", export.isExport);
        ExportSteps.grantStorage();

        // 标准 (the first save remakes the photo): the 一寸 spec's 295x413 px
        assertEquals(export.getString(2131690043), save(export));
        assertEquals("1", export.isExport);
        assertEquals(new File(FileUtils.picturesPath, export.timeStamp + "_单张.jpg").getPath(), export.sourceSuffix);
        assertEquals("295x413", pixels(export.sourceSuffix));
        // on the colour the picture was made on (none saved, so 红 basecolor1), the cut-out kept transparent
        int corner = BitmapFactory.decodeFile(export.sourceSuffix).getPixel(2, 2);
        assertTrue(Integer.toHexString(corner), Color.red(corner) > 200 && Color.green(corner) < 60 && Color.blue(corner) < 60);
        assertEquals(0, Color.alpha(BitmapFactory.decodeFile(export.copySuffix).getPixel(2, 2)));
        // managepic: the album picture now carries every uploaded result (single photo, layout, HD picture)
        AlbumResponse saved = (AlbumResponse) export.processViewModel.album.getValue();
        assertEquals("1", saved.getWmident());
        assertEquals(export.resUrl, saved.getResurl());
        assertEquals(export.listUrl, saved.getListurl());
        assertEquals(export.wmUrl, saved.getWmurl());
        assertFalse(saved.getResurl().isEmpty() || saved.getListurl().isEmpty());

        // 高清: the HD picture the app asked for, 3x a spec up to 350 px wide
        export.findViewById(R.id.address_layout).performClick();
        save(export);
        assertEquals("885x1239", pixels(export.sourceSuffix));
        // 排版: a 6-inch sheet at the spec's 300 dpi
        export.findViewById(R.id.pay_layout).performClick();
        assertEquals(export.getString(2131690044), save(export));
        assertEquals("1800x1200", pixels(export.typesettingPath));

        // a picture that can't be downloaded: the saving dialog closes
        export.findViewById(R.id.logistics_layout).performClick();
        export.previewUrl = StubServer.baseUrl() + "/static/missing.jpg";
        export.findViewById(R.id.order_id_text).performClick();
        ExportSteps.assertLoadingCloses();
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
