/*
 * Reacts to a second-wheel pick by clearing cityName, storing the chosen name in provinceName and
 * requesting that city's districts on an IO thread. The reply is mapped by ResponseMapper and
 * observed on the main thread. It is dropped if a newer pick has started, and otherwise handed to
 * a SpecCategoryCallback built from the dialog's view model.
 */
package app.ui.dialog;

import app.network.ApiClient;
import app.network.ResponseMapper;
import app.order.viewmodel.AddressViewModel;
import app.order.viewmodel.SpecCategoryCallback;

import com.wx.wheelview.widget.WheelView;

import java.util.HashMap;

import com.uber.autodispose.ObservableSubscribeProxy;
import app.util2.BackgroundColorRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 地址第二级，选择城市
 */
public final class CitySelectedListener implements WheelView.OnWheelItemSelectedListener {
    public final AddressDialog owner;
    /** Static: CityListObserver makes a new listener per city list, and an older one's reply must lose too. */
    private static int areaRequest;

    public CitySelectedListener(AddressDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(int position, Object value) {
        // Cleared because a district picked under the previous city no longer applies to the new
        // one.
        this.owner.cityName = "";
        this.owner.provinceName = (String) value;
        // 根据市级编号，查询下级区县列表
        String code = this.owner.cities.get(position).getCitycode();
        AddressViewModel viewModel = this.owner.viewModel;
        // Example: picking city A takes request 1 and picking city B takes 2. If A's reply arrives
        // last, the filter sees 1 != 2 and drops it, so only B's districts reach the callback.
        final int request = ++areaRequest;
        HashMap map = new HashMap<>();
        map.put("provincecode", "");
        map.put("citycode", code);
        map.put("areacode", "");
        ((ObservableSubscribeProxy) ApiClient.getApi().getAreaList(map).map(ResponseMapper.TRANSFORMER)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(response -> request == areaRequest)
                .as(BackgroundColorRepository.autoDisposeOnDestroy(this.owner)))
                .subscribe(new SpecCategoryCallback(viewModel, viewModel));
    }
}
