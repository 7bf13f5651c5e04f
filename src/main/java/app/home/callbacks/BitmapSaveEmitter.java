package app.home.callbacks;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;

import reactive.core.h_2;
import reactive.core.i_2;

public final class BitmapSaveEmitter implements i_2 {
    public final DefaultFragment viewModel;
    public final Bitmap bitmap;

    public BitmapSaveEmitter(DefaultFragment defaultFragment, Bitmap bitmap) {
        this.viewModel = defaultFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void a(h_2 emitter) {
        DefaultFragment defaultFragment = this.viewModel;
        Bitmap bitmap = this.bitmap;
        // The path is built as saveDir/picName plus a fixed suffix plus fileSuffix, and kept in
        // remark after the save.
        defaultFragment.remark = defaultFragment.saveDir + "/" + defaultFragment.picName + "_修改文件大小" + defaultFragment.fileSuffix;
        BitmapUtils.saveBitmap(defaultFragment.remark, bitmap);
        // Only a file that exists is passed to the media scanner, but true is emitted either way.
        if (FileUtils.fileExists(defaultFragment.remark)) {
            FileUtils.scanMediaFile(defaultFragment.context, defaultFragment.remark);
        }
        ((d.a.r.e.c.c_2.a_2) emitter).b(Boolean.TRUE);
    }
}
