package app.ui.listener;

import android.os.Handler;

import com.dralafen.hmidphoto.mvvm.view.activity.CustomCameraActivity;

import java.io.File;

import app.databinding.CameraBinding;
import app.util.TimeFormat;
import b.u.r;
import c.g.a.b_2;
import c.g.a.c_2;
import c.g.a.d_2;
import c.g.a.e_2;
import c.g.a.f_2;
import c.g.a.l_2;
import c.g.a.a_2;
import c.g.a.r.g_2;

/**
 * 自定义相机回调
 */
public class CustomCameraCallback extends b_2 {

    public final CustomCameraActivity activity;

    public CustomCameraCallback(CustomCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(d_2 info) {
        if (info.k) {
            ((CameraBinding) activity.binding).cameraView.setZoom(0);
        }
    }

    @Override
    public void a() {
    }

    @Override
    public void b(a_2 exception) {
    }

    @Override
    public void d(int gesture) {
    }

    /**
     * Names the PNG by the current formatted time under activity.permission. It then passes the
     * bytes, the target file, a Handler and a ResultHolder to g_2.a.
     */
    @Override
    public void e(l_2 picture) {
        picture.toString();
        String timeStr = r.v(TimeFormat.ALL_TIME_HMS);
        activity.photoPath = activity.permission + "/" + timeStr + "_证件照.png";
        File resultFile = new File(activity.photoPath);
        byte[] data2 = picture.a;
        c_2 options = f_2.a;
        // new Handler() binds to the calling thread's Looper, so this callback has to run on a
        // thread that has one.
        Handler handler = new Handler();
        ResultHolder runner = new ResultHolder(this);
        g_2.a(new e_2(data2, resultFile, handler, runner));
    }
}
