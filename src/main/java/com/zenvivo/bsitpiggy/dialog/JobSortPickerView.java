/*
 * A popup that shows items of type T on a wheel under a title and lets the user confirm one. The
 * constructor inflates the layout, binds its views, fills the wheel through
 * WheelViewCommonAdapter, preselects the first item and then calls setView. The selection listener
 * keeps dataSelected and the adapter's highlighted position in step with the wheel. Confirm hands
 * dataSelected to the listener and dismisses; cancel only dismisses.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.wheelview.TosAdapterView;
import com.zenvivo.wheelview.WheelView;
import com.zenvivo.wheelview.WheelViewCommonAdapter;

import java.util.List;

public class JobSortPickerView<T> extends BasePopupWindow {
    @BindView(R.id.wheel_job_sort)
    protected WheelView wheelJobSort;
    @BindView(R.id.tv_dialog_title)
    protected TextView tvDialogTitle;
    /**
     * Starts as the list's first item, so confirming without scrolling returns list[0].
     */
    private T dataSelected;
    private WheelViewCommonAdapter commonAdapter1;
    protected onSubmitListener onSubmit;

    public JobSortPickerView(Context context, String title, List<T> LinkedList, onSubmitListener onSubmit) {
        super(context);
        this.onSubmit=onSubmit;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.dialog_job_sort, null);
        // Has to run before tvDialogTitle and wheelJobSort are used; until then both fields are
        // null.
        ButterKnife.bind(this, view);
        tvDialogTitle.setText(title);
        commonAdapter1 = new WheelViewCommonAdapter(context, LinkedList);
        wheelJobSort.setAdapter(commonAdapter1);
        // With an empty list, get(0) on a standard List throws, so the picker needs at least one
        // item.
        dataSelected = LinkedList.get(0);
        wheelJobSort.setSelection(0);
        // After setSelection(0) the wheel reports position 0, so the adapter starts by marking the
        // first item.
        commonAdapter1.setSelectPosition(wheelJobSort.getSelectedItemPosition());
        wheelJobSort.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                dataSelected = (T) wheelJobSort.getSelectedItem();
                commonAdapter1.setSelectPosition(position);
            }

            // Leaving this empty keeps the last chosen item as dataSelected.
            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        setView();
    }

    @OnClick(R.id.tv_confirm)
    protected void submit() {
        // Unlike ExchangeTipsDialog, the callback runs before the popup is dismissed.
        onSubmit.onSubmit(dataSelected);
        this.dismiss();
    }

    @OnClick(R.id.tv_cancel)
    protected void cancel() {
        this.dismiss();
    }

}
