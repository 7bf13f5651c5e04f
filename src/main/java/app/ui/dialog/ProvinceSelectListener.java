/*
 * Reacts to a province pick on the first wheel. It stores the picked name, clears the lower levels
 * and requests that province's area list, passing the reply to a CategoryListCallback on the
 * AddressDialog's viewModel. A shared counter lets only the reply to the latest pick through.
 */
package app.ui.dialog;

import app.network.ApiClient;
import app.network.BaseResponseParserFive;
import app.order.viewmodel.AddressViewModel;
import app.order.viewmodel.CategoryListCallback;

import app.util.JsonUtils;

import com.wx.wheelview.widget.WheelView;

import java.util.HashMap;

import com.uber.autodispose.ObservableSubscribeProxy;
import app.util2.BackgroundColorRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProvinceSelectListener implements WheelView.OnWheelItemSelectedListener {
    public final AddressDialog dialog;
    /** Static: ProvinceObserver makes a new listener per province list, and an older one's reply must lose too. */
    private static int cityRequest;

    public ProvinceSelectListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(int position, Object o) {
        /* 省份发生变化后只刷新城市列表；原有区域字段在这里清空，避免旧市区覆盖新省份。 */

        AddressDialog dialog = this.dialog;
        // Cleared so that a confirm before the new city reply cannot pass the non-empty check in
        // AddAddressClickListener.
        dialog.cityName = "";
        dialog.provinceName = "";
        dialog.title = (String) o;
        // position indexes provinces, which ProvinceObserver fills in wheel order.
        String shengId = dialog.provinces.get(position).getProvincecode();
        AddressViewModel viewModel = dialog.viewModel;
        // Pick A takes request 1 and pick B request 2; if A's reply arrives last, 1 != 2 and the
        // filter drops it.
        final int request = ++cityRequest;
        HashMap map = JsonUtils.newParamMap("provincecode", shengId, "citycode", "");
        map.put("areacode", "");
        ((ObservableSubscribeProxy) ApiClient.getApi().getAreaList(map)
                .map(BaseResponseParserFive.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> request == cityRequest)
                .as(BackgroundColorRepository.autoDisposeOnDestroy(dialog)))
                .subscribe(new CategoryListCallback(viewModel, viewModel));
    }
}
