/*
 * Shows one invited user as a row: an avatar loaded by Glide, the name, the phone and the invite
 * code. setData reads each value straight from the MyInviteBean.User and writes it to its view.
 * The context from the constructor scopes the image request.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyInviteBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class MyInvitedItemHolder extends BaseHolder<MyInviteBean.User> {


    @BindView(R.id.item_my_invited_avatar_iv)
    CircleImageView item_my_invited_avatar_iv;
    @BindView(R.id.item_my_invited_name_tv)
    TextView item_my_invited_name_tv;
    @BindView(R.id.item_my_invited_phone_tv)
    TextView item_my_invited_phone_tv;
    @BindView(R.id.item_my_invited_code_tv)
    TextView item_my_invited_code_tv;

    private Context mContext;

    public MyInvitedItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }
    @Override
    public void setData(MyInviteBean.User data, int position) {
        // Glide.with ties the request to that context's lifecycle. A new load into the same view
        // replaces any request still pending from an earlier bind, so a reused row cannot show a
        // stale avatar.
        Glide.with(mContext)
                .load(data.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_user)//图片加载出来前，显示的图片
                        .error(R.mipmap.ic_user))//图片加载失败后，显示的图片
                .into(item_my_invited_avatar_iv);

        item_my_invited_name_tv.setText(data.getName());
        item_my_invited_phone_tv.setText(data.getPhone());
        // The code is appended to a fixed label. A null code is concatenated as the text "null".
        item_my_invited_code_tv.setText("邀请码："+data.getInvitaCode());

    }
}
