/*
 * Binds audio entries in a dialog list, each showing a title, a line with source and size, and a
 * time. An entry whose player flag is set gets a different icon and a blue title.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.AudioDialogBean;

public class AudioDialogAdapter extends BaseQuickAdapter<AudioDialogBean, BaseViewHolder> {

    public AudioDialogAdapter() {
        super(R.layout.item_audio_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioDialogBean item) {
        helper.setText(R.id.item_audio_dialog_content,item.getTitle());
        // A source of "Radio" and an asize of 12 give "Radio  |  12M".
        String source= item.getSource()+"  |  "+item.getAsize()+"M";
        helper.setText(R.id.item_audio_dialog_source,source);
        helper.setText(R.id.item_audio_dialog_time,item.getAtime());
        ImageView icon= (ImageView) helper.getView(R.id.item_audio_dialog_icon);
        TextView content= (TextView) helper.getView(R.id.item_audio_dialog_content);
        // Both branches set the icon and the title colour, because a recycled row may still carry
        // the playing style from an earlier item.
        if(item.isPlayer()){
            Glide.with(icon.getContext()).load(R.mipmap.item_audio_dialog_gif).into(icon);
            content.setTextColor(content.getContext().getResources().getColor(R.color.color_2f71ff));
        }else{
            Glide.with(icon.getContext()).load(R.mipmap.item_audio_dialog_icon).into(icon);
            content.setTextColor(content.getContext().getResources().getColor(R.color.black));
        }
    }

}
