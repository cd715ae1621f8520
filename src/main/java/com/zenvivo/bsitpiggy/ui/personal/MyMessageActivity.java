/*
 * Shows a paged list of messages for the stored bind id, loading ten rows per page through a
 * pull-to-refresh layout and marking a message read when its row is tapped. Every resume calls
 * autoRefresh, whose refresh listener resets pageIndex to 1 and calls getMessages. Load-more
 * raises pageIndex first and requests only while fewer rows are held than the server's last total.
 * Responses go to refreshAdapter, which replaces messageInfoList on page 1 and appends on later
 * pages. Failure paths lower pageIndex again, so the same page is asked for next time.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.zenvivo.bsitpiggy.adapter.MessageAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.ListInfo;
import com.zenvivo.bsitpiggy.model.MessageInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.growplan.GrowTaskDetialActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_message)
    SmartRefreshLayout refreshMessage;
    private MessageAdapter messageAdapter;
    /**
     * Page number sent as "current". It starts at 1, is reset to 1 on refresh, and is raised
     * before a load-more request. It is lowered again when that request fails, gets an error code
     * or comes back empty, so after each response it names the last page that was loaded.
     */
    private int pageIndex = 1;
    /**
     * Row count from the last successful response. It stays 0 until then, so a load-more before
     * any success finds 0 < 0 false and only shows the no-more toast.
     */
    private int total;
    /**
     * Rows currently shown. refreshAdapter clears this list on page 1 and appends later pages, and
     * the click handler indexes it by adapter position.
     */
    private List<MessageInfo> messageInfoList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("消息中心");
        messageRv.setLayoutManager(new LinearLayoutManager(this));

        //设置适配器
        messageAdapter = new MessageAdapter(this, R.layout.item_message, messageInfoList);
        messageRv.setAdapter(messageAdapter);
        // Only taps on rl_message react. A non-empty task id opens the task detail screen with it
        // as "id", and in every case the detail request is sent to mark the message read.
        messageAdapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.rl_message) {
                    //进入任务详细界面
                    if (!TextUtils.isEmpty(messageInfoList.get(position).getTaskId())) {
                        startActivity(new Intent(MyMessageActivity.this, GrowTaskDetialActivity.class)
                                .putExtra("id", messageInfoList.get(position).getTaskId()));
                    }
                    //设置详情已经已读标志
                    getMessageInfo(messageInfoList, position);
                }
            }
        });

        // 下拉刷新上拉加载
        // 启动和关闭加载更多
        refreshMessage.setEnableLoadMore(true);
        // 启动和关闭下拉刷新
        refreshMessage.setEnableRefresh(true);
        // 启用内容不满一页时的上拉加载功能
        refreshMessage.setEnableLoadMoreWhenContentNotFull(true);
        //设置触发加载距离
        refreshMessage.setFooterTriggerRate(0.1f);
        //设置上拉加载监听
        refreshMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced first so getMessages sends the next one. For example, with
                // 10 rows held and total 25, page 2 is requested. With 25 of 25 held, the
                // increment is undone and the footer is closed here, because no request will
                // finish it.
                pageIndex++;
                if (messageInfoList.size() < total) {
                    getMessages();
                } else {
                    pageIndex--;
                    refreshMessage.finishLoadMore();
                    ToastUtils.showToast(MyMessageActivity.this, "暂无更多");
                }

            }
        });
        //设置下拉刷新监听
        refreshMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again from page 1 makes refreshAdapter replace the list instead of
                // appending to it.
                pageIndex = 1;
                getMessages();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 through the refresh listener each time the screen returns, for example
        // after the task detail screen closes.
        refreshMessage.autoRefresh();
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.img_toolbar_left) {
            finish();
        }
    }

    /**
     * 获取消息
     */
    private void getMessages() {
        TreeMap<String, String> paramsMap = new TreeMap<String, String>();
        paramsMap.put("bindId", SharedUtils.getBindId(this));
        paramsMap.put("current", "" + pageIndex);
        // rowCount 10 fixes the page size that pageIndex counts in. The TreeMap keeps the
        // parameters sorted by key.
        paramsMap.put("rowCount", "10");
        OkHttpUtil.getInstance().get(this, IP.GET_MESSAGE, paramsMap, new OkHttpUtil.ResultCallback<CommonBackJson<ListInfo<MessageInfo>>>() {
            @Override
            public void onResponse(CommonBackJson<ListInfo<MessageInfo>> response) {
                // Both finish calls are made whichever gesture started the request, so the header
                // or footer spinner stops either way.
                refreshMessage.finishRefresh();
                refreshMessage.finishLoadMore();
                // "1" is the success code. Any other code shows the server message and leaves the
                // list unchanged; a later page is asked for again.
                if ("1".equals(response.getCode())) {
                    // total is updated before the rows are merged, so the next load-more compares
                    // against the latest count.
                    total = response.getContent().getTotal();
                    refreshAdapter(response.getContent().getRows());
                } else {
                    ToastUtils.showToast(MyMessageActivity.this, response.getMessage());
                    if (pageIndex != 1) {
                        pageIndex--;
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                refreshMessage.finishRefresh();
                refreshMessage.finishLoadMore();
                ToastUtils.showToast(MyMessageActivity.this, e.getMessage());
                // The empty hint appears only when nothing has been loaded, so an existing list
                // stays visible after a failed request. A failed later page is asked for again.
                if (pageIndex != 1) {
                    pageIndex--;
                }
                if (messageInfoList.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 请求单个消息详情 然后把已读标志设置为已读
     */
    private void getMessageInfo(final List<MessageInfo> messageInfoList, final int pos) {
        TreeMap<String, String> paramsMap = new TreeMap<String, String>();
        // Takes the id of the row at pos from the passed list, which is the list the click handler
        // indexes.
        paramsMap.put("messageId", messageInfoList.get(pos).getId());

        OkHttpUtil.getInstance().get(this, IP.GET_MESSAGE_DETIAL, paramsMap, new OkHttpUtil.ResultCallback<CommonBackJson<MessageInfo>>() {
            @Override
            public void onResponse(CommonBackJson<MessageInfo> response) {
                // Only a success code sets the row's read flag to "1" locally and redraws. Any
                // other result leaves the flag as it was.
                if ("1".equals(response.getCode())) {
                    messageInfoList.get(pos).setReadFlag("1");
                    messageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Merges one page into messageInfoList. A null or empty page beyond page 1 means the end was
     * reached: pageIndex is lowered and the method returns without touching the list or the hint.
     * An empty page 1 clears the list. A non-empty page hides the hint, then replaces the list on
     * page 1 or appends to it on later pages. The last check shows the no-data hint whenever the
     * list ends up empty, for example after an empty first page.
     */
    private void refreshAdapter(List<MessageInfo> data) {
        //没有任何数据
        if (data == null || data.size() <= 0) {
            if (pageIndex != 1) {
                //到达底部没有数据
                pageIndex--;
                return;
            } else {
                messageInfoList.clear();
                messageAdapter.notifyDataSetChanged();
            }
        } else {
            //有数据的情况
            tvNoData.setVisibility(View.GONE);
            if (pageIndex == 1) {//刷新
                messageInfoList.clear();
            }
            messageInfoList.addAll(data);
            messageAdapter.notifyDataSetChanged();
        }
        if (messageInfoList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

}
