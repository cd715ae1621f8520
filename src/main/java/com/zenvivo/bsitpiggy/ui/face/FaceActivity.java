/*
 * Runs the face-verification step. A tap on confirm first fetches the current time from a web
 * server off the main thread. Only inside the 07:00–19:00 window does the code check the camera
 * permission and open the liveness detection screen; outside it, a tip dialog is shown instead.
 * The best frame returned by that screen is written to a local JPEG and uploaded with the stored
 * bind id, and a successful reply may replace that id before OpenStep1Activity opens. Each stage
 * starts from the callback of the one before, so the order is always time check, permission,
 * liveness, save, upload.
 */
package com.zenvivo.bsitpiggy.ui.face;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.BindModel;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.account.OpenStep1Activity;
import com.zenvivo.bsitpiggy.utils.ActivityTask;
import com.zenvivo.bsitpiggy.utils.FileUtils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.TimeUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.megvii.livenesslib.LivenessActivity;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;

public class FaceActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Request code that ties startActivityForResult to the branch in onActivityResult; results
     * arriving under any other code are ignored there.
     */
    private static final int PAGE_INTO_LIVENESS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        ButterKnife.bind(this);
        // Registers this screen in the ActivityTask singleton's list.
        ActivityTask.getInstance().addAty(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("人脸识别");
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.btn_confirm:
                // The time window is checked before anything else. A new task is created on every
                // tap because an AsyncTask instance can be executed only once.
                new GetTime().execute();
                break;
            default:
                break;
        }
    }

    private void requestCameraPerm() {
        // Before API 23 the camera permission is granted at install time, so the liveness screen
        // opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The user's answer arrives later in onRequestPermissionsResult under this request
                // code, not here.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, EXTERNAL_STORAGE_REQ_CAMERA_CODE);
            } else {
                enterNextPage();
            }
        } else {
            enterNextPage();
        }
    }

    private void enterNextPage() {
        Intent intent = new Intent(this, LivenessActivity.class);
        startActivityForResult(intent, PAGE_INTO_LIVENESS);
    }

    /**
     * The value 10 must match the check in onRequestPermissionsResult.
     */
    public static final int EXTERNAL_STORAGE_REQ_CAMERA_CODE = 10;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == EXTERNAL_STORAGE_REQ_CAMERA_CODE) {
            // An empty result array means the request was interrupted, and that case is treated
            // like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enterNextPage();
            } else {
                ToastUtils.showToast(this, "获取相机权限失败");
            }
        }
    }

    /**
     * 保存活体检测的最佳照片并上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == RESULT_OK) {
            // The liveness screen returns a serializable map of named frames, and only the entry
            // keyed image_best is used.
            byte[] image_best = ((Map<String, byte[]>) data.getExtras().getSerializable("images")).get("image_best");

            //将byte[]转为本地文件
            FileUtils.saveFile(this, image_best, "TX.jpg");

            // This path must match where FileUtils.saveFile wrote TX.jpg, inside the idcard
            // external-files directory. The existence check is the only sign here that saving
            // worked.
            File cardFile = new File(getExternalFilesDir("idcard") + "/" + "TX.jpg");

            if (!cardFile.exists()) {
                ToastUtils.showToast(this, "文件保存失败");
            } else {
                Log.d("1234567", "onActivityResult");
                // The fileType TX matches the saved file name TX.jpg.
                uploadImg("TX", cardFile);
            }
        }
    }

    /**
     * Runs the network time lookup on a worker thread so the UI is not blocked. The progress
     * dialog shown before the lookup is hidden in onPostExecute on both success and failure.
     */
    public class GetTime extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("");
        }

        @Override
        protected String doInBackground(String... voids) {
            try {
                URL url = new URL("http://www.baidu.com");
                URLConnection uc = url.openConnection();
                // Connect and read each wait at most 2000 ms, so an unreachable server quickly
                // turns into a null result.
                uc.setConnectTimeout(2000);
                uc.setReadTimeout(2000);
                uc.connect();
                // The server's Date response header is used instead of the device clock. It is
                // then formatted in the device time zone as yyyyMMddHHmm.
                long ld = uc.getDate();
                Date date = new Date(ld);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String time) {
            hideProgressDialog();
            // A null time means the lookup failed, as the message says.
            if (time == null) {
                ToastUtils.showToast(FaceActivity.this, "网络不给力,连接失败");
                return;
            }
            // 仅允许在 07:00 到 19:00 之间进行人脸识别
            String morningTime = time.substring(0, 8) + "0700";
            String nightTime = time.substring(0, 8) + "1900";

            long timestamp = TimeUtils.getMilliSecond("yyyyMMddHHmm", time);
            long morningMillis = TimeUtils.getMilliSecond("yyyyMMddHHmm", morningTime);
            long nightMillis = TimeUtils.getMilliSecond("yyyyMMddHHmm", nightTime);


            // Both bounds are inclusive. A fetched time ending in 1900 passes and opens the camera
            // path, while times ending in 1901 or 0659 show the tip dialog.
            if (timestamp >= morningMillis && timestamp <= nightMillis) {
                requestCameraPerm();
            } else {
                dialogTip();
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg(String fileType, File file) {
        // TreeMap keeps its keys sorted, so bindId comes before fileType. bindId is added only
        // when a non-empty one is stored.
        TreeMap<String, String> params = new TreeMap<>();
        if (!TextUtils.isEmpty(SharedUtils.getBindId(this))) {
            params.put("bindId", SharedUtils.getBindId(this));
        }
        params.put("fileType", fileType);

        Log.d("1234567", "uploadImg");

        // The reply is parsed as a CommonBackJson that wraps a BindModel.
        OkHttpUtil.getInstance().upLoadImg(this, IP.UPLOAD_IMG, file, fileType, params,
                new OkHttpUtil.ResultCallback<CommonBackJson<BindModel>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("上传", String.valueOf(e.getMessage()));
                        ToastUtils.showToast(FaceActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(CommonBackJson<BindModel> response) {
                        // Code "1" means success. The first bind id in the returned list replaces
                        // the stored one; if the list is empty, the old value is kept. In both
                        // cases the flow moves on to OpenStep1Activity.
                        if (response.getCode().equals("1")) {
                            if (response.getContent() != null) {
                                if (response.getContent().getBindList().size() > 0) {
                                    SharedUtils.setBindId(FaceActivity.this, response.getContent().getBindList().get(0)
                                            .getBindId());
                                }
                            }

                            startActivity(new Intent(FaceActivity.this, OpenStep1Activity.class));

                        } else {
                            // Any other code shows the server's message and keeps the user on this
                            // screen.
                            ToastUtils.showToast(FaceActivity.this, response.getMessage());
                        }
                    }
                });
    }

    private void dialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog's own confirm button only dismisses it and does not start another time check.
        View tipDialogView = View.inflate(this, R.layout.dialog_face_tip, null);
        builder.setView(tipDialogView);
        AlertDialog dialog = builder.create();
        dialog.show();

        tipDialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected boolean isChangeTxtColor() {
        return false;
    }
}
