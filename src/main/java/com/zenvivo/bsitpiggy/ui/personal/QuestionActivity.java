/*
 * Help screen with two tabs: one shows a question-and-answer list and the other a refreshable list
 * of operation videos. onCreate wires tab switching and the Q&A list, requests the Q&A data once,
 * then sets up refresh and the video list. autoRefresh then fetches the videos through the refresh
 * listener. Tapping an answer opens AnswerActivity with its group title and entry. Tapping a video
 * opens PlayVideoActivity with its TaskType.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.QaAdapter;
import com.zenvivo.bsitpiggy.adapter.VedioListAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.QAsInfo;
import com.zenvivo.bsitpiggy.model.TaskType;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vedio_rv)
    RecyclerView vedio_rv;
    @BindView(R.id.ex_qa)
    ExpandableListView exQa;
    @BindView(R.id.qr_ll)
    LinearLayout qr_ll;
    @BindView(R.id.refresh_vedio)
    SmartRefreshLayout refresh_vedio;
    QaAdapter adapter;
    /**
     * Shared by the Q&A adapter, the child click handler and getQa, which appends into it.
     */
    List<QAsInfo> qAsInfos;
    String phone;

    private VedioListAdapter vedioListAdapter;
    /**
     * Backs the video list. getByType refills it, and the click handler passes the tapped entry to
     * PlayVideoActivity.
     */
    private List<TaskType> taskTypes = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa);
        ButterKnife.bind(this);
        initData();
        initRefresh();
        initView();
        initRv();
        // Runs after initRv, so the adapter that the video response notifies already exists.
        refresh_vedio.autoRefresh();
    }

    private void initRv() {
        vedio_rv.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        vedioListAdapter = new VedioListAdapter(this, R.layout.item_vedio_info, taskTypes);
        vedio_rv.setAdapter(vedioListAdapter);
        vedioListAdapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.ll_vedio) {
                    //播放视频
                    startActivity(new Intent(QuestionActivity.this, PlayVideoActivity.class).putExtra("taskTypeInfo", taskTypes.get(position)));
                }
            }
        });
    }

    private void initRefresh() {
        // 下拉刷新上拉加载
        // 启动和关闭加载更多
        refresh_vedio.setEnableLoadMore(false);
        // 启动和关闭下拉刷新
        refresh_vedio.setEnableRefresh(true);
        // 启用内容不满一页时的上拉加载功能
        refresh_vedio.setEnableLoadMoreWhenContentNotFull(true);
        //设置触发加载距离
        refresh_vedio.setFooterTriggerRate(0.1f);

        //设置下拉刷新监听
        refresh_vedio.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getByType();
            }
        });
    }

    private void initData() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 shows the Q&A list and hides qr_ll, and position 1 does the reverse.
                // Any other position changes nothing.
                switch (position) {
                    case 0:
                        qr_ll.setVisibility(View.GONE);
                        exQa.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        qr_ll.setVisibility(View.VISIBLE);
                        exQa.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The list is created before getQa so the response can append into it. The adapter is
        // notified after that append.
        qAsInfos = new ArrayList<>();
        adapter = new QaAdapter(qAsInfos);
        exQa.setAdapter(adapter);
        //设置分组的点击监听事件
        exQa.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {

                //返回true消费点击，分组不会展开或收起
                return true;
            }
        });

        exQa.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // groupPosition selects the question group and childPosition the entry in its
                // content list. The group title goes to AnswerActivity as "title" and the entry as
                // "info".
                startActivity(new Intent(QuestionActivity.this, AnswerActivity.class).putExtra("title", qAsInfos.get(groupPosition).getTitle())
                        .putExtra("info", qAsInfos.get(groupPosition).getContent().get(childPosition)));
                return true;
            }
        });
        // Drops the expand arrow, since groups are kept open.
        exQa.setGroupIndicator(null);
        getQa();
    }


    private void initView() {
        tvToolbarTitle.setText("使用帮助");
    }

    /**
     * 获取视频数据
     */
    private void getByType() {
        TreeMap<String, String> paramsMap = new TreeMap<String, String>();
        paramsMap.put("type", "operateVideo");

        OkHttpUtil.getInstance().get(this, IP.GET_BY_TYPE, paramsMap, new OkHttpUtil.ResultCallback<CommonBackJson<List<TaskType>>>() {
            @Override
            public void onResponse(CommonBackJson<List<TaskType>> response) {
                refresh_vedio.finishRefresh();
                // The shown videos are replaced only when the request succeeds with at least one
                // video. An empty or failed result keeps the current list.
                if (response.getCode().equals("1") && response.getContent() != null && response.getContent().size() > 0) {
                    taskTypes.clear();
                    taskTypes.addAll(response.getContent());
                    vedioListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Only stops the spinner, so any videos already listed stay.
                refresh_vedio.finishRefresh();
            }
        });
    }

    /**
     * 获取问答
     */
    private void getQa() {
        // Sent without parameters. A success appends to qAsInfos without clearing it, and the
        // method is called once, from initData.
        OkHttpUtil.getInstance().get(this, IP.GET_QA, null, new OkHttpUtil.ResultCallback<CommonBackJson<List<QAsInfo>>>() {
            @Override
            public void onResponse(CommonBackJson<List<QAsInfo>> response) {
                if (response.getCode().equals("1")) {
                    qAsInfos.addAll(response.getContent());
                    adapter.notifyDataSetChanged();
                    for (int i = 0; i < response.getContent().size(); i++) {
                        // Every received group is expanded. Because group clicks are consumed, the
                        // groups stay expanded.
                        exQa.expandGroup(i);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.img_toolbar_left) {
            finish();
        }
    }
}
