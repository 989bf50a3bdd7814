/*
 * Screen for publishing an image post: the user picks up to nine pictures, a title, a category and
 * content text, then submits them through FindPresenter. Picked pictures are compressed and
 * uploaded one by one in updateStoreIcon. Each upload result comes back to handleMessage as case 1
 * with a path, which is appended to mPicData and redrawn through updateDate. Categories are
 * fetched lazily: selectTag asks the presenter while the list is empty, and case 0 fills list and
 * listString and calls selectTag again to show the picker. addItem checks the fields, joins the
 * uploaded paths with commas and sends the post; case 200 shows a toast and finishes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.common.MyClickListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PicBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.meiyidian.tools.MyMultiItemQuickAdapter;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.evvatec.mvpart.meiyidian.util.GridDividerItemDecoration;
import com.evvatec.mvpart.meiyidian.util.PicUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListener;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerView;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AddImageActivity extends BaseActivity<FindPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;


    /**
     * Grid adapter over mData, which holds the uploaded pictures plus one trailing add item while
     * there are fewer than nine.
     */
    private MyMultiItemQuickAdapter<PicBean, BaseViewHolder> pictureSelectorAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * mData is the adapter's own list and is rebuilt from mPicData by every updateDate; mPicData
     * holds only uploaded pictures and is what the viewer and addItem read.
     */
    private List<PicBean> mData = new ArrayList<>();
    private LoadingDailog loading;
    private List<PicBean> mPicData = new ArrayList<>();
    /**
     * Number of uploaded pictures; it caps each gallery request at 9 - imgNum, so with 4 already
     * uploaded the picker allows 5 more.
     */
    private int imgNum = 0;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_catedory)
    TextView etCatedory;
    @BindView(R.id.itemFl)
    LinearLayout itemFl;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_image;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("发布图文");
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        // choosePic creates the adapter, so it must run before updateDate, which calls setNewData
        // on it.
        choosePic();
        updateDate();
    }


    /**
     * Rebuilds the grid list: it copies mPicData, sets imgNum and appends an empty PicBean as the
     * trailing add item unless nine pictures are present. With 3 pictures, mData has 4 items; with
     * 9, it has exactly 9 and no add item.
     */
    private void updateDate() {
        mData.clear();
        if (mPicData != null && mPicData.size() > 0) {
            mData.addAll(mPicData);
            imgNum = mPicData.size();
        } else {
            imgNum = 0;
        }
        if (mData.size() != 9) {
            mData.add(new PicBean());
        }
        pictureSelectorAdapter.setNewData(mData);
    }

    private void choosePic() {
        // The grid has three columns with 5dp dividers. Each call adds another decoration, and
        // choosePic is called only from initData.
        ArtUtils.configRecyclerView(recyclerView, new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, ArtUtils.dip2px(this, 5), true));
        pictureSelectorAdapter = new MyMultiItemQuickAdapter<PicBean, BaseViewHolder>(mData) {
            @Override
            protected void setItemTypes() {
                // Both item types share one layout; convert tells them apart by getItemType.
                addItemType(0, R.layout.item_picture_selector);
                addItemType(1, R.layout.item_picture_selector);

            }

            @Override
            protected void convert(BaseViewHolder helper, PicBean item) {
                ImageView imageView = helper.getView(R.id.select_picture_iv);
                View close = helper.getView(R.id.select_picture_delete_iv);
                // 类型0为添加按钮
                if (item.getItemType() == 0) {
                    close.setVisibility(View.GONE);
                    GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_sczp, imageView);
                    imageView.setOnClickListener(new MyClickListener<BaseViewHolder, PicBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, PicBean item) {
                            // Request code 188 ties this gallery launch to the matching case in
                            // onActivityResult, where the chosen files are uploaded.
                            PictureSelector.create(AddImageActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(9 - imgNum)
                                    .imageSpanCount(4)
                                    .imageFormat(".png")//拍照保存图片格式后缀
                                    .selectionMode(2)
                                    .previewImage(true)
                                    .isCamera(true)
                                    .isGif(false)
                                    .enableCrop(false)// 是否裁剪 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .cropCompressQuality(90)// 裁剪压缩质量
                                    .minimumCompressSize(100)//小于100kb的图片不压缩
                                    .forResult(188);
                        }
                    });
                } else {
                    close.setVisibility(View.VISIBLE);

                    GlideUtils.loadImage(helper.itemView.getContext(), item.getPath(), imageView);

                    imageView.setOnClickListener(new MyClickListener<BaseViewHolder, PicBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, PicBean item) {
                            // The viewer gets this position plus every mPicData entry's path,
                            // each followed by a comma. Three pictures give "a,b,c,".
                            int position = helper.getAdapterPosition();
                            LogUtil.i("helper.getLayoutPosition():" + helper.getLayoutPosition());
                            LogUtil.i("helper.getAdapterPosition():" + helper.getAdapterPosition());
                            Intent intentToViewPager = new Intent(AddImageActivity.this, ViewPagerActivity.class);
                            intentToViewPager.putExtra("position", position);
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < mPicData.size(); i++) {
                                stringBuffer.append(mPicData.get(i).getPath() + ",");
                            }
                            intentToViewPager.putExtra("imgs", stringBuffer.toString());
                            startActivity(intentToViewPager);
                        }
                    });
                }
                close.setOnClickListener(new MyClickListener<BaseViewHolder, PicBean>(helper, item) {
                    @Override
                    public void onClickItem(View v, BaseViewHolder helper, PicBean item) {
                        // The position is read at click time, not at bind time, because earlier
                        // removals shift the items. Since the add item always sits last, an
                        // adapter position of a picture equals its index in mPicData.
                        int position = helper.getAdapterPosition();
                        LogUtil.i("helper.getLayoutPosition():" + helper.getLayoutPosition());
                        LogUtil.i("helper.getAdapterPosition():" + helper.getAdapterPosition());
                        // The picture is dropped from the adapter's list and from mPicData;
                        // updateDate then rebuilds mData and re-adds the add item when the count
                        // falls below nine.
                        pictureSelectorAdapter.remove(position);
                        mPicData.remove(position);
                        updateDate();
                    }
                });
            }
        };
        recyclerView.setAdapter(pictureSelectorAdapter);

    }


    @Nullable
    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // message.what selects the reply: 0 is the category list, 1 is one finished upload, and
        // 200 is a successful submission. Any other value is ignored.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                List<MaterialCategoryBean> listTitles = (List<MaterialCategoryBean>) message.obj;
                if (listTitles != null && listTitles.size() > 0) {
                    // The cached categories are replaced, not appended, and listString is filled
                    // in the same order, so a picker index points to the same entry in both lists.
                    list.clear();
                    list.addAll(listTitles);
                    listString.clear();
                    for (MaterialCategoryBean materialCategoryBean : list) {
                        listString.add(materialCategoryBean.getName());
                    }
                    // Calls selectTag again now that the list is non-empty, so the first tap on
                    // the category row ends with the picker shown. An empty reply only shows a
                    // toast and leaves list empty, so the next tap requests the categories again.
                    selectTag();
                } else {
                    ToastUtil.TextToast(this, "栏目不存在");
                }
                break;
            case 1:
                // The loading dialog is dismissed by the first upload result that arrives, even
                // when more pictures from the same selection are still uploading.
                if (loading != null) {
                    loading.dismiss();
                    loading.cancel();
                }
                String img = (String) message.obj;
                // The message carries the path for the uploaded file; it is stored as a new
                // PicBean, and addItem later joins it into the images string.
                mPicData.add(new PicBean(img));
                updateDate();
                break;
            case 200:
                ToastUtil.TextToast(this, "素材已成功提交审核");
                finish();
                break;
        }
    }

    @OnClick({R.id.title_back_img, 2131298510, R.id.tv_submit, R.id.itemFl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.itemFl:
                selectTag();
                break;
            case R.id.tv_submit:
                addItem();
                break;
        }
    }


    List<MaterialCategoryBean> list = new ArrayList<>();
    List<String> listString = new ArrayList<>();

    /**
     * Works in two steps. With no cached categories, it only requests them, and the reply comes
     * back through handleMessage case 0. Otherwise it builds a bottom options picker over
     * listString.
     */
    public void selectTag() {
        if (list == null || list.size() == 0) {
            mPresenter.getMaterialCategory(Message.obtain(this, "msg"));
        } else {
            OptionsPickerBuilder typeBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes both listString and list because they were filled in the
                    // same order; the chosen bean is kept for addItem.
                    etCatedory.setText(list.get(options1).getName());
                    etCatedory.setTextColor(getResources().getColor(R.color.black));
                    currMaterialCategoryBean = list.get(options1);

                }
            })
                    .isDialog(false)
                    .setCancelText(getResources().getString(R.string.cancel))//取消按钮文字
                    .setSubmitText(getResources().getString(R.string.sure))//确认按钮文字
                    ;
            OptionsPickerView mTypePicker = typeBuilder.build();
            mTypePicker.setPicker(listString);

            Dialog mDialog = mTypePicker.getDialog();
            if (mDialog != null) {
                // A full-width container with bottom gravity, plus a slide animation on the
                // window, makes the picker dialog open anchored at the bottom of the screen.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                mTypePicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            mTypePicker.show();
        }
    }


    /**
     * Set only by the picker; addItem refuses to submit while it is null, even if the category
     * TextView shows text.
     */
    MaterialCategoryBean currMaterialCategoryBean = null;

    /**
     * Checks the title, the category and the content in that order and stops at the first missing
     * one with a toast. Pictures are optional, and with none, images stays empty. With two
     * uploaded paths p1 and p2, images becomes "p1,p2," with a trailing comma.
     */
    private void addItem() {
        String title = etTitle.getText().toString();
        String category = etCatedory.getText().toString();
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.TextToast(this, "请输入标题");

            return;
        }
        if (TextUtils.isEmpty(category) || null == currMaterialCategoryBean) {
            ToastUtil.TextToast(this, "请选择栏目");

            return;
        }
        String categoryid = currMaterialCategoryBean.getId();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.TextToast(this, "请输入内容");

            return;
        }
        String images = "";
        for (PicBean picBean : mPicData) {
            images += picBean.getPath() + ",";
        }

        // Most arguments are empty strings; the user id comes from the stored login info. Case 200
        // in handleMessage is the branch that shows a toast and closes the screen.
        mPresenter.addItem(Message.obtain(this, "msg"), ""
                , LoginUserInfoUtil.getLoginUserInfoBean().getId(), ""
                , categoryid, ""
                , "", content, ""
                , "", ""
                , "", images,
                "",
                "", ""
                , title, "", "0", "1", "");

    }

    /**
     * Compresses and uploads each selected picture separately, with one presenter call per file;
     * results return through handleMessage case 1. An empty path stops the loop with a toast, and
     * files earlier in the same batch have already been sent.
     */
    private void updateStoreIcon(List<LocalMedia> images) {
        File file;
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getPath();
            if ("".equals(path)) {
                Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                file = PicUtil.zipImage(path);
            } catch (NullPointerException e) {
                file = PicUtil.zipImage("file://" + path);
            }
            LogUtil.i("file》" + file.getPath());
            LogUtil.i("file .size》" + file.length());
            mPresenter.ue_upload_type(Message.obtain(this, "msg"), file);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled gallery leaves the grid unchanged
        // and never shows the loading dialog.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    loading.show();
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    updateStoreIcon(images);

                    break;
            }
        }

    }
}
