/*
 * Shows and edits one bound device's child profile (avatar, nickname, sex, birthday and
 * relationship) for the bind id stored in shared preferences. On creation the form is wired up,
 * and then the profile and the list of relationship choices are fetched and copied into the views.
 * A failed fetch closes the screen. The confirm button reads the views back and posts them, and
 * closes the screen on success. Changing the avatar runs a separate chain: a permission request, a
 * photo source dialog, the camera or album, a crop, and then an immediate upload whose returned
 * bind list, when non-empty, replaces every locally stored bind record.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.FlexAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.BasePopupWindow;
import com.zenvivo.bsitpiggy.dialog.BirthdayDialog;
import com.zenvivo.bsitpiggy.dialog.PhotoChooseDialog;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BabyDeviceInfo;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.TaskType;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.json.JSONObject;

public class BabyInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.img_baby_head)
    ImageView imgBabyHead;
    @BindView(R.id.edt_baby_name)
    EditText edtBabyName;
    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @BindView(R.id.rb_sex_woman)
    RadioButton rbSexWoman;
    @BindView(R.id.rg_baby_sex)
    RadioGroup rgBabySex;
    @BindView(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;
    @BindView(R.id.rv_baby_relationship)
    RecyclerView rvBabyRelationship;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Stays null until the profile request succeeds; refreshView reads it and runs only when it is
     * non-null.
     */
    BindInfo bindInfo;
    /**
     * Read in initView before any request is made; every request sends it as bindId.
     */
    String bindId;

    /**
     * Backs the adapter directly, so it is cleared and refilled in place rather than replaced, and
     * each change to it is followed by notifyDataSetChanged.
     */
    List<TaskType> taskTypeList = new ArrayList<>();
    FlexAdapter adapter;
    /**
     * The relationship id sent on save. It stays empty if neither the loaded profile nor a tap on
     * a chip sets it.
     */
    String relationId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_info);
        // Must run before initView, which dereferences the bound views immediately.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("宝贝档案");

        // Filters run in array order on every edit, so text with a matching emoji is rejected
        // before the length filter sees it. The length filter is given a limit of 15 and the
        // message to show.
        edtBabyName.setFilters(new InputFilter[]{emojiFilter, new MyLengthFilter(15,"宝贝昵称长度不能超过15个字符")});

        // Row direction with wrapping lets the relationship chips flow onto new lines like tags.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);

        rvBabyRelationship.setLayoutManager(layoutManager);

        // The adapter exists before getDeviceInfo starts, so the response callback can notify it.
        adapter = new FlexAdapter(this, R.layout.item_flex, taskTypeList);

        rvBabyRelationship.setAdapter(adapter);

        adapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps on the check view change the selection; other clicks inside the item
                // are ignored.
                if (view.getId() == R.id.check_flex) {
                    // Single selection: the tapped item is checked and every other item is
                    // unchecked. For example, tapping position 2 of 4 leaves only item 2 checked
                    // and sets relationId to its id.
                    for (int i = 0; i < taskTypeList.size(); i++) {
                        if (position == i) {
                            taskTypeList.get(i).setCheck(true);
                            relationId = taskTypeList.get(i).getId();
                        } else
                            taskTypeList.get(i).setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });


        // Must be set before getDeviceInfo, whose request carries it.
        bindId = SharedUtils.getBindId(this);
        getDeviceInfo();


    }

    @OnClick({R.id.btn_confirm, R.id.img_baby_head, R.id.img_toolbar_left, R.id.tv_baby_birthday,R.id.tv_change_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The dialog opened here is closed in both callbacks of uploadInfo.
                showProgressDialog("");
                uploadInfo();
                break;
            case R.id.img_baby_head:
            case R.id.tv_change_head:
                requestCamera();
                break;
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_baby_birthday:
                showTimeDialog();
                break;
        }
    }

    public void requestCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);

        // RxPermissions emits one boolean, which is true only when all three permissions are
        // granted. A denial does nothing further.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        showPhotoDialog();
                    }
                });
    }


    private void getDeviceInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", bindId);
        showProgressDialog("");
        // Runs once per creation; the progress dialog is closed in both callbacks.
        OkHttpUtil.getInstance().get(this, IP.DEVICE_INFO, map, new OkHttpUtil.ResultCallback<CommonBackJson<BabyDeviceInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                // An unloaded profile is not offered for editing, so blank fields never overwrite it.
                ToastUtils.showToast(BabyInfoActivity.this, e.getMessage());
                finish();
            }

            @Override
            public void onResponse(CommonBackJson<BabyDeviceInfo> response) {
                hideProgressDialog();
                // Any other code only hides the progress dialog, and the form stays unfilled.
                if (response.getCode().equals("1")) {
                    bindInfo = response.getContent().getDeviceInfo();
                    // The relationship list is refilled before refreshView so that the saved
                    // relation can be matched against it.
                    taskTypeList.clear();
                    taskTypeList.addAll(response.getContent().getUserRelation());

                    if (bindInfo != null)
                        refreshView();
                }
            }
        });
    }

    private void refreshView() {
        // Falls back to the default header image if loading fails; CircleCrop shows the avatar as
        // a circle.
        Glide.with(this).load(bindInfo.getIconUrl()).error(R.mipmap.grow_plan_header_image).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgBabyHead);

        edtBabyName.setText(bindInfo.getNickname());
        tvBabyBirthday.setText(bindInfo.getBirthday());

        // Only "1" selects the male button; any other value, null included, checks the female one.
        if ("1".equals(bindInfo.getSex()))
            rbSexMan.setChecked(true);
        else
            rbSexWoman.setChecked(true);


        // Copied so that saving without a new tap keeps the stored relation. The first list item
        // with a matching id is checked.
        relationId = bindInfo.getRelationId();
        for (int i = 0; i < taskTypeList.size(); i++) {
            if (taskTypeList.get(i).getId().equals(relationId)) {
                taskTypeList.get(i).setCheck(true);
                break;
            }
        }
        // Redraws both the list just refilled and its checked state.
        adapter.notifyDataSetChanged();
    }


    private void uploadInfo() {
        String nickName = edtBabyName.getText().toString();
        String birthday = tvBabyBirthday.getText().toString();
        // Sex is coded "1" when the male button is checked and "2" otherwise, so a group with
        // nothing checked saves as "2".
        String sex = "1";
        if (rgBabySex.getCheckedRadioButtonId() == R.id.rb_sex_man)
            sex = "1";
        else
            sex = "2";

        // Each field is sent as read from the views, so an empty name or birthday goes out as an
        // empty string.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", bindId);
        map.put("nickname", nickName);
        map.put("birthday", birthday);
        map.put("sex", sex);
        map.put("relationId", relationId);

        OkHttpUtil.getInstance().post(this, IP.UPDATE_DEVICE_INFO, map, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("修改设备信息", String.valueOf(e.getMessage()));
                hideProgressDialog();
                ToastUtils.showToast(BabyInfoActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {

                hideProgressDialog();

                // Success closes the screen with no result passed back. Failure keeps the form for
                // another try and shows the server message.
                if (response.getCode().equals("1")) {
                    finish();
                } else {
                    ToastUtils.showToast(BabyInfoActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Unlike uploadInfo, this shows no progress dialog and sends no form fields, only the file,
     * its type and the bind id.
     */
    private void uploadImg(String fileType, File file) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", bindId);
        map.put("fileType", fileType);

        OkHttpUtil.getInstance().upLoadImg(this, IP.UPLOAD_IMG, file, fileType, map, new OkHttpUtil.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("上传", String.valueOf(e.getMessage()));
                ToastUtils.showToast(BabyInfoActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The response is parsed by hand with JSONObject. content.bindList is read as
                    // a JSON string and handed to Gson as a list of BindInfo.
                    if (json.getString("code").equals("1")) {
                        JSONObject contentJson = json.getJSONObject("content");
                        List<BindInfo> bindInfoList = new Gson().fromJson(contentJson.getString("bindList"), new TypeToken<List<BindInfo>>() {
                        }.getType());
                        if (bindInfoList.size() > 0) {
                            //用返回的绑定列表替换数据库中的记录
                            GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                            GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(bindInfoList);
                        } else {
                            ToastUtils.showToast(BabyInfoActivity.this, json.getString("message"));
                        }
                    } else {
                        ToastUtils.showToast(BabyInfoActivity.this, json.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //只处理成功返回的结果：103 拍照，100 相册，104 裁剪
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both photo sources lead to the same crop step with code 104, so one case handles
                // the finished image.
                case 103:
                    startPhotoZoom(cameraUri, 104);
                    break;
                case 100:
                    Uri uri = data.getData();
                    startPhotoZoom(uri, 104);
                    break;
                case 104:
                    // The cropped local file is shown at once, before the upload finishes, and is
                    // then uploaded with file type "DT".
                    Glide.with(this).load(Uri.fromFile(headFile)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgBabyHead);
                    uploadImg("DT",headFile);
                    break;
            }

        }
    }

    private void showTimeDialog() {
        // The current text seeds the picker. The chosen value is written back to the same view,
        // which uploadInfo reads on save.
        String date = tvBabyBirthday.getText().toString();
        BirthdayDialog dialog = new BirthdayDialog(this, date, 1, new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String value) {
                tvBabyBirthday.setText(value);
            }
        });
        dialog.showAtLocation((View) findViewById(R.id.parent_cl), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reached only after the permission request is granted. The camera and album choices return
     * through onActivityResult with codes 103 and 100.
     */
    private void showPhotoDialog() {
        PhotoChooseDialog photoChooseDialog = new PhotoChooseDialog(this, new PhotoChooseDialog.PhotoClickListen() {
            @Override
            public void onCamera() {
                openCamera(103);
            }

            @Override
            public void onPhoto() {
                /**
                 * 打开相册选取照片
                 */
                openAlbum(100);
            }
        });
        photoChooseDialog.showAtLocation((View) findViewById(R.id.btn_confirm), Gravity.BOTTOM, 0, 0);
    }

    InputFilter emojiFilter = new InputFilter() {
        //正则表达式
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // One match anywhere in the inserted text rejects all of it: returning "" drops the
            // insertion, while returning null keeps it unchanged. For example, pasting a sentence
            // that holds one emoji inserts nothing.
            if (emojiMatcher.find()) {
                ToastUtils.showToast(BabyInfoActivity.this, "不支持输入表情");
                return "";
            }
            return null;
        }
    };
}
