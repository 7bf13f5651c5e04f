/*
 * Fragment that shows a print preview image. It inflates a layout holding a single ImageView and,
 * when a MakePrintEvent arrives on the main thread, scales the event's bitmap to the event's pixel
 * size, passes it through BitmapUtils.adjustBitmap and shows it center-cropped. The view model,
 * view and listener hooks are empty, so all work happens in createBinding and onMessage.
 */
package app.home.callbacks;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralafen.hmidphoto.mvvm.model.event.MakePrintEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dralafen.hmidphoto.R;
import app.base.BaseFragment;
import app.databinding.ImageItemBinding;
import app.util.BitmapUtils;

import androidx.viewbinding.ViewBinding;

/**
 * 打印机预览页
 */
public class PrintPreviewFragment extends BaseFragment {

    /**
     * 通过LayoutInflater生成binding对象
     *
     * @param inflater   布局解析器
     * @param container  容器视图
     * @return 视图绑定对象
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater, no parent and attachToRoot false, so the
        // returned root is attached later by the host rather than here.
        View rootView = getLayoutInflater().inflate(R.layout.image_item, null, false);
        int id = R.id.icon_image;
        ImageView iconImage = (ImageView) rootView.findViewById(id);
        // A missing icon_image view fails at once with a NullPointerException naming the resource,
        // instead of leaving the binding with a null field.
        if (iconImage == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast to LinearLayout, so the layout's root must be one or this throws
        // ClassCastException.
        ImageItemBinding binding = new ImageItemBinding((LinearLayout) rootView, iconImage);

        return binding;
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initView() {

    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {

    }

    /**
     * 注册 EventBus，接收制作页发来的 MakePrintEvent
     */
    @Override
    public boolean isEventEnabled() {
        // Returning true asks for EventBus registration; onMessage only receives MakePrintEvent
        // while this fragment is registered.
        return true;
    }

    /**
     * 订阅并处理打印照片事件
     *
     * @param event 打印照片事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MakePrintEvent event) {
        // The bitmap is first scaled to the event's pixel width and height, then adjustBitmap runs
        // on that copy with false; binding must already exist when an event arrives.
        Bitmap adjustedBitmap = BitmapUtils.scaleBitmap(event.getBitmap(), event.getPxWidth(), event.getPxHeight());
        adjustedBitmap = BitmapUtils.adjustBitmap(adjustedBitmap, false);
        ((ImageItemBinding) binding).iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ImageItemBinding) binding).iconImage.setImageBitmap(adjustedBitmap);
    }
}
