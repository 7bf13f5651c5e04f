package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mobile.app.base.BaseBindingDialogFragment;
import app.databinding.WheelPickerDialogBinding;
import app.network.ApiClient;
import com.mobile.app.network.ResponseParser;
import app.order.viewmodel.AddressViewModel;
import com.mobile.app.ui.viewmodel.RegionObserver;

import com.wx.wheelview.widget.WheelView;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.AreaResponse;
import com.dralafen.hmidphoto.mvvm.model.CityResponse;
import com.dralafen.hmidphoto.mvvm.model.ProvinceResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom-anchored picker with three wheels for province, city and area. Region data is fetched
 * here and arrives through AddressViewModel's LiveData.
 */
public class AddressDialog extends BaseBindingDialogFragment {

    public List<ProvinceResponse> provinces = new ArrayList<>();
    public List<CityResponse> cities = new ArrayList<>();
    public List<AreaResponse> areas = new ArrayList<>();

    public List<String> provinceNames = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<String> areaNames = new ArrayList<>();

    public String title;

    public String provinceName, cityName;

    public AddressViewModel viewModel;

    public RegionListener regionListener;

    // Inflates the layout and binds its required views
    @Override
    public b.x.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427430, container, false);
        // id tracks the current lookup, so the exception reports the first missing view.
        int id = R.id.btn_modify;
        TextView btnModify = (TextView) view.findViewById(R.id.btn_modify);
        if (btnModify != null) {
            id = 2131231804;
            WheelView firstWheel = (WheelView) view.findViewById(2131231804);
            if (firstWheel != null) {
                id = 2131231805;
                WheelView secondWheel = (WheelView) view.findViewById(2131231805);
                if (secondWheel != null) {
                    id = 2131231806;
                    WheelView thirdWheel = (WheelView) view.findViewById(2131231806);
                    if (thirdWheel != null) {
                        return new WheelPickerDialogBinding((FrameLayout) view, btnModify, firstWheel, secondWheel, thirdWheel);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // Each wheel starts with seven blank rows, one for every visible row of setWheelSize(7),
        // so the wheels have content before the region data arrives.
        provinceNames = createEmptyList();
        cityNames = createEmptyList();
        areaNames = createEmptyList();

        ((WheelPickerDialogBinding) binding).firstWheel.setWheelAdapter(new c.j.a.a.a_2(context));
        ((WheelPickerDialogBinding) binding).firstWheel.setSkin(WheelView.i_2.None);
        ((WheelPickerDialogBinding) binding).firstWheel.setWheelSize(7);
        ((WheelPickerDialogBinding) binding).firstWheel.setLoop(false);
        ((WheelPickerDialogBinding) binding).firstWheel.setWheelData(provinceNames);
        WheelView.j_2 wheelStyle = new WheelView.j_2();
        wheelStyle.c = Color.parseColor("#333333");
        wheelStyle.b = Color.parseColor("#999999");
        wheelStyle.e = 16;
        wheelStyle.d = 12;
        wheelStyle.a = Color.parseColor("#dcdcdc");
        ((WheelPickerDialogBinding) binding).firstWheel.setStyle(wheelStyle);
        ((WheelPickerDialogBinding) binding).firstWheel.setSelection(0);

        ((WheelPickerDialogBinding) binding).secondWheel.setWheelAdapter(new c.j.a.a.a_2(context));
        ((WheelPickerDialogBinding) binding).secondWheel.setSkin(WheelView.i_2.None);
        ((WheelPickerDialogBinding) binding).secondWheel.setWheelSize(7);
        ((WheelPickerDialogBinding) binding).secondWheel.setLoop(false);
        ((WheelPickerDialogBinding) binding).secondWheel.setWheelData(cityNames);
        WheelView.j_2 cityWheelStyle = new WheelView.j_2();
        cityWheelStyle.c = Color.parseColor("#333333");
        cityWheelStyle.b = Color.parseColor("#999999");
        cityWheelStyle.e = 16;
        cityWheelStyle.d = 12;
        cityWheelStyle.a = Color.parseColor("#dcdcdc");
        ((WheelPickerDialogBinding) binding).secondWheel.setStyle(cityWheelStyle);
        ((WheelPickerDialogBinding) binding).secondWheel.setSelection(0);

        // The area wheel is set up through setupAreaWheel, with the same size, loop and colour
        // settings as the first two wheels.
        setupAreaWheel();

        // Request the region list; empty codes ask for every level
        HashMap map = new HashMap();
        // The observer receives viewModel, so configureDialog must already have assigned it.
        // Otherwise results go to a null model.
        map.put("provincecode", "");
        map.put("citycode", "");
        map.put("areacode", "");
        ((c.i.a.k_2) ApiClient.getApiService().getRegion(map).g(ResponseParser.INSTANCE).l(d.a.t.a_2.a).i(d.a.n.b.a_2.a()).e(b.u.r.e(this)))
                .c(new RegionObserver(viewModel, viewModel));
    }

    @Override
    public void setWindowStyle() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The picker sits at the bottom of the screen and spans its full width.
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void bindClickListeners() {
        ((WheelPickerDialogBinding) binding).titleText.setOnClickListener(new AddAddressClickListener(this));
    }

    @Override
    public void configureDialog() {
        // Get the view model from this fragment's store, creating it when absent
        b.o.z factory = new b.o.b0();
        b.o.d0 viewModelStore = getViewModelStore();
        String canonicalName = AddressViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, and those cannot form a store
        // key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key uses ViewModelProvider's default-key prefix. This shares one AddressViewModel
        // per fragment store with any other lookup made the same way.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        b.o.x model = viewModelStore.a.get(key);
        // An existing model of the right type is reused, so observers and loaded data survive a
        // second call.
        if (AddressViewModel.class.isInstance(model)) {
            if (factory instanceof b.o.c0) {
                ((b.o.c0) factory).b(model);
            }
        } else {
            // Reached when the key is empty or holds a model of another type. The new model takes
            // that slot.
            model = factory instanceof b.o.a0 ? ((b.o.a0) factory).c(key, AddressViewModel.class) : factory.a(AddressViewModel.class);
            b.o.x previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (AddressViewModel) model;

        // With this fragment as lifecycle owner, updates stop when the fragment is destroyed.
        viewModel.provinces.observe(this, new ProvinceObserver(this));
        viewModel.cities.observe(this, new CityListObserver(this));
        viewModel.areas.observe(this, new AreaListObserver(this));
    }

    /**
     * Seven entries, matching the wheel size of 7. Changing one without the other leaves blank or
     * missing rows.
     */
    public final List<String> createEmptyList() {
        List<String> emptyList = new ArrayList<>();
        emptyList.add("");
        emptyList.add("");
        emptyList.add("");
        emptyList.add("");
        emptyList.add("");
        emptyList.add("");
        emptyList.add("");
        return emptyList;
    }

    public final void setupAreaWheel() {
        ((WheelPickerDialogBinding) binding).thirdWheel.setWheelAdapter(new c.j.a.a.a_2(context));
        ((WheelPickerDialogBinding) binding).thirdWheel.setSkin(WheelView.i_2.None);
        ((WheelPickerDialogBinding) binding).thirdWheel.setWheelSize(7);
        ((WheelPickerDialogBinding) binding).thirdWheel.setLoop(false);
        ((WheelPickerDialogBinding) binding).thirdWheel.setWheelData(areaNames);
        WheelView.j_2 wheelStyle = new WheelView.j_2();
        wheelStyle.c = Color.parseColor("#333333");
        wheelStyle.b = Color.parseColor("#999999");
        wheelStyle.e = 16;
        wheelStyle.d = 12;
        wheelStyle.a = Color.parseColor("#dcdcdc");
        ((WheelPickerDialogBinding) binding).thirdWheel.setStyle(wheelStyle);
        ((WheelPickerDialogBinding) binding).thirdWheel.setSelection(0);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnRegionClickListener(RegionListener listener) {
        this.regionListener = listener;
    }

    public interface RegionListener {
    }

}
