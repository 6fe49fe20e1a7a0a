/*
 * Lists saved search texts and lets each be deleted in place. The adapter shares its list with the
 * caller, and every delete rewrites the history file and then reports whether entries remain.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.utils.FileUtils;

import java.util.List;

/**
 * The saved search texts, each with a delete button. Deleting one saves the shorter history
 * (file "SearchString") and tells the listener whether any history is left.
 */
public class SearchHistoricalRecordsAdapter extends BaseAdapter {

    /**
     * Told true while history remains and false once the last entry is deleted.
     */
    public interface IsHaveInfoListener {
        void isHaveInfoListener(boolean isHaveInfo);
    }

    private static final String HISTORY_FILE = "SearchString";

    /**
     * Held by reference, not copied, so changes made through getList and deletions here act on the
     * same list.
     */
    private final List<String> list;
    private IsHaveInfoListener isHaveInfoListener;

    public SearchHistoricalRecordsAdapter(List<String> list) {
        this.list = list;
    }

    public void setIsHaveInfoListener(IsHaveInfoListener isHaveInfoListener) {
        this.isHaveInfoListener = isHaveInfoListener;
    }

    /**
     * The history itself; texts added to it are shown on the next redraw.
     */
    public List<String> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        }
        TextView text = convertView.findViewById(R.id.item_search_history_tv);
        text.setText(list.get(position));
        final View view = convertView;
        // A new listener is set on every bind, so a recycled row's button always removes the
        // position it was last bound to.
        convertView.findViewById(R.id.item_search_history_delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal must come before the file write and the redraw, or both would still
                // contain the deleted text. Example: deleting the only entry saves an empty list
                // and reports false.
                list.remove(position);
                FileUtils.listToFile(view.getContext(), list, HISTORY_FILE);
                notifyDataSetChanged();
                if (isHaveInfoListener != null) {
                    isHaveInfoListener.isHaveInfoListener(!list.isEmpty());
                }
            }
        });
        return convertView;
    }
}
