/*
 * Checks three rules of the make flow. The first is the scale the scan screen asks the cut-out
 * for, seen through the mask bytes it leaves in AppConfig.keyBytes. The second is the photo name
 * dialog's checks and its cut to eight characters. The third is the back key's confirmation, which
 * clears the mask on leaving. Each test enters the app through AppHost against the class-wide stub
 * server, with a fixed Android id written before it.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import app.config.AppConfig;
import app.databinding.TabPagerBinding;
import app.ui.dialog.FileNameDialog;
import app.ui.dialog.TwoButtonDialog;

import com.dralafen.hmidphoto.mvvm.view.activity.MakePhotoNewActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ScanResultActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The make flow's rules: the size the cut-out is asked for, the photo name rules, and leaving the make screen. */
@RunWith(RobolectricTestRunner.class)
public class MakePhotoRulesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void deviceId() {
        // Written before every test, so each one starts with the same Android id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
    }

    /** What SpecDetailsActivity hands the scan screen for 一寸 and a picked picture. */
    static Intent scanIntent(File photo) {
        // Spec 1 at 295 x 413 px, 25 x 35 mm and 300 dpi; makeScreen below passes the same
        // numbers.
        return new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("localPicPath", photo.getAbsolutePath()).putExtra("file_name", photo.getName())
                .putExtra("spec_id", 1).putExtra("spec_name", "一寸").putExtra("px_width", 295).putExtra("px_height", 413)
                .putExtra("size_width", 25).putExtra("size_height", 35).putExtra("file_min", 0).putExtra("file_max", 0)
                .putExtra("dpi", 300);
    }

    /** Scans a picture of the given size and answers the size of the beauty mask the server drew for it. */
    static int[] maskSizeFor(int w, int h) throws Exception {
        // The scan screen uploads the picture and asks for the cut-out; the next screen it starts
        // is the make screen, so reaching it means the mask has arrived.
        AppHost.start(scanIntent(MakePhotoTest.facePhoto(w, h)));
        assertTrue(AppHost.followStarted(30).get() instanceof MakePhotoNewActivity);
        // keyBytes holds the mask as encoded image bytes, so ImageIO decodes it to read its size.
        BufferedImage mask = ImageIO.read(new ByteArrayInputStream(AppConfig.keyBytes));
        return new int[] {mask.getWidth(), mask.getHeight()};
    }

    @Test
    public void cutOutIsAskedForAtAScaleSetByThePhotoSize() throws Exception {
        // The app goes through start-up first, because the scan screen is started directly, not
        // from the home screen.
        AppHost.enterApp();
        // up to 525 px wide doubles, then a height over 1500 is brought back to 1500 at the photo's ratio
        int[] tall = maskSizeFor(400, 900);
        assertEquals(666, tall[0]);
        assertEquals(1500, tall[1]);
        // 526..1050 px wide keeps its size
        int[] mid = maskSizeFor(600, 800);
        assertEquals(600, mid[0]);
        assertEquals(800, mid[1]);
        // wider than 1050 px is scaled to 1500 px high
        int[] wide = maskSizeFor(1200, 1600);
        assertEquals(1125, wide[0]);
        assertEquals(1500, wide[1]);
    }

    /** The make screen as the scan screen opens it, for a picture the server holds. */
    static MakePhotoNewActivity makeScreen() throws Exception {
        AppHost.enterApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakePhotoNewActivity.class)
                .putExtra("spec_id", 1).putExtra("pic_name", "face_300x400.jpg").putExtra("px_width", 295)
                .putExtra("px_height", 413).putExtra("size_width", 25).putExtra("size_height", 35).putExtra("dpi", 300)
                .putExtra("source_file", "upload/face.jpg").putExtra("original_file", "/sdcard/face.jpg")
                .putExtra("big_pic_wm_url1", StubServer.baseUrl() + "/static/avatar.png").putExtra("clothes", "")
                .putExtra("color_type", "1").putExtra("analytics_source", "首页");
        // A one-byte non-null value, so the back test can see leaving set it to null.
        AppConfig.keyBytes = new byte[] {1};
        return (MakePhotoNewActivity) AppHost.start(intent).get();
    }

    @Test
    public void photoNameIsCheckedAndCutToEightCharacters() throws Exception {
        MakePhotoNewActivity make = makeScreen();
        TabPagerBinding b = (TabPagerBinding) make.binding;
        // The title is the first eight characters of pic_name: "face_300x400.jpg" becomes
        // "face_300".
        assertEquals("face_300", b.secondTitle.getText().toString());

        b.secondIcon.performClick();
        FileNameDialog dialog = (FileNameDialog) ShadowDialog.getLatestDialog();
        assertEquals("face_300", dialog.nameInput.getText().toString());
        // A name of blanks only is refused with one toast; a name with ".jpg" is refused with
        // another.
        dialog.nameInput.setText("   ");
        dialog.confirmButton.performClick();
        assertEquals(make.getString(2131690062), ShadowToast.getTextOfLatestToast());
        dialog.nameInput.setText("我的.jpg");
        dialog.confirmButton.performClick();
        assertEquals(make.getString(2131690074), ShadowToast.getTextOfLatestToast());
        // A refused name leaves the dialog open and the title unchanged.
        assertTrue("stays open for correction", dialog.isShowing());
        assertEquals("face_300", b.secondTitle.getText().toString());

        // Surrounding spaces are trimmed and the 11 remaining characters are cut to their first
        // eight.
        dialog.nameInput.setText("  我的护照照片二零二四年  ");
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("我的护照照片二零", b.secondTitle.getText().toString());
        // The fragment's picName takes the new name too, not only the title view.
        assertEquals("我的护照照片二零", make.photoFragment.picName);
    }

    @Test
    public void backAsksBeforeLeavingAndLeavingDropsTheMask() throws Exception {
        MakePhotoNewActivity make = makeScreen();
        make.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof TwoButtonDialog);
        ((TwoButtonDialog) first).cancelView.performClick();
        assertFalse(first.isShowing());
        assertFalse("back alone does not leave", make.isFinishing());

        make.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TwoButtonDialog second = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        // Each back press builds a new dialog rather than reshowing the first.
        assertTrue(second != first);
        second.confirmView.performClick();
        assertTrue(make.isFinishing());
        // Confirming finishes the screen and drops the mask both from AppConfig and from the
        // fragment.
        assertNull(AppConfig.keyBytes);
        assertNull(make.photoFragment.maskData);
    }
}
