/*
 * Stand-in for the wildma IDCardCamera library (not served by any registry): only what the app
 * calls. openCamera(type) starts the stand-in camera screen (CameraActivity) for a result with
 * the type as request code; the screen answers with result code RESULT_CODE and the path of the
 * picture it took, read back with getImagePath(data).
 */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {

    /** Result code the camera screen answers with. */
    public static final int RESULT_CODE = 0x11;
    /** Front (portrait side) and back (emblem side) of the ID card. */
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;

    static final String TAKE_TYPE = "take_type";
    static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** Opens the camera for one side of the card; the type is also the request code. */
    public void openCamera(int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(TAKE_TYPE, type);
        activity.startActivityForResult(intent, type);
    }

    /** The path of the picture in a camera result, or null. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
