/*
 * Stand-in for the devin picturepicker library's preview screen (not served by any registry).
 * Shows the given pictures one at a time, starting at the given position, with "上一张"/"下一张".
 * In ONLY_PREVIEW nothing is changed: the list goes back unchanged as an ArrayList<PictureItem>
 * under "extra_result_preview_pictures" with RESULT_OK.
 */
package devin.com.picturepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import devin.com.picturepicker.javabean.PictureItem;

public class PicturePreviewActivity extends Activity {

    private static final String EXTRA_PICTURES = "extra_preview_pictures";
    private static final String EXTRA_POSITION = "extra_preview_position";
    private static final String EXTRA_ACTION = "extra_preview_action";
    private static final String EXTRA_RESULT_PREVIEW_PICTURES = "extra_result_preview_pictures";

    private ArrayList<PictureItem> pictures;
    private int position;
    private ImageView imageView;
    private TextView indexView;

    public static void startActivity(Activity activity, List<PictureItem> pictures, int position, int previewAction, int requestCode) {
        Intent intent = new Intent(activity, PicturePreviewActivity.class);
        intent.putExtra(EXTRA_PICTURES, new ArrayList<>(pictures));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_ACTION, previewAction);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pictures = (ArrayList<PictureItem>) getIntent().getSerializableExtra(EXTRA_PICTURES);
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), pictures.size() - 1));

        // Only looking: the answer is the list as it came.
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_PREVIEW_PICTURES, pictures);
        setResult(RESULT_OK, data);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        indexView.setGravity(Gravity.CENTER);
        indexView.setPadding(0, 24, 0, 24);
        root.addView(indexView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button previous = new Button(this);
        previous.setText("上一张");
        previous.setOnClickListener(v -> show(position - 1));
        buttons.addView(previous, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button next = new Button(this);
        next.setText("下一张");
        next.setOnClickListener(v -> show(position + 1));
        buttons.addView(next, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        show(position);
    }

    private void show(int index) {
        if (index < 0 || index >= pictures.size()) {
            return;
        }
        position = index;
        indexView.setText((position + 1) + "/" + pictures.size());
        imageView.setImageDrawable(null);
        // Plain fit (not ImageLoader's crop) so the whole picture shows.
        Glide.with(this).load(new File(pictures.get(position).pictureAbsPath)).into(imageView);
    }
}
