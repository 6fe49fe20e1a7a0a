/*
 * Binds comment-detail rows: avatar, name, formatted time, praise count and a praise icon chosen
 * by state. The avatar, the name and the praise area are reported as child clicks. Replies of type
 * 2 put the target's name in front of the text and make that name a MyClickText span. The span
 * shows a toast and passes the comment and its bind-time position to the NameClickListener given
 * to setNameClickListener.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.NewCommentDetail;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.base.App;

public class CommentDetailsAdapter extends BaseQuickAdapter<NewCommentDetail, BaseViewHolder> {

    public CommentDetailsAdapter() {
        super(R.layout.item_comment_details);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final NewCommentDetail comment) {
        ImageView head = baseViewHolder.getView(R.id.comment_details_head);
        ImageView comment_details_fabulous_iv = baseViewHolder.getView(R.id.comment_details_fabulous_iv);
        int state = comment.getState();
        // State 0 shows the comment_fabulous background; every other state shows
        // comment_default_fabulous.
        if (state == 0) {
            comment_details_fabulous_iv.setBackgroundResource(R.drawable.comment_fabulous);
        } else {
            comment_details_fabulous_iv.setBackgroundResource(R.drawable.comment_default_fabulous);
        }
        baseViewHolder.setText(R.id.comment_details_time, DateUtil.convertTimeToFormatNew(comment.getCreat_time()));
        ((App) (mContext.getApplicationContext())).getAppComponent().imageLoader().loadCirleHeadImage(mContext, comment.getHead(), head);
        baseViewHolder.setText(R.id.comment_details_name, comment.getCname());
        baseViewHolder.setText(R.id.comment_details_fabulous_tv, String.valueOf(comment.getPraise()));
        if (comment.getType() == 2) {//回复某人，名字可点击
            TextView view = baseViewHolder.getView(R.id.comment_details_content);
            // For the name "Ann" and the content "hi", the text is "回复 Ann hi". The prefix is
            // three characters, so the span ends at 3 + 3 = 6, right after the name.
            String str = "回复 " + comment.getComment_to_name() + " " + comment.getContent();
            SpannableString spanableInfo = new SpannableString(str);
            // A failure while building the span is caught and printed, so the text is still shown
            // without a link. A null target name is one such failure, because its length cannot be
            // read.
            try {
                MyClickText myClickText = new MyClickText(mContext, comment.getComment_to_name(), comment, baseViewHolder.getPosition());
                spanableInfo.setSpan(myClickText, 2, 3 + comment.getComment_to_name().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setText(spanableInfo);
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it the
            // name would not react.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            baseViewHolder.setText(R.id.comment_details_content, comment.getContent());
        }

        TextView bottomTv = baseViewHolder.getView(R.id.comment_details_bottom_tv);
        // The bottom text view is hidden for every row.
        bottomTv.setVisibility(View.GONE);
        //设置头像的点击（需要跳转）
        baseViewHolder.addOnClickListener(R.id.comment_details_head);
        baseViewHolder.addOnClickListener(R.id.comment_details_name);
        baseViewHolder.addOnClickListener(R.id.comment_details_fabulous_layout);

    }

    class MyClickText extends ClickableSpan {
        String comment_to_name;
        Context mContext;
        NewCommentDetail comment;
        int position;


        public MyClickText(Context mContext, String comment_to_name, NewCommentDetail comment, int position) {
            this.comment_to_name = comment_to_name;//被回复人的名字
            this.mContext = mContext;
            this.comment = comment;
            this.position = position;
        }

        /**
         * Draws the name in colorAccent1 with no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.colorAccent1));
            ds.setUnderlineText(false);

        }

        /**
         * Passes the click on only when a listener has been set; without one, the click just shows
         * the toast.
         */
        @Override
        public void onClick(View widget) {
            ToastUtil.showLong(comment_to_name + "被点击了");
            if (nameClickListener != null) {
                nameClickListener.nameClickListener(comment, position);
            }
        }

    }


    /**
     * Null until setNameClickListener is called, and shared by every span the adapter creates.
     */
    NameClickListener nameClickListener;

    public void setNameClickListener(NameClickListener nameClickListener) {
        this.nameClickListener = nameClickListener;
    }

    public interface NameClickListener {
        void nameClickListener(NewCommentDetail comment, int position);
    }

}
