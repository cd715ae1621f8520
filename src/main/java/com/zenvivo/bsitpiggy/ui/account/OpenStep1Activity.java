/*
 * Collects the identity, occupation, tax-residency and branch details needed to open an electronic
 * account, then hands them to OpenStep2Activity. ID card photos arrive in onActivityResult, either
 * from the IDCardCamera capture or from the album-and-crop flow. uploadImg uploads each photo and
 * merges the recognised fields from the response into the shared idCardInfo, and updateData copies
 * them into the form. getBanks loads the branch list on creation and again on demand; the picked
 * BankInfo is kept in checkBankinfo and its id is written into bindInfo. goToNext validates the
 * form and writes the edited values into bindInfo and idCardInfo before starting step 2, whose
 * result can replace bindInfo.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.BasePopupWindow;
import com.zenvivo.bsitpiggy.dialog.JobSortPickerView;
import com.zenvivo.bsitpiggy.dialog.PhotoChooseDialog;
import com.zenvivo.bsitpiggy.dialog.YYYYMMddDialog;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BankInfo;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.IdCardInfo;
import com.zenvivo.bsitpiggy.model.JobSortInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.ActivityTask;
import com.zenvivo.bsitpiggy.utils.IDCard;
import com.zenvivo.bsitpiggy.utils.Sha1Utils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.TimeUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

import org.json.JSONObject;

public class OpenStep1Activity extends BaseActivity {

    @BindView(R.id.tv_job_classification)
    TextView tvJobClassification;

    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_num)
    EditText edt_id_num;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.edt_adress)
    EditText edt_adress;
    @BindView(R.id.id_positive_iv)
    ImageView id_positive_iv;
    @BindView(R.id.id_positive_tv)
    TextView id_positive_tv;
    @BindView(R.id.id_negative_iv)
    ImageView id_negative_iv;
    @BindView(R.id.id_negative_tv)
    TextView id_negative_tv;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.parent_cl)
    LinearLayout parent_cl;
    @BindView(R.id.check_protocol)
    CheckBox checkProtocol;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_choose_bank)
    TextView tvChooseBank;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;

    /**
     * Holds the most recent list returned by getProfession, whether that is categories or jobs.
     */
    private List<JobSortInfo> jobSortInfos;
    /**
     * jobSortInfo1 is the chosen category and jobSortInfo2 the chosen job under it; goToNext needs
     * jobSortInfo2, and choosing a new category resets it to null.
     */
    private JobSortInfo jobSortInfo1, jobSortInfo2;
    private List<JobSortInfo> taxTypes;
    /**
     * Defaults to the code of the first entry in taxTypes, so a user who never opens the tax
     * picker submits "1".
     */
    private String taxType = "1";
    /**
     * Created up front so that uploads, updateData and goToNext can all write into the same
     * instance; data from the front and back photos builds up in it.
     */
    private IdCardInfo idCardInfo = new IdCardInfo();
    /**
     * Filled by getBanks; an empty list makes the bank row trigger a fresh load instead of opening
     * the picker.
     */
    List<BankInfo> bankInfos;
    BindInfo bindInfo;
    /**
     * Non-null only after a branch is picked or matched against bindInfo's open branch; goToNext
     * refuses to continue while it is null.
     */
    BankInfo checkBankinfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_first);
        // Views must be bound before initData, because the getBanks callback writes into
        // tvChooseBank.
        ButterKnife.bind(this);
        // Registers this activity with the ActivityTask singleton.
        ActivityTask.getInstance().addAty(this);
        initData();
        initView();
        setLink();
    }

    private void initData() {
        bankInfos = new ArrayList<>();
        bindInfo = new BindInfo();
        taxTypes = new ArrayList<>();
        taxTypes.add(new JobSortInfo("仅为中国税收居民", "1"));
        taxTypes.add(new JobSortInfo("既是中国税收居民又是其他国家（地区）税收居民", "2"));
        // Type 1 loads the branches silently; only a later call with type 2 opens the picker.
        getBanks(1);
    }

    private void initView() {
        tvToolbarTitle.setText("开通电子账户");
    }


    @OnClick({R.id.btn_next, R.id.tv_job_classification, R.id.tv_job, R.id.tv_sex, R.id.tv_identity,
            R.id.tv_look_example, R.id.id_positive_iv, R.id.id_negative_iv, R.id.img_toolbar_left, R.id.tv_choose_bank
            , R.id.tv_start_date, R.id.tv_end_date
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                goToNext();
                break;
            case R.id.tv_sex:
                showSexDialog();
                break;
            case R.id.tv_start_date:
                showTimeDialog(tv_start_date.getText().toString(), tv_start_date);
                break;
            case R.id.tv_end_date:
                showTimeDialog(tv_end_date.getText().toString(), tv_end_date);
                break;
            case R.id.tv_identity:
                showIdTypeDialog();
                break;
            case R.id.tv_look_example:
                dialogIdTip();
                break;
            case R.id.id_positive_iv:
                showPhotoDialog(2);
                break;
            case R.id.id_negative_iv:
                showPhotoDialog(3);
                break;
            case R.id.tv_job_classification:
                getProfession("1", "");
                break;
            case R.id.tv_job:
                // A job list can only be fetched for a chosen category, because its proNo is the
                // query key.
                if (jobSortInfo1 == null) {
                    ToastUtils.showToast(this, "请选择职业分类");
                    return;
                }
                getProfession("2", jobSortInfo1.getProNo());
                break;
            case R.id.img_toolbar_left:
                dialogTip();
                break;
            case R.id.tv_choose_bank:
                // If the list is still empty, for example because the initial load failed, it is
                // reloaded with type 2 so the picker opens once data arrives; the progress dialog
                // shown here is hidden in getBanks' callbacks.
                if (bankInfos.size() == 0) {
                    showProgressDialog("");
                    getBanks(2);

                } else {
                    Intent intent = new Intent(this, QueryBankInfoActivity.class);
                    // The list is passed to QueryBankInfoActivity as a Serializable extra, and the
                    // picked entry comes back under REQUEST_BANK.
                    intent.putExtra("bankInfos", (Serializable) bankInfos);
                    startActivityForResult(intent, REQUEST_BANK);
                }
                break;
        }
    }

    private void goToNext() {
        String name = edtName.getText().toString();
        String id_num = edt_id_num.getText().toString();
        String sex = tv_sex.getText().toString();
        String address = edt_adress.getText().toString();
        String startDate = tv_start_date.getText().toString();
        String endDate = tv_end_date.getText().toString();
        // Each field is required; the checks run in order so that only the first failing condition
        // is reported: missing fields, then branch, then ID number validity, then protocol
        // consent.
        if (jobSortInfo2 == null || TextUtils.isEmpty(name)
                || TextUtils.isEmpty(id_num) || TextUtils.isEmpty(sex)
                || TextUtils.isEmpty(address) || TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            ToastUtils.showToast(this, "信息未完善");
            return;
        }
        if (checkBankinfo == null) {
            ToastUtils.showToast(this, "请选择电子账户归属机构");
            return;
        }
        // IDCardValidate returns "YES" for a valid number and otherwise a message, which is shown
        // to the user as is.
        String isReal = IDCard.IDCardValidate(id_num);
        if (!isReal.equals("YES")) {
            ToastUtils.showToast(this, isReal);
            return;
        }
        if (!checkProtocol.isChecked()) {
            ToastUtils.showToast(this, "请同意协议");
            return;
        }
        String jobTypeCode = jobSortInfo2.getProNo();
        bindInfo.setEleCustomerName(name);
        bindInfo.setCertNo(id_num);
        bindInfo.setEleSex(sex);
        bindInfo.setTaxFlag(taxType);
        bindInfo.setWorkType(jobTypeCode);
        // Step 2 sends the address and dates from idCardInfo (dates as yyyyMMdd), so the edits go there.
        idCardInfo.setAdress(address);
        idCardInfo.setStartDate(startDate.replace("-", ""));
        idCardInfo.setEndDate(endDate.replace("-", ""));
        Intent intent = new Intent(this, OpenStep2Activity.class);
        intent.putExtra("info", bindInfo);
        intent.putExtra("idCardInfo", idCardInfo);
        intent.putExtra("checkBankinfo", checkBankinfo);
        // Request code 2 is matched in onActivityResult to take the possibly edited bindInfo back,
        // or to move to the scan screen when no data is returned.
        startActivityForResult(intent, 2);
    }

    private void dialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog;
        View view = View.inflate(this, R.layout.dialog_regsiter_tip, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming closes the whole screen; this dialog is the only exit path, because
                // back presses are routed here.
                finish();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Type "1" requests top-level categories with an empty proNo; type "2" requests the jobs under
     * the category whose proNo is given.
     */
    private void getProfession(final String type, String prNo) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("type", type);
        map.put("proNo", prNo);
        OkHttpUtil.getInstance().get(this, IP.GET_PROFESSION, map, new OkHttpUtil.ResultCallback<CommonBackJson<List<JobSortInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(OpenStep1Activity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<List<JobSortInfo>> response) {
                if ("1".equals(response.getCode())) {
                    jobSortInfos = response.getContent();
                    // An empty or missing list shows no picker and no message.
                    if (jobSortInfos == null || jobSortInfos.size() <= 0) {
                        return;
                    }
                    if ("1".equals(type)) {
                        showJobSortDialog(jobSortInfos, type);
                    } else {
                        showJobSortDialog(jobSortInfos, type);
                    }
                } else {
                    ToastUtils.showToast(OpenStep1Activity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Request code for the branch picker, checked first in onActivityResult so that a branch
     * result never reaches the photo branches.
     */
    private static final int REQUEST_BANK = 1005;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //签约账号--开通电子账户--选择开户机构
        if (requestCode == REQUEST_BANK && resultCode == RESULT_OK) {
            // Storing the branch id in bindInfo keeps it available, so a later getBanks reload can
            // re-select the same entry by matching deptId.
            checkBankinfo = (BankInfo) data.getSerializableExtra("bankInfo");
            tvChooseBank.setText(checkBankinfo.getDeptName());
            bindInfo.setOpenBrc(checkBankinfo.getDeptId());
            return;
        }
        //签约账号--开通电子账户--正面照,反面照,
        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径，上传图片
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    // Flag 1 or 2 makes uploadImg decode the image from the file path for the
                    // front or back preview.
                    uploadImg("RX", new File(path), 1);//请求发送  正面照

                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    uploadImg("GH", new File(path), 2);//请求发送  反面照
                }
            }

        } else {
            if (resultCode == RESULT_OK) {
                //签约账号--开通电子账户--修改信息---返回
                if (requestCode == 2) {
                    // Step 2 returning RESULT_OK without data moves on to OpenStepScanActivity and
                    // closes this screen; returning with data replaces bindInfo with the edited
                    // copy.
                    if (data == null) {
                        startActivity(new Intent(this, OpenStepScanActivity.class));
                        finish();
                    } else {
                        bindInfo = (BindInfo) data.getSerializableExtra("info");
                    }

                    //从相册选取照片
                } else if (requestCode == 100) {
                    // The album request codes 100, 101 and 102 lead to crop request codes 104, 105
                    // and 106; only 105 and 106 are uploaded below.
                    startPhotoZoom(data.getData(), 104);

                } else if (requestCode == 101) {
                    startPhotoZoom(data.getData(), 105);

                } else if (requestCode == 102) {
                    startPhotoZoom(data.getData(), 106);
                    //通过相机选取照片
                } else if (requestCode == 103) {
                    startPhotoZoom(cameraUri, 104);

                    //剪裁后上传
                } else if (requestCode == 105) {
                    // Flags 3 and 4 show the cropped file through its file Uri instead of decoding
                    // a bitmap.
                    uploadImg("RX", idFrontFile, 3);
                } else if (requestCode == 106) {
                    uploadImg("GH", idBackFile, 4);
                }
            }
        }
    }

    //上传身份证识别  原图
    private void uploadImg(String fileType, final File file, final int flag) {
        // A TreeMap keeps the keys in sorted order, so params.toString() yields the same text for
        // the same values, and that text is what gets signed.
        TreeMap<String, String> params = new TreeMap<>();
        if (!TextUtils.isEmpty(SharedUtils.getBindId(this))) {
            params.put("bindId", SharedUtils.getBindId(this));
        }
        params.put("fileType", fileType);
        String t, nonce;
        t = System.currentTimeMillis() + "";
        // The nonce is the timestamp followed by a five-digit random number: (random * 9 + 1) *
        // 10000 lies in [10000, 100000), so a random value of 0.5 gives (4.5 + 1) * 10000 = 55000
        // and the nonce is t + "55000".
        nonce = t + (int) ((Math.random() * 9 + 1) * 10000);
        params.put("t", t);
        params.put("nonce", nonce);
        // The sign is computed before it is put into the map, so it covers bindId (when present),
        // fileType, nonce and t, but not itself.
        params.put("sign", Sha1Utils.getSha1(params.toString()));
        showProgressDialog("");
        OkHttpUtil.getInstance().upLoadImg(this, IP.UPLOAD_IMG, file, fileType, params, new OkHttpUtil.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("上传", String.valueOf(e.getMessage()));
                hideProgressDialog();
                ToastUtils.showToast(OpenStep1Activity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideProgressDialog();
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    if (jsonObject1.getString("code").equals("1")) {
                        // Flag records which preview to update and how: 1 and 3 are the front
                        // image, 2 and 4 the back.
                        if (flag == 1) {
                            id_positive_iv.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                            id_positive_tv.setVisibility(View.VISIBLE);
                        } else if (flag == 2) {
                            id_negative_iv.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                            id_negative_tv.setVisibility(View.VISIBLE);
                        } else if (flag == 3) {
                            id_positive_iv.setImageURI(Uri.fromFile(file));
                            id_positive_tv.setVisibility(View.VISIBLE);
                        } else if (flag == 4) {
                            id_negative_iv.setImageURI(Uri.fromFile(file));
                            id_negative_tv.setVisibility(View.VISIBLE);
                        }
                        JSONObject jsonObject = jsonObject1.getJSONObject("content");
                        Gson gson = new Gson();
                        List<BindInfo> bindInfos = gson.fromJson(jsonObject.getString("bindList"), new TypeToken<List<BindInfo>>() {
                        }.getType());
                        // The returned bindList replaces every stored BindInfo row; an empty list
                        // leaves the table empty.
                        if (bindInfos.size() > 0) {
                            GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                            GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(bindInfos);
                        } else {
                            GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                        }
                        // idCard is itself a JSON string whose words_result object holds one
                        // object per recognised field, each with its text under "words".
                        if (!TextUtils.isEmpty(jsonObject.getString("idCard"))) {
                            JSONObject idCardInfo_json = new JSONObject(jsonObject.getString("idCard"));
                            JSONObject resultObject = idCardInfo_json.getJSONObject("words_result");
                            // The two key groups are read independently, so a front upload fills
                            // the personal fields, a back upload fills the validity dates and
                            // issuing office, and each keeps what the other set earlier.
                            if (resultObject.has("姓名")) {
                                idCardInfo.setName(resultObject.getJSONObject("姓名").getString(("words")));
                                idCardInfo.setSex(resultObject.getJSONObject("性别").getString(("words")));
                                idCardInfo.setNation(resultObject.getJSONObject("民族").getString(("words")));
                                idCardInfo.setAdress(resultObject.getJSONObject("住址").getString(("words")));
                                idCardInfo.setIdNum(resultObject.getJSONObject("公民身份号码").getString(("words")));
                                idCardInfo.setBirth(resultObject.getJSONObject("出生").getString(("words")));
                            }
                            if (resultObject.has("失效日期")) {
                                idCardInfo.setStartDate(resultObject.getJSONObject("签发日期").getString(("words")));
                                idCardInfo.setEndDate(resultObject.getJSONObject("失效日期").getString(("words")));
                                idCardInfo.setDepart(resultObject.getJSONObject("签发机关").getString(("words")));

                            }
                            // Refreshes every form field from idCardInfo, so any text the user
                            // typed into these fields is overwritten after each successful
                            // recognition.
                            updateData();
                        }
                    } else {
                        ToastUtils.showToast(OpenStep1Activity.this, jsonObject1.getString("message"));
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a missing key, ends processing silently; the
                    // preview may already have been updated at that point.
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateData() {
        if (idCardInfo != null) {
            edtName.setText(idCardInfo.getName());
            tv_sex.setText(idCardInfo.getSex());
            edt_id_num.setText(idCardInfo.getIdNum());
            edt_adress.setText(idCardInfo.getAdress());
            // Recognised dates arrive as yyyyMMdd; they are parsed to milliseconds and formatted
            // as yyyy-MM-dd for display, and goToNext strips the dashes again before passing them
            // on.
            tv_start_date.setText(TimeUtils.getTime("yyyy-MM-dd", TimeUtils.getMilliSecond("yyyyMMdd", idCardInfo.getStartDate()) + ""));
            tv_end_date.setText(TimeUtils.getTime("yyyy-MM-dd", TimeUtils.getMilliSecond("yyyyMMdd", idCardInfo.getEndDate()) + ""));
        }
    }

    /**
     * Serves both picker levels: type "1" sets the category and type "2" sets the job.
     */
    private void showJobSortDialog(List<JobSortInfo> jobSortInfos, final String type) {
        BasePopupWindow dialog = new JobSortPickerView<>(this, "职业分类", jobSortInfos, new BasePopupWindow.onSubmitListener<JobSortInfo>() {
            @Override
            public void onSubmit(JobSortInfo t) {
                if ("1".equals(type)) {
                    // Re-picking the current category, as decided by JobSortInfo.equals, keeps the
                    // chosen job; any other category clears it, since the old job may not belong
                    // to the new category.
                    if (t.equals(jobSortInfo1)) {
                        return;
                    }
                    jobSortInfo1 = t;
                    tvJobClassification.setText(t.getProName());
                    jobSortInfo2 = null;
                    tvJob.setText("");
                } else {
                    jobSortInfo2 = t;

                    tvJob.setText(t.getProName());
                }
            }
        });
        dialog.showAtLocation((View) findViewById(R.id.parent_cl), Gravity.BOTTOM, 0, 0);
    }

    private void showIdTypeDialog() {
        BasePopupWindow dialog = new JobSortPickerView<>(this, "税收居民身份", taxTypes, new BasePopupWindow.onSubmitListener<JobSortInfo>() {
            @Override
            public void onSubmit(JobSortInfo jobSortInfo) {
                tvIdentity.setText(jobSortInfo.getProName());
                // The code of the chosen entry ("1" or "2" from initData) becomes the tax flag
                // written into bindInfo by goToNext.
                taxType = jobSortInfo.getType();
            }
        });
        dialog.showAtLocation((View) findViewById(R.id.parent_cl), Gravity.BOTTOM, 0, 0);
    }

    private void showSexDialog() {
        List<String> sex = new ArrayList<>();
        sex.add("男");
        sex.add("女");
        BasePopupWindow dialog = new JobSortPickerView<String>(this, "性别", sex, new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String s) {
                tv_sex.setText(s);
            }
        });
        dialog.showAtLocation((View) findViewById(R.id.parent_cl), Gravity.BOTTOM, 0, 0);
    }

    private void showTimeDialog(String time, TextView textView) {
        // The field's current text is passed in as the dialog's starting value, and the chosen
        // string is written back into the same TextView.
        YYYYMMddDialog dialog = new YYYYMMddDialog(this, time, 1, new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String s) {
                textView.setText(s);
            }
        });
        dialog.showAsDropDown(parent_cl);
    }


    //参数代表身份证正面 反面 2 为正面 3 为反面
    private void showPhotoDialog(final int type) {
        BasePopupWindow dialog = new PhotoChooseDialog(OpenStep1Activity.this, new PhotoChooseDialog.PhotoClickListen() {
            @Override
            public void onCamera() {
                if (type == 1) {
                    openCamera(103);
                } else if (type == 2) {
                    IDCardCamera.create(OpenStep1Activity.this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                } else if (type == 3) {
                    IDCardCamera.create(OpenStep1Activity.this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                }
            }

            @Override
            public void onPhoto() {
                if (type == 1) {
                    openAlbum(100);
                } else if (type == 2) {

                    openAlbum(101);
                } else if (type == 3) {
                    openAlbum(102);
                }
            }
        });
        dialog.showAtLocation((View) findViewById(R.id.parent_cl), Gravity.BOTTOM, 0, 0);
    }

    private void dialogIdTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog;
        View view = View.inflate(this, R.layout.dialog_id_tip, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses show the exit dialog; together with the empty onBackPressed, this keeps the
        // system back action from closing the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogTip();
        }
        return false;
    }

    private void setLink() {
        String str = tv_protocol.getText().toString();
        // The clickable span runs from the first 《 through the first 》; the + 1 turns the index of
        // 》 into an exclusive end, so the closing bracket is included.
        int start = str.indexOf("《");
        int end = str.indexOf("》") + 1;
        tv_protocol.setText(getClickableSpan(str, start, end, 0xFFFF6900));
        // LinkMovementMethod is needed for the TextView to pass touches on to its clickable spans.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean isChangeTxtColor() {
        return false;
    }

    @Override
    public void clickableSpan(View v, int id) {
        // Every clickable span on this screen opens the account service agreement page, whatever
        // id is passed.
        startActivity(new Intent(this, UserProtocolActivity.class).putExtra("requestUrl", Constant.OPEN_ACCOUNT_URL).putExtra("title", "账户服务协议"));
    }

    @Override
    public void onBackPressed() {
    }

    private void getBanks(final int type) {
        OkHttpUtil.getInstance().get(this, IP.GET_BANKS, null, new OkHttpUtil.ResultCallback<CommonBackJson<List<BankInfo>>>() {

            @Override
            public void onError(Request request, Exception e) {
                // On failure only the progress dialog is hidden; the list stays as it was, so the
                // next tap on the bank row retries.
                hideProgressDialog();
            }

            @Override
            public void onResponse(CommonBackJson<List<BankInfo>> response) {
                hideProgressDialog();
                if ("1".equals(response.getCode())) {
                    bankInfos.clear();
                    bankInfos.addAll(response.getContent());
                    // After a reload, the branch already stored in bindInfo is selected again by
                    // matching deptId; with no break in the loop, the last matching entry wins.
                    if (!TextUtils.isEmpty(bindInfo.getOpenBrc())) {
                        for (int i = 0; i < bankInfos.size(); i++) {
                            if (bindInfo.getOpenBrc().equals(bankInfos.get(i).getDeptId())) {
                                checkBankinfo = bankInfos.get(i);
                                tvChooseBank.setText(bankInfos.get(i).getDeptName());
                            }
                        }

                    }
                    if (type == 2) {
                        Intent intent = new Intent(OpenStep1Activity.this, QueryBankInfoActivity.class);
                        intent.putExtra("bankInfos", (Serializable) bankInfos);
                        startActivityForResult(intent, REQUEST_BANK);
                    }
                } else {
                    ToastUtils.showToast(OpenStep1Activity.this, response.getMessage());
                }
            }

        });
    }

}
