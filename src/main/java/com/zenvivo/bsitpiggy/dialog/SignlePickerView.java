/*
 * A popup that shows one wheel over a caller-supplied list, with a title, a confirm action and a
 * cancel action. The constructor inflates the layout, binds its views, and starts the wheel at
 * selectIndex. The wheel's selection listener keeps mSelectInex and the adapter's highlighted row
 * in step with the wheel. Confirm reports the current index, not the item, to the listener and
 * then dismisses. Cancel only dismisses.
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

public class SignlePickerView<T> extends BasePopupWindow {
    @BindView(R.id.wheel_job_sort)
    protected WheelView wheelJobSort;
    @BindView(R.id.tv_dialog_title)
    protected TextView tvDialogTitle;

    protected onSubmitListener onSubmit;

    private WheelViewCommonAdapter commonAdapter1;
    /**
     * Position last chosen on the wheel, seeded from selectIndex. Confirm reports this value.
     */
    private int mSelectInex;

    public SignlePickerView(Context context, String title, List<T> list, int selectIndex, final onSubmitListener onSubmit) {
        super(context);
        this.onSubmit = onSubmit;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_job_sort, null);
        // Binding must come first, because wheelJobSort and tvDialogTitle are null until it runs.
        ButterKnife.bind(this, view);
        tvDialogTitle.setText(title);
        commonAdapter1 = new WheelViewCommonAdapter(context, list);
        wheelJobSort.setAdapter(commonAdapter1);
        mSelectInex = selectIndex;
        wheelJobSort.setSelection(mSelectInex);
        // The highlight is read back from the wheel rather than from selectIndex, so it matches
        // whatever position the wheel actually settled on.
        commonAdapter1.setSelectPosition(wheelJobSort.getSelectedItemPosition());
        wheelJobSort.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                // Only a real selection event updates the index. onNothingSelected leaves the
                // previous value in place.
                mSelectInex = position;
                commonAdapter1.setSelectPosition(position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        setView();
    }

    @OnClick(R.id.tv_confirm)
    protected void submit() {
        // The caller gets an index and must map it back into the list it passed in.
        onSubmit.onSubmit(mSelectInex);
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    protected void cancel() {
        dismiss();
    }
}
