/*
 * Shows FindImageListBean items as rows with a cover image, a like count and an audit state, and
 * passes row taps and delete taps to an optional UserInfoItemListener. onCreateViewHolder inflates
 * fragment_my_video_adapter_item and caches its child views in MyVideoViewHolder, and
 * onBindViewHolder fills those views from data at the bound position. Neither
 * registerUserInfoItemListener nor setSelf notifies the adapter, so their effect shows only on
 * rows bound afterwards.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.listener.UserInfoItemListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;

import java.util.List;

public class MyVideoAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept, not copied, so the caller's changes appear after a notify call.
     * It must not be null, because getItemCount reads its size.
     */
    public List<FindImageListBean> data;
    public Context mContext;
    private LayoutInflater mInflater;

    /**
     * Stays null until it is registered; while it is null, row taps and delete taps are not wired
     * at all.
     */
    public UserInfoItemListener userInfoItemListener;
    public void registerUserInfoItemListener(UserInfoItemListener userInfoItemListener) {
        this.userInfoItemListener = userInfoItemListener;
    }

    public MyVideoAdapter(Context context, List<FindImageListBean> list) {
        isSelf = isSelf;
        this.data = list;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 自身
     */
    private boolean isSelf;

    /**
     * Controls whether the delete area is shown; the flag starts false, so the delete area stays
     * hidden until true is passed here.
     */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the view is not attached here; RecyclerView attaches the
        // returned holder's view itself.
        View view = mInflater.inflate(R.layout.fragment_my_video_adapter_item, null);
        MyVideoViewHolder myVideoViewHolder = new MyVideoViewHolder(view);
        return myVideoViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        MyVideoViewHolder mViewHolder = (MyVideoViewHolder) viewHolder;
        final FindImageListBean mBean = data.get(i);

        GlideUtils.loadImage(mContext,mBean.getImage(),mViewHolder.video_img);

        // A null or empty like count shows as "0"; any other value is shown as given.
        if (TextUtils.isEmpty(mBean.getLikenum())){

            mViewHolder.tv_account.setText("0");
        }else {

            mViewHolder.tv_account.setText(""+mBean.getLikenum());
        }

        // Audit states: empty or "0" shows the auditing label, "2" shows the failed label, and "1"
        // shows neither; any other value leaves both labels as the recycled view last had them.
        if (TextUtils.isEmpty(mBean.getAuditStatus())||mBean.getAuditStatus().equals("0")){

            mViewHolder.tv_auditing.setVisibility(View.VISIBLE);
            mViewHolder.tv_audit_failed.setVisibility(View.GONE);
        }else if(mBean.getAuditStatus().equals("2")){
            mViewHolder.tv_auditing.setVisibility(View.GONE);
            mViewHolder.tv_audit_failed.setVisibility(View.VISIBLE);
        }else if(mBean.getAuditStatus().equals("1")){
            mViewHolder.tv_auditing.setVisibility(View.GONE);
            mViewHolder.tv_audit_failed.setVisibility(View.GONE);
        }

        // When isSelf is false the delete area is hidden, but its click listener may still be set
        // below.
        if (isSelf) {
            mViewHolder.delete_img_onClick.setVisibility(View.VISIBLE);
        }else {
            mViewHolder.delete_img_onClick.setVisibility(View.GONE);
        }

        // Both listeners capture the bean bound here, so every rebind replaces them; this block is
        // skipped while no listener is registered.
        if (userInfoItemListener!=null){

            mViewHolder.fragment_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userInfoItemListener.ItemOnClick(mBean);
                }
            });

            mViewHolder.delete_img_onClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userInfoItemListener.ItemDelete(mBean);
                }
            });
        }

        // This listener is set on every bind, whether or not a listener is registered. The reason
        // is joined to an empty string, so a null reason shows as the text "null".
        mViewHolder.tv_audit_failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, ""+mBean.getRejectReason(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up each child view once, when the row is created, so binding does not repeat
     * findViewById.
     */
    class MyVideoViewHolder extends RecyclerView.ViewHolder {

        TextView tv_auditing;
        TextView tv_audit_failed;
        ImageView video_img;
        TextView tv_account;
        FrameLayout fragment_item;
        ImageView delete_img;
        LinearLayout delete_img_onClick;

        public MyVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_auditing = itemView.findViewById(R.id.tv_auditing);
            tv_audit_failed = itemView.findViewById(R.id.tv_audit_failed);
            video_img = itemView.findViewById(R.id.video_img);
            tv_account = itemView.findViewById(R.id.tv_account);
            fragment_item = itemView.findViewById(R.id.fragment_item);
            delete_img = itemView.findViewById(R.id.delete_img);
            delete_img_onClick = itemView.findViewById(R.id.delete_img_onClick);

        }
    }
}
