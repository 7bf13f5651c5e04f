/*
 * A centered, non-cancellable consent dialog used in the splash flow. initView loads a string
 * resource, marks two fixed character ranges as clickable spans that open WebViewActivity with a
 * title and URL taken from resources, and enables link movement so taps reach those spans. onClick
 * handles the two choices. Declining dismisses this dialog and shows AgreementAgainFragment on the
 * splash activity. Agreeing reports activity, loads clothing categories when none are cached,
 * stores the first-launch flag as false, continues the splash flow and then initializes two SDKs.
 * Both branches cast listener to SplashActivityCallback, so any other AgreeListener implementation
 * throws ClassCastException on click.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import app.databinding.ThreeTextDialogBinding;
import app.ui.listener.AgreementAgainCallback;
import app.ui.listener.SplashActivityCallback;
import app.util.PrefsUtils;
import app.widget.ClickableLinkSpan;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.WebViewActivity;

public class PrivacyPolicyDialog extends BaseBindingDialogFragment implements View.OnClickListener {

    /**
     * Must be a SplashActivityCallback, because onClick reaches its activity field through a cast.
     */
    public AgreeListener listener;

    public interface AgreeListener {
    }

    // Inflates the layout and binds its required views
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // id tracks the view currently being looked up, so the exception reports the first
        // required view that is missing.
        View view = inflater.inflate(2131427427, container, false);
        int id = R.id.btn_cancel;
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) view.findViewById(R.id.subtitle_text);
            if (subtitleText != null) {
                id = R.id.btn_modify;
                TextView btnModify = (TextView) view.findViewById(R.id.btn_modify);
                if (btnModify != null) {
                    id = R.id.title_text;
                    TextView titleText = (TextView) view.findViewById(R.id.title_text);
                    if (titleText != null) {
                        return new ThreeTextDialogBinding((FrameLayout) view, btnCancel, subtitleText, btnModify, titleText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void configureDialog() {
        setCancelable(false); //设置点击外部和物理返回键不隐藏dialog
    }

    @Override
    public void initView() {
        // The spans below use fixed offsets into this text, so any edit or translation must keep
        // the two link words at those positions.
        String content = getResources().getString(2131689704);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(content);

        // getResources and getContext are read from the enclosing fragment when the span is
        // tapped, not when it is built.
        ClickableLinkSpan protocolSpan = new ClickableLinkSpan() {
            @Override
            public void onClick(View widget) {
                String title = getResources().getString(2131690140);
                String url = getResources().getString(2131690143);
                WebViewActivity.start(getContext(), title, url);
            }
        };
        ClickableLinkSpan guideSpan = new ClickableLinkSpan() {
            @Override
            public void onClick(View widget) {
                String title = getResources().getString(2131689928);
                String url = getResources().getString(2131689926);
                WebViewActivity.start(getContext(), title, url);
            }
        };

        // Ranges are end-exclusive, so the first link covers indices 66 to 71 and the second
        // covers 73 to 78, leaving index 72 as plain text. A string shorter than 79 characters
        // makes setSpan throw IndexOutOfBoundsException.
        spanStr.setSpan(protocolSpan, 66, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(guideSpan, 73, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((ThreeTextDialogBinding) binding).subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        ((ThreeTextDialogBinding) binding).subtitleText.setText(spanStr);
    }

    @Override
    public void setWindowStyle() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void bindClickListeners() {
        ((ThreeTextDialogBinding) binding).titleText.setOnClickListener(this);
        ((ThreeTextDialogBinding) binding).actionText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
            if (listener != null) {
                // The follow-up dialog gets an empty Bundle and a callback wrapping the same
                // activity. It is shown through the activity's fragment manager under the tag
                // AgreementAgainFragment.
                SplashActivity activity = ((SplashActivityCallback) listener).activity;
                AgreementAgainFragment fragment = new AgreementAgainFragment();
                fragment.setArguments(new Bundle());
                fragment.setOnClickAgreementListener(new AgreementAgainCallback(activity));
                fragment.show(activity.getSupportFragmentManager(), "AgreementAgainFragment");
            }
        } else if (id == R.id.btn_modify) {
            dismiss();
            if (listener != null) {
                SplashActivityCallback callback = (SplashActivityCallback) listener;
                callback.activity.reportActive();
                SplashActivity activity = callback.activity;
                // Load the clothing categories when none are cached yet
                if (TextUtils.isEmpty(PrefsUtils.getStringPref(activity, "clothes_categories"))) {
                    activity.userViewModel.loadClothesCategories(activity);
                }
                // Written before uploadDeviceInfoAndGoNext, so the flag is already stored when the
                // flow moves on.
                PrefsUtils.putBoolean(callback.activity.context, "first_launch", false);
                callback.activity.uploadDeviceInfoAndGoNext();
                // Both SDKs are initialized only on this agree path, after the splash flow has
                // been told to continue.
                BaseApplication.getInstance().initUmeng();
                BaseApplication.getInstance().initWeChat();
            }
        }
    }

    /**
     * Replaces any earlier listener. With null, a click only dismisses the dialog.
     */
    public void setOnClickAgreementListener(AgreeListener listener) {
        this.listener = listener;
    }

}
