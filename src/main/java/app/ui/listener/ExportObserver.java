package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

public final class ExportObserver implements b.o.p {
    public final ExportActivity activity;

    public ExportObserver(ExportActivity exportActivity) {
        this.activity = exportActivity;
    }

    /**
     * The value is ignored. A null or empty clothes exports without clothes; anything else exports
     * with them.
     */
    @Override
    public final void onChanged(Object obj) {
        ExportActivity exportActivity = this.activity;
        if (TextUtils.isEmpty(exportActivity.clothes)) {
            exportActivity.exportWithoutClothes();
        } else {
            exportActivity.exportWithClothes();
        }
    }
}
