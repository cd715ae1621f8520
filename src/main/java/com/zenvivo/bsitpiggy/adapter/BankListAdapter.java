/*
 * Shows bank names in a list and filters them by a typed query, matched either as Chinese text or
 * as pinyin initials. The first filter run saves the rows then in mDatas into mOriginalValues.
 * Each run copies that saved list under mLock and matches against it on the filter's worker
 * thread, and publishResults then puts the matching list into mDatas and refreshes. A row tap
 * hands the list being shown and the row position to the OnMyItemClickListener, so the position
 * refers to the filtered list.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.BankInfo;
import com.zenvivo.bsitpiggy.utils.CommUtils;
import com.zenvivo.bsitpiggy.utils.HanyuPinyinHelper;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends CommonAdapter<BankInfo> implements Filterable {
    private Context context;

    public BankListAdapter(Context context, int layoutResId, List<BankInfo> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, int position, BankInfo bankInfo) {
        holder.setText(R.id.bank_name_tv, bankInfo.getDeptName());

        LinearLayout linearLayout = holder.getView(R.id.item_ll);
        // mDatas is read at tap time, so after filtering the receiver gets the filtered list and
        // has to index into it rather than into the full list.
        linearLayout.setOnClickListener(view -> listener.onResultData(mDatas, position));
    }

    private ArrayFilter mFilter;

    @Override
    public Filter getFilter() {
        // Created once and then reused, so every query works from the same mOriginalValues.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }


    /**
     * Builds a name's initials by splitting the helper's spelling on '/' and appending the first
     * character of each non-empty syllable, e.g. a spelling "zhong/guo" gives "zg"; an empty
     * spelling gives an empty result.
     */
    private String getFristLetter(String deptName) {
        String spell = HanyuPinyinHelper.spell(deptName);
        String fristLetter = "";
        if (!TextUtils.isEmpty(spell)) {
            String[] split = spell.split("/");
            for (String syllable : split) {
                if (!TextUtils.isEmpty(syllable)) {
                    fristLetter += syllable.substring(0, 1);
                }
            }
        }
        return fristLetter;
    }

    /**
     * Assigned only while null, so it keeps the rows that were showing when filtering first ran,
     * even after mDatas has been replaced by filter results.
     */
    private ArrayList<BankInfo> mOriginalValues;

    /**
     * Guards creating and copying mOriginalValues, because performFiltering runs off the UI
     * thread.
     */
    private final Object mLock = new Object();

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // This has to happen before any result is published: after that, mDatas holds a
            // filtered subset, and copying it then would lose rows.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(mDatas);
                }
            }

            // A null or empty query gives back a copy of every saved row.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<BankInfo> list;
                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString();
                ArrayList<BankInfo> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }
                final int count = values.size();
                final ArrayList<BankInfo> newValues = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    // A query containing any Chinese character is matched against the bank name;
                    // any other query is matched against the name's initials. The indexOf test
                    // already covers startsWith, so both branches are a case-sensitive substring
                    // match, e.g. query "g" matches initials "zg".
                    if (CommUtils.hasContainChinese(prefixString)) {
                        final BankInfo value = values.get(i);
                        final String valueText = value.getDeptName();
                        if (valueText.startsWith(prefixString) || valueText.indexOf(prefix.toString()) != -1) {
                            newValues.add(values.get(i));
                        }
                    } else {
                        final BankInfo value = values.get(i);
                        final String valueText = getFristLetter(value.getDeptName());
                        if (valueText.startsWith(prefixString) || valueText.indexOf(prefix.toString()) != -1) {
                            newValues.add(values.get(i));
                        }
                    }

                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread: the result list becomes both what is drawn and what row taps
            // pass on.
            mDatas = (List<BankInfo>) results.values;
            notifyDataSetChanged();
        }
    }

    private OnMyItemClickListener listener;

    /**
     * Gets the list currently shown and the tapped position within that list.
     */
    public interface OnMyItemClickListener {
        void onResultData(List<BankInfo> infos,int pos);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.listener = onMyItemClickListener;
    }
}
