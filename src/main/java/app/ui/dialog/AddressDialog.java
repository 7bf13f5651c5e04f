/*
 * A bottom-anchored dialog fragment with three non-looping wheels for picking a province, a city
 * and an area. configureDialog builds an AddressViewModel and registers observers on its
 * provinces, cities and areas live data, and each observer is given this dialog. initView styles
 * all three wheels the same way and gives each one seven blank placeholder rows. It then requests
 * the region list on an IO thread and delivers the result on the main thread to a RegionObserver
 * that wraps the view model. initView passes viewModel to that observer, so configureDialog must
 * run first or the observer receives null.
 */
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

import app.base.BaseBindingDialogFragment;
import app.databinding.WheelPickerDialogBinding;
import app.network.ApiClient;
import app.util.ToastUtils;
import app.network.ResponseParser;
import app.order.viewmodel.AddressViewModel;
import app.order.viewmodel.RegionObserver;

import com.wx.wheelview.widget.WheelView;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.util2.BackgroundColorRepository;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.AreaResponse;
import com.dralafen.hmidphoto.mvvm.model.CityResponse;
import com.dralafen.hmidphoto.mvvm.model.ProvinceResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressDialog extends BaseBindingDialogFragment<WheelPickerDialogBinding> {

    /**
     * Region model lists kept beside the name lists that the wheels display. They are public, and
     * the observers registered in configureDialog receive this dialog, so those observers can
     * reach them.
     */
    public List<ProvinceResponse> provinces = new ArrayList<>();
    public List<CityResponse> cities = new ArrayList<>();
    public List<AreaResponse> areas = new ArrayList<>();

    /**
     * Each of these is replaced in initView with a fresh seven-blank list, and that same list
     * instance is handed to its wheel through setWheelData.
     */
    public List<String> provinceNames = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<String> areaNames = new ArrayList<>();

    public String title;

    public String provinceName, cityName;

    /**
     * Assigned in configureDialog and scoped to this fragment, so it persists through
     * configuration changes of the fragment.
     */
    public AddressViewModel viewModel;

    /**
     * Stored by setOnRegionClickListener. The shown code never calls it.
     */
    public RegionListener regionListener;

    // Inflates the layout and binds its required views
    @Override
    public WheelPickerDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427430, container, false);
        // id always holds the ID of the view being looked up, so the exception names the first
        // missing one. For example, if btn_modify is found but the first wheel is not, id holds
        // the first wheel's ID when the throw runs.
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
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // Seven blank rows match the wheel size of 7 set below, so each visible slot has a row
        // before any region data arrives.
        provinceNames = createEmptyList();
        cityNames = createEmptyList();
        areaNames = createEmptyList();

        ((WheelPickerDialogBinding) binding).firstWheel.setWheelAdapter(new ArrayWheelAdapter(context));
        ((WheelPickerDialogBinding) binding).firstWheel.setSkin(WheelView.Skin.None);
        ((WheelPickerDialogBinding) binding).firstWheel.setWheelSize(7);
        ((WheelPickerDialogBinding) binding).firstWheel.setLoop(false);
        ((WheelPickerDialogBinding) binding).firstWheel.setWheelData(provinceNames);
        // Selected text is darker and larger (16 against 12) than the other rows, and the divider
        // uses a light grey.
        WheelView.WheelViewStyle wheelStyle = new WheelView.WheelViewStyle();
        wheelStyle.selectedTextColor = Color.parseColor("#333333");
        wheelStyle.textColor = Color.parseColor("#999999");
        wheelStyle.selectedTextSize = 16;
        wheelStyle.textSize = 12;
        wheelStyle.holoBorderColor = Color.parseColor("#dcdcdc");
        ((WheelPickerDialogBinding) binding).firstWheel.setStyle(wheelStyle);
        ((WheelPickerDialogBinding) binding).firstWheel.setSelection(0);

        ((WheelPickerDialogBinding) binding).secondWheel.setWheelAdapter(new ArrayWheelAdapter(context));
        ((WheelPickerDialogBinding) binding).secondWheel.setSkin(WheelView.Skin.None);
        ((WheelPickerDialogBinding) binding).secondWheel.setWheelSize(7);
        ((WheelPickerDialogBinding) binding).secondWheel.setLoop(false);
        ((WheelPickerDialogBinding) binding).secondWheel.setWheelData(cityNames);
        // Uses the same values as the province wheel, but in its own style object rather than a
        // shared one.
        WheelView.WheelViewStyle cityWheelStyle = new WheelView.WheelViewStyle();
        cityWheelStyle.selectedTextColor = Color.parseColor("#333333");
        cityWheelStyle.textColor = Color.parseColor("#999999");
        cityWheelStyle.selectedTextSize = 16;
        cityWheelStyle.textSize = 12;
        cityWheelStyle.holoBorderColor = Color.parseColor("#dcdcdc");
        ((WheelPickerDialogBinding) binding).secondWheel.setStyle(cityWheelStyle);
        ((WheelPickerDialogBinding) binding).secondWheel.setSelection(0);

        // Configures the area wheel with the same adapter, skin, size, loop and style settings as
        // the two wheels above.
        setupAreaWheel();

        // Request the region list; empty codes ask for every level
        HashMap map = new HashMap();
        map.put("provincecode", "");
        map.put("citycode", "");
        // map() passes the raw response through ResponseParser. subscribeOn(io) keeps the request
        // off the main thread, and observeOn(mainThread) runs RegionObserver on the UI thread,
        // where live data may be set directly. The autoDispose wrapper ends the subscription when
        // the fragment is destroyed.
        map.put("areacode", "");
        ((ObservableSubscribeProxy) ApiClient.getApiService().getRegion(map).map(ResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this)))
                .subscribe(new RegionObserver(viewModel, viewModel));
    }

    @Override
    public void setWindowStyle() {
        // getDialog() must already return a dialog here. Bottom gravity plus full width pin the
        // dialog to the screen's lower edge, and the transparent window background lets the
        // layout's own background show.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * AddAddressClickListener receives this dialog, so it can read the public fields and call
     * showToast.
     */
    @Override
    public void bindClickListeners() {
        ((WheelPickerDialogBinding) binding).titleText.setOnClickListener(new AddAddressClickListener(this));
    }

    @Override
    public void configureDialog() {
        // NewInstanceFactory creates AddressViewModel through its no-argument constructor. Passing
        // this as the owner scopes it to this fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AddressViewModel.class);

        // With the fragment as lifecycle owner, updates reach these observers only while it is at
        // least started, and they are removed on destroy.
        viewModel.provinces.observe(this, new ProvinceObserver(this));
        viewModel.cities.observe(this, new CityListObserver(this));
        viewModel.areas.observe(this, new AreaListObserver(this));
    }

    /**
     * Each call builds a new mutable list, so the three wheels never share one backing list.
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

    /**
     * Called from initView. It must run after binding exists, because it dereferences thirdWheel.
     */
    public final void setupAreaWheel() {
        ((WheelPickerDialogBinding) binding).thirdWheel.setWheelAdapter(new ArrayWheelAdapter(context));
        ((WheelPickerDialogBinding) binding).thirdWheel.setSkin(WheelView.Skin.None);
        ((WheelPickerDialogBinding) binding).thirdWheel.setWheelSize(7);
        ((WheelPickerDialogBinding) binding).thirdWheel.setLoop(false);
        ((WheelPickerDialogBinding) binding).thirdWheel.setWheelData(areaNames);
        WheelView.WheelViewStyle wheelStyle = new WheelView.WheelViewStyle();
        wheelStyle.selectedTextColor = Color.parseColor("#333333");
        wheelStyle.textColor = Color.parseColor("#999999");
        wheelStyle.selectedTextSize = 16;
        wheelStyle.textSize = 12;
        wheelStyle.holoBorderColor = Color.parseColor("#dcdcdc");
        ((WheelPickerDialogBinding) binding).thirdWheel.setStyle(wheelStyle);
        ((WheelPickerDialogBinding) binding).thirdWheel.setSelection(0);
    }

    public void setOnRegionClickListener(RegionListener listener) {
        this.regionListener = listener;
    }

    /**
     * 弹出提示（省市区未选全时由确认按钮调用）。
     */
    public void showToast(String message) {
        ToastUtils.show(context, message);
    }

    /**
     * Declares no methods, so it serves only as the type accepted by setOnRegionClickListener.
     */
    public interface RegionListener {
    }

}
