/*
 * Centered, full-width dialog that asks the user again to accept the user agreement and privacy
 * policy. createBinding inflates and checks the layout, setupAgreementText turns two slices of the
 * notice into links that open WebViewActivity, setupWindow styles the window, bindClicks wires the
 * two buttons, and disableCancel blocks back-press and outside-touch dismissal. titleText declines
 * and exits the app; actionText accepts and runs the splash screen's start-up steps. Past
 * dismissing, both act only when a listener has been set.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingDialogFragment;
import app.databinding.ThreeTextItemBinding;
import app.ui.listener.AgreementAgainCallback;
import app.util.PrefsUtils;
import app.widget.ClickableLinkSpan;

import com.umeng.commonsdk.UMConfigure;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.WebViewActivity;

public class AgreementAgainFragment extends BaseBindingDialogFragment implements View.OnClickListener {

    /**
     * Marker type with no methods; onClick casts it to AgreementAgainCallback to reach the splash
     * activity, so any other implementation fails that cast.
     */
    public interface OnAgreementClickListener {}

    /**
     * Null until setOnClickAgreementListener is called; while null, both buttons only dismiss.
     */
    public OnAgreementClickListener agreementListener;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.three_text_item, container, false);
        // missingId tracks the id being looked up, so the exception names the first absent view;
        // for example, if subtitle_text is missing, it holds subtitle_text at the throw.
        int missingId = R.id.title_text;
        TextView titleText = view.findViewById(R.id.title_text);
        if (titleText != null) {
            missingId = R.id.subtitle_text;
            TextView subtitleText = view.findViewById(R.id.subtitle_text);
            if (subtitleText != null) {
                missingId = R.id.action_text;
                TextView actionText = view.findViewById(R.id.action_text);
                if (actionText != null) {
                    missingId = R.id.extra_text;
                    TextView extraText = view.findViewById(R.id.extra_text);
                    if (extraText != null) {
                        // The layout's root must be a FrameLayout for this cast to succeed.
                        return new ThreeTextItemBinding((FrameLayout) view, titleText, subtitleText, actionText, extraText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupAgreementText() {
        String content = getResources().getString(R.string.user_agreement_notice);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        // Each span reads its title and URL from resources only when tapped.
        ClickableLinkSpan clickableSpan1 = new ClickableLinkSpan() {
            @Override
            public void onClick(View view) {
                String title = getResources().getString(R.string.user_agreement);
                String url = getResources().getString(R.string.user_agreement_url);
                WebViewActivity.start(getContext(), title, url);
            }
        };

        ClickableLinkSpan clickableSpan2 = new ClickableLinkSpan() {
            @Override
            public void onClick(View view) {
                String title = getResources().getString(R.string.privacy_policy);
                String url = getResources().getString(R.string.privacy_url);
                WebViewActivity.start(getContext(), title, url);
            }
        };
        // Offsets index into the notice text: 5 to 11 covers six characters for the agreement link
        // and 12 to 18 six for the privacy link; the text must be at least 18 characters long or
        // setSpan throws.
        spannableStringBuilder.setSpan(clickableSpan1, 5, 11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2, 12, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((ThreeTextItemBinding) binding).subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        ((ThreeTextItemBinding) binding).subtitleText.setText(spannableStringBuilder);
    }

    @Override
    public void setupWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void bindClicks() {
        ((ThreeTextItemBinding) binding).titleText.setOnClickListener(this);
        ((ThreeTextItemBinding) binding).actionText.setOnClickListener(this);
    }

    @Override
    public void disableCancel() {
        // Leaves the two buttons as the only way to close the dialog.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.title_text) {
            dismiss();
            if (agreementListener != null) {
                // 拒绝隐私政策后退出
                AgreementAgainCallback splashListener = (AgreementAgainCallback) agreementListener;
                // The refusal is reported to the Umeng SDK before the app exits.
                UMConfigure.submitPolicyGrantResult(BaseApplication.context, false);
                splashListener.activity.exitApp();
            }
        } else if (viewId == R.id.action_text) {
            dismiss();
            if (agreementListener != null) {
                // 同意协议后初始化并进入下一步
                AgreementAgainCallback splashListener = (AgreementAgainCallback) agreementListener;
                // Accept path: dismiss first, then report activity, fetch clothes categories only
                // if none are stored (null or empty), clear the first_launch flag, continue to the
                // next screen, and only then initialize Umeng and WeChat.
                splashListener.activity.reportActive();
                SplashActivity activity = splashListener.activity;
                if (TextUtils.isEmpty(PrefsUtils.getStringPref(activity, "clothes_categories"))) {
                    activity.userViewModel.loadClothesCategories(activity);
                }
                PrefsUtils.putBoolean(splashListener.activity.context, "first_launch", false);
                splashListener.activity.uploadDeviceInfoAndGoNext();
                BaseApplication.getInstance().initUmeng();
                BaseApplication.getInstance().initWeChat();
            }
        }
    }

    public void setOnClickAgreementListener(OnAgreementClickListener listener) {
        this.agreementListener = listener;
    }
}
