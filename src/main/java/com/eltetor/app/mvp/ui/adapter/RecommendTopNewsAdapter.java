/*
 * Feeds an endless headline ticker: it reports Integer.MAX_VALUE items, and each holder wraps its
 * position onto the news list by modulo. Every title is padded with trailing spaces so it is set
 * apart from the next one. Each item view is wrap-content wide and matches its parent's height.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.entity.News;

import java.util.List;

//使用RecyclerView实现无限滚动
public class RecommendTopNewsAdapter extends RecyclerView.Adapter<RecommendTopNewsAdapter.ListViewHolder> {

    private List<News> list;
    public RecommendTopNewsAdapter(List<News> list){
        this.list=list;
    }
    /**
     * Trailing padding added to each title so consecutive headlines don't run together.
     */
    private String ss = "           ";

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_top_news, viewGroup, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int i) {
        holder.setData(i);
        holder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class ListViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv;

        public ListViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams layoutParams = getLayoutParams();
            itemView.setLayoutParams(layoutParams);
            tv = (TextView) itemView.findViewById(R.id.scrollTextView);
            tv.setGravity(Gravity.CENTER_VERTICAL);

        }
        private LinearLayout.LayoutParams getLayoutParams() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        public void setData(int i) {
            String currentContent;
            if (i<list.size()){
                currentContent=list.get(i).getTitle();
            }else {
                // Positions past the end of the list wrap around: with 3 titles, position 7 shows
                // title 7 % 3 = 1. The list must be non-empty, since both branches index into it.
                currentContent=list.get(i% list.size()).getTitle();
            }
            tv.setText(currentContent+ss);
        }
    }

}
