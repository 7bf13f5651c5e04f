/*
 * Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine), which no registry here serves:
 * what the picker uses to draw the thumbnails of its grid. Written for this project.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** Shows the image at uri in imageView, scaled and cropped to a resize x resize square. */
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
