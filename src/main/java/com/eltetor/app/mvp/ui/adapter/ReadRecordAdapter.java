/*
 * Binds reading-history rows with a date header, a title and an optional selection checkbox for
 * batch removal. Ticked records are collected in list, and each checkbox click updates the
 * record's cbTag and reports the new selection count to RemoveNumberListener. setShow toggles
 * checkbox visibility for every row and rebinds.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.ReadRecord;
import com.eltetor.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ReadRecordAdapter extends BaseQuickAdapter<ReadRecord, BaseViewHolder> {

    /**
     * Records currently ticked; getList hands out this same list, so callers see the live
     * selection.
     */
    private List<ReadRecord> list=new ArrayList<>();
    private boolean isShow;
    private  RemoveNumberListener removeNumberListener;

    public ReadRecordAdapter( List<ReadRecord> data) {
        super(R.layout.item_read_record,data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ReadRecord item) {

        // Each row after the first compares its createtime with the previous record's through
        // DateUtil.compare to decide the header, while the first row also shows it along with
        // ll_line.
        int position=baseViewHolder.getLayoutPosition();
        if (position!=0) {
            ReadRecord record=getData().get(position-1);
            boolean stauts= DateUtil.compare(item.getCreatetime(),record.getCreatetime());
            baseViewHolder.setVisible(R.id.tv_data,stauts);
        }else{
            baseViewHolder.setVisible(R.id.tv_data,true);
            baseViewHolder.setVisible(R.id.ll_line,true);
        }
        // setGone runs after the comparison above, so tv_data's final visibility follows only the
        // record's isShowTime flag.
        if(item.isShowTime()){
            baseViewHolder.setGone(R.id.tv_data,true);
        }else{
            baseViewHolder.setGone(R.id.tv_data,false);
        }
        baseViewHolder.setText(R.id.tv_data,item.getTimeExplain());

        baseViewHolder.setText(R.id.tv_title,item.getTitle());
        baseViewHolder.addOnClickListener(R.id.read_record_layout);

        if(isShow){
            baseViewHolder.setGone(R.id.cb,true);
        }else{
            baseViewHolder.setGone(R.id.cb,false);
        }
        final CheckBox cb = baseViewHolder.getView(R.id.cb);
        // Restores the tick from the record's cbTag so a recycled view doesn't keep another row's
        // state.
        cb.setChecked(item.isCbTag());

        //不能监听CheckBox的点击事件 因为一旦换成setOnCheckedChangeListener，上面再用setChecked,则会自动调用事件
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setChecked(true,cb,item);
            }
        });
    }

    /**
     * When isChecked is true, as on every click, the checkbox has already toggled itself, so its
     * state is taken as it is; when false, the state is flipped here first.
     * setRemoveNumberListener must be called before any click, because the listener is called
     * unconditionally.
     */
    public void setChecked(boolean isChecked , CheckBox cb, ReadRecord item) {
        boolean isShow=cb.isChecked();

        if(!isChecked){
            isShow= !isShow ? true : false;
            cb.setChecked(isShow);
        }
        item.setCbTag(isShow);
        if(isShow){
            list.add(item);
        }else{
            list.remove(item);
        }
        removeNumberListener.removeNumberListener(list.size());
    }

    public List<ReadRecord> getList(){
        return list;
    }
    public void setShow(boolean isShow){
        this.isShow=isShow;
        notifyDataSetChanged();
    }
    public boolean isShow() {
        return isShow;
    }
    public void setRemoveNumberListener(RemoveNumberListener removeNumberListener) {
        this.removeNumberListener = removeNumberListener;
    }
    public interface  RemoveNumberListener{
        public void removeNumberListener(int number);
    }

}
