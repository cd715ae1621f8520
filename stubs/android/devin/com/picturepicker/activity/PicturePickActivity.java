/*
 * Stand-in for the devin picturepicker library's picking screen (not served by any registry).
 * A plain grid of the pictures on the device - those the MediaStore lists, or, when it lists
 * none, the image files in the public Pictures and DCIM folders - newest first. Tapping a
 * picture picks it (single mode: hands it back at once; multi mode: toggles it, up to the
 * maximum); "完成" hands back the picked ones as an ArrayList<PictureItem> under
 * "extra_result_pick_pictures" with RESULT_OK.
 */
package devin.com.picturepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import devin.com.picturepicker.javabean.PictureItem;
import devin.com.picturepicker.options.PickOptions;
import devin.com.picturepicker.utils.ImageLoader;

public class PicturePickActivity extends Activity {

    public static final String EXTRA_OPTIONS = "extra_pick_options";
    static final String EXTRA_RESULT_PICK_PICTURES = "extra_result_pick_pictures";

    private static final int COLUMNS = 3;

    private PickOptions options;
    private final ArrayList<PictureItem> pictures = new ArrayList<>();
    private final ArrayList<PictureItem> picked = new ArrayList<>();
    private TextView titleView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (PickOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        if (options == null) {
            options = new PickOptions.Builder().build();
        }
        loadPictures();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF1BC6DA);
        bar.setPadding(dp(12), dp(6), dp(12), dp(6));
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> deliver());
        done.setVisibility(options.multiMode ? View.VISIBLE : View.GONE);
        bar.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new PictureAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onPictureClicked(pictures.get(position)));
        content.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setTextColor(0xFF666666);
        empty.setGravity(Gravity.CENTER);
        content.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setEmptyView(empty);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        updateTitle();
    }

    private void onPictureClicked(PictureItem item) {
        if (!options.multiMode) {
            picked.clear();
            picked.add(item);
            deliver();
            return;
        }
        if (picked.contains(item)) {
            picked.remove(item);
        } else if (picked.size() >= options.pickMaxCount) {
            Toast.makeText(this, "最多只能选择" + options.pickMaxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            picked.add(item);
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void deliver() {
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT_PICK_PICTURES, new ArrayList<>(picked));
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private void updateTitle() {
        titleView.setText(options.multiMode
                ? "选择图片 " + picked.size() + "/" + options.pickMaxCount
                : "选择图片");
    }

    private void loadPictures() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String mime = cursor.getString(1);
                    if (path != null && (options.selectGif || !"image/gif".equals(mime)) && new File(path).isFile()) {
                        add(path);
                    }
                }
            }
        } catch (SecurityException e) {
            // no permission to read the MediaStore: fall back to the folders
        }
        if (!pictures.isEmpty()) {
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (String type : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            File[] inFolder = Environment.getExternalStoragePublicDirectory(type).listFiles();
            if (inFolder != null) {
                files.addAll(Arrays.asList(inFolder));
            }
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || (options.selectGif && name.endsWith(".gif"));
            if (file.isFile() && image) {
                add(file.getAbsolutePath());
            }
        }
    }

    private void add(String path) {
        PictureItem item = new PictureItem();
        item.pictureAbsPath = path;
        pictures.add(item);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                int side = getResources().getDisplayMetrics().widthPixels / COLUMNS;
                cell = new FrameLayout(PicturePickActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                ImageView image = new ImageView(PicturePickActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFDDDDDD);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(PicturePickActivity.this);
                mark.setText("✓");
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                mark.setBackgroundColor(0xFF1BC6DA);
                FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END);
                markParams.setMargins(dp(4), dp(4), dp(4), dp(4));
                cell.addView(mark, markParams);
            }
            PictureItem item = pictures.get(position);
            ImageLoader.load(PicturePickActivity.this, item.pictureAbsPath, (ImageView) cell.getChildAt(0));
            cell.getChildAt(1).setVisibility(picked.contains(item) ? View.VISIBLE : View.INVISIBLE);
            return cell;
        }
    }
}
