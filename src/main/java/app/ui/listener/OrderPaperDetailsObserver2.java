/*
 * Builds and sends an order request for OrderPaperDetailsActivity each time its observed Boolean
 * fires, whatever its value. A non-empty clothes value selects a ChangeClothesRequest sent through
 * changeClothes. Otherwise a MakeCheckRequest is sent through requestMakeCheck. Both requests are
 * built from the same activity fields and are serialized to JSON with Gson before paymentViewModel
 * receives them.
 */
package app.ui.listener;

import app.util2.BackgroundColorRepository;
import androidx.lifecycle.Observer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.idphoto.FairLevel;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesRequest;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckRequest;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.CommonUtils;

public final class OrderPaperDetailsObserver2 implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsObserver2(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        Boolean saved = (Boolean) object;
        // A null or empty clothes value falls into the MakeCheckRequest branch.
        if (!TextUtils.isEmpty(activity.clothes)) {
            // createFairLevel receives the sheet level, the rates and the zzjy, express and print
            // prices. Its argument order passes rate3 before rate2, so keep this order when
            // editing. A null result switches to the constructors that take no FairLevel.
            FairLevel fairLevelVo = BackgroundColorRepository.createFairLevel(activity.sheetLevel, activity.rate1,
                    activity.rate3, activity.zzjyPrice, activity.expressPrice, activity.rate2, activity.printPrice);
            // Two checks choose one of four constructors. A custom spec, as judged by isCustomSpec
            // from the context and specId, adds pxWidth, pxHeight and dpi. A non-null FairLevel
            // adds fairLevelVo. For example, a custom spec with a null FairLevel uses picId,
            // specId, pxWidth, pxHeight, dpi, clothes and colorList.
            ChangeClothesRequest requestBean = CommonUtils.isCustomSpec(activity.context, activity.specId) ?
                    (fairLevelVo != null ? new ChangeClothesRequest(
                            activity.picId, activity.specId,
                            activity.pxWidth, activity.pxHeight, activity.dpi,
                            activity.clothes, fairLevelVo, activity.colorList) :
                            new ChangeClothesRequest(
                                    activity.picId, activity.specId,
                                    activity.pxWidth, activity.pxHeight, activity.dpi,
                                    activity.clothes, activity.colorList)) :
                    (fairLevelVo != null ? new ChangeClothesRequest(
                            activity.picId, activity.specId,
                            activity.clothes, fairLevelVo, activity.colorList) :
                            new ChangeClothesRequest(
                                    activity.picId, activity.specId,
                                    activity.clothes, activity.colorList));
            // A new Gson serializes the request, and the resulting string goes to the view model
            // together with the activity.
            String params = new Gson().toJson(requestBean);
            activity.paymentViewModel.changeClothes(activity, params);
        } else {
            FairLevel fairLevelVo = BackgroundColorRepository.createFairLevel(activity.sheetLevel, activity.rate1,
                    activity.rate3, activity.zzjyPrice, activity.expressPrice, activity.rate2, activity.printPrice);
            // This is the same four-way choice as above, without clothes. For example, a standard
            // spec with a FairLevel sends picId, specId, fairLevelVo and colorList.
            MakeCheckRequest requestBean = CommonUtils.isCustomSpec(activity.context, activity.specId) ?
                    (fairLevelVo != null ? new MakeCheckRequest(
                            activity.picId, activity.specId,
                            activity.pxWidth, activity.pxHeight, activity.dpi,
                            fairLevelVo, activity.colorList) :
                            new MakeCheckRequest(
                                    activity.picId, activity.specId,
                                    activity.pxWidth, activity.pxHeight, activity.dpi,
                                    activity.colorList)) :
                    (fairLevelVo != null ? new MakeCheckRequest(
                            activity.picId, activity.specId,
                            fairLevelVo, activity.colorList) :
                            new MakeCheckRequest(
                                    activity.picId, activity.specId,
                                    activity.colorList));
            // The JSON string goes to requestMakeCheck instead of changeClothes, which is the only
            // other difference between the branches.
            String params = new Gson().toJson(requestBean);
            activity.paymentViewModel.requestMakeCheck(activity, params);
        }
    }
}
