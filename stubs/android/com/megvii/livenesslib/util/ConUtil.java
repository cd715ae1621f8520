/*
 * Stand-in for the Megvii face liveness SDK's ConUtil helpers (not served by any registry): only
 * what the app calls.
 */
package com.megvii.livenesslib.util;

import android.content.Context;
import android.widget.Toast;

public class ConUtil {

    /** Shows a short message to the user. */
    public static void showCustomToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
}
