/*
 * Receives each new district list for an AddressDialog and stores it on the dialog. It builds a
 * name list in the same order, loads it into the third wheel, hooks up area selection and then
 * calls the dialog's setupAreaWheel.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.AreaResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅区县列表数据
 */
public final class AreaListObserver implements Observer<List<AreaResponse>> {
    public final AddressDialog owner;

    public AreaListObserver(AddressDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(List<AreaResponse> areaList) {
        this.owner.areas = areaList;
        // A fresh name list on every update keeps wheel position i matching areas.get(i); an empty
        // list gives an empty name list.
        this.owner.areaNames = new ArrayList<>();
        for (AreaResponse resp : this.owner.areas) {
            this.owner.areaNames.add(resp.getAreaname());
        }
        this.owner.binding.thirdWheel.resetDataFromTop(this.owner.areaNames);
        this.owner.binding.thirdWheel.setOnWheelItemSelectedListener(
                new AreaSelectedListener(this.owner));

        this.owner.setupAreaWheel();
    }
}
