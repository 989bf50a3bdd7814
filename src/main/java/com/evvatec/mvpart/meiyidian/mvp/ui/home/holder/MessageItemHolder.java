/*
 * Shows one message entry: a cover image in a round image view, an unread marker, and the title,
 * publish time and synopsis. Each setData call rewrites all five views, so nothing from an earlier
 * entry stays visible.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

/**消息
 * ================================================
 */
public class MessageItemHolder extends BaseHolder<MessagesBean> {

    @BindView(R.id.item_notice_img_iv)
    CircleImageView item_notice_img_iv;
    @BindView(R.id.item_notice_is_read_view)
    View item_notice_is_read_view;
    @BindView(R.id.item_notice_title_tv)
    TextView item_notice_title_tv;
    @BindView(R.id.item_notice_time_tv)
    TextView item_notice_time_tv;
    @BindView(R.id.item_notice_content_tv)
    TextView item_notice_content_tv;

    private Context mContext;
    public MessageItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(MessagesBean data, int poition) {

        // The placeholder drawable shows while the cover loads and also replaces it if loading
        // fails. centerCrop fills the round view.
        Glide.with(mContext)
                .load(data.getCover())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei))
                .into(item_notice_img_iv);

        // Both branches set the marker's visibility, so a holder bound again never keeps the dot
        // from a previous message. GONE also removes the marker's layout space.
        if(data.isNewMsg()){ //未读
            item_notice_is_read_view.setVisibility(View.VISIBLE);
        }else{ //已读
            item_notice_is_read_view.setVisibility(View.GONE);
        }

        item_notice_title_tv.setText(data.getTitle());
        item_notice_time_tv.setText(data.getPublishTime());
        item_notice_content_tv.setText(data.getSynopsis());
    }
}
