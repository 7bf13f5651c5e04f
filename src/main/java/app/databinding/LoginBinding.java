/*
 * Gives typed access to a sign-in screen: phone and code inputs, an agreement CheckBox, two
 * ConstraintLayout Groups, several TextViews used as buttons and links, and three divider lines.
 * The constructor stores each passed view in a final field. A few parameters are stored under
 * other names, and one is stored in two fields. getRoot returns the root widened to View.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * 登录页（LoginActivity，布局 activity_login）的视图绑定。
 * 几个字段是同一个视图的另一个名字：captchaLayout 是图形验证码一行，authLayout 是一键登录一行，
 * loadingView 是一键登录检测中的提示，sendCodeView 是获取验证码按钮（即 loginButton）。
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Its checked state lives in the view itself; the binding adds no listener, so any check before
   * login must read isChecked from here.
   */
  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * 图形验证码输入框（其内容作为 getsmscode 的 imgcode 发送）。
   */
  @NonNull
  public final EditText smsCodeInput;

  /**
   * 短信验证码输入框（其内容作为 userlogin 的 smscode 发送）。
   */
  @NonNull
  public final EditText imgCodeInput;

  @NonNull
  public final EditText phoneInput;

  /**
   * Setting visibility on a Group changes every view it references, so toggling inputGroup or
   * passwordGroup shows or hides its whole set at once.
   */
  @NonNull
  public final Group inputGroup;

  @NonNull
  public final Group passwordGroup;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearPhoneButton;

  @NonNull
  public final ImageView captchaImage;

  /**
   * Holds the LinearLayout passed as firstLayout; captchaLayout below holds secondLayout.
   */
  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final LinearLayout captchaLayout;

  @NonNull
  public final LinearLayout userAgreementLink;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView wechatLoginButton;

  @NonNull
  public final TextView oneClickButton;

  /**
   * Holds the TextView passed as extraText.
   */
  @NonNull
  public final TextView loadingView;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView loginButton;

  /**
   * Same TextView as loginButton, and a View holds a single OnClickListener, so a listener set
   * through one name replaces a listener set through the other.
   */
  @NonNull
  public final TextView sendCodeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView smsLoginButton;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  /**
   * No parameter provides sendCodeView by itself; loginButton fills both fields, so the argument
   * order has one fewer TextView than there are TextView fields.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreementCheckBox,
      @NonNull EditText smsCodeInput, @NonNull EditText imgCodeInput, @NonNull EditText phoneInput,
      @NonNull Group inputGroup, @NonNull Group passwordGroup, @NonNull ImageView backButton,
      @NonNull ImageView clearPhoneButton, @NonNull ImageView captchaImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout userAgreementLink, @NonNull TextView subtitleText,
      @NonNull TextView wechatLoginButton, @NonNull TextView oneClickButton,
      @NonNull TextView extraText, @NonNull TextView privacyPolicyLink,
      @NonNull TextView loginButton, @NonNull TextView titleText,
      @NonNull TextView smsLoginButton, @NonNull View firstLine, @NonNull View secondLine,
      @NonNull View thirdLine) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.smsCodeInput = smsCodeInput;
    this.imgCodeInput = imgCodeInput;
    this.phoneInput = phoneInput;
    this.inputGroup = inputGroup;
    this.passwordGroup = passwordGroup;
    this.backButton = backButton;
    this.clearPhoneButton = clearPhoneButton;
    this.captchaImage = captchaImage;
    this.authLayout = firstLayout;
    this.captchaLayout = secondLayout;
    this.userAgreementLink = userAgreementLink;
    this.subtitleText = subtitleText;
    this.wechatLoginButton = wechatLoginButton;
    this.oneClickButton = oneClickButton;
    this.loadingView = extraText;
    this.privacyPolicyLink = privacyPolicyLink;
    this.loginButton = loginButton;
    this.sendCodeView = loginButton;
    this.titleText = titleText;
    this.smsLoginButton = smsLoginButton;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView widened to View; callers that need ConstraintLayout methods read the
    // rootView field instead.
    return rootView;
  }
}
