/*
 * Fills one announcement row from an AnnouncementBean. The row shows an unread marker, a round
 * image loaded through Glide, and the title, creation time and synopsis text. The holder keeps the
 * Context given at construction because Glide needs it on every setData call. The view fields it
 * writes to are the ones its binding object looks up by id.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class NoticeItemHolder extends BaseHolder<AnnouncementBean> {
    @BindView(R.id.item_notice_is_read_view)
    View item_notice_is_read_view;
    @BindView(R.id.item_notice_img_iv)
    CircleImageView item_notice_img_iv;
    @BindView(R.id.item_notice_title_tv)
    TextView item_notice_title_tv;
    @BindView(R.id.item_notice_time_tv)
    TextView item_notice_time_tv;
    @BindView(R.id.item_notice_content_tv)
    TextView item_notice_content_tv;
    private Context mContext;


    public NoticeItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }


    @Override
    public void setData(AnnouncementBean data, int position) {
        // Any non-null, non-empty ifread string hides the marker, whatever it holds; null or ""
        // shows it. Both branches set visibility because a recycled row would otherwise keep the
        // previous item's state. data must not be null.
        if (data.getIfread() != null && !data.getIfread().equals("")) {
           item_notice_is_read_view.setVisibility(View.GONE);
        } else {
            item_notice_is_read_view.setVisibility(View.VISIBLE);
        }
        // The same drawable is used while the image loads and when loading fails, so the slot
        // still shows a picture in both cases.
        Glide.with(mContext)
                .load(data.getImage())
                .apply(new RequestOptions()
                        .error(R.mipmap.img_zhanwei)
                        .placeholder(R.mipmap.img_zhanwei)
                ).into(item_notice_img_iv);

        // Plain setText calls fully replace what a recycled row showed before.
        item_notice_title_tv.setText(data.getTitle());
        item_notice_time_tv.setText(data.getCreateTime());
        item_notice_content_tv.setText(data.getSynopsis());
    }

}
