/*
 * Edits a delivery address form. inflateBinding wraps the form views, and initListeners gets the
 * AddressViewModel and subscribes three observers. initView switches between add and edit mode
 * based on the intent, and initData sends the three clickable views to onClick. Submitting runs
 * saveAddress, which checks the fields in order; only after all checks pass does it show a loading
 * dialog and hand the values to the view model, whose observers then react to the result.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.EditFormBinding;
import app.order.viewmodel.AddressViewModel;
import app.ui.dialog.AddressDialog;
import app.ui.listener.AddAddressErrorObserver;
import app.ui.listener.AddAddressListener;
import app.ui.listener.AddAddressObserver;
import app.ui.listener.AddressSavedObserver;
import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AddressResponse;

/**
 * 新增 / 编辑收货地址：收货人、手机号码、所在地区（AddressDialog 省市区三级选择）、详细地址。
 * 从地址列表点“编辑”进入时带 "response"（地址 JSON），保存时沿用原地址编号和默认标记；
 * 保存成功后 AddressSavedObserver 关闭本页并通知地址列表刷新。
 */
public class AddAddressActivity extends BaseActivity<EditFormBinding> implements View.OnClickListener {

    /**
     * 所在地区的三级，由地址选择框确认后写入（AddAddressClickListener）。编辑旧地址时原地区整体放在 province。
     */
    public String province = "", city = "", area = "";
    /** 地址编号，新增时为空 */
    public String addressId = "";
    /** 是否默认地址，"1" 为默认 */
    public String isDefault = "0";
    /**
     * Assigned in initListeners and used by saveAddress, so it must be set before saveAddress
     * runs.
     */
    public AddressViewModel viewModel;

    @Override
    public EditFormBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_add_address, null, false);
        // id tracks the view currently being looked up, so a missing view such as line makes the
        // exception name line.
        int id = R.id.name_input;
        EditText nameInput = view.findViewById(id);
        if (nameInput != null) {
            id = R.id.phone_input;
            EditText phoneInput = view.findViewById(id);
            if (phoneInput != null) {
                id = R.id.region_text;
                TextView regionText = view.findViewById(id);
                if (regionText != null) {
                    id = R.id.detail_input;
                    EditText detailInput = view.findViewById(id);
                    if (detailInput != null) {
                        id = R.id.line;
                        View line = view.findViewById(id);
                        if (line != null) {
                            id = R.id.submit_text;
                            TextView submitText = view.findViewById(id);
                            if (submitText != null) {
                                id = R.id.cancel_text;
                                TextView cancelText = view.findViewById(id);
                                if (cancelText != null) {
                                    // The layout root must be a LinearLayout, or this cast throws.
                                    return new EditFormBinding((LinearLayout) view, nameInput, phoneInput, regionText,
                                            detailInput, line, submitText, cancelText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory builds AddressViewModel through its no-argument constructor. The
        // provider scopes it to this activity, so the same instance is returned when the activity
        // is recreated, for example on rotation.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AddressViewModel.class);
        // All three observers are bound to this activity's lifecycle. They receive updates only
        // while it is at least started and are removed when it is destroyed.
        viewModel.addressSaved.observe(this, new AddressSavedObserver(this));
        viewModel.errors.observe(this, new AddAddressErrorObserver(this));
        viewModel.status.observe(this, new AddAddressObserver(this));
    }

    @Override
    public void initView() {
        String json = getIntent().getStringExtra("response");
        // A missing or empty extra means a new address, so addressId stays "" and isDefault stays
        // "0".
        if (TextUtils.isEmpty(json)) {
            setupToolbar(getResources().getString(R.string.paper_add_address_title));
            return;
        }
        setupToolbar(getResources().getString(R.string.paper_edit_address_title));
        AddressResponse response = new Gson().fromJson(json, AddressResponse.class);
        // If parsing yields null, the form stays blank while the edit title remains.
        if (response != null) {
            addressId = response.getAddressid();
            isDefault = response.getIsdefault();
            province = response.getLocation();
            binding.nameInput.setText(response.getPeople());
            binding.phoneInput.setText(response.getPhonenum());
            binding.regionText.setText(response.getLocation());
            binding.detailInput.setText(response.getAddress());
        }
    }

    @Override
    public void initData() {
        // One listener serves all three views; onClick tells them apart by reference.
        binding.regionText.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.regionText) {
            // 选好省市区后 AddAddressClickListener 写回 province / city / area 和地区文字
            AddressDialog dialog = new AddressDialog();
            dialog.setOnRegionClickListener(new AddAddressListener(this));
            // The tag lets the fragment manager find this dialog again.
            dialog.show(getSupportFragmentManager(), "AddressDialog");
        } else if (view == binding.submitText) {
            saveAddress();
        } else if (view == binding.cancelText) {
            removeAndFinish();
        }
    }

    /**
     * 四项都填好才提交；结果由 addressSaved / errors / status 三个观察者处理。
     */
    public final void saveAddress() {
        // trim makes input that is only whitespace count as empty in the checks below.
        String people = binding.nameInput.getText().toString().trim();
        String phoneNum = binding.phoneInput.getText().toString().trim();
        String detail = binding.detailInput.getText().toString().trim();
        // When an edited address keeps its region, province holds the whole old location and city
        // and area are "", so location equals the old text. For a new address with no region
        // chosen, all three are "", so location is empty and the region check fails.
        String location = province + city + area;
        // The checks run in form order and stop at the first failure, so each tap shows at most
        // one toast and sends nothing.
        if (TextUtils.isEmpty(people)) {
            ToastUtils.show(this, getResources().getString(R.string.paper_input_people));
            return;
        }
        if (!CommonUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.show(this, getResources().getString(R.string.paper_input_phone));
            return;
        }
        if (TextUtils.isEmpty(location)) {
            ToastUtils.show(this, getResources().getString(R.string.paper_select_region));
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show(this, getResources().getString(R.string.paper_input_detail));
            return;
        }
        LoadingDialogUtils.showLoading(this, getResources().getString(R.string.progrss_add_address));
        // For a new address, the empty addressId is passed as is.
        viewModel.saveAddress(this, addressId, people, phoneNum, location, detail, isDefault);
    }
}
