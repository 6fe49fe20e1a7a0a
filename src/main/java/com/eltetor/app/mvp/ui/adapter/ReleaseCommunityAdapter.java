/*
 * Shows the media picked for a new community post as thumbnails, where an entry with an empty path
 * serves as the add-picture tile.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.eltetor.app.R;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;

import java.util.List;

public class ReleaseCommunityAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public ReleaseCommunityAdapter(){
        super(R.layout.item_release_community,null);
    }

    @Override
    public void setNewData(@Nullable List<LocalMedia> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LocalMedia item) {
        // The add tile gets the placeholder icon and no delete button, while real entries load
        // their path and show the delete control.
        if(EmptyUtil.isEmpty(item.getPath())){
            baseViewHolder.setImageResource(R.id.iv_theme_photo,R.drawable.ic_add_picture);
            baseViewHolder.setVisible(R.id.ll_del,false);
        }else{
            baseViewHolder.setVisible(R.id.ll_del,true);
            ((App)mContext.getApplicationContext()).getAppComponent().imageLoader()
                    .loadImage(mContext,item.getPath(),(ImageView) baseViewHolder.getView(R.id.iv_theme_photo));
        }
        // Both click targets are registered on every row, so the adapter's child-click handler
        // also receives taps from the add tile.
        baseViewHolder.addOnClickListener(R.id.ll_del);
        baseViewHolder.addOnClickListener(R.id.iv_theme_photo);
    }
}
