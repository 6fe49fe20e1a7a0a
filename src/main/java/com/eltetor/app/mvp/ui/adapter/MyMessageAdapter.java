/*
 * Lists push messages in a ListView. Each row shows the time, title and body of one MessageList
 * entry from the list passed to setData.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.entity.MessageList;

import java.util.List;

public class MyMessageAdapter extends BaseAdapter {
    /**
     * Held by reference and may be null, in which case the list shows no rows.
     */
    List<MessageList> data;

    public List<MessageList> getData() {
        return data;
    }

    public void setData(List<MessageList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHode vh;
        // Holder pattern: a new row stores its ViewHode in the tag and a recycled row reads it
        // back, so findViewById runs only once for each view.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_my_message, null);
            vh = new ViewHode(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHode) convertView.getTag();
        }
        // Every bind rewrites all three texts, so no value from a recycled row is left behind.
        MessageList item = data.get(position);
        vh.message_time.setText(item.getJpushtime());
        vh.message_title.setText(item.getPtitle());
        vh.message_content.setText(item.getJpmessage());
        return convertView;
    }

    class ViewHode {
        TextView message_time;
        TextView message_title;
        TextView message_content;

        public ViewHode(View convertView) {
            message_time = (TextView) convertView.findViewById(R.id.message_time);
            message_title = (TextView) convertView.findViewById(R.id.message_title);
            message_content = (TextView) convertView.findViewById(R.id.message_content);
        }
    }
}
