/*
 * Shows the signed-in user's profile from cached preferences and lets the user save a new nickname
 * or sign out. initView fills the views from PrefsUtils without a network call, and onClick routes
 * the save and sign-out taps by view id. Saving shows a loading dialog and sends an update
 * request. Its outcome returns through the view model's feedbackStatus, errorData and loadingData,
 * each handled by an observer that receives this activity. Sign-out only opens a confirmation
 * dialog; what happens after confirming belongs to SignOutCallback.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

import java.util.HashMap;

import app.databinding.UserInfoBinding;
import app.network.ApiClient;
import app.network.BaseResponseParserThree;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.FlagCallback;
import app.ui.dialog.TwoButtonDialog;
import app.ui.listener.SignOutCallback;
import app.ui.listener.UserInfoErrorObserver;
import app.ui.listener.UserInfoObserver;
import app.ui.listener.UserInfoUpdateObserver;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.util2.BackgroundColorRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人资料：头像、昵称（可修改）、ID、注册时间、会员状态，以及退出登录。
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 退出登录后回到首页时选中的标签页
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Set in initListeners; updateNickname passes it to FlagCallback, so it must exist before the
     * save button is tapped.
     */
    public AppViewModel viewModel;

    /**
     * Same checked lookup chain as the other screens: id tracks the view being checked so the
     * message names the first missing one, and all seven views must be present to build
     * UserInfoBinding.
     */
    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_user_info, null, false);
        int id = R.id.user_info_avatar;
        ImageView avatarImage = view.findViewById(R.id.user_info_avatar);
        if (avatarImage != null) {
            id = R.id.user_info_nickname;
            EditText nicknameInput = view.findViewById(R.id.user_info_nickname);
            if (nicknameInput != null) {
                id = R.id.user_info_save;
                TextView saveText = view.findViewById(R.id.user_info_save);
                if (saveText != null) {
                    id = R.id.user_info_id;
                    TextView userIdText = view.findViewById(R.id.user_info_id);
                    if (userIdText != null) {
                        id = R.id.user_info_ctime;
                        TextView createTimeText = view.findViewById(R.id.user_info_ctime);
                        if (createTimeText != null) {
                            id = R.id.user_info_vip;
                            TextView vipText = view.findViewById(R.id.user_info_vip);
                            if (vipText != null) {
                                id = R.id.user_info_sign_out;
                                TextView signOutText = view.findViewById(R.id.user_info_sign_out);
                                if (signOutText != null) {
                                    return new UserInfoBinding((LinearLayout) view, avatarImage, nicknameInput, saveText,
                                            userIdText, createTimeText, vipText, signOutText);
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
        // Each activity gets its own AppViewModel built by NewInstanceFactory.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // 修改资料成功
        viewModel.feedbackStatus.observe(this, new UserInfoUpdateObserver(this));
        // Errors from the update request are handled by UserInfoErrorObserver with this activity.
        viewModel.errorData.observe(this, new UserInfoErrorObserver(this));
        // Changes to loadingData are handled by UserInfoObserver with this activity.
        viewModel.loadingData.observe(this, new UserInfoObserver(this));
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.user_info_title));
        UserInfoBinding binding = (UserInfoBinding) this.binding;
        // With no cached user info, the avatar, nickname, ID and time views keep their layout
        // defaults.
        LoginResponse.UserInfoBean userInfo = PrefsUtils.getUserInfo(this);
        if (userInfo != null) {
            // The default avatar covers both the loading state and a failed load; CircleCrop makes
            // the image round.
            Glide.with(this)
                    .load(userInfo.getAvatar())
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.avatarImage);
            binding.nicknameInput.setText(userInfo.getNickname());
            binding.userIdText.setText(String.valueOf(userInfo.getId()));
            binding.createTimeText.setText(userInfo.getCtime());
        }
        LoginResponse.UserRichBean userRich = PrefsUtils.getUserRich(this);
        // Both the VIP flag and the rich info must be present, otherwise the not-opened label
        // shows. Viptype "4" shows the lifetime label; any other type shows the until label
        // followed by viptime as stored.
        if (PrefsUtils.isVip(this) && userRich != null) {
            if ("4".equals(userRich.getViptype())) {
                binding.vipText.setText(getResources().getString(R.string.vip_lifetime));
            } else {
                binding.vipText.setText(getResources().getString(R.string.user_info_vip_until) + userRich.getViptime());
            }
        } else {
            binding.vipText.setText(getResources().getString(R.string.vip_not_opened));
        }
    }

    @Override
    public void initData() {
        UserInfoBinding binding = (UserInfoBinding) this.binding;
        // Both taps go to onClick, which tells them apart by view id.
        binding.saveText.setOnClickListener(this);
        binding.signOutText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UserInfoBinding binding = (UserInfoBinding) this.binding;
        int id = v.getId();
        if (id == R.id.user_info_save) {
            // Trimming makes input of only spaces count as empty: "  " becomes "", so the toast
            // shows and no request is sent.
            String nickname = binding.nicknameInput.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.show(this, getResources().getString(R.string.user_info_nickname_empty));
                return;
            }
            updateNickname(nickname);
        } else if (id == R.id.user_info_sign_out) {
            // 退出登录先确认，确认后由 SignOutCallback 清除登录信息并关闭本页
            TwoButtonDialog dialog = new TwoButtonDialog(context);
            dialog.title = getResources().getString(R.string.sign_out_title);
            dialog.message = getResources().getString(R.string.sign_out_message);
            dialog.cancelText = getResources().getString(R.string.cancel);
            dialog.confirmText = getResources().getString(R.string.exit_edit);
            dialog.setOnClickBottomListener(new SignOutCallback(this));
            dialog.show();
        }
    }

    /**
     * 修改昵称（updateuserinfo），成功后 feedbackStatus 收到 true。
     */
    public final void updateNickname(String nickname) {
        // The loading dialog opens before the request, and this method does not close it.
        LoadingDialogUtils.show(this, getResources().getString(R.string.loading_text));
        // The response is mapped by BaseResponseParserThree before FlagCallback passes the result
        // to the view model. The call runs on io, reports on the main thread and is disposed with
        // the activity.
        AppViewModel viewModel = this.viewModel;
        // Only the nickname key is sent; no other profile field is included.
        HashMap<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        ((ObservableSubscribeProxy) ApiClient.getMainApi().updateUserInfo(map).map(BaseResponseParserThree.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new FlagCallback(viewModel, viewModel));
    }
}
