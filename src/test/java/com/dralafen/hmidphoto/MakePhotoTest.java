package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;
import app.databinding.FragmentBeautyBinding;
import app.databinding.HeaderPanelBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.SpecDetailsBinding;
import app.databinding.TabPagerBinding;
import app.home.callbacks.BeautyFragment;
import app.home.callbacks.HomeFragment;
import app.ui.dialog.PrivacyDialogFragment;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.CustomCameraActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MakePhotoNewActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ScanResultActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Make an ID photo from an album picture: spec details, the picker, upload and cut-out,
 * beauty, clothes, the save dialog and the electronic / print entries; the camera button opens
 * the camera screen (taking a picture needs a device camera).
 */
@RunWith(RobolectricTestRunner.class)
public class MakePhotoTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** A device has an Android id; the app registers the device with it and keeps its pictures under that device. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
    }

    /** A face-like portrait as a JPEG in the device's Pictures folder: background, hair, face, eyes, shoulders. */
    static File facePhoto(int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x4A90D9));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0x2B2B2B));
        g.fillOval(w / 4, h / 8, w / 2, h / 2);
        g.setColor(new Color(0xF1C8A5));
        g.fillOval(w * 3 / 10, h / 5, w * 2 / 5, h * 2 / 5);
        g.setColor(Color.BLACK);
        g.fillOval(w * 2 / 5, h * 7 / 20, w / 20, h / 40);
        g.fillOval(w * 11 / 20, h * 7 / 20, w / 20, h / 40);
        g.setColor(new Color(0xB0505A));
        g.fillRect(w * 9 / 20, h / 2, w / 10, h / 80 + 1);
        g.setColor(new Color(0x303A50));
        g.fillOval(w / 8, h * 3 / 5, w * 3 / 4, h / 2);
        g.dispose();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "face_" + w + "x" + h + ".jpg");
        ImageIO.write(img, "jpg", file);
        return file;
    }

    /** Home -> 一寸 -> album button -> the picker, answered with the picture as the user picks it. */
    static SpecDetailsActivity pickFromAlbum(String path) throws Exception {
        HomeFragment home = BrowseSpecsTest.home();
        ((HomeFragmentBinding) home.binding).layoutCore1.performClick();
        SpecDetailsActivity details = BrowseSpecsTest.details();
        // the user allowed storage when the app asked for it
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ((SpecDetailsBinding) details.binding).albumButton.performClick();
        Intent picker = Shadows.shadowOf(details).getNextStartedActivity();
        assertNotNull("picker opened", picker);
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        Shadows.shadowOf(details).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        return details;
    }

    /** Drags a seek bar from its start to the given fraction of its width, as a finger does. */
    static void drag(SeekBar bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float x0 = bar.getPaddingLeft();
        float x1 = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y, 0));
    }

    static void save(MakePhotoNewActivity make, boolean electronic) {
        ((TabPagerBinding) make.binding).firstTitle.performClick();
        AppHost.waitFor(() -> false, 1);
        DialogFragment dialog = (DialogFragment) make.photoFragment.getChildFragmentManager().findFragmentByTag("SavePhotoFragment");
        assertNotNull("save dialog", dialog);
        HeaderPanelBinding b = (HeaderPanelBinding) ((PrivacyDialogFragment) dialog).binding;
        (electronic ? b.headerLayout : b.bodyLayout).performClick();
    }

    @Test
    public void albumPhotoBecomesIdPhotoAndOpensElectronicAndPrintEntries() throws Exception {
        File face = facePhoto(300, 400);
        pickFromAlbum(face.getAbsolutePath());

        ScanResultActivity scan = (ScanResultActivity) AppHost.followStarted(10).get();
        assertEquals(1, scan.specId);
        assertEquals(300, scan.imageWidth);
        // upload policy, form upload and the cut-out (passthrough key 3) lead on to the make screen
        Activity next = AppHost.followStarted(30).get();
        assertTrue(next instanceof MakePhotoNewActivity);
        assertTrue("scan page closed", scan.isFinishing());
        assertTrue(scan.sourceFile.startsWith("upload/"));
        // a 300 px wide picture is asked for at three times its size: the mask comes back 900 x 1200
        BufferedImage mask = ImageIO.read(new ByteArrayInputStream(AppConfig.keyBytes));
        assertEquals(900, mask.getWidth());
        assertEquals(1200, mask.getHeight());

        MakePhotoNewActivity make = (MakePhotoNewActivity) next;
        BeautyFragment beauty = make.photoFragment;
        assertTrue("cut-out loaded", AppHost.waitFor(() -> beauty.processedBitmap != null, 15));
        FragmentBeautyBinding fb = (FragmentBeautyBinding) beauty.binding;
        assertEquals("295px", fb.pxWidthText.getText().toString());

        // 美白 to 80: the beauty engine redraws the photo
        BrowseSpecsTest.tapRow(fb.beautyRecycler, 1);
        assertEquals("美白", beauty.currentBeauty.getBeautyName());
        drag(fb.beautySeekBar, 0.8f);
        assertTrue(beauty.skinWhiteLevel > 50);
        assertEquals(String.valueOf(beauty.skinWhiteLevel), fb.progressText.getText().toString());
        assertNotNull(beauty.beautifiedBitmap);
        assertNotSame(beauty.processedBitmap, beauty.beautifiedBitmap);

        // 服装 -> the first clothes: the changed photo comes back and the loading dialog is closed
        make.findViewById(2131231526).performClick();
        BrowseSpecsTest.tapRow(fb.clothingRecycler, 0);
        assertTrue("clothes changed", AppHost.waitFor(() -> beauty.changeClothesResponse != null, 15));
        AppHost.waitFor(() -> false, 1);
        assertTrue("no loading dialog left", !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());

        // save as an electronic photo: the transparent copy is saved, the pictures uploaded, the album entry made
        save(make, true);
        Activity ele = AppHost.followStarted(30).get();
        assertTrue(ele instanceof PayEleActivity);
        String picId = ele.getIntent().getStringExtra("pic_id");
        assertTrue(picId != null && !picId.isEmpty());
        // the album entry keeps the spec's pixel size under px and its millimetres under size
        assertEquals("[295,413]", beauty.colorViewModel.album.getValue().getPx());
        assertEquals("[25,35]", beauty.colorViewModel.album.getValue().getSize());
        // the saved photo is in the object storage, where the album entry points
        String wmUrl = ele.getIntent().getStringExtra("wm_url");
        assertTrue(wmUrl, wmUrl.startsWith(PrefsUtils.getEndPoint()));
        assertNotNull(ImageIO.read(new java.net.URL(wmUrl)));
        File[] saved = new File(FileUtils.picturesPath).listFiles((d, n) -> n.contains("_透明"));
        assertTrue("transparent copy saved", saved != null && saved.length > 0);
        // from a JPEG too, the cut-out keeps its transparency, so the photo shows the chosen background
        assertTrue(saved[0].getName(), saved[0].getName().endsWith(".png"));
        assertEquals(0, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(0, 0) >>> 24);

        // back on the make screen, the print entry takes the same album entry
        save(make, false);
        Activity paper = AppHost.followStarted(30).get();
        assertTrue(paper instanceof PayPaperActivity);
        assertEquals(picId, paper.getIntent().getStringExtra("pic_id"));
        assertEquals("制作", paper.getIntent().getStringExtra("entrance"));
    }

    @Test
    public void cameraButtonOpensTheCameraScreen() throws Exception {
        HomeFragment home = BrowseSpecsTest.home();
        ((HomeFragmentBinding) home.binding).layoutCore1.performClick();
        SpecDetailsActivity details = BrowseSpecsTest.details();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ((SpecDetailsBinding) details.binding).cameraButton.performClick();
        Activity camera = AppHost.followStarted(5).get();
        assertTrue(camera instanceof CustomCameraActivity);
        assertTrue("camera screen stays open", !camera.isFinishing());
    }

    @Test
    public void pickedFileThatCannotBeReadShowsErrorAndStays() throws Exception {
        SpecDetailsActivity details = pickFromAlbum(new File(FileUtils.tempPath, "gone.jpg").getAbsolutePath());
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5);
        assertEquals(details.getString(2131690095), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(!details.isFinishing());
    }
}
