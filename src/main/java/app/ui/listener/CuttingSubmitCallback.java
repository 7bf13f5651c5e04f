package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class CuttingSubmitCallback implements d.a.q.b_2 {
    public final CuttingSubmitActivity activity;

    /**
     * Builds one source per entry, cropFilePath first and then payToken. Each source gets its list
     * index and "basecolor2", and all are combined into one upload. The Boolean is not read.
     */
    @Override
    public final void a(Object obj) {
        CuttingSubmitActivity cuttingSubmitActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(cuttingSubmitActivity);
        ArrayList sources = new ArrayList();
        sources.add(cuttingSubmitActivity.cropFilePath);
        sources.add(cuttingSubmitActivity.payToken);
        d.a.f_2[] sourceList = new d.a.f_2[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            sourceList[i] = new d.a.r.e.c.c_2<>(new CuttingSubmitSubscriber2(cuttingSubmitActivity, sources, i, "basecolor2"));
        }
        d.a.f_2.f(sourceList).l(d.a.n.b.a_2.a()).c(new UploadImageSubscriber(cuttingSubmitActivity, sourceList));
    }

    public CuttingSubmitCallback(CuttingSubmitActivity cuttingSubmitActivity) {
        this.activity = cuttingSubmitActivity;
    }
}
