/*
 * Fills a ListView with address entries and reuses row views through a holder stored in each
 * view's tag. Each row shows the recipient name, one line joining province, city, county and
 * detail, a masked phone number, and a pair of icons whose variant depends on whether the address
 * is the default.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.app.R;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    private List<com.eltetor.app.entity.addressList.List> list;


    public AddressListAdapter(List<com.eltetor.app.entity.addressList.List> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested from it.
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoder hoder = null;
        // A new row is inflated and its holder attached as the tag only when there is no view to
        // recycle. Otherwise the holder cached on the recycled view is reused, which avoids
        // repeated findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_address_list_layout, null);
            hoder = new ViewHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (ViewHoder) convertView.getTag();
        }
        com.eltetor.app.entity.addressList.List address = list.get(position);
        hoder.titleTv.setText(address.getUsername());
        // The four parts are joined with no separator, so province "A", city "B", county "C" and
        // detail "D" display as "ABCD".
        String sb = address.getAddressprovince() +
                address.getAddresscity() +
                address.getAddresscounty() +
                address.getAddressdetail();
        hoder.address.setText(sb);

        // Only an isdefault value of exactly 1 selects the down icons; any other value, including
        // 0, gets the nor icons. Both branches set both images because rows are recycled.
        if (address.getIsdefault() == 1) {//是默认
            hoder.leftIv.setImageResource(R.mipmap.fangzi_down);
            hoder.rightIv.setImageResource(R.mipmap.qianjin_down);
        } else {
            hoder.leftIv.setImageResource(R.mipmap.fangzi_nor);
            hoder.rightIv.setImageResource(R.mipmap.qianjin_nor);
        }
        // Masks the middle digits, e.g. "12345678901" becomes "123****8901". A number shorter than
        // 7 characters is shown as it is.
        String phone = address.getAddressmobile();
        String phoneSb = (phone == null || phone.length() < 7) ? phone
                : phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        hoder.phoneNum.setText(phoneSb);
        return convertView;
    }

    class ViewHoder {
        private ImageView rightIv;
        private ImageView leftIv;
        private TextView titleTv;
        private TextView address;
        private TextView phoneNum;

        public ViewHoder(View view) {
            rightIv = (ImageView) view.findViewById(R.id.item_address_list_right_iv);
            leftIv = (ImageView) view.findViewById(R.id.item_address_list_left_iv);
            titleTv = (TextView) view.findViewById(R.id.item_address_title);
            address = (TextView) view.findViewById(R.id.item_address_address);
            phoneNum = (TextView) view.findViewById(R.id.item_address_phone_num);
        }
    }
}
