/*
 * Stand-in for the devin picturepicker library (not served by any registry): starts the
 * stand-in picker screen (PicturePickActivity) for a result. The chosen pictures come back as an
 * ArrayList<PictureItem> under "extra_result_pick_pictures" with RESULT_OK.
 */
package devin.com.picturepicker.pick;

import android.app.Activity;
import android.content.Intent;

import devin.com.picturepicker.activity.PicturePickActivity;
import devin.com.picturepicker.options.PickOptions;

public class PicturePicker {

    private static final PicturePicker INSTANCE = new PicturePicker();

    private PicturePicker() {
    }

    public static PicturePicker getInstance() {
        return INSTANCE;
    }

    public void startPickPicture(Activity activity, int requestCode, PickOptions options) {
        Intent intent = new Intent(activity, PicturePickActivity.class);
        intent.putExtra(PicturePickActivity.EXTRA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }
}
