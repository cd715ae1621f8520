/*
 * Collects a feedback text, an optional contact and up to four pictures, and posts them to the
 * feedback endpoint. Pictures picked through the picture picker go into pictureItemList. The grid
 * adapter shows that list, plus a trailing add cell while fewer than four are chosen, and its
 * preview and delete cells edit the same list. On confirm with pictures, compressFile runs on a
 * worker thread, fills files and fileNames, then signals the handler, which calls upload on the
 * main thread. Without pictures, upload runs at once. A reply code of "1" closes the screen.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.FileUtil;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import devin.com.picturepicker.activity.PicturePreviewActivity;
import devin.com.picturepicker.constant.PreviewAction;
import devin.com.picturepicker.javabean.PictureItem;
import devin.com.picturepicker.options.PickOptions;
import devin.com.picturepicker.pick.PicturePicker;
import devin.com.picturepicker.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * 功能：用户反馈
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @BindView(R.id.edt_feedback_phone)
    EditText edtFeedbackPhone;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Chosen pictures in display order, shared by the grid adapter, the result handling in
     * onActivityResult, the delete icons and compressFile.
     */
    private List<PictureItem> pictureItemList = new ArrayList<>();
    /**
     * Request codes that tell picker, preview and crop results apart in onActivityResult.
     */
    private final int PICK_IMG_REQUEST = 1;
    private final int PREVIEW_IMG_REQUEST = 2;
    private final int CROP_IMG_REQUEST = 3;

    private SampleAdapter sampleAdapter;
    /**
     * Rebuilt by initOptions before each pick, so its maximum count matches the free cells.
     */
    PickOptions options;

    /**
     * Created on the main thread, so its messages run there: compressFile's worker posts 100 to
     * show the progress dialog and 200 once all files are listed, which hides it and starts
     * upload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 100:
                    showProgressDialog("");
                    break;
                case 200:
                    hideProgressDialog();
                    upload();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Side length in pixels of each square grid cell, set in initData before the adapter binds any
     * cell.
     */
    int width;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        //获取屏幕宽度
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Four cells share the screen width less 40dp; e.g. a 1080px screen at density 3 gives
        // (1080 - 120) / 4 = 240px per cell.
        width = (size.x - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics())) / 4;
        initOptions(4);

    }

    private void initOptions(int maxCount) {
        options = new PickOptions.Builder()
                .setJustTakePhoto(false)
                .setMultiMode(true)
                .setPickMaxCount(maxCount)
                .setCanPreviewImg(true)
                .setShowCamera(true)
                .setSelectGif(false)
                .build();
    }

    private void initView() {
        tvToolbarTitle.setText("用户反馈");
        // Four columns match the four-picture limit, so every cell fits on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvFeedback.setLayoutManager(gridLayoutManager);
        sampleAdapter = new SampleAdapter();
        rvFeedback.setAdapter(sampleAdapter);
    }


    @OnClick({R.id.btn_confirm, R.id.img_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Only the description is required; the contact may be empty.
                if (TextUtils.isEmpty(edtFeedback.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请填写内容");
                    return;
                }
                // With no pictures the upload starts at once, with no files: pictures compressed
                // for an earlier try and removed since are not sent.
                if (pictureItemList.size() > 0) {
                    compressFile();
                } else {
                    files = null;
                    fileNames = null;
                    upload();
                }
                break;
            case R.id.img_toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void compressFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(100);
                // Clears the output folder first, so files from earlier attempts don't pile up;
                // each new name joins the current time and the index, such as a time value
                // followed by _0.jpg.
                FileUtil.deleteFile(Constant.DES_SDPATH);
                files = new File[pictureItemList.size()];
                fileNames = new String[pictureItemList.size()];
                for (int i = 0; i < pictureItemList.size(); i++) {
                    String fileName = System.currentTimeMillis() + "_" + i + ".jpg";
                    // bitmapCompress gets the source path, the output folder, the new name and
                    // 1024; files[i] then points at the path that call was given.
                    bitmapCompress(pictureItemList.get(i).pictureAbsPath, Constant.DES_SDPATH, fileName, 1024);
                    files[i] = new File(Constant.DES_SDPATH + "/" + fileName);
                    // The names sent with the files are just the indexes "0", "1" and so on.
                    fileNames[i] = i + "";
                }
                handler.sendEmptyMessage(200);
            }
        }).start();
    }

    /**
     * Set by compressFile, or cleared by onViewClicked, right before upload reads them; null sends
     * a text-only post.
     */
    File[] files = null;
    String[] fileNames = null;

    private void upload() {
        String mobile = edtFeedbackPhone.getText().toString();
        // TreeMap keeps the fields sorted by key; the description is trimmed but the contact is
        // sent as typed.
        TreeMap<String, String> parameters = new TreeMap<>();
        parameters.put("description", edtFeedback.getText().toString().trim());
        parameters.put("contact", mobile);
        // The device and app fields are sent as the fixed value "1".
        parameters.put("mobileOsVersion", "1");
        parameters.put("mobileModel", "1");
        parameters.put("appVersion", "1");
        showProgressDialog("");
        // Both callbacks close the dialog and toast the error or the server message; only code "1"
        // finishes the activity, and any other code leaves the form filled for another try.
        OkHttpUtil.getInstance().upLoadImgs(this, IP.FEED_BACK, files, fileNames, parameters, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(FeedBackActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {
                hideProgressDialog();
                ToastUtils.showToast(FeedBackActivity.this, response.getMessage());
                if (response.getCode().equals("1")) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data && requestCode == PICK_IMG_REQUEST && resultCode == RESULT_OK) {
            List<PictureItem> pictureItemList1 = (List<PictureItem>) data.getSerializableExtra("extra_result_pick_pictures");
            // Picked pictures are appended, so earlier choices stay.
            pictureItemList.addAll(pictureItemList1);
            sampleAdapter.notifyDataSetChanged();
        } else if (null != data && requestCode == PREVIEW_IMG_REQUEST) {
            List<PictureItem> pictureItemList1 = (List<PictureItem>) data.getSerializableExtra("extra_result_preview_pictures");
            // The preview returns the list it kept; retainAll drops items removed there, compared
            // by PictureItem equality.
            pictureItemList.retainAll(pictureItemList1);
            sampleAdapter.notifyDataSetChanged();
        } else if (null != data && requestCode == CROP_IMG_REQUEST && resultCode == RESULT_OK) {
            ToastUtils.showToast(this, "图片已裁剪，点击下方图片查看");
            String imgPath = data.getStringExtra("cropImgPath");
            PictureItem pictureItem = new PictureItem();
            pictureItem.pictureAbsPath = imgPath;
            // A cropped image replaces every chosen picture with one item holding the crop path.
            pictureItemList.clear();
            pictureItemList.add(pictureItem);
        }
    }

    /**
     * Inflates pic_item for each cell and offers typed lookups of its child views.
     */
    class SampleHolder extends RecyclerView.ViewHolder {
        private SampleHolder(final ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pic_item, viewGroup, false));
        }

        protected <T extends View> T getView(@IdRes int id) {
            return itemView.findViewById(id);
        }

        protected Context getContext() {
            return itemView.getContext();
        }

    }

    private class SampleAdapter extends RecyclerView.Adapter<SampleHolder> {
        @Override
        public SampleHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
            return new SampleHolder(viewGroup);
        }

        @Override
        public int getItemCount() {
            // Adds one add cell while fewer than four pictures are chosen: 2 pictures give 3
            // cells, with the add cell at position 2; 4 pictures give 4 cells and no add cell.
            return pictureItemList.size() < 4 ? pictureItemList.size() + 1 : 4;
        }

        @Override
        public void onBindViewHolder(final SampleHolder sampleHolder, int i) {
            ImageView imageView = sampleHolder.getView(R.id.pic_iv);
            ImageView del = sampleHolder.getView(R.id.delete_iv);
            // The layout's own size is replaced on every bind, so each cell is the computed
            // square.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.width = width;
            params.height = width;
            imageView.setLayoutParams(params);
            // The position just past the last picture is the add cell, which hides the delete
            // icon.
            if (i == pictureItemList.size()) {
                del.setVisibility(View.INVISIBLE);
                imageView.setImageResource(R.mipmap.ic_feedback_camera);
                sampleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Limits the picker to the free cells; e.g. with 1 picture it may return
                        // at most 3 more.
                        initOptions(4 - pictureItemList.size());
                        PicturePicker.getInstance().startPickPicture(FeedBackActivity.this, PICK_IMG_REQUEST, options);
                    }
                });
            } else {
                del.setVisibility(View.VISIBLE);
                ImageLoader.load(getApplication(), pictureItemList.get(i).pictureAbsPath, imageView);
                sampleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Previews the whole list starting at the tapped picture; the result comes
                        // back under PREVIEW_IMG_REQUEST.
                        PicturePreviewActivity.startActivity(FeedBackActivity.this, pictureItemList, sampleHolder.getAdapterPosition(), PreviewAction.ONLY_PREVIEW, PREVIEW_IMG_REQUEST);
                    }
                });
            }


            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time rather than the bound index i,
                    // then rebinds the whole grid.
                    pictureItemList.remove(sampleHolder.getAdapterPosition());
                    sampleAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
