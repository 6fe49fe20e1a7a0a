/*
 * Feeds recommend rows to a multi-type list. getViewType turns each row's template id into a view
 * type, and the provider registered with that @ItemProviderTag viewType binds the row. Alongside
 * the rows it keeps mIndex, from hourly time to adapter position. setNewData and positional
 * addData rebuild it, and appending addData extends it, so callers can find a given hour's row
 * through getmIndex.
 */
package com.eltetor.app.mvp.ui.adapter.recommend;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.eltetor.app.entity.RecommendNews;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class RecommendNewsAdapter extends MultipleItemRvAdapter<RecommendNews, BaseViewHolder> {
    // hourly time -> adapter position
    private HashMap<String,Integer> mIndex=new HashMap<>();
    /**
     * Returns the live map, not a copy, so caller changes affect later lookups.
     */
    public HashMap<String, Integer> getmIndex() {
        return mIndex;
    }

    public RecommendNewsAdapter() {
        // The list starts with no rows; finishInitialize sets up the provider delegate and calls
        // registerItemProvider, which must happen before any row is bound.
        super(null);
        finishInitialize();
    }

    // Maps the server template id to the view type of a registered provider
    @Override
    protected int getViewType(RecommendNews recommendNews) {
        int type=0;
        // Unlisted ids fall back to type 0, like the first case. Each number must equal a
        // registered provider's viewType: 2 goes to OneNewsTwoPictureItemProvider, 11 to
        // SixNewsTwoPictureItemProvider.
        switch (recommendNews.getTemplate().getTemplateId()){
            case "014127175ef84bc9b557d51aaeffc331":
                type=0;
                break;
            case "036da72430ec4747bfea693320aedf2d":
                type=1;
                break;
            case "03a3ce0803334db7a73632eaac100710":
                type=2;
                break;
            case "0444145b35b94d3cb6b07f0ce5c20643":
                type=3;
                break;
            case "04e97b4403694b33b95a16de3815d66c":
                type=4;
                break;
            case "099887cccc414d28b65fe876e92cc6ea":
                type=5;
                break;
            case "075502cbbb9643798f1767e9b1b3e55f":
                type=6;
                break;
            case "0aa777984596445a96e653f5bea85f30":
                type=7;
                break;
            case "0aae95a345734ae1a654e25ca76e3945":
                type=8;
                break;
            case "0b1707068bb3458c85616ea17a7ef901":
                type=9;
                break;
            case "0d38c979158e4511a7529f28b14d1487":
                type=10;
                break;
            case "0d848f9ce0f1408cbdaecf382a6935e6":
                type=11;
                break;
            case "16a38b88728845b9aa45900043c13dd9":
                type=12;
                break;
            case "09ca7457e7aa4a40901ccd54f2053f79":
                type=13;
                break;
            default:
                type=0;
                break;
        }
        return type;
    }

    @Override
    public void setNewData(@Nullable List<RecommendNews> data) {
        // super replaces the rows first, and then the index is rebuilt from scratch. A null list
        // leaves the index empty, and when two rows share an hourly time, the later position wins.
        super.setNewData(data);
        mIndex.clear();
        if (data != null) {
            for (int i=0;i<data.size();i++) {
                mIndex.put(data.get(i).getHourlytime(),i);
            }
        }
    }

    @Override
    public void addData(@NonNull Collection<? extends RecommendNews> newData) {
        super.addData(newData);
        // New rows are appended at the end, so batch row i sits at new size minus batch size plus
        // i. With 10 rows and 3 added, the size is 13 and the first new row maps to 13+0-3=10.
        // newData is read by index as a List.
        for(int i = 0;i<newData.size();i++){
            mIndex.put(((List<? extends RecommendNews>) newData).get(i).getHourlytime(),getData().size()+i-newData.size());
        }
    }

    @Override
    public void addData(int position, @NonNull Collection<? extends RecommendNews> newData) {
        super.addData(position, newData);
        // Rows after the insertion point move, so the index is rebuilt from all rows. Rows
        // sharing an hourly time keep the last position.
        mIndex.clear();
        List<RecommendNews> all = getData();
        for(int i = 0;i<all.size();i++){
            mIndex.put(all.get(i).getHourlytime(),i);
        }
    }

    @Override
    public void registerItemProvider() {
        // Each provider carries its own view type, so registration order does not decide which
        // type it handles.
        mProviderDelegate.registerProvider(new BigPictureNewsItemProvider());
        mProviderDelegate.registerProvider(new OneNewsOnePictureItemProvider());
        mProviderDelegate.registerProvider(new OneNewsTwoPictureItemProvider());
        mProviderDelegate.registerProvider(new TwoNewsOnePictureItemProvider());
        mProviderDelegate.registerProvider(new TwoNewsTwoPictureItemProvider());
        mProviderDelegate.registerProvider(new ThreeNewsOnePictureItemProvider());
        mProviderDelegate.registerProvider(new ThreeNewsThreePictureItemProvider());
        mProviderDelegate.registerProvider(new FourNewsNoPictureItemProvider());
        mProviderDelegate.registerProvider(new FourNewsTwoPictureItemProvider());
        mProviderDelegate.registerProvider(new FiveNewsOnePictureItemProvider());
        mProviderDelegate.registerProvider(new FiveNewsTwoPictureItemProvider());
        mProviderDelegate.registerProvider(new SixNewsTwoPictureItemProvider());
        mProviderDelegate.registerProvider(new EightNewsNoPictureItemProvider());
        mProviderDelegate.registerProvider(new MoreNewsOnePictureItemProvider());
    }
}
