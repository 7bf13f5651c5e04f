package app.ui.listener;

import android.content.Context;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import java.util.List;

/**
 * Holds no state, so the shared INSTANCE can serve every caller.
 */
public final class SpecListHandler implements c.k.a.c_2 {
    public static final SpecListHandler INSTANCE = new SpecListHandler();

    @Override
    public final void a(Context context, Object data, c.k.a.d_2 holder) {
        List list = (List) data;
        String str = SpecDetailsActivity.TAG;
        ((c.k.a.h.a_2) holder).a();
    }
}
