/*
 * Shows the logged-in user's nickname, phone and avatar from SharedUtils, and lets the user edit
 * the name or replace the avatar. A new avatar comes from the camera (request 103) or the album
 * (request 100); both paths go through a crop (request 104), after which headFile is shown and
 * uploaded. Name edits and avatar uploads share uploadImg, which posts bindId and nickname to
 * IP.UPDATE. On a success code, it copies the changed values into local storage.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.PhotoChooseDialog;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.UserInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.io.File;
import java.util.TreeMap;

import okhttp3.Request;

public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.img_my_head)
    ImageView imgMyHead;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_phone)
    TextView tvMyPhone;

    /**
     * Loaded once in initData; initView dereferences it, so the two calls must stay in that order.
     */
    UserInfo userInfo;

    /**
     * Identifies the user in every request sent by uploadImg.
     */
    String bindId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData(){
        //获取用户登录id
        bindId = SharedUtils.getBindId(this);
        //获取用户实体类
        userInfo = SharedUtils.getUserInfo(this);
    }

    private void initView(){
        tvToolbarTitle.setText("我的资料");
        tvMyName.setText(userInfo.getNickname());
        tvMyPhone.setText(userInfo.getPhone());
        // Falls back to the default photo if the icon fails to load, and crops to a circle like
        // the image shown after cropping at 104.
        Glide.with(this).load(userInfo.getIcon()).error(R.mipmap.ic_wallet_default_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgMyHead);
    }

    @OnClick({R.id.img_toolbar_left, R.id.tv_change_head, R.id.tv_my_name})
    public void onViewClicked(View view) {

        // Handles the three ids listed in @OnClick; any other id falls through without effect.
        switch (view.getId()) {
            case R.id.img_toolbar_left://完成编辑 返回
                finish();
                break;
            case R.id.tv_my_name:
                dialogEdit();
                break;
            case R.id.tv_change_head://修改头像
                showPhotoDialog();
                break;
        }

    }

    private void showPhotoDialog() {
        PhotoChooseDialog dialog = new PhotoChooseDialog(this, new PhotoChooseDialog.PhotoClickListen() {
            @Override
            public void onCamera() {
                // Requests 100 and 103 both end in onActivityResult, where each result is cropped
                // under request 104.
                openCamera(103);
            }

            @Override
            public void onPhoto() {
                openAlbum(100);
            }
        });
        dialog.showAtLocation((View) findViewById(R.id.tv_my_name), Gravity.BOTTOM, 0, 0);
    }

    private void dialogEdit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_edit_name, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        EditText edtName = dialogView.findViewById(R.id.edt_name);
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The progress dialog opened here is closed in both uploadImg callbacks.
                showProgressDialog("");
                // Sends no file and no icon field name; if the entered text is empty, the success
                // branch leaves the stored and displayed name unchanged.
                uploadImg(edtName.getText().toString(), null, null);
            }
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the current avatar in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100://选择相册后
                    // An album pick crops the returned Uri, while a camera shot crops cameraUri;
                    // both continue at case 104.
                    startPhotoZoom(data.getData(), 104);
                    break;
                case 103://拍照后
                    startPhotoZoom(cameraUri, 104);
                    break;
                case 104:
                    //截取后显示图片
                    Glide.with(this).load(Uri.fromFile(headFile))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgMyHead);
                    //上传头像
                    uploadImg("", "appUserIcon", headFile);
                    break;
            }
        }
    }

    //上传头像
    private void uploadImg(final String nickname, String appUserIcon, File file) {
        TreeMap<String, String> map = new TreeMap<>();
        // bindId and nickname go out on every call; the avatar path passes an empty nickname.
        map.put("bindId", bindId);
        map.put("nickname", nickname);
        OkHttpUtil.getInstance().upLoadImg(this, IP.UPDATE, file, appUserIcon, map,
                new OkHttpUtil.ResultCallback<CommonBackJson<UserInfo>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hideProgressDialog();
                        // Network failures show the exception message as a toast.
                        ToastUtils.showToast(MyInfoActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(CommonBackJson<UserInfo> response) {
                        hideProgressDialog();
                        // Only code "1" counts as success. Local storage is then updated only for
                        // what this call carried: a non-empty nickname also refreshes the label,
                        // and an icon upload stores the icon URL from the response content.
                        if (response.getCode().equals("1")) {
                            if (!TextUtils.isEmpty(nickname)) {
                                SharedUtils.setNickname(MyInfoActivity.this, nickname);
                                tvMyName.setText(nickname);
                            }
                            if (!TextUtils.isEmpty(appUserIcon)) {
                                SharedUtils.setIcon(MyInfoActivity.this, response.getContent().getIcon());
                            }
                        } else {
                            ToastUtils.showToast(MyInfoActivity.this, response.getMessage());
                        }
                    }
                });
    }

}
