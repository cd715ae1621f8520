/*
 * Stand-in for the wildma IDCardCamera library's camera screen (not served by any registry).
 * There is no camera here: the screen "takes" a picture of the ID-card side it was asked for -
 * a plain drawing of the card side, written as a JPEG into the app's cache dir - and answers at
 * once with IDCardCamera.RESULT_CODE and the file's path.
 */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    private static final int WIDTH = 428;
    private static final int HEIGHT = 270;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, IDCardCamera.TYPE_IDCARD_FRONT);
        File file = new File(getCacheDir(),
                type == IDCardCamera.TYPE_IDCARD_BACK ? "idCardBack.jpg" : "idCardFront.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            takePicture(type).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(IDCardCamera.IMAGE_PATH, file.getAbsolutePath());
        setResult(IDCardCamera.RESULT_CODE, data);
        finish();
    }

    /** A plain drawing of the card side: pale card, printed lines, portrait or emblem. */
    private static Bitmap takePicture(int type) {
        int[] pixels = new int[WIDTH * HEIGHT];
        fill(pixels, 0, 0, WIDTH, HEIGHT, 0xFFDDE8F0);
        if (type == IDCardCamera.TYPE_IDCARD_BACK) {
            fill(pixels, 24, 24, 56, 56, 0xFFC8102E);               // emblem
            fill(pixels, 110, 36, 280, 18, 0xFF333333);             // title
            fill(pixels, 110, 190, 240, 10, 0xFF555555);            // issuing office
            fill(pixels, 110, 220, 200, 10, 0xFF555555);            // valid period
        } else {
            for (int i = 0; i < 6; i++) {
                fill(pixels, 24, 30 + i * 32, i == 5 ? 260 : 150, 10, 0xFF555555); // name, sex, ...
            }
            fill(pixels, 300, 40, 100, 130, 0xFFB0B8C0);            // portrait
            fill(pixels, 325, 60, 50, 50, 0xFFE0B89A);              // face
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    private static void fill(int[] pixels, int x, int y, int w, int h, int color) {
        for (int row = y; row < y + h; row++) {
            for (int col = x; col < x + w; col++) {
                pixels[row * WIDTH + col] = color;
            }
        }
    }
}
