package com.dralafen.hmidphoto;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.order.viewmodel.AlbumViewModel;
import app.order.viewmodel.UploadViewModel;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.model.AlbumResponse;
import com.dralafen.hmidphoto.mvvm.model.UploadImageBean;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** Steps the electronic-photo, export and VIP tests share. */
final class ExportSteps {
    private ExportSteps() { }

    /**
     * Puts a 一寸 (spec 1) picture in the signed-in user's album as the make flow leaves it: the
     * photo uploaded with the app's own uploader (OSS), then saved with the app's AlbumViewModel
     * (managepic, wmident "0"); clothes = the chosen clothes' name or "".
     */
    static AlbumResponse saveToAlbum(FragmentActivity main, String clothes) throws Exception {
        ViewModelProvider models = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory());
        UploadViewModel uploader = models.get(UploadViewModel.class);
        String path = AppHost.writePhoto().getAbsolutePath();
        UploadImageBean up = Observable.<UploadImageBean>create(e -> uploader.uploadImage(path, "source", 0, e)).blockingFirst();
        AlbumViewModel album = models.get(AlbumViewModel.class);
        AlbumResponse[] saved = new AlbumResponse[1];
        album.album.observe(main, a -> saved[0] = (AlbumResponse) a);
        album.savePic(main, "", "一寸", up.getUrl(), "", "", "", "", up.getUrl(), 1, clothes,
                "[25,35]", "[295,413]", "", "", "0", "", PrefsUtils.getUserId(main));
        assertTrue("picture saved to the album", AppHost.waitFor(() -> saved[0] != null, 10));
        return saved[0];
    }

    /** Mine tab -> 我的相册: answers the album once its first picture is shown. */
    static AlbumActivity openAlbum(Activity main) throws Exception {
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.fragment_notifications);
        AppHost.waitFor(() -> false, 1);
        main.findViewById(2131230890).performClick();
        AlbumActivity album = (AlbumActivity) AppHost.followStarted(5).get();
        assertTrue("album loaded", AppHost.waitFor(() -> album.albumList.size() > 0 && album.picId != null, 10));
        return album;
    }

    /** The user allows storage access at the system prompt. */
    static void grantStorage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    private static final List<Activity> screens = new ArrayList<>();

    /** Notes every screen the app opens from now on (call before the app starts). */
    static void trackScreens() {
        screens.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                screens.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) { }

            @Override
            public void onActivityResumed(Activity activity) { }

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivityStopped(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }

            @Override
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * Destroys every screen the test opened that is not destroyed yet (finished ones included).
     * The app's pay bus (EventBusHelper) and EventBus are process-wide, so a pay screen of an
     * earlier test would otherwise still answer this test's pay results; on a device a screen is
     * destroyed once it is left.
     */
    static void closeAll() {
        for (Activity a : screens) {
            if (!a.isDestroyed()) {
                ReflectionHelpers.callInstanceMethod(Activity.class, a, "performDestroy");
            }
        }
        screens.clear();
    }

    /** The toast the user was shown (any of this test's, so a late toast of another screen cannot hide it). */
    static void assertToast(String text) {
        assertTrue("toast \"" + text + "\" (last: " + ShadowToast.getTextOfLatestToast() + ")", ShadowToast.showedToast(text));
    }

    /** The loading dialog the app just showed closes. */
    static void assertLoadingCloses() {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("loading shown", loading instanceof ProgressDialog && loading.isShowing());
        assertTrue("loading dialog closed", AppHost.waitFor(() -> !loading.isShowing(), 15));
    }

    /** The class name of the next activity the app started, without taking it. */
    static String nextStarted() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
