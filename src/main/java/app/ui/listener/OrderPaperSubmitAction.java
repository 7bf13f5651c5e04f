package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import java.util.List;

public final class OrderPaperSubmitAction implements d.a.i_2 {
    public final List paths;
    public final int index;
    public final String name;
    public final OrderPaperDetailsActivity activity;

    public OrderPaperSubmitAction(OrderPaperDetailsActivity orderPaperDetailsActivity,
                                  List list, int idx, String str) {
        super();
        this.activity = orderPaperDetailsActivity;
        this.paths = list;
        this.index = idx;
        this.name = str;
    }

    @Override
    public final void a(d.a.h_2 emitter) {
        // Takes the path at this index from the list, so an index outside the list throws. The
        // emitter is passed to addToCart together with the same index.
        String picpath = (String) this.paths.get(this.index);
        activity.cartViewModel.addToCart(picpath, this.name, this.index, emitter);
    }
}
