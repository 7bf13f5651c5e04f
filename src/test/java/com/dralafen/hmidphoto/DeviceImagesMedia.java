package com.dralafen.hmidphoto;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Robolectric's MediaStore.Images.Media.getBitmap answers a blank 100x100 bitmap for any uri, so
 * uCrop's output read that way (CuttingSpecCropCallback) came out blank. A device decodes what is
 * behind the uri, as this does. Registered for every test in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class DeviceImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream input = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
