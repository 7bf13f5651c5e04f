/*
 * Feedback form. The user picks one of three feedback types, enters content and a phone-number
 * contact, and may attach images returned by a picker. onClick validates the inputs in order. With
 * no images, submitFeedback posts the form with empty image fields. Otherwise each image is
 * uploaded in its own request, and the result goes to FeedbackViewModel through StringCallback.
 * Both network calls lazily build a shared Retrofit on ApiClient with double-checked locking and
 * auto-dispose when the activity is destroyed. initListeners observes the view model's LiveData to
 * react to the outcomes.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.config.AppConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.util2.BackgroundColorRepository;

import com.uber.autodispose.ObservableSubscribeProxy;
import app.databinding.FeedbackFormBinding;
import app.ui.adapter.PhotoGridAdapter;
import app.ui.listener.FeedbackErrorObserver;
import app.ui.listener.FeedbackImagesObserver;
import app.ui.listener.FeedbackItemClickListener;
import app.ui.listener.FeedbackObserver;
import app.ui.listener.FeedbackSuccessObserver;
import app.order.viewmodel.FeedbackCallback;
import app.order.viewmodel.FeedbackViewModel;
import app.order.viewmodel.StringCallback;
import app.network.ApiClient;
import app.network.HttpClientFactory;
import app.network.ResultMapper;
import app.network.StringResponseParser;
import app.net.api.UserApi;
import app.util.CommonUtils;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.widget.FeedbackGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Copied from the inputs on each submit click: content from contentInput and contact from
     * titleInput.
     */
    public String content, contact;
    /**
     * 拍照图片适配器
     */
    public PhotoGridAdapter imageAdapter;
    /**
     * 已选中图片
     */
    public List<String> selectedImages = new ArrayList<>();
    public List<String> uploadImages = new ArrayList<>();
    /**
     * Obtained in initListeners, and passed to both network callbacks as their result target.
     */
    public FeedbackViewModel viewModel;
    /**
     * 反馈类型：默认1
     */
    public String feedbackType = "1";


    /**
     * Builds FeedbackFormBinding by hand, throwing a NullPointerException that names the first
     * required child view that is absent.
     */
    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        int missingId;
        // Every required child view must be present, otherwise the missing id is reported
        lookup:
        {
            missingId = R.id.titleInput;
            EditText titleInput = (EditText) view.findViewById(missingId);
            if (titleInput == null) {
                break lookup;
            }
            missingId = R.id.contentInput;
            EditText contentInput = (EditText) view.findViewById(missingId);
            if (contentInput == null) {
                break lookup;
            }
            missingId = R.id.imageGrid;
            FeedbackGridView imageGrid = (FeedbackGridView) view.findViewById(missingId);
            if (imageGrid == null) {
                break lookup;
            }
            missingId = R.id.countText;
            TextView countText = (TextView) view.findViewById(missingId);
            if (countText == null) {
                break lookup;
            }
            missingId = R.id.typeTitleText;
            TextView typeTitleText = (TextView) view.findViewById(missingId);
            if (typeTitleText == null) {
                break lookup;
            }
            missingId = R.id.submitText;
            TextView submitText = (TextView) view.findViewById(missingId);
            if (submitText == null) {
                break lookup;
            }
            missingId = R.id.contactTitleText;
            TextView contactTitleText = (TextView) view.findViewById(missingId);
            if (contactTitleText == null) {
                break lookup;
            }
            missingId = R.id.contactText;
            TextView contactText = (TextView) view.findViewById(missingId);
            if (contactText == null) {
                break lookup;
            }
            // The binding's submitButton field holds the view with id commitText, which is why
            // onClick tests for commitText.
            missingId = R.id.commitText;
            TextView submitButton = (TextView) view.findViewById(missingId);
            if (submitButton == null) {
                break lookup;
            }
            missingId = R.id.imageTitleText;
            TextView imageTitleText = (TextView) view.findViewById(missingId);
            if (imageTitleText == null) {
                break lookup;
            }
            // Reached only when all ten views were found. The root must be a LinearLayout for this
            // cast.
            return new FeedbackFormBinding((LinearLayout) view, titleInput, contentInput, imageGrid, countText, typeTitleText,
                    submitText, contactTitleText, contactText, submitButton, imageTitleText);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Handles the picker result for request code 100. Its paths are appended to selectedImages
     * rather than replacing them, so repeated picks accumulate and the same path can appear twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            List<String> list = data.getStringArrayListExtra("extra_result_selection_path");
            for (int i = 0; i < list.size(); i++) {
                selectedImages.add(list.get(i));
            }
            // The adapter gets the same list object as selectedImages. notifyDataSetChanged then
            // redraws the grid from it.
            imageAdapter.photoPaths = this.selectedImages;
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one feedback entry. The six parameters become the form map sent by addSuggest, and
     * unused image slots arrive as empty strings.
     */
    public final void submitFeedback(String stype, String content, String connect, String tpurl1, String tpurl2, String tpurl3) {
        HashMap map = new HashMap();
        map.put("stype", stype);
        map.put("content", content);
        map.put("connect", connect);
        map.put("tpurl1", tpurl1);
        map.put("tpurl2", tpurl2);
        map.put("tpurl3", tpurl3);
        // Double-checked locking: the outer check skips the lock once apiRetrofit exists, and the
        // inner check stops two threads that both saw null from each building an instance.
        if (ApiClient.apiRetrofit == null) {
            synchronized (ApiClient.class) {
                if (ApiClient.apiRetrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(AppConfig.FEEDBACK_HOST);
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                    builder.addCallAdapterFactory(callAdapterFactory);
                    // The form request uses the default HTTP client, while image uploads use the
                    // upload client.
                    builder.client(HttpClientFactory.defaultClient());
                    ApiClient.apiRetrofit = builder.build();
                }
            }
        }
        ((ObservableSubscribeProxy) ApiClient.apiRetrofit.create(UserApi.class).addSuggest(map).map(ResultMapper.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this)))
                .subscribe(new FeedbackCallback(viewModel, viewModel));
    }

    /**
     * Marks only the view whose id matches selectedView as selected among the three type options.
     * Passing contactText selects it and deselects countText and submitText, while a view with any
     * other id clears all three.
     */
    public final void updateTypeSelection(View selectedView) {
        FeedbackFormBinding binding = (FeedbackFormBinding) this.binding;
        binding.countText.setSelected(selectedView.getId() == R.id.countText);
        binding.submitText.setSelected(selectedView.getId() == R.id.submitText);
        binding.contactText.setSelected(selectedView.getId() == R.id.contactText);
    }

    /**
     * The type views map to feedback codes: countText is "1", submitText is "2" and contactText is
     * "3". commitText validates the form and sends it.
     */
    @Override
    public void onClick(View v) {
        FeedbackFormBinding binding = (FeedbackFormBinding) this.binding;
        int id = v.getId();
        if (id == R.id.contactText) {
            updateTypeSelection(v);
            feedbackType = "3";
        } else if (id == R.id.countText) {
            updateTypeSelection(v);
            feedbackType = "1";
        } else if (id == R.id.submitText) {
            updateTypeSelection(v);
            feedbackType = "2";
        } else if (id == R.id.commitText) {
            // The contact is read from titleInput, and it must pass the phone-number check below.
            content = binding.contentInput.getText().toString();
            contact = binding.titleInput.getText().toString();
            // The checks run in order: content present, contact present, contact a phone number.
            // The first failure shows its toast and stops the submit.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showErrorToast(FeedbackActivity.this, getResources().getString(R.string.toast_param_suggest));
                return;
            }
            if (TextUtils.isEmpty(contact)) {
                ToastUtils.showErrorToast(FeedbackActivity.this, getResources().getString(R.string.toast_param_contact));
                return;
            }
            if (!CommonUtils.isPhoneNumber(contact)) {
                ToastUtils.showErrorToast(FeedbackActivity.this, getResources().getString(R.string.toast_param_contact_phone));
                return;
            }
            // Without attachments the form is posted at once, with empty strings for the three
            // image fields.
            if (selectedImages.size() == 0) {
                submitFeedback(feedbackType, content, contact, "", "", "");
            } else {
                // One upload request is started for each selected image, and
                // showPermissionToast(true) is called once per image.
                for (int i = 0; i < selectedImages.size(); i++) {
                    showPermissionToast(true);
                    File file = new File(selectedImages.get(i));
                    // Each file is sent as a request body with media type image/png.
                    RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                    // Same double-checked lazy setup as apiRetrofit, but it stores uploadRetrofit
                    // and uses the upload HTTP client.
                    if (ApiClient.uploadRetrofit == null) {
                        synchronized (ApiClient.class) {
                            if (ApiClient.uploadRetrofit == null) {
                                Retrofit.Builder builder = new Retrofit.Builder();
                                builder.baseUrl(AppConfig.FEEDBACK_HOST);
                                GsonConverterFactory converterFactory = GsonConverterFactory.create();
                                builder.addConverterFactory(converterFactory);
                                RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                                builder.addCallAdapterFactory(callAdapterFactory);
                                builder.client(HttpClientFactory.uploadClient());
                                ApiClient.uploadRetrofit = builder.build();
                            }
                        }
                    }
                    ((ObservableSubscribeProxy) ApiClient.uploadRetrofit.create(UserApi.class).uploadFile(body).map(StringResponseParser.INSTANCE)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new StringCallback(viewModel, viewModel));
                }
            }
        }
    }

    /**
     * Attaches the photo grid adapter and preselects countText, which matches the default
     * feedbackType of "1".
     */
    @Override
    public void initView() {
        FeedbackFormBinding binding = (FeedbackFormBinding) this.binding;
        setupToolbar(getResources().getString(R.string.title_feedback));
        imageAdapter = new PhotoGridAdapter(FeedbackActivity.this);
        binding.imageGrid.setAdapter(imageAdapter);
        updateTypeSelection(binding.countText);
    }

    /**
     * Routes the three type options and the submit view to onClick. Grid item taps go to
     * FeedbackItemClickListener.
     */
    @Override
    public void initData() {
        FeedbackFormBinding binding = (FeedbackFormBinding) this.binding;
        binding.countText.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);
        binding.contactText.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.imageGrid.setOnItemClickListener(new FeedbackItemClickListener(FeedbackActivity.this));
    }

    /**
     * Gets the activity-scoped FeedbackViewModel and observes its four LiveData fields for as long
     * as this activity's lifecycle lasts.
     */
    @Override
    public void initListeners() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(FeedbackViewModel.class);
        viewModel.feedbackSuccess.observe(this, new FeedbackSuccessObserver(FeedbackActivity.this));
        viewModel.message.observe(this, new FeedbackImagesObserver(FeedbackActivity.this));
        viewModel.errorMessage.observe(this, new FeedbackErrorObserver(FeedbackActivity.this));
        viewModel.feedbackResult.observe(this, new FeedbackObserver(FeedbackActivity.this));
    }
}
