/*
 * Second step of the agent or franchisee profile form. It collects a gallery of up to nine store
 * or company images plus a business licence and the two sides of the legal representative's ID
 * card, then submits everything through the presenter. The intent extras and a serialized bean
 * fill the form, and the "type" extra picks franchisee or agent mode. Each picker opens with
 * request code 188 after setting imgType, so onActivityResult and handleMessage know which slot a
 * result belongs to. On submit, the newly chosen gallery images go to multipleUpdate;
 * handleMessage case 2 then merges their returned URLs with the existing ones and calls the
 * update, and cases 0 and 3 finish the flow.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeInformationBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.AgencyInformationNextPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.PictureSelectorAdapter;
import com.evvatec.mvpart.meiyidian.util.GridDividerItemDecoration;
import com.evvatec.mvpart.meiyidian.util.PicUtil;
import com.luck.picture.lib.PictureSelector;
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
 * 代理商资料填写第二步
 */
public class AgencyInformationNextActivity extends BaseActivity<AgencyInformationNextPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.agency_information_next_images_tv)
    TextView agency_information_next_images_tv;
    @BindView(R.id.agency_information_next_rv)
    RecyclerView agency_information_next_rv;
    @BindView(R.id.agency_information_next_business_license_iv)
    ImageView agency_information_next_business_license_iv;
    @BindView(R.id.agency_information_next_id_card_front_iv)
    ImageView agency_information_next_id_card_front_iv;
    @BindView(R.id.agency_information_next_id_card_reverse_iv)
    ImageView agency_information_next_id_card_reverse_iv;
    @BindView(R.id.agency_information_next_submit_btn)
    Button agency_information_next_submit_btn;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    private LoadingDailog loading;
    /**
     * Gallery images picked in this session. They are passed back to the picker as its
     * preselection, sent to multipleUpdate on submit, and indexed from pictureNum onward by
     * deleteStorePicture.
     */
    private List<LocalMedia> selectStoreList = new ArrayList<>();
    /**
     * Selection for the three single-image slots; it is cleared before each of those pickers
     * opens, so the picker starts empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Items shown in the gallery grid, in this order: the pictureNum prefilled URLs, then
     * compressed local paths of selectStoreList, then an optional "" entry that acts as the add
     * tile.
     */
    private List<String> mData = new ArrayList<>();
    private PictureSelectorAdapter pictureSelectorAdapter;
    /**
     * Gallery image URLs that came from the bean; they always stay at the head of mData.
     */
    private List<String> storeImageList = new ArrayList<>();

    private String type = "";
    private String id = "";
    private String name = "";
    private String legalPerson = "";
    private String legalPersonId = "";//法人代表身份证号

    private String businessHours = "";
    private String deliveryTime = "";
    private String storePhone = "";
    private String city = "";
    private String storeSite = "";//店铺位置（详细地址）
    private String longitude = "";//经度
    private String latitude = "";//纬度
    private String storeIntroduce = "";//门店简介
    private String referrerInvitaCode = "";//介绍人邀请码
    private String storeImages = "";//店铺图片
    private String siteExplain = "";//地址说明

    //代理商标识
    private String companyPhone = "";//公司电话
    private String companySite = "";//公司位置（详细地址）

    //上传图片
    private String businessImg = "";//营业执照
    private String legalPersonCardFront = "";//法人代表身份证正面照
    private String legalPersonCardReverse = "";//法人代表身份证反面照
    private File businessLicense, idCardFront, idCardReverse;

    private FranchiseeInformationBean franchiseeInformationBean;//加盟商发起审批需要的实体类
    private AgentMessageBean agentMessageBean;//代理商发起审批需要的实体类
    /**
     * Slot that the current picker serves: "1" gallery, "2" business licence, "3" ID front, "4" ID
     * reverse.
     */
    private String imgType = "";//是哪个上传的图片
    /**
     * Only "0", "1", "2" and "3" change behaviour in setData; "1" also selects the wording of the
     * success toasts.
     */
    private String status = "";
    /**
     * Most new gallery images the picker may return, kept at 9 minus pictureNum so the gallery
     * never exceeds nine.
     */
    private int imgNum = 9;
    /**
     * Number of prefilled URLs at the head of mData. deleteStorePicture uses it to tell prefilled
     * items from new ones.
     */
    private int pictureNum = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agency_information_next;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any extra that is absent comes back as null. type and status must be supplied, because
        // equals and switch are called on them directly.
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

        // Only the exact value "franchisee" selects franchisee mode; any other value, including
        // "", selects agent mode and reads agentMessageBean instead.
        if (type.equals("franchisee")) {
            title_center_text.setText("加盟商资料");
            agency_information_next_images_tv.setText("店铺照片（最多9张）");
            franchiseeInformationBean = (FranchiseeInformationBean) getIntent().getSerializableExtra("franchiseeInformationBean");
        } else {
            title_center_text.setText("代理商资料");
            agency_information_next_images_tv.setText("公司图片（最多9张）");
            agentMessageBean = (AgentMessageBean) getIntent().getSerializableExtra("agentMessageBean");
        }

        // Three-column grid with 5dp spacing for the gallery.
        ArtUtils.configRecyclerView(agency_information_next_rv, new GridLayoutManager(this, 3));
        agency_information_next_rv.addItemDecoration(new GridDividerItemDecoration(AgencyInformationNextActivity.this, ArtUtils.dip2px(this, 5), true));
        // The grid is refreshed by changing mData and calling notifyDataSetChanged, as setData,
        // deleteStorePicture and updateStoreIcon do.
        pictureSelectorAdapter = new PictureSelectorAdapter(mData, this, "");
        agency_information_next_rv.setAdapter(pictureSelectorAdapter);
        pictureSelectorAdapter.notifyDataSetChanged();

        // The dialog can be dismissed with back but not by touching outside it. It is shown before
        // uploads and cancelled by showMessage and handleMessage.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();

        // initListener needs the adapter created above. setData must run after it because
        // setOnClickListener makes a view clickable, and setData then switches the three image
        // views off for status "0" and "1".
        initListener();//初始化监听
        setData();//设置数据
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        agency_information_next_business_license_iv.setOnClickListener(this);
        agency_information_next_id_card_reverse_iv.setOnClickListener(this);
        agency_information_next_id_card_front_iv.setOnClickListener(this);

        agency_information_next_submit_btn.setOnClickListener(this);

        pictureSelectorAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the "" add tile opens the picker; tapping an existing image does nothing
                // here.
                if (mData.get(position) == null || mData.get(position).equals("")) {
                    imgType = "1";
                    //多选
                    PictureSelector.create(AgencyInformationNextActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(imgNum)// 最大图片选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .imageFormat(".png")// 拍照保存图片格式后缀
                            .selectionMode(2)// 多选
                            .selectionMedia(selectStoreList)
                            .previewImage(true)// 是否可预览图片 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isGif(false)// 是否显示gif图片 true or false
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .cropCompressQuality(90)// 裁剪压缩质量 int
                            .minimumCompressSize(100)// 小于多大图片不压缩 int
                            .forResult(188); //结果回调onActivityResult code
                }

            }
        });

    }

    /**
     * 设置数据
     */
    private void setData() {
        // If the bean is missing, the image fields keep their "" defaults; the getters' values may
        // also be null, which the checks below and in updateAllianceBusiness handle.
        if (type.equals("franchisee")) {
            if (franchiseeInformationBean != null) {
                storeImages = franchiseeInformationBean.getStoreImages();
                businessImg = franchiseeInformationBean.getBusinessLicense();
                legalPersonCardFront = franchiseeInformationBean.getLegalPersonCard();
                legalPersonCardReverse = franchiseeInformationBean.getLegalPersonCardReverse();
            }
        } else {
            if (agentMessageBean != null) {
                storeImages = agentMessageBean.getStoreImages();
                businessImg = agentMessageBean.getBusinessLicense();
                legalPersonCardFront = agentMessageBean.getLegalPersonCard();
                legalPersonCardReverse = agentMessageBean.getLegalPersonCardReverse();
            }
        }

        // For example, "a,b,c" puts a, b, c into both mData and storeImageList, giving pictureNum
        // 3 and imgNum 6.
        if (storeImages != null && !storeImages.equals("")) {
            String[] imgArr = storeImages.split(",");
            for (int i = 0; i < imgArr.length; i++) {
                mData.add(imgArr[i]);
                storeImageList.add(imgArr[i]);
            }
            pictureSelectorAdapter.notifyDataSetChanged();

            pictureNum = storeImageList.size();
            imgNum = 9 - pictureNum;
        }

        // An empty or failing URL shows the placeholder, which serves as the "upload here" picture
        // for each slot.
        Glide.with(this).load(businessImg).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.pic_sczp_big).error(R.mipmap.pic_sczp_big)).into(agency_information_next_business_license_iv);
        Glide.with(this).load(legalPersonCardFront).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.pic_scsfz).error(R.mipmap.pic_scsfz)).into(agency_information_next_id_card_front_iv);
        Glide.with(this).load(legalPersonCardReverse).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.pic_scsfz1).error(R.mipmap.pic_scsfz1)).into(agency_information_next_id_card_reverse_iv);

        // Status "1" adds the add tile and locks the three single slots; "2" and "3" add the tile
        // and unlock them; "0" locks them and adds no tile, so the gallery cannot grow. Any other
        // value leaves click state as set by initListener and adds no tile.
        switch (status) {
            case "1":
                // With nine images already present, no add tile is shown.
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
            case "0":
                agency_information_next_business_license_iv.setClickable(false);
                agency_information_next_id_card_front_iv.setClickable(false);
                agency_information_next_id_card_reverse_iv.setClickable(false);
                break;
            default:
                break;
        }
    }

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
     * Cancelling here keeps the spinner from staying up whenever the presenter reports a message.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        if (loading != null) {
            loading.cancel();
        }
        ArtUtils.snackbarText(message);
    }

    /**
     * The presenter reports results through message.what: 0 and 3 end the franchisee and agent
     * flows, 1 is a single image, and 2 is the gallery batch.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Status "1" shows the modified text, any other status shows the pending-review text.
            // Only franchisee mode broadcasts "franchiseeFinish" and opens FranchiseeMainActivity;
            // the page closes in every case.
            case 0://加盟商
                if (loading != null) {
                    loading.cancel();
                }
                if (status.equals("1")) {
                    ArtUtils.makeText(this, "修改成功");
                } else {
                    ArtUtils.makeText(this, "完善加盟商信息成功，请等待审核");
                }
                if (type.equals("franchisee")) {
                    EventBus.getDefault().post("franchiseeFinish", "franchiseeFinish");
                    startActivity(new Intent(this, FranchiseeMainActivity.class));
                }
                finish();
                break;
            // message.obj is the image string for the slot named by imgType at reply time. The
            // slot field is only updated here, which is what the submit checks test.
            case 1://图片上传成功
                if (loading != null) {
                    loading.cancel();
                }
                String img = (String) message.obj;
                switch (imgType) {
                    case "2":
                        businessImg = img;
                        break;
                    case "3":
                        legalPersonCardFront = img;
                        break;
                    case "4":
                        legalPersonCardReverse = img;
                        break;
                }
                break;
            // The loading dialog stays up because the update request follows straight away.
            // Existing URLs come first, then new ones, matching mData order; for example,
            // storeImageList [a, b] and obj [c] give "a,b,c".
            case 2://多选图片上传成功
                storeImages = "";
                if (storeImageList != null && storeImageList.size() != 0) {
                    for (int i = 0; i < storeImageList.size(); i++) {
                        if (storeImages.equals("")) {
                            storeImages += storeImageList.get(i);
                        } else {
                            storeImages += "," + storeImageList.get(i);
                        }
                    }
                }

                // obj must be a List<String>; the cast is unchecked.
                List<String> productImgs = (List<String>) message.obj;
                for (int i = 0; i < productImgs.size(); i++) {
                    if (storeImages.equals("")) {
                        storeImages += productImgs.get(i);
                    } else {
                        storeImages += "," + productImgs.get(i);
                    }
                }

                // Franchisee mode sends store hours, phone and coordinates, while agent mode sends
                // companyPhone and companySite instead. Both send the merged storeImages and the
                // three slot strings.
                if (type.equals("franchisee")) {//加盟商
                    mPresenter.updateAllianceBusiness(Message.obtain(this, "msg"), id, name, legalPerson, legalPersonId, businessHours, deliveryTime,
                            storePhone, city, storeSite, longitude, latitude, storeIntroduce, storeImages, businessImg, legalPersonCardFront, legalPersonCardReverse, referrerInvitaCode,siteExplain);
                } else {//代理商
                    mPresenter.updateAgent(Message.obtain(this, "msg"), id, name, legalPerson, legalPersonId, companyPhone, companySite, city, storeIntroduce,
                            storeImages, businessImg, legalPersonCardFront, legalPersonCardReverse, referrerInvitaCode,siteExplain);
                }
                break;
            // Unlike case 0, this always broadcasts "agentFinish" and opens AgentActivity,
            // whatever the type.
            case 3://代理商
                if (loading != null) {
                    loading.cancel();
                }

                if (status.equals("1")) {
                    ArtUtils.makeText(this, "修改成功");
                } else {
                    ArtUtils.makeText(this, "完善代理商信息成功，请等待审核");
                }
                EventBus.getDefault().post("agentFinish", "agentFinish");
                startActivity(new Intent(this, AgentActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img://返回
                finish();
                break;

            case R.id.agency_information_next_submit_btn://完成
                updateAllianceBusiness();
                break;

            // imgType is set before opening, because all pickers share request code 188 and
            // onActivityResult relies on it.
            case R.id.agency_information_next_id_card_front_iv://身份证正面
                selectList.clear();
                imgType = "3";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .selectionMode(1)// 单选
                        .selectionMedia(selectList)
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .cropCompressQuality(90)// 裁剪压缩质量 int
                        .minimumCompressSize(100)// 小于多大图片不压缩 int
                        .forResult(188); //结果回调onActivityResult code
                break;

            case R.id.agency_information_next_business_license_iv://营业执照
                selectList.clear();
                imgType = "2";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .selectionMode(1)// 单选
                        .selectionMedia(selectList)
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .cropCompressQuality(90)// 裁剪压缩质量 int
                        .minimumCompressSize(100)// 小于多大图片不压缩 int
                        .forResult(188); //结果回调onActivityResult code
                break;

            case R.id.agency_information_next_id_card_reverse_iv://身份证反面
                selectList.clear();
                imgType = "4";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .selectionMode(1)// 单选
                        .selectionMedia(selectList)
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .cropCompressQuality(90)// 裁剪压缩质量 int
                        .minimumCompressSize(100)// 小于多大图片不压缩 int
                        .forResult(188); //结果回调onActivityResult code
                break;
        }
    }

    /**
     * 进行提交修改
     */
    private void updateAllianceBusiness() {
        // Passes if either prefilled URLs or new gallery picks exist. The three slot checks test
        // the stored strings, so a newly picked image counts only once its case 1 reply has
        // arrived.
        if (storeImageList == null || storeImageList.size() == 0) {
            if (selectStoreList == null || selectStoreList.size() == 0) {
                ArtUtils.makeText(this, "请选择店铺图片");
                return;
            }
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

        if (loading != null) {
            loading.show();
        }

        // Only the new picks are sent; the prefilled URLs are merged back in case 2 before the
        // update call.
        mPresenter.multipleUpdate(Message.obtain(this, "msg"), selectStoreList);//先上传店铺图片
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, although imgType already holds the slot it was
        // opened for.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 188 && imgType != null && imgType.equals("1")) {
                //店铺图片
                selectStoreList = PictureSelector.obtainMultipleResult(data);
                updateStoreIcon(selectStoreList);
            } else if (requestCode == 188) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                updateIcon(selectList);
            }
        }

    }

    /**
     * 删除店铺图片
     */
    @Subscriber(tag = "DeletePicture")
    public void deleteStorePicture(int position) {
        // position indexes mData. Indexes below pictureNum are prefilled URLs; later ones map into
        // selectStoreList at position minus pictureNum, so with pictureNum 3, position 4 removes
        // selectStoreList[1].
        if ((position + 1) > pictureNum) {
            int selectPosition = position - pictureNum;
            selectStoreList.remove(selectPosition);
        } else {
            // Removing a prefilled URL lowers pictureNum and raises imgNum, so one more new image
            // may be picked.
            storeImageList.remove(position);

            pictureNum = storeImageList.size();
            imgNum = 9 - pictureNum;
        }

        mData.remove(position);
        // Re-adds the add tile if the list fell below nine and does not already end with one. For
        // example, nine images with no tile minus one gives eight, then "" is appended.
        if (mData.size() < 9) {
            if (mData.get(mData.size() - 1) != null) {
                if (!mData.get(mData.size() - 1).equals("")) {
                    mData.add("");
                }
            }
        }

        pictureSelectorAdapter.notifyDataSetChanged();
    }


    /**
     * 显示单张图片
     */
    private void updateIcon(List<LocalMedia> images) {
        // An empty path stops the loop before anything is uploaded for that image.
        for (int i = 0; images.size() > i; i++) {
            String path = images.get(i).getPath();
            if ("".equals(path)) {
                Toast.makeText(AgencyInformationNextActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }

            File file;
            try {
                file = PicUtil.zipImage(path);
            } catch (NullPointerException e) {
                file = PicUtil.zipImage("file://" + path);
            }

            // Only "2", "3" and "4" reach this switch, because onActivityResult sends "1" to
            // updateStoreIcon.
            switch (imgType) {
                case "2"://营业执照
                    businessLicense = file;
                    mPresenter.ue_upload(Message.obtain(this, "msg"), businessLicense);
                    // The local preview appears at once, while businessImg keeps its old value
                    // until the case 1 reply.
                    Glide.with(this).load(businessLicense.getPath()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(agency_information_next_business_license_iv);
                    break;

                case "3"://法人代表身份证正面照
                    idCardFront = file;
                    mPresenter.ue_upload(Message.obtain(this, "msg"), idCardFront);
                    Glide.with(this).load(idCardFront.getPath()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(agency_information_next_id_card_front_iv);
                    break;

                case "4"://法人代表身份证反面照
                    idCardReverse = file;
                    mPresenter.ue_upload(Message.obtain(this, "msg"), idCardReverse);

                    Glide.with(this).load(idCardReverse.getPath()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(agency_information_next_id_card_reverse_iv);
                    break;
            }

            // The dialog is shown after each image is handed to ue_upload; case 1 cancels it.
            if (loading != null) {
                loading.show();
            }
        }
    }

    /**
     * 显示多张图片
     */
    private void updateStoreIcon(List<LocalMedia> images) {
        // mData is rebuilt from scratch because the picker returns the full selection, so
        // appending would duplicate earlier picks.
        mData.clear();
        mData.addAll(storeImageList);

        for (int i = 0; images.size() > i; i++) {
            String path = images.get(i).getPath();
            if ("".equals(path)) {
                Toast.makeText(AgencyInformationNextActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                // images is the same list held in selectStoreList, so cutting it at the first
                // empty path keeps selectStoreList aligned with the paths added to mData.
                // deleteStorePicture and multipleUpdate rely on that alignment.
                images.subList(i, images.size()).clear();
                break;
            }

            File file;
            try {
                file = PicUtil.zipImage(path);
            } catch (NullPointerException e) {
                file = PicUtil.zipImage("file://" + path);
            }
            // The grid shows compressed copies, but submit sends selectStoreList, not these files.
            mData.add(file.getPath());
        }

        // For example, 3 prefilled plus 6 new makes 9 items, so no add tile is added.
        if (mData.size() < 9) {
            mData.add("");
        }

        pictureSelectorAdapter.notifyDataSetChanged();
    }


}
