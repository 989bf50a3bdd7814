/*
 * Collects the second step of a supplier or agent onboarding form: company photos, a business
 * licence and both sides of the legal person's ID card, then submits them through the presenter.
 * Text fields arrive as intent extras in initData, and setData seeds the image slots from a
 * SupplierBean or an AgentMessageBean depending on the "type" extra. All four picker launches
 * share one request code, so the imgType field records which slot a gallery result in
 * onActivityResult belongs to, and handleMessage reads it again to store an uploaded URL. Company
 * photos live in two lists, server URLs and newly picked local files, which mData merges for the
 * grid. Submitting passes the local files to multipleUpdate, and handleMessage's what-2 branch
 * joins both sets into one comma string before calling updateSupplier or updateAgent.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.AgencyInformationNextPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SupplierActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.PictureSelectorAdapter;
import com.evvatec.mvpart.meiyidian.util.GridDividerItemDecoration;
import com.evvatec.mvpart.meiyidian.util.PicUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 入驻资料提交页
 */
public class SupplierInformationNextActivity extends BaseActivity<AgencyInformationNextPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.agency_information_next_images_tv)
    TextView agency_information_next_images_tv;

    @BindView(R.id.agency_information_next_rv)
    RecyclerView agency_information_next_rv;
    /**
     * Company photos picked in this session, as LocalMedia. They are passed back to the picker as
     * its preselection, so reopening it edits the same set, and they are handed to multipleUpdate
     * on submit.
     */
    private List<LocalMedia> selectStoreList = new ArrayList<>();
    /**
     * Result of the single-image picker for the licence and ID slots; it is cleared before each
     * launch so no earlier pick is preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PictureSelectorAdapter pictureSelectorAdapter;
    /**
     * Grid contents: server URLs first, then local compressed paths, then at most one empty string
     * that the adapter shows as the add cell. Its positions are the ones deleteStorePicture
     * receives.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Company photo URLs already stored on the server, taken from the bean in setData; they fill
     * the first pictureNum positions of mData.
     */
    private List<String> storeImageList = new ArrayList<>();

    @BindView(R.id.agency_information_next_business_license_iv)
    ImageView agency_information_next_business_license_iv;
    @BindView(R.id.agency_information_next_id_card_reverse_iv)
    ImageView agency_information_next_id_card_reverse_iv;
    @BindView(R.id.agency_information_next_id_card_front_iv)
    ImageView agency_information_next_id_card_front_iv;

    @BindView(R.id.agency_information_next_submit_btn)
    Button agency_information_next_submit_btn;

    /**
     * Compressed files for the three document slots, each passed to ue_upload as soon as it is
     * picked.
     */
    private File businessLicense;//营业执照文件
    private File idCardFront;//身份证正面文件
    private File idCardReverse;//身份证反面文件

    /**
     * Plain strings that initData overwrites from intent extras and that are forwarded unchanged
     * to updateSupplier or updateAgent; a missing extra leaves null in place of the empty default.
     */
    private String type = "";
    private String id = "";
    private String name = "";
    private String legalPerson = "";
    private String legalPersonId = "";
    private String businessHours = "";
    private String deliveryTime = "";
    private String storePhone = "";
    private String city = "";
    private String storeSite = "";
    private String longitude = "";
    private String latitude = "";
    private String storeIntroduce = "";
    private String referrerInvitaCode = "";
    private String images = "";//公司图片
    private String siteExplain = "";
    private String companyPhone = "";//公司电话
    private String companySite = "";//公司地址
    /**
     * The three document URLs must be non-empty for updateAllianceBusiness to proceed; they come
     * either from the bean in setData or from an upload reply in handleMessage.
     */
    private String businessImg = "";//营业执照地址
    private String legalPersonCardFront = "";//身份证正面
    private String legalPersonCardReverse = "";//身份证反面
    /**
     * Set just before a picker opens and read in onActivityResult and in the what-1 upload reply,
     * because all four slots use the same CHOOSE_REQUEST code.
     */
    private String imgType = "";//1:公司 2:营业执照 3:身份证正面 4：身份证反面
    private String status = "";

    private SupplierBean franchiseeInformationBean;//供应商
    private AgentMessageBean agentMessageBean;//代理商

    /**
     * Kept at 9 minus the server photo count, so server photos and new picks together stay within
     * nine; e.g. 3 server photos leave a picker limit of 6.
     */
    private int imgNum = 9;//最多选择照片的数量
    private int pictureNum = 0;//线上选择的图片的数量
    /**
     * Shown while uploads run; cancelled in the finishing and upload handleMessage branches and in
     * showMessage.
     */
    private LoadingDailog loading;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_supplier_information_next;//初始化布局文件
    }

    /**
     * Reads the previous screen's form values from the intent, chooses the title and bean by the
     * type extra, builds the three-column photo grid and the loading dialog, then attaches
     * listeners before setData runs, so that setData can remove listeners from document slots that
     * already hold an image.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //前一个页面传递的值
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        legalPerson = getIntent().getStringExtra("legalPerson");
        legalPersonId = getIntent().getStringExtra("legalPersonId");
        businessHours = getIntent().getStringExtra("businessHours");
        deliveryTime = getIntent().getStringExtra("deliveryTime");
        storePhone = getIntent().getStringExtra("storePhone");
        city = getIntent().getStringExtra("city");
        storeSite = getIntent().getStringExtra("storeSite");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        storeIntroduce = getIntent().getStringExtra("storeIntroduce");
        referrerInvitaCode = getIntent().getStringExtra("referrerInvitaCode");
        companyPhone = getIntent().getStringExtra("companyPhone");
        companySite = getIntent().getStringExtra("companySite");
        status = getIntent().getStringExtra("status");
        siteExplain = getIntent().getStringExtra("siteExplain");
        title_center_text.setText("代理商资料");
        title_back_img.setVisibility(View.VISIBLE);
        // Only "franchisee" selects the supplier title and the SupplierBean extra; any other value
        // is treated as an agent and reads AgentMessageBean.
        if (type.equals("franchisee")) {
            title_center_text.setText("供应商资料");
            agency_information_next_images_tv.setText("公司图片（最多9张）");
            franchiseeInformationBean = (SupplierBean) getIntent().getSerializableExtra("franchiseeInformationBean");
        } else {
            title_center_text.setText("代理商资料");
            agency_information_next_images_tv.setText("公司图片（最多9张）");
            agentMessageBean = (AgentMessageBean) getIntent().getSerializableExtra("agentMessageBean");
        }
        ArtUtils.configRecyclerView(agency_information_next_rv, new GridLayoutManager(this, 3));
        agency_information_next_rv.addItemDecoration(new GridDividerItemDecoration(this, ArtUtils.dip2px(this, 5),
                true));
        pictureSelectorAdapter = new PictureSelectorAdapter(mData, this, "");
        agency_information_next_rv.setAdapter(pictureSelectorAdapter);
        pictureSelectorAdapter.notifyDataSetChanged();
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        initListener();
        setData();
    }

    /**
     * 添加监听
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        agency_information_next_business_license_iv.setOnClickListener(this);
        agency_information_next_id_card_reverse_iv.setOnClickListener(this);
        agency_information_next_id_card_front_iv.setOnClickListener(this);
        agency_information_next_submit_btn.setOnClickListener(this);

        //已选列表中的点击事件
        pictureSelectorAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the empty placeholder cell opens the gallery; tapping a photo does nothing
                // here, and deletion arrives through the DeletePicture event instead.
                if (mData.get(position) == null || mData.get(position).equals("")) {
                    imgType = "1";
                    // Multiple selection is capped at imgNum, the slots left after server photos.
                    // Because selectStoreList is preselected, the returned list replaces the
                    // earlier local picks rather than adding to them.
                    PictureSelector.create(SupplierInformationNextActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(imgNum)// 最大图片选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .selectionMedia(selectStoreList)// 是否传入已选图片
                            .previewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isGif(false)// 是否显示gif图片
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }
            }
        });
    }

    /**
     * 设置相关数据
     */
    private void setData() {
        // The bean's stored URLs replace the empty defaults; with no bean they stay empty and each
        // slot keeps its placeholder image.
        if (type.equals("franchisee")) {
            if (franchiseeInformationBean != null) {
                images = franchiseeInformationBean.getSupplierDetails().getImages();
                businessImg = franchiseeInformationBean.getSupplierDetails().getBusinessLicense();
                legalPersonCardFront = franchiseeInformationBean.getSupplierDetails().getLegalPersonCard();
                legalPersonCardReverse = franchiseeInformationBean.getSupplierDetails().getLegalPersonCardReverse();
            }
        } else {
            if (agentMessageBean != null) {
                images = agentMessageBean.getStoreImages();
                businessImg = agentMessageBean.getBusinessLicense();
                legalPersonCardFront = agentMessageBean.getLegalPersonCard();
                legalPersonCardReverse = agentMessageBean.getLegalPersonCardReverse();
            }
        }
        // A comma-separated URL string is split into both the grid and storeImageList; e.g.
        // "a,b,c" gives pictureNum 3 and imgNum 6, so the picker may add six more.
        if (images != null && !images.equals("")) {
            String[] imgArr = images.split(",");
            for (int i = 0; i < imgArr.length; i++) {
                mData.add(imgArr[i]);
                storeImageList.add(imgArr[i]);
            }
            pictureSelectorAdapter.notifyDataSetChanged();
            pictureNum = storeImageList.size();
            imgNum = 9 - pictureNum;
        }

        // A slot that already has a URL loses its listener, so the status switch below cannot
        // reopen the picker for it even when it sets the view clickable.
        if (!TextUtils.isEmpty(businessImg)) {
            agency_information_next_business_license_iv.setOnClickListener(null);
        }

        if (!TextUtils.isEmpty(legalPersonCardFront)) {
            agency_information_next_id_card_front_iv.setOnClickListener(null);
        }

        if (!TextUtils.isEmpty(legalPersonCardReverse)) {
            agency_information_next_id_card_reverse_iv.setOnClickListener(null);
        }
        // An empty or null URL leaves the placeholder or error drawable showing in the slot.
        Glide.with(this).load(businessImg)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.pic_sczp_big)
                        .error(R.mipmap.pic_sczp_big))
                .into(agency_information_next_business_license_iv);
        Glide.with(this).load(legalPersonCardFront)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.pic_scsfz)
                        .error(R.mipmap.pic_scsfz))
                .into(agency_information_next_id_card_front_iv);
        Glide.with(this).load(legalPersonCardReverse)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.pic_scsfz1)
                        .error(R.mipmap.pic_scsfz1))
                .into(agency_information_next_id_card_reverse_iv);

        // Status decides editing: "0" appends no placeholder cell, so no photos can be added, and
        // locks the document slots; "1" allows adding photos but keeps documents locked; "2" and
        // "3" allow both. Any other value appends no placeholder and leaves clickability as the
        // listener setup left it.
        switch (status) {
            case "0":
                agency_information_next_business_license_iv.setClickable(false);
                agency_information_next_id_card_front_iv.setClickable(false);
                agency_information_next_id_card_reverse_iv.setClickable(false);
                break;
            case "1":
                // The placeholder is only appended below nine items, so a full grid shows no add
                // cell.
                if (mData.size() < 9) {
                    mData.add("");
                }
                agency_information_next_business_license_iv.setClickable(false);
                agency_information_next_id_card_front_iv.setClickable(false);
                agency_information_next_id_card_reverse_iv.setClickable(false);
                break;
            case "2":
            case "3":
                if (mData.size() < 9) {
                    mData.add("");
                }
                agency_information_next_business_license_iv.setClickable(true);
                agency_information_next_id_card_front_iv.setClickable(true);
                agency_information_next_id_card_reverse_iv.setClickable(true);
                break;
        }
    }

    //子类初始化presenter
    @Nullable
    @Override
    public AgencyInformationNextPresenter obtainPresenter() {
        return new AgencyInformationNextPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Every call here also cancels the loading dialog, so a reported error ends the spinner before
     * the snackbar appears.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        if (loading != null) loading.cancel();
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Branches on the reply code. Each branch that ends a request cancels the dialog, while
        // what 2 leaves it showing because it starts the final update call.
        switch (message.what) {
            case 0:
                if (loading != null) loading.cancel();
                // Status "1" means an existing record was edited. Only the franchisee type posts
                // franchiseeFinish and opens SupplierActivity; both types then close this screen.
                if (status.equals("1")){
                    ArtUtils.makeText(SupplierInformationNextActivity.this, "修改成功");
                } else {
                    ArtUtils.makeText(SupplierInformationNextActivity.this, "完善供应商信息成功，请等待审核");
                }
                if (type.equals("franchisee")) {
                    EventBus.getDefault().post("franchiseeFinish", "franchiseeFinish");
                    startActivity(new Intent(SupplierInformationNextActivity.this, SupplierActivity.class));
                }
                finish();
                break;
            case 1:/*uploadImg*/
                if (loading != null) loading.cancel();
                // The uploaded URL goes to whichever document slot imgType names when this reply
                // arrives, so imgType must still hold the slot whose upload started. Value "1"
                // stores nothing because company photos are joined in the what-2 branch.
                String img = (String) message.obj;
                switch (imgType) {
                    case "1":
                        break;
                    case "2":/*营业执照*/
                        businessImg = img;
                        break;
                    case "3":/*法人代表身份证正面照*/
                        legalPersonCardFront = img;
                        break;
                    case "4":/*法人代表身份证反面照*/
                        legalPersonCardReverse = img;
                        break;
                }
                break;
            case 2:/*公司图片上传成功返回*/
                // Rebuilds images from scratch: server URLs first, then the URLs in message.obj,
                // joined with commas and no trailing separator; e.g. server [a, b] and uploaded
                // [c] give "a,b,c".
                images = "";
                if (storeImageList != null && storeImageList.size() != 0) {
                    for (int i = 0; i < storeImageList.size(); i++) {
                        if (images.equals("")) {
                            images = images + storeImageList.get(i);
                        } else {
                            images = images + "," + storeImageList.get(i);
                        }
                    }
                }
                // obj is cast unchecked to List<String>; an empty list leaves only the server URLs
                // in the joined string.
                List<String> productImgs = (List<String>) message.obj;
                for (int i = 0; i < productImgs.size(); i++) {
                    if (images.equals("")) {
                        images = images + productImgs.get(i);
                    } else {
                        images = images + "," + productImgs.get(i);
                    }
                }
                // Supplier and agent updates take different field sets: the supplier call sends
                // hours, delivery time, store phone, store site and coordinates, while the agent
                // call sends company phone and company site instead.
                if (type.equals("franchisee")) {
                    mPresenter.updateSupplier(Message.obtain(this, "msg"), id, name, legalPerson, legalPersonId, businessHours,
                            deliveryTime, storePhone, city, storeSite, longitude, latitude, storeIntroduce, images, businessImg,
                            legalPersonCardFront, legalPersonCardReverse, referrerInvitaCode, siteExplain);
                } else {
                    mPresenter.updateAgent(Message.obtain(this, "msg"), id, name, legalPerson, legalPersonId, companyPhone, companySite, city, storeIntroduce,
                            images, businessImg, legalPersonCardFront, legalPersonCardReverse, referrerInvitaCode, siteExplain);
                }
                break;
            case 3:/*企业入驻（提交）后返回*/
                // Agent completion posts agentFinish, opens AgentActivity and closes this screen,
                // whatever the type extra was.
                if (loading != null) loading.cancel();
                if (status.equals("1")) {
                    ArtUtils.makeText(SupplierInformationNextActivity.this, "修改成功");
                } else {
                    ArtUtils.makeText(SupplierInformationNextActivity.this, "完善代理商信息成功，请等待审核");
                }
                EventBus.getDefault().post("agentFinish", "agentFinish");
                startActivity(new Intent(SupplierInformationNextActivity.this, AgentActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.agency_information_next_business_license_iv:/*营业执照*/
                // Cleared so the single-choice picker starts with nothing selected; the same
                // launch is repeated for each document slot and differs only in the imgType it
                // sets.
                selectList.clear();
                imgType = "2";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .selectionMedia(selectList)// 是否传入已选图片
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isGif(false)// 是否显示gif图片
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.agency_information_next_id_card_front_iv:/*身份证正面*/
                selectList.clear();
                imgType = "3";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .selectionMedia(selectList)// 是否传入已选图片
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isGif(false)// 是否显示gif图片
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.agency_information_next_id_card_reverse_iv:/*身份证反面*/
                selectList.clear();
                imgType = "4";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .selectionMedia(selectList)// 是否传入已选图片
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isGif(false)// 是否显示gif图片
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.agency_information_next_submit_btn:/*提交*/
                updateAllianceBusiness();
                break;
        }

    }

    /**
     * Checks company photos (server or newly picked), then the licence, then both ID sides,
     * stopping at the first missing one with a toast. Document URLs are only set by the bean or by
     * an upload reply, so a picked file whose upload has not returned yet still fails here.
     * multipleUpdate is called even when every photo is already on the server and the local list
     * is empty.
     */
    private void updateAllianceBusiness() {
        if ((storeImageList == null || storeImageList.size() == 0) && (selectStoreList == null || selectStoreList.size() == 0)) {
            ArtUtils.makeText(this, "请选择公司图片");
            return;
        }
        if (businessImg == null || businessImg.equals("")) {
            ArtUtils.makeText(this, "请选择营业执照");
            return;
        }
        if (legalPersonCardFront == null || legalPersonCardFront.equals("")) {
            ArtUtils.makeText(this, "请选择法人代表身份证正面照");
            return;
        }
        if (legalPersonCardReverse == null || legalPersonCardReverse.equals("")) {
            ArtUtils.makeText(this, "请选择法人代表身份证反面照");
            return;
        }
        if (loading != null) loading.show();
        mPresenter.multipleUpdate(Message.obtain(this, "msg"), selectStoreList);
    }

    /**
     * 返回已选图片后的处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the grid and the document slots keep their previous
        // state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Value "1" routes the returned list to the company grid; every other imgType
                    // treats it as a document pick.
                    if (imgType != null && imgType.equals("1")) {
                        selectStoreList = PictureSelector.obtainMultipleResult(data);
                        updateStoreIcon(selectStoreList);
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        updateIcon(selectList);
                    }
                    break;
            }
        }
    }


    /**
     * 删除图片的操作
     */
    @Subscriber(tag = "DeletePicture")
    public void deleteStorePicture(int position) {
        // Positions below pictureNum are server photos; later ones are local picks offset by
        // pictureNum, e.g. with 3 server photos position 4 removes selectStoreList index 1. Only
        // removing a server photo recomputes pictureNum and imgNum, which moves that offset for
        // later deletions.
        if (position + 1 > pictureNum) {
            int selectPosition = position - pictureNum;
            selectStoreList.remove(selectPosition);
        } else {
            storeImageList.remove(position);
            pictureNum = storeImageList.size();
            imgNum = 9 - pictureNum;
        }
        mData.remove(position);
        // Re-adds the add cell when the grid has dropped below nine and its last item is a photo,
        // which happens after deleting from a full grid.
        if (mData.size() < 9 && mData.get(mData.size() - 1) != null && !mData.get(mData.size() - 1).equals("")) {
            mData.add("");
        }
        pictureSelectorAdapter.notifyDataSetChanged();
    }

    /**
     * 上传其他图片
     */
    private void updateIcon(List<LocalMedia> images) {
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getPath();
            // An empty path aborts the rest of the list with a toast, before the loading dialog is
            // shown for that item.
            if ("".equals(path)) {
                Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            } else {
                File zipImageFile = null;
                try {
                    zipImageFile = PicUtil.zipImage(path);
                } catch (NullPointerException e) {
                    zipImageFile = PicUtil.zipImage("file://" + path);
                }
                switch (imgType) {
                    case "1":/*公司图片*/
                        break;
                    case "2":/*营业执照*/
                        businessLicense = zipImageFile;
                        mPresenter.ue_upload(Message.obtain(this, "msg"), businessLicense);
                        Glide.with(this).load(zipImageFile.getPath())
                                .apply(new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_zhanwei)
                                        .error(R.mipmap.img_zhanwei))
                                .into(agency_information_next_business_license_iv);
                        break;
                    case "3":/*法人代表身份证正面照*/
                        idCardFront = zipImageFile;
                        mPresenter.ue_upload(Message.obtain(this, "msg"), idCardFront);
                        Glide.with(this).load(zipImageFile.getPath())
                                .apply(new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_zhanwei)
                                        .error(R.mipmap.img_zhanwei))
                                .into(agency_information_next_id_card_front_iv);
                        break;
                    case "4":/*法人代表身份证反面照*/
                        idCardReverse = zipImageFile;
                        mPresenter.ue_upload(Message.obtain(this, "msg"), idCardReverse);
                        Glide.with(this).load(zipImageFile.getPath())
                                .apply(new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_zhanwei)
                                        .error(R.mipmap.img_zhanwei))
                                .into(agency_information_next_id_card_reverse_iv);
                        break;
                }
            }
            // Shown once per processed image after its upload call; the what-1 reply cancels it.
            if (loading != null) loading.show();
        }
    }

    /**
     * 添加公司图片
     */
    private void updateStoreIcon(List<LocalMedia> images) {
        // Rebuilds the grid from server URLs plus the compressed paths of the new pick, because
        // the picker returns the whole selection including earlier local picks.
        mData.clear();
        mData.addAll(storeImageList);
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getPath();
            // An empty path stops with a toast; the placeholder is then not appended and the
            // adapter is not notified.
            if ("".equals(path)) {
                Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            } else {
                File zipImageFile = null;
                try {
                    zipImageFile = PicUtil.zipImage(path);
                } catch (NullPointerException e) {
                    zipImageFile = PicUtil.zipImage("file://" + path);
                }
                // The grid shows the compressed local path, while selectStoreList keeps the
                // original LocalMedia that submit hands to multipleUpdate.
                mData.add(zipImageFile.getPath());
            }
        }
        // With room left the add cell returns; e.g. 3 server photos plus 6 new picks make nine
        // items and no placeholder.
        if (mData.size() < 9) {
            mData.add("");
        }
        pictureSelectorAdapter.notifyDataSetChanged();
    }

}
