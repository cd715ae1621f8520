/*
 * Shows the user's signed citizen cards and opens CitizenCardActivity for the tapped card.
 * onCreate binds views and builds the adapter over cardInfos, then asks the server for the list
 * using the stored bindId. The response callback clears and refills cardInfos and notifies the
 * adapter. tvNoData is updated after every reply or error so it shows exactly when the list is
 * empty.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.CardListAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CitizenCardInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * 市民卡列表：点击卡片进入该市民卡的服务页面
 */
public class CitizenCardListActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Passed to the adapter at construction and never reassigned; refreshes clear and refill it,
     * then notify the adapter. Click positions index into it.
     */
    private List<CitizenCardInfo> cardInfos = new ArrayList<>();
    private CardListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citizen_card_list);
        // Must follow setContentView so the bound views exist in the window.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the callback calls adapter.notifyDataSetChanged(), which
        // needs the adapter to exist.
        getCitizenServiceList();
    }

    private void initView() {
        tvToolbarTitle.setText("市民卡");
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardListAdapter(this, R.layout.item_citizen_card, cardInfos);
        adapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CitizenCardListActivity.this, CitizenCardActivity.class);
                intent.putExtra("cardInfo", cardInfos.get(position));
                startActivity(intent);
            }
        });
        rvCard.setAdapter(adapter);
    }

    //获取市民卡签约列表
    private void getCitizenServiceList() {
        // Both callbacks hide this dialog, so it closes whether the request succeeds or fails.
        showProgressDialog("");
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The bindId comes from SharedUtils; DeviceManageActivity sets it to the first binding's
        // id, or to an empty string when there are no bindings.
        treeMap.put("bindId", SharedUtils.getBindId(this));
        OkHttpUtil.getInstance().get(this, IP.GET_CITIZEN_SERVICE_LIST, treeMap, new OkHttpUtil.ResultCallback<CommonBackJson<List<CitizenCardInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(CitizenCardListActivity.this, e.getMessage());
                // On error the previous list stays, so the empty hint appears only if nothing was
                // loaded before.
                tvNoData.setVisibility(cardInfos.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(CommonBackJson<List<CitizenCardInfo>> response) {
                hideProgressDialog();
                // Success is code "1"; calling equals on the literal keeps a null code from
                // throwing.
                if ("1".equals(response.getCode())) {
                    cardInfos.clear();
                    // A null content is treated as an empty result: the list stays cleared and
                    // tvNoData becomes visible.
                    if (response.getContent() != null) {
                        cardInfos.addAll(response.getContent());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On a non-success code the old cards stay on screen and only the server
                    // message is shown.
                    ToastUtils.showToast(CitizenCardListActivity.this, response.getMessage());
                }
                tvNoData.setVisibility(cardInfos.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
