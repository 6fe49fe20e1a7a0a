/*
 * Binds third-party account rows for a BaseQuickAdapter list. Each ThirdParty item supplies an
 * icon, a name, an optional secondary name and a binding flag, and ViewUtil.setAccountAttention
 * styles the binding label from that flag.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.ThirdParty;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ViewUtil;

import java.util.List;

public class AccountBindingdapter extends BaseQuickAdapter<ThirdParty, BaseViewHolder> {

    public AccountBindingdapter(@Nullable List<ThirdParty> data) {
        super(R.layout.item_account_binding, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ThirdParty item) {
        helper.setImageResource(R.id.iv_icon, item.getImage());
        helper.setText(R.id.tv_name, item.getName());
        View cname = helper.getView(R.id.tv_cname);
        // Both branches set visibility because holders are reused: a row hidden for an empty cname
        // must be made visible again when it later shows an item that has one.
        if (EmptyUtil.isEmpty(item.getCname())) {
            cname.setVisibility(View.GONE);
        } else {
            cname.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_cname, item.getCname());
        }
        TextView view = (TextView) helper.getView(R.id.tv_binding);
        ViewUtil.setAccountAttention(mContext, view, item.isBinding());
    }


}
