/*
 * Stand-in for the devin picturepicker library (not served by any registry): shows a picture
 * file in an ImageView (through Glide, which the app already has).
 */
package devin.com.picturepicker.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader {

    public static void load(Context context, String path, ImageView imageView) {
        Glide.with(context).load(new File(path)).centerCrop().into(imageView);
    }
}
