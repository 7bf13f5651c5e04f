/*
 * Profile page that shows login and VIP state and routes taps to the account, album, order, VIP,
 * feedback, tutorial, service, store rating and settings screens. initViewModel creates an
 * AppViewModel and observes three of its LiveData. loginResponse goes to LoginResponseObserver,
 * which saves the result to preferences and calls back updateUserView; errorToast and dialogCancel
 * have their own observers. On every resume, and each time the fragment becomes visible again
 * after being hidden, a logged-in user triggers viewModel.login and anyone else gets
 * updateUserView at once. updateUserView draws the header from PrefsUtils data rather than from
 * the view model.
 */
package app.home.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.FeedbackActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SettingsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.UserInfoActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.WebViewActivity;
import com.dralafen.hmidphoto.widget.ReboundScrollView;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.databinding.FragmentMineBinding;
import app.order.viewmodel.AppViewModel;
import app.util.PrefsUtils;
import app.util.AnalyticsUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;
import app.util2.BackgroundColorRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * “我的”页面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until initViewModel runs; onResume and onHiddenChanged call login on it.
     */
    public AppViewModel viewModel;

    @Override
    public void initViewModel() {
        // NewInstanceFactory builds AppViewModel with its no-argument constructor, and the
        // fragment's own ViewModelStore scopes it to this fragment, so it outlives configuration
        // changes but is not shared with the host activity.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(AppViewModel.class);
        // Each observer is bound to this fragment's lifecycle, so values are delivered only while
        // it is at least started and the registration is dropped when it is destroyed.
        viewModel.loginResponse.observe(this, new LoginResponseObserver(this));
        viewModel.errorToast.observe(this, new ErrorToastObserverI(this));
        viewModel.dialogCancel.observe(this, new DialogCancelObserverJ(this));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false; container only supplies layout params and the caller
        // attaches the view.
        View view = inflater.inflate(2131427452, container, false);
        // Every view is required; the first missing one is reported by its resource name
        int id;
        // A labelled block replaces deep nesting: each lookup first stores its id, and a null
        // result breaks out of the block so the code after it sees the id of the view that failed.
        // The block ends in return, so control reaches the exception only through a break.
        missingId:
        {
            id = 2131230890;
            ConstraintLayout albumLayout = view.findViewById(id);
            if (albumLayout == null) {
                break missingId;
            }
            id = 2131230911;
            ConstraintLayout orderLayout = view.findViewById(id);
            if (orderLayout == null) {
                break missingId;
            }
            id = 2131231091;
            ImageView albumIcon = view.findViewById(id);
            if (albumIcon == null) {
                break missingId;
            }
            id = 2131231110;
            ImageView orderIcon = view.findViewById(id);
            if (orderIcon == null) {
                break missingId;
            }
            id = 2131231126;
            ImageView headerBackground = view.findViewById(id);
            if (headerBackground == null) {
                break missingId;
            }
            id = 2131231131;
            ImageView avatarImage = view.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = 2131231132;
            ImageView avatarFrame = view.findViewById(id);
            if (avatarFrame == null) {
                break missingId;
            }
            id = 2131231143;
            ImageView vipEntryImage = view.findViewById(id);
            if (vipEntryImage == null) {
                break missingId;
            }
            id = 2131231144;
            ImageView vipBadgeImage = view.findViewById(id);
            if (vipBadgeImage == null) {
                break missingId;
            }
            id = 2131231164;
            ImageView rateIcon = view.findViewById(id);
            if (rateIcon == null) {
                break missingId;
            }
            id = 2131231165;
            ImageView feedbackIcon = view.findViewById(id);
            if (feedbackIcon == null) {
                break missingId;
            }
            id = 2131231175;
            ImageView serviceIcon = view.findViewById(id);
            if (serviceIcon == null) {
                break missingId;
            }
            id = 2131231178;
            ImageView settingsIcon = view.findViewById(id);
            if (settingsIcon == null) {
                break missingId;
            }
            id = 2131231208;
            LinearLayout rateAppLayout = view.findViewById(id);
            if (rateAppLayout == null) {
                break missingId;
            }
            id = 2131231214;
            LinearLayout feedbackLayout = view.findViewById(id);
            if (feedbackLayout == null) {
                break missingId;
            }
            id = 2131231222;
            LinearLayout serviceLayout = view.findViewById(id);
            if (serviceLayout == null) {
                break missingId;
            }
            id = 2131231223;
            LinearLayout settingsLayout = view.findViewById(id);
            if (settingsLayout == null) {
                break missingId;
            }
            id = 2131231225;
            LinearLayout tutorialLayout = view.findViewById(id);
            if (tutorialLayout == null) {
                break missingId;
            }
            id = 2131231496;
            TextView albumText = view.findViewById(id);
            if (albumText == null) {
                break missingId;
            }
            id = 2131231497;
            TextView orderText = view.findViewById(id);
            if (orderText == null) {
                break missingId;
            }
            id = 2131231530;
            TextView feedbackText = view.findViewById(id);
            if (feedbackText == null) {
                break missingId;
            }
            id = 2131231576;
            TextView loginHintText = view.findViewById(id);
            if (loginHintText == null) {
                break missingId;
            }
            id = 2131231621;
            TextView openVipText = view.findViewById(id);
            if (openVipText == null) {
                break missingId;
            }
            id = 2131231622;
            TextView rateText = view.findViewById(id);
            if (rateText == null) {
                break missingId;
            }
            id = 2131231624;
            TextView serviceText = view.findViewById(id);
            if (serviceText == null) {
                break missingId;
            }
            id = 2131231631;
            TextView settingsText = view.findViewById(id);
            if (settingsText == null) {
                break missingId;
            }
            id = 2131231688;
            TextView renewVipText = view.findViewById(id);
            if (renewVipText == null) {
                break missingId;
            }
            id = 2131231698;
            TextView tutorialText = view.findViewById(id);
            if (tutorialText == null) {
                break missingId;
            }
            id = 2131231699;
            TextView versionText = view.findViewById(id);
            if (versionText == null) {
                break missingId;
            }
            id = 2131231736;
            TextView vipTitleText = view.findViewById(id);
            if (vipTitleText == null) {
                break missingId;
            }
            id = 2131231739;
            TextView loginText = view.findViewById(id);
            if (loginText == null) {
                break missingId;
            }
            id = 2131231744;
            TextView nicknameText = view.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }
            id = 2131231746;
            TextView userIdText = view.findViewById(id);
            if (userIdText == null) {
                break missingId;
            }
            id = 2131231751;
            TextView vipStatusText = view.findViewById(id);
            if (vipStatusText == null) {
                break missingId;
            }
            // Reached only when all 34 lookups succeed; the root view is cast to
            // ReboundScrollView, so a layout with another root type throws ClassCastException.
            return new FragmentMineBinding((ReboundScrollView) view,
                    albumLayout, orderLayout, albumIcon, orderIcon, headerBackground,
                    avatarImage, avatarFrame, vipEntryImage, vipBadgeImage, rateIcon,
                    feedbackIcon, serviceIcon, settingsIcon, rateAppLayout, feedbackLayout,
                    serviceLayout, settingsLayout, tutorialLayout, albumText,
                    orderText, feedbackText, loginHintText, openVipText, rateText,
                    serviceText, settingsText, renewVipText, tutorialText, versionText,
                    vipTitleText, loginText, nicknameText, userIdText, vipStatusText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every view registered here is dispatched by id in onClick; since that switch has no default,
     * a view whose id has no case is ignored on tap.
     */
    @Override
    public void setClickListeners() {
        ((FragmentMineBinding) binding).loginText.setOnClickListener(this);
        ((FragmentMineBinding) binding).avatarImage.setOnClickListener(this);
        ((FragmentMineBinding) binding).nicknameText.setOnClickListener(this);
        ((FragmentMineBinding) binding).userIdText.setOnClickListener(this);
        ((FragmentMineBinding) binding).renewVipView.setOnClickListener(this);
        ((FragmentMineBinding) binding).vipEntryView.setOnClickListener(this);
        ((FragmentMineBinding) binding).openVipView.setOnClickListener(this);
        ((FragmentMineBinding) binding).feedbackLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).tutorialLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).serviceLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).rateAppLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).settingsLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).albumLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).orderLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Several ids share a branch: avatar, nickname and user id all lead to the same
        // login-or-profile choice, and the VIP entry, open-VIP and renew-VIP views all lead to the
        // purchase check.
        switch (view.getId()) {
            case 2131230890:
                openActivity(AlbumActivity.class);
                break;
            case 2131230911:
                openActivity(OrderActivity.class);
                break;
            case 2131231131:
            case 2131231744:
            case 2131231746:
                // isLoggedIn is checked at tap time, so a login completed on another screen takes
                // effect without waiting for this page to refresh.
                if (!isLoggedIn()) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(UserInfoActivity.class);
                }
                break;
            case 2131231143:
            case 2131231621:
            case 2131231688:
                LoginResponse.UserRichBean userRich = PrefsUtils.getUserRich(getContext());
                // A stored viptype of exactly "4", which updateUserView shows as lifetime VIP,
                // stops here with a toast; a null bean or any other type continues to
                // OpenVipActivity with "我的" as analytics_source.
                if (userRich != null && "4".equals(userRich.getViptype())) {
                    showToast(getResources().getString(2131690030));
                    break;
                }
                Bundle bundle = new Bundle();
                //传入当前参数来源
                bundle.putString("analytics_source", "我的");
                openActivityWithBundle(OpenVipActivity.class, bundle);
                break;
            case 2131231208: {
                Context context = getContext();
                try {
                    // The market: scheme asks an installed app store to open the listing for the
                    // given package id; with no activity to handle it, startActivity throws
                    // ActivityNotFoundException, caught below.
                    Uri uri = Uri.parse("market://details?id=com.example.photoapp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the intent be started from any Context, not only from an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Any exception from building or starting the intent ends here with a stack
                    // trace and a toast about the missing app store.
                    e.printStackTrace();
                    ToastUtils.show(context, "您的手机没有安装Android应用市场");
                }
                break;
            }
            case 2131231214:
                openActivity(FeedbackActivity.class);
                break;
            case 2131231225:
                // The page title comes from a string resource and the URL from the tutorial_url
                // preference; the analytics event is recorded after the page is started.
                WebViewActivity.start(getContext(), getResources().getString(2131689903), PrefsUtils.getStringPref(getContext(), "tutorial_url"));
                //统计
                AnalyticsUtils.onEvent("查看教程");
                break;
            case 2131231222:
                // The service id and URL come from preferences and go with AppConfig's app id to
                // an AnalyticsUtils helper; its boolean result picks which of two string resources
                // is toasted.
                String serviceId = PrefsUtils.getStringPref(context, "qy_service_id");
                String serviceUrl = PrefsUtils.getStringPref(context, "qy_service_url");
                boolean openChatService = AnalyticsUtils.openWechatService(context, AppConfig.wechatAppId, serviceId, serviceUrl);
                if (openChatService) {
                    showToast(getResources().getString(2131690087));
                } else {
                    showToast(getResources().getString(2131690112));
                }
                break;
            // Unlike the avatar branch, this always opens LoginActivity without checking
            // isLoggedIn; updateUserView hides the login text once the user is logged in.
            case 2131231739:
                openActivity(LoginActivity.class);
                break;
            case 2131231223:
                openActivity(SettingsActivity.class);
                break;
        }
    }


    /**
     * Nothing is paused or cleared when the page stops being visible.
     */
    @Override
    public void onInvisible() {

    }

    /**
     * Fragments switched by show and hide get no new onResume, so this repeats the resume refresh
     * when the fragment is shown again. isVisible is tested instead of the hidden flag, so the
     * fragment must also be added with its view attached to a window.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isVisible()) {
            if (isLoggedIn()) {
                // On this path the header is not drawn directly: the login result reaches
                // LoginResponseObserver, which stores it and then calls updateUserView.
                viewModel.login(this);
            } else {
                updateUserView();
            }
        }
    }

    /**
     * Runs the same branch as onHiddenChanged on every resume, so data saved while another
     * activity was on top is shown when this page returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoggedIn()) {
            viewModel.login(this);
        } else {
            updateUserView();
        }
    }

    /**
     * 更新用户信息显示
     */
    public final void updateUserView() {
        // Visibility for the logged-in state is set first; profile and VIP details are filled only
        // when the matching stored bean is non-null, otherwise those views keep what they showed
        // before. Logged out, the branch below hides the name, id, renew and badge views, shows
        // the login and open-VIP views, and resets the avatar and status text.
        if (isLoggedIn()) {
            ((FragmentMineBinding) binding).nicknameText.setVisibility(View.VISIBLE);
            ((FragmentMineBinding) binding).userIdText.setVisibility(View.VISIBLE);
            ((FragmentMineBinding) binding).loginText.setVisibility(View.GONE);
            // Both beans come from PrefsUtils, so the header shows the profile as last stored, not
            // a live server value.
            LoginResponse.UserInfoBean userInfo = PrefsUtils.getUserInfo(getContext());
            LoginResponse.UserRichBean userRich = PrefsUtils.getUserRich(getContext());
            if (userInfo != null) {
                String avatar = userInfo.getAvatar();
                // Glide loads the avatar URL cropped to a circle, showing the default avatar
                // resource while loading and on failure; RESOURCE caching stores the transformed
                // image on disk rather than the original download.
                Glide.with(context)
                        .load(avatar)
                        .placeholder(2131558440)
                        .error(2131558440)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(((FragmentMineBinding) binding).avatarImage);
                String nickname = userInfo.getNickname();
                ((FragmentMineBinding) binding).nicknameText.setText(nickname);
                // The numeric id is shown after a full-width colon label, for example id 1024
                // appears as "ID：1024".
                String userId = String.valueOf(userInfo.getId());
                ((FragmentMineBinding) binding).userIdText.setText("ID：" + userId);
            }
            if (userRich != null) {
                // VIP status comes from PrefsUtils.isVip, not from viptype; the type only splits
                // lifetime from time-limited display.
                if (PrefsUtils.isVip(getContext())) {
                    ((FragmentMineBinding) binding).openVipView.setVisibility(View.GONE);
                    ((FragmentMineBinding) binding).vipBadgeImage.setVisibility(View.VISIBLE);
                    ((FragmentMineBinding) binding).vipBadgeImage.setImageResource(2131558524);
                    String vipType = userRich.getViptype();
                    // viptime is parsed with TimeFormat.ALL_TIME and reformatted as zero-padded
                    // year-month-day digits; this runs for every VIP type, lifetime included.
                    Date vipTimeDate = BackgroundColorRepository.parseDate(userRich.getViptime(), TimeFormat.ALL_TIME);
                    // Locale.CHINA keeps the output independent of the device locale.
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String format = outputFormat.format(vipTimeDate);
                    // "4" is the lifetime type per the inline note: no renew button and a fixed
                    // label. Any other type shows the renew button and the expiry label followed
                    // by the formatted date.
                    if ("4".equals(vipType)) {
                        //终身
                        ((FragmentMineBinding) binding).renewVipView.setVisibility(View.GONE);
                        ((FragmentMineBinding) binding).vipStatusText.setText("终身VIP");
                    } else {
                        ((FragmentMineBinding) binding).renewVipView.setVisibility(View.VISIBLE);
                        ((FragmentMineBinding) binding).vipStatusText.setText(getResources().getString(2131690148) + format);
                    }
                } else {
                    ((FragmentMineBinding) binding).openVipView.setVisibility(View.VISIBLE);
                    ((FragmentMineBinding) binding).renewVipView.setVisibility(View.GONE);
                    ((FragmentMineBinding) binding).vipBadgeImage.setVisibility(View.GONE);
                    ((FragmentMineBinding) binding).vipStatusText.setText(getResources().getString(2131690165));
                }
            }

        } else {
            ((FragmentMineBinding) binding).nicknameText.setVisibility(View.GONE);
            ((FragmentMineBinding) binding).userIdText.setVisibility(View.GONE);
            ((FragmentMineBinding) binding).renewVipView.setVisibility(View.GONE);
            ((FragmentMineBinding) binding).vipBadgeImage.setVisibility(View.GONE);
            ((FragmentMineBinding) binding).openVipView.setVisibility(View.VISIBLE);
            ((FragmentMineBinding) binding).loginText.setVisibility(View.VISIBLE);
            ((FragmentMineBinding) binding).avatarImage.setImageResource(2131558440);
            ((FragmentMineBinding) binding).vipStatusText.setText(getResources().getString(2131690165));
        }
    }
}
