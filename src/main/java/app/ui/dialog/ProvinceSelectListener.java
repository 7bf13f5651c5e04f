package app.ui.dialog;

import app.network.ApiClient;
import app.network.BaseResponseParserFive;
import app.order.viewmodel.AddressViewModel;
import app.ui.dialog.CityListObserver;

import common.util.JsonUtils;

import com.wx.wheelview.widget.WheelView;

import java.util.HashMap;

public final class ProvinceSelectListener implements WheelView.OnWheelItemSelectedListener {
    public final AddressDialog dialog;

    public ProvinceSelectListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(int position, Object o) {
        /* 省份发生变化后只刷新城市列表；原有区域字段在这里清空，避免旧市区覆盖新省份。 */

        AddressDialog dialog = this.dialog;
        dialog.cityName = "";
        dialog.provinceName = "";
        dialog.title = (String) o;
        String shengId = dialog.provinces.get(position).getProvincecode();
        AddressViewModel viewModel = dialog.viewModel;
        HashMap map = JsonUtils.newParamMap("provincecode", shengId, "citycode", "");
        map.put("areacode", "");
        ((c.i.a.k_2) ApiClient.getApi().getAreaList(map)
                .g(BaseResponseParserFive.INSTANCE)
                .l(d.a.t.a_2.a)
                .i(d.a.n.b.a_2.a())
                .e(b.u.r.e(dialog)))
                .c(new CityListObserver(viewModel, viewModel));
    }
}
