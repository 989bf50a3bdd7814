/*
 * Shows one subordinate franchisee row: an avatar loaded with Glide, the name, the city text with
 * its dashes removed, and a franchise expiry line. The constructor stores the context that Glide
 * needs. setData then fills all four bound views from the bean each time the row is bound.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SubordinateFranchiseeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class SubordinateFranchiseeItemHolder extends BaseHolder<SubordinateFranchiseeBean> {
    @BindView(R.id.item_subordinate_franchisee_iv)
    CircleImageView item_subordinate_franchisee_iv;
    @BindView(R.id.item_subordinate_franchisee_name_tv)
    TextView item_subordinate_franchisee_name_tv;
    @BindView(R.id.item_subordinate_franchisee_address_tv)
    TextView item_subordinate_franchisee_address_tv;
    @BindView(R.id.item_subordinate_franchisee_time_tv)
    TextView item_subordinate_franchisee_time_tv;

    /**
     * Context passed in by whoever creates the holder. Glide uses it to tie the image request to
     * that context's lifecycle.
     */
    private Context mContext;

    public SubordinateFranchiseeItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(SubordinateFranchiseeBean data, int position) {
        // The ic_user image shows while the avatar loads, and again if the load fails, so a
        // recycled row never keeps the previous franchisee's picture.
        Glide.with(mContext)
                .load(data.getAvatar())
                .apply(new RequestOptions()
                .placeholder(R.mipmap.ic_user)
                .error(R.mipmap.ic_user))
                .into(item_subordinate_franchisee_iv);
        item_subordinate_franchisee_name_tv.setText(data.getName());
        // Every "-" in the city string is removed: "A-B-C" becomes "ABC". getCity must not return
        // null, or replace throws.
        item_subordinate_franchisee_address_tv.setText(data.getCity().replace("-",""));
        // The expiry string goes to TimeUtil.getTime with the pattern yyyy-MM-dd HH:mm:ss. The
        // result goes to timeToStr with yyyy.MM.dd, which keeps only year, month and day. The text
        // is wrapped between the 加盟有效期: prefix and the 到期 suffix.
        item_subordinate_franchisee_time_tv.setText("加盟有效期:"+ TimeUtil.timeToStr(TimeUtil.getTime(data.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd") + "到期");
    }
}
