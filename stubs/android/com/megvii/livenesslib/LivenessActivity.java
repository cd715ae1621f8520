/*
 * Stand-in for the Megvii face liveness SDK's LivenessActivity (not served by any registry).
 * There is no camera or face detector here: the screen passes the liveness check at once and
 * answers RESULT_OK with the extra "images", a map whose "image_best" entry holds the JPEG bytes
 * of the best face frame (a plain drawing of a face).
 */
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class LivenessActivity extends Activity {

    private static final int WIDTH = 240;
    private static final int HEIGHT = 320;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ByteArrayOutputStream best = new ByteArrayOutputStream();
        bestFrame().compress(Bitmap.CompressFormat.JPEG, 90, best);
        HashMap<String, byte[]> images = new HashMap<>();
        images.put("image_best", best.toByteArray());
        Intent data = new Intent();
        data.putExtra("images", images);
        setResult(RESULT_OK, data);
        finish();
    }

    /** A plain drawing of a face on a light background. */
    private static Bitmap bestFrame() {
        int[] pixels = new int[WIDTH * HEIGHT];
        int cx = WIDTH / 2;
        int cy = HEIGHT / 2;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int color = 0xFFEEEEEE;
                if (inEllipse(x, y, cx, cy, 80, 105)) {
                    color = 0xFFE0B89A;                                  // face
                }
                if (inEllipse(x, y, cx - 32, cy - 25, 10, 7) || inEllipse(x, y, cx + 32, cy - 25, 10, 7)) {
                    color = 0xFF333333;                                  // eyes
                }
                if (inEllipse(x, y, cx, cy + 45, 28, 6)) {
                    color = 0xFFB04A4A;                                  // mouth
                }
                pixels[y * WIDTH + x] = color;
            }
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    private static boolean inEllipse(int x, int y, int cx, int cy, int rx, int ry) {
        double dx = (x - cx) / (double) rx;
        double dy = (y - cy) / (double) ry;
        return dx * dx + dy * dy <= 1;
    }
}
