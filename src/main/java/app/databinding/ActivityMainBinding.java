/*
 * Gives typed access to the views of the activity_order layout. inflate builds the view tree with
 * no parent, looks up each child by id and passes them to the constructor. The constructor's final
 * fields then expose those views to the caller. getRoot returns the outer LinearLayout as the view
 * that represents the whole screen.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final View divider;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores each view exactly as given and does no lookup itself, so any caller other than
     * inflate must supply views taken from a matching tree.
     */
    public ActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageTop, @NonNull ImageView imageBottom, @NonNull View divider, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The null parent with attachToRoot false returns the root detached, so the XML root's
        // layout attributes are not resolved against any parent yet.
        View root = inflater.inflate(com.dralafen.hmidphoto.R.layout.activity_order, null, false);
        // The root itself is cast to LinearLayout, and the ids map in argument order:
        // order_tip_layout to contentLayout, order_back_image to imageTop, order_close_image to
        // imageBottom, then divider, tab_layout and view_pager.
        return new ActivityMainBinding((LinearLayout) root,
                (ConstraintLayout) root.findViewById(com.dralafen.hmidphoto.R.id.order_tip_layout),
                (ImageView) root.findViewById(com.dralafen.hmidphoto.R.id.order_back_image),
                (ImageView) root.findViewById(com.dralafen.hmidphoto.R.id.order_close_image),
                root.findViewById(com.dralafen.hmidphoto.R.id.divider),
                (SlidingTabLayout) root.findViewById(com.dralafen.hmidphoto.R.id.tab_layout),
                (ViewPager) root.findViewById(com.dralafen.hmidphoto.R.id.view_pager));
    }
}
