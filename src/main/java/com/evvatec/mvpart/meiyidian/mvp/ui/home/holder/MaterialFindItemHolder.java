/*
 * Shows one material entry as one of three layouts and lets the user collect, like or share it.
 * setData picks the layout from the entry's type and image. It fills counts and icons and attaches
 * click listeners that call MaterialFindPresenter with a Message pointing back at this holder. The
 * presenter's answer returns through showMessage or handleMessage, which cancel the shared loading
 * dialog; handleMessage also posts an EventBus event tagged UpDataMaterialList. The dialog is
 * shown directly by the click listeners rather than through showLoading.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class MaterialFindItemHolder extends BaseHolder<MaterialBean> implements IView {

    /**
     * Presenter supplied by the code that creates the holder. Every click handler calls into it.
     */
    private MaterialFindPresenter mPresenter;
    @BindView(R.id.item_search_material_ll1)
    LinearLayout item_search_material_ll1; //带图文章
    @BindView(R.id.item_search_material_img_iv1)
    RoundAngleImageView item_search_material_img_iv1;
    @BindView(R.id.item_search_material_title_tv1)
    TextView item_search_material_title_tv1;
    @BindView(R.id.item_search_material_time_tv1)
    TextView item_search_material_time_tv1;
    @BindView(R.id.item_search_material_content_tv1)
    TextView item_search_material_content_tv1;
    @BindView(R.id.item_search_material_ll2)
    LinearLayout item_search_material_ll2; //无图文章
    @BindView(R.id.item_search_material_title_tv2)
    TextView item_search_material_title_tv2;
    @BindView(R.id.item_search_material_time_tv2)
    TextView item_search_material_time_tv2;
    @BindView(R.id.item_search_material_content_tv2)
    TextView item_search_material_content_tv2;
    @BindView(R.id.item_search_material_ll3)
    LinearLayout item_search_material_ll3; //视频
    @BindView(R.id.item_search_material_title_tv3)
    TextView item_search_material_title_tv3;
    @BindView(R.id.item_search_material_time_tv3)
    TextView item_search_material_time_tv3;
    @BindView(R.id.item_search_material_video_iv3)
    RoundAngleImageView item_search_material_video_iv3;
    @BindView(R.id.item_search_material_collection_ll)
    LinearLayout item_search_material_collection_ll; //收藏
    @BindView(R.id.item_search_material_like_ll)
    LinearLayout item_search_material_like_ll; //点赞
    @BindView(R.id.transmit_ll)
    LinearLayout transmit_ll; //转发

    @BindView(R.id.item_search_material_collection_iv)
    ImageView item_search_material_collection_iv;
    @BindView(R.id.item_search_material_like_iv)
    ImageView item_search_material_like_iv;

    @BindView(R.id.item_search_material_like_tv)
    TextView item_search_material_like_tv;
    @BindView(R.id.item_search_material_collection_tv)
    TextView item_search_material_collection_tv;
    @BindView(R.id.transmit_tv)
    TextView transmit_tv;

    private Context mContext;
    /**
     * One loading dialog per holder, built in the constructor and reused across every setData
     * call. It is shown on a collect or like click and cancelled when a response comes back.
     */
    private LoadingDailog loading;
    public MaterialFindItemHolder(View itemView, Context context,MaterialFindPresenter materialFindPresenter) {
        super(itemView);
        mContext = context;
        mPresenter = materialFindPresenter;
        loading = new LoadingDailog.Builder(mContext)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }

    @Override
    public void setData(MaterialBean data, int position) {

        // Type "0" selects an article layout, ll1 with an image or ll2 without. Any other type
        // selects the video layout ll3. Each branch sets all three containers, so a holder bound
        // earlier never keeps another entry's layout visible.
        if(data.getType().equals("0")){
            // A null or empty image string chooses the text-only layout, which shows the full
            // content. The image layout below shows the synopsis instead.
            if(TextUtils.isEmpty(data.getImage())){
                item_search_material_ll1.setVisibility(View.GONE);
                item_search_material_ll2.setVisibility(View.VISIBLE);
                item_search_material_ll3.setVisibility(View.GONE);
                item_search_material_title_tv2.setText(data.getTitle());
                item_search_material_time_tv2.setText(data.getCreateTime());
                item_search_material_content_tv2.setText(data.getContent());
            }else{
                item_search_material_ll1.setVisibility(View.VISIBLE);
                item_search_material_ll2.setVisibility(View.GONE);
                item_search_material_ll3.setVisibility(View.GONE);
                // The image field may hold several addresses joined by commas. For "a.jpg,b.jpg",
                // split gives two entries and only the first, "a.jpg", is loaded.
                List<String> showImages = new ArrayList<>();
                if(!data.getImage().equals("")) {
                    String[] split = data.getImage().split(",");
                    for (int i = 0; i < split.length; i++) {
                        showImages.add(split[i]);
                    }
                }
                if(showImages.size()!=0){
                    Glide.with(mContext)
                            .load(showImages.get(0))
                            .apply(new RequestOptions()
                            .placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.img_zhanwei))
                            .into(item_search_material_img_iv1);
                }
                item_search_material_title_tv1.setText(data.getTitle());
                item_search_material_time_tv1.setText(data.getCreateTime());
                item_search_material_content_tv1.setText(data.getSynopsis());
            }
        }else{
            item_search_material_ll1.setVisibility(View.GONE);
            item_search_material_ll2.setVisibility(View.GONE);
            item_search_material_ll3.setVisibility(View.VISIBLE);
            // For a video entry without an image, the video address itself is handed to Glide for
            // the thumbnail view; otherwise the image address is used. Both cases share the same
            // placeholder and error drawable.
            if(TextUtils.isEmpty(data.getImage())){
                Glide.with(mContext)
                        .load(data.getVideo())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei))
                        .into(item_search_material_video_iv3);
            }else{
                Glide.with(mContext)
                        .load(data.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei))
                        .into(item_search_material_video_iv3);
            }
            item_search_material_title_tv3.setText(data.getTitle());
            item_search_material_time_tv3.setText(data.getCreateTime());
        }

        // Counts and flags are displayed as the entry gives them. The click handlers change none
        // of these views, so new values appear only when setData runs again with updated data.
        item_search_material_like_tv.setText(data.getLikenum());
        item_search_material_collection_tv.setText(data.getCollectnum());
        transmit_tv.setText(data.getTranspondnum());

        // setOnClickListener replaces any earlier listener, and each listener captures the current
        // data, so a click always acts on the entry bound most recently.
        item_search_material_collection_ll.setOnClickListener(new View.OnClickListener() { //收藏
            @Override
            public void onClick(View view) {
                // Without a login the click only opens LoginActivity. With a login the dialog is
                // shown and a request is sent.
                if(LoginUserInfoUtil.isLogin()){
                    if(loading != null)loading.show();
                    // An ifCollect value of "1" leads to deleteCollect. Any other value leads to
                    // addMyCollect, including null, since TextUtils.equals returns false for null.
                    if(TextUtils.equals("1",data.getIfCollect())){
                        mPresenter.deleteCollect(Message.obtain(MaterialFindItemHolder.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),data.getId(),"2");
                    }else{
                        mPresenter.addMyCollect(Message.obtain(MaterialFindItemHolder.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),data.getId(),"2");
                    }
                }else{
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        item_search_material_like_ll.setOnClickListener(new View.OnClickListener() { //点赞
            @Override
            public void onClick(View view) {
                if(LoginUserInfoUtil.isLogin()){
                    if(loading != null)loading.show();
                    // Likes follow the same toggle rule: ifLike "1" calls removeLike, and anything
                    // else calls addLike.
                    if(TextUtils.equals("1",data.getIfLike())){
                        mPresenter.removeLike(Message.obtain(MaterialFindItemHolder.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),data.getId(),"2");
                    }else{
                        mPresenter.addLike(Message.obtain(MaterialFindItemHolder.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),data.getId(),"2");
                    }
                }else{
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        transmit_ll.setOnClickListener(new View.OnClickListener() { //分享
            @Override
            public void onClick(View view) {
                // Sharing needs no login and shows no loading dialog. The forward is reported to
                // the presenter before the share dialog opens. Type "0" picks the material share
                // address and any other type picks the video one.
                mPresenter.addTransmit(Message.obtain(MaterialFindItemHolder.this,"msg"),data.getId());
                if(data.getType().equals("0")){
                    // The cast requires the context given to the constructor to be an Activity;
                    // any other context throws ClassCastException here.
                    ShareDialog shareDialog = new ShareDialog((Activity) mContext, "http://api.share.example/v1/share/shareMaterial/"+data.getId(), data.getTitle(), "示例应用~~");
                    shareDialog.show();
                }else{
                    ShareDialog shareDialog = new ShareDialog((Activity) mContext, "http://api.share.example/v1/share//shareVideo/"+data.getId(), data.getTitle(), "示例应用~~");
                    shareDialog.show();
                }
            }
        });

        // Icons use the same "1" test as the click handlers, so the shown state matches the action
        // a click will take.
        if(TextUtils.equals("1",data.getIfCollect())){
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_check);
        }else{
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc);
        }
        if(TextUtils.equals("1",data.getIfLike())){
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
        }else{
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Cancelling the dialog here too means a response that only carries text still closes it.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if(loading != null ) loading.cancel();
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        // Only codes 2 through 6 cancel the dialog and post the event; other codes leave the
        // dialog as it is. The same string is passed as both the event and its tag, so subscribers
        // have to listen on that tag.
        switch (msg.what) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if(loading != null ) loading.cancel();
                EventBus.getDefault().post("UpDataMaterialList", "UpDataMaterialList");
                break;
        }
    }
}
