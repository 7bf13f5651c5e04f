/*
 * Shows four entry layouts: one opens a SizeConverterDialog whose result goes to
 * CustomSizeClickListener, and the others open PhotoCuttingActivity, ModifyBgActivity and
 * ModifySizeActivity. createBinding inflates the layout and requires every view, failing with the
 * resource name of the first one it cannot find. initView and setListeners then read the resulting
 * FragmentHomeBinding back through the inherited field fragment, so they only work once that
 * binding exists. onClick dispatches taps by view id.
 */
package app.home.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.databinding.FragmentHomeBinding;
import app.ui.dialog.SizeConverterDialog;
import app.util2.BackgroundColorRepository;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PhotoCuttingActivity;

/**
 * The fragment is its own click listener, so the single onClick below serves all four entries.
 */
public class HomeFragment2 extends BaseFragment implements View.OnClickListener {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the caller adds the view to container; container
        // only supplies layout params here.
        View view = inflater.inflate(2131427457, container, false);
        // every view is required; the id of the first missing one is reported
        int id = 2131230898;
        // id is set before each lookup, never after, so when the nested checks fall through, the
        // value left in id is exactly the lookup that returned null.
        ConstraintLayout customSizeLayout = (ConstraintLayout) view.findViewById(2131230898);
        if (customSizeLayout != null) {
            id = 2131230899;
            ConstraintLayout photoCuttingLayout = (ConstraintLayout) view.findViewById(2131230899);
            if (photoCuttingLayout != null) {
                id = 2131230905;
                ConstraintLayout modifyBgLayout = (ConstraintLayout) view.findViewById(2131230905);
                if (modifyBgLayout != null) {
                    id = 2131230906;
                    ConstraintLayout modifySizeLayout = (ConstraintLayout) view.findViewById(2131230906);
                    if (modifySizeLayout != null) {
                        id = 2131231114;
                        ImageView customSizeIcon = (ImageView) view.findViewById(2131231114);
                        if (customSizeIcon != null) {
                            id = 2131231115;
                            ImageView photoCuttingIcon = (ImageView) view.findViewById(2131231115);
                            if (photoCuttingIcon != null) {
                                id = 2131231139;
                                ImageView modifyBgIcon = (ImageView) view.findViewById(2131231139);
                                if (modifyBgIcon != null) {
                                    id = 2131231140;
                                    ImageView modifySizeIcon = (ImageView) view.findViewById(2131231140);
                                    if (modifySizeIcon != null) {
                                        id = 2131231415;
                                        // divider is the only lookup kept as a plain View rather
                                        // than a widget subclass.
                                        View divider = view.findViewById(2131231415);
                                        if (divider != null) {
                                            id = 2131231541;
                                            TextView customSizeTitle = (TextView) view.findViewById(2131231541);
                                            if (customSizeTitle != null) {
                                                id = 2131231542;
                                                TextView photoCuttingTitle = (TextView) view.findViewById(2131231542);
                                                if (photoCuttingTitle != null) {
                                                    id = 2131231546;
                                                    TextView modifyBgTitle = (TextView) view.findViewById(2131231546);
                                                    if (modifyBgTitle != null) {
                                                        id = 2131231547;
                                                        TextView modifySizeTitle = (TextView) view.findViewById(2131231547);
                                                        if (modifySizeTitle != null) {
                                                            id = 2131231605;
                                                            TextView customSizeTip = (TextView) view.findViewById(2131231605);
                                                            if (customSizeTip != null) {
                                                                id = 2131231606;
                                                                TextView photoCuttingTip = (TextView) view.findViewById(2131231606);
                                                                if (photoCuttingTip != null) {
                                                                    id = 2131231607;
                                                                    TextView modifyBgTip = (TextView) view.findViewById(2131231607);
                                                                    if (modifyBgTip != null) {
                                                                        id = 2131231608;
                                                                        TextView modifySizeTip = (TextView) view.findViewById(2131231608);
                                                                        if (modifySizeTip != null) {
                                                                            id = 2131231731;
                                                                            TextView titleText = (TextView) view.findViewById(2131231731);
                                                                            if (titleText != null) {
                                                                                // Reached only when all 18 lookups succeed; the root
                                                                                // is cast to LinearLayout, so a layout with another
                                                                                // root type throws ClassCastException here.
                                                                                return new FragmentHomeBinding((LinearLayout) view,
                                                                                        customSizeLayout, photoCuttingLayout, modifyBgLayout, modifySizeLayout,
                                                                                        customSizeIcon, photoCuttingIcon, modifyBgIcon, modifySizeIcon, divider,
                                                                                        customSizeTitle, photoCuttingTitle, modifyBgTitle, modifySizeTitle, customSizeTip,
                                                                                        photoCuttingTip, modifyBgTip, modifySizeTip, titleText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        String resourceName = view.getResources().getResourceName(id);
        // For example, a missing title view gives "Missing required view with ID: " followed by
        // that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // Only the custom-size icon is passed to applyViewHeight; this reads the binding, so it
        // needs createBinding to have run.
        BackgroundColorRepository.applyViewHeight(((FragmentHomeBinding) fragment).customSizeIcon);
    }

    /**
     * All four layouts share this fragment as listener; onClick tells them apart by id, so each
     * registered layout needs a case there to do anything.
     */
    @Override
    public void setListeners() {
        ((FragmentHomeBinding) fragment).customSizeLayout.setOnClickListener(this);
        ((FragmentHomeBinding) fragment).modifySizeLayout.setOnClickListener(this);
        ((FragmentHomeBinding) fragment).modifyBgLayout.setOnClickListener(this);
        ((FragmentHomeBinding) fragment).photoCuttingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The case ids are the same ids looked up for the four layouts in createBinding: custom
        // size, photo cutting, background change and size change, in that order.
        switch (view.getId()) {
            case 2131230898: {
                // A new dialog is built on every tap; its arguments and listener are set before
                // show, since a fragment's arguments cannot be set once it is added.
                SizeConverterDialog customSizeFragment = new SizeConverterDialog();
                customSizeFragment.setArguments(new Bundle());
                customSizeFragment.setOnClickCustomSizeListener(new CustomSizeClickListener(this));
                // The tag names the dialog inside the child fragment manager; each tap shows
                // another instance under the same tag.
                customSizeFragment.show(getChildFragmentManager(), "CustomSizeFragment");
                break;
            }
            case 2131230899:
                // The three activity entries start with no extras, unlike the dialog path, which
                // passes sizes on through the listener.
                openActivity(PhotoCuttingActivity.class);
                break;
            case 2131230905:
                openActivity(ModifyBgActivity.class);
                break;
            case 2131230906:
                openActivity(ModifySizeActivity.class);
                break;
            // Ids without a case do nothing.
            default:
                break;
        }
    }

    /**
     * Left empty: nothing is loaded for this screen beyond the layout and its click handling.
     */
    @Override
    public void initData() {
    }

}
