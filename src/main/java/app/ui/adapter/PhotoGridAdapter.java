/*
 * Backs a photo-picking grid. Each path in photoPaths becomes a square thumbnail with a visible
 * delete button, and a trailing cell shows the add-photo image. getView attaches a
 * PhotoDeleteClickListener to every cell; the listener edits photoPaths and calls
 * notifyDataSetChanged to rebuild the grid.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dralafen.hmidphoto.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PhotoGridAdapter extends BaseAdapter {

    public Context context;
    public List<String> photoPaths;

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    // One extra cell for the add button, at most three cells
    @Override
    public int getCount() {
        // Traced: a null list gives 1 (only the add cell) and two paths give 3. Three paths give
        // 4, which exceeds 3, so 3 is returned and the add cell is dropped.
        int count = null == photoPaths ? 1 : photoPaths.size() + 1;
        return count > 3 ? photoPaths.size() : count;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below photoPaths.size(); the add cell has no path.
        return photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.view_photo_item, null);
        ImageView photo = convertView.findViewById(R.id.photo_view);
        ImageView delete = convertView.findViewById(R.id.delete_view);

        int width = AutoSizeUtils.dp2px(context, 30);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Three cells share the screen width minus 30dp. For example, a 1080px screen where 30dp
        // converts to 90px gives (1080 - 90) / 3 = 330px square cells.
        int itemWidth = (screenWidth - width) / 3;
        ViewGroup.LayoutParams params = photo.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        photo.setLayoutParams(params);

        // Positions past the last path, and every position when the list is null, show the add
        // image with the delete button hidden.
        if (null != photoPaths && position < photoPaths.size()) {
            Glide.with(context).load(photoPaths.get(position)).into(photo);
            delete.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).load(R.mipmap.btn_photo_select).into(photo);
            delete.setVisibility(View.GONE);
        }

        // Also set on the add cell, where the button is hidden and cannot be tapped.
        delete.setOnClickListener(new PhotoDeleteClickListener(this, position));

        return convertView;
    }
}
