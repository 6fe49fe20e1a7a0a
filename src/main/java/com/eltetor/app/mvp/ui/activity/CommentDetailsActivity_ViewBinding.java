/*
 * Connects a CommentDetailsActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches debouncing click listeners that all forward
 * to the activity's single onClick method. The views that carry listeners are also kept in this
 * object's own fields so unbind can detach them later. unbind reverses the work by nulling every
 * bound field and listener, and it may be called only once per binding.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltetor.app.R;
import com.eltetor.app.view.CircleImageView;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
     */
    private CommentDetailsActivity target;

    /**
     * Views that hold click listeners, kept only so unbind can remove those listeners. The first
     * three also back activity fields; the last three are listener-only.
     */
    private View sendEtView;
    private View headView;
    private View detailsNameView;
    private View titleIvLayoutView;
    private View sendButView;
    private View fabulousLayoutView;

    @UiThread
    public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
        // Binds against the window's decor view, so every id below is searched across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
        this.target = target;

        // Each findRequired call throws when the id is missing or the view has the wrong type. The
        // quoted string names the field or method in that error message.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SmartRefreshLayout.class);
        target.itemHeader = Utils.findRequiredViewAsType(source, R.id.item_header, "field 'itemHeader'", MyClassicsHeader.class);
        // A view that is both a field and a click source is found once and then cast, so the field
        // and the listener use the same instance.
        View view = Utils.findRequiredView(source, R.id.comment_details_send_et, "field 'sendEt' and method 'onClick'");
        target.sendEt = Utils.castView(view, R.id.comment_details_send_et, "field 'sendEt'", TextView.class);
        sendEtView = view;
        // DebouncingOnClickListener drops further clicks until the next frame, so a rapid double
        // tap reaches onClick only once. The activity tells the six sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.comment_details_title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comment_details_head, "field 'head' and method 'onClick'");
        target.head = Utils.castView(view, R.id.comment_details_head, "field 'head'", CircleImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.details_fabulous_iv = Utils.findRequiredViewAsType(source, R.id.comment_details_fabulous_iv, "field 'details_fabulous_iv'", ImageView.class);
        target.no_comment_iv = Utils.findRequiredViewAsType(source, R.id.comment_details_no_comment_iv, "field 'no_comment_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.comment_details_name, "field 'details_name' and method 'onClick'");
        target.details_name = Utils.castView(view, R.id.comment_details_name, "field 'details_name'", TextView.class);
        detailsNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.details_time = Utils.findRequiredViewAsType(source, R.id.comment_details_time, "field 'details_time'", TextView.class);
        target.details_bottom_tv = Utils.findRequiredViewAsType(source, R.id.comment_details_bottom_tv, "field 'details_bottom_tv'", TextView.class);
        target.details_fabulous_tv = Utils.findRequiredViewAsType(source, R.id.comment_details_fabulous_tv, "field 'details_fabulous_tv'", TextView.class);
        target.details_content = Utils.findRequiredViewAsType(source, R.id.comment_details_content, "field 'details_content'", TextView.class);
        // The next three views only route clicks to onClick and get no activity field.
        view = Utils.findRequiredView(source, R.id.comment_details_title_iv_layout, "method 'onClick'");
        titleIvLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_details_send_but, "method 'onClick'");
        sendButView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_details_fabulous_layout, "method 'onClick'");
        fabulousLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailsActivity target = this.target;
        // Clearing target before anything else makes a repeat call fail here instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references to the bound views
        // after unbinding.
        target.loadingLayout = null;
        target.recyclerView = null;
        target.pullRefreshLayout = null;
        target.itemHeader = null;
        target.sendEt = null;
        target.titleTv = null;
        target.head = null;
        target.details_fabulous_iv = null;
        target.no_comment_iv = null;
        target.details_name = null;
        target.details_time = null;
        target.details_bottom_tv = null;
        target.details_fabulous_tv = null;
        target.details_content = null;

        // Removing each listener breaks the reference from the view back to this binding and the
        // activity.
        sendEtView.setOnClickListener(null);
        sendEtView = null;
        headView.setOnClickListener(null);
        headView = null;
        detailsNameView.setOnClickListener(null);
        detailsNameView = null;
        titleIvLayoutView.setOnClickListener(null);
        titleIvLayoutView = null;
        sendButView.setOnClickListener(null);
        sendButView = null;
        fabulousLayoutView.setOnClickListener(null);
        fabulousLayoutView = null;
    }
}
