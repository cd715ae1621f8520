/*
 * Backs an expandable FAQ list. Each QAsInfo is a group whose title is the header, and each entry
 * of its content list is a child row showing its question with a number that starts at 1. Group
 * and child views are inflated once and then reused through holders kept in the view tag. The list
 * is held by reference, so the adapter has to be notified after the list changes before the screen
 * shows it.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.QAsInfo;

import java.util.List;

public class QaAdapter extends BaseExpandableListAdapter {
    
    /**
     * Must not be null, and no item's content list may be null, because the counts read them
     * directly.
     */
    List<QAsInfo> qAsInfos;
    
    /**
     * The raw List type means element types are not checked here; a non-QAsInfo item fails only
     * when it is first read as one.
     */
    public QaAdapter(List qAsInfos) {
        this.qAsInfos = qAsInfos;
    }
    
    @Override
    public int getGroupCount() {
        return qAsInfos.size();
    }
    
    @Override
    public int getChildrenCount(int groupPosition) {
        return qAsInfos.get(groupPosition).getContent().size();
    }
    
    @Override
    public Object getGroup(int groupPosition) {
        return qAsInfos.get(groupPosition);
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return qAsInfos.get(groupPosition).getContent().get(childPosition);
    }
    
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    
    /**
     * Child ids restart at 0 in every group, so they are unique only within their group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    
    @Override
    public boolean hasStableIds() {
        return true;
    }
    
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A new view is inflated and given a holder; a recycled view already carries its holder in
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa_parent, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = convertView.findViewById(R.id.label_group_normal);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvTitle.setText(qAsInfos.get(groupPosition).getTitle());
        return convertView;
    }
    
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = convertView.findViewById(R.id.expand_child);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The number shown is one more than the position, e.g. child position 0 shows "1、" before
        // its question.
        childViewHolder.tvTitle.setText((childPosition + 1) + "、" + qAsInfos.get(groupPosition).getContent().get(childPosition).
                getQ());
        return convertView;
    }
    
    /**
     * Returning true lets child rows take taps.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    
    /**
     * Keeps the title view, so findViewById runs only once for each inflated view.
     */
    static class GroupViewHolder {
        TextView tvTitle;
    }
    
    static class ChildViewHolder {
        TextView tvTitle;
    }
}
