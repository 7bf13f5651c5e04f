/*
 * Receives each new city list for an AddressDialog and stores it. It builds the city names in the
 * same order, so a wheel position indexes the list, and loads them into the second wheel. A new
 * CitySelectedListener is attached on every update.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.CityResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅市级列表数据
 */
public final class CityListObserver implements Observer<List<CityResponse>> {
    public final AddressDialog owner;

    public CityListObserver(AddressDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(List<CityResponse> cityList) {
        this.owner.cities = cityList;
        this.owner.cityNames = new ArrayList<>();
        for (CityResponse resp : this.owner.cities) {
            this.owner.cityNames.add(resp.getCityname());
        }
        this.owner.binding.secondWheel.resetDataFromTop(this.owner.cityNames);
        this.owner.binding.secondWheel.setOnWheelItemSelectedListener(
                new CitySelectedListener(this.owner));
    }
}
