/*
 * Collects a customer's review of an order: a product rating and text, and, unless the delivery
 * mode is "2", four store ratings, store text and store photos, with up to nine photos per list.
 * Each photo list pairs a path list shown in a four-column grid with the picker's LocalMedia
 * selection. Both pickers share one request code, and selectType tells onActivityResult which list
 * to rebuild. submit() validates the input, builds ids and the average score, then starts uploads
 * through the presenter. handleMessage gathers the returned image addresses and, once both the
 * product and store flags are set, calls addEvaluate; a later success message closes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ProductEvaluationPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.PictureSelectorAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;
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

public class ProductEvaluationActivity extends BaseActivity<ProductEvaluationPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.product_evaluation_grade_rating)
    RatingBar product_evaluation_grade_rating;
    @BindView(R.id.product_evaluation_grade_tv)
    TextView product_evaluation_grade_tv;
    @BindView(R.id.product_evaluation_service_attitude_rtb)
    RatingBar product_evaluation_service_attitude_rtb;
    @BindView(R.id.product_evaluation_service_attitude_tv)
    TextView product_evaluation_service_attitude_tv;
    @BindView(R.id.product_evaluation_velocity_rtb)
    RatingBar product_evaluation_velocity_rtb;
    @BindView(R.id.product_evaluation_velocity_tv)
    TextView product_evaluation_velocity_tv;
    @BindView(R.id.product_evaluation_service_quality_rtb)
    RatingBar product_evaluation_service_quality_rtb;
    @BindView(R.id.product_evaluation_service_quality_tv)
    TextView product_evaluation_service_quality_tv;
    @BindView(R.id.product_evaluation_service_time_rtb)
    RatingBar product_evaluation_service_time_rtb;
    @BindView(R.id.product_evaluation_service_time_tv)
    TextView product_evaluation_service_time_tv;
    @BindView(R.id.product_evaluation_shop_rv)
    RecyclerView product_evaluation_shop_rv;
    @BindView(R.id.product_evaluation_product_rv)
    RecyclerView product_evaluation_product_rv;
    @BindView(R.id.product_evaluation_submit_btn)
    Button product_evaluation_submit_btn;
    @BindView(R.id.product_evaluation_evaluste_content_edt)
    EditText product_evaluation_evaluste_content_edt;
    @BindView(R.id.product_evaluation_evaluation_content_edt)
    EditText product_evaluation_evaluation_content_edt;
    @BindView(R.id.product_evaluation_store_evaluation_ll)
    LinearLayout product_evaluation_store_evaluation_ll;

    /**
     * Grid adapters over mDataProduct and mDataStore; the product one is attached to
     * product_evaluation_product_rv and the store one to product_evaluation_shop_rv.
     */
    private PictureSelectorAdapter pictureSelectorAdapter;
    private PictureSelectorAdapter storeSelectorAdapter;
    //上传图片
    private List<String> mDataProduct = new ArrayList<>();
    private List<String> mDataStore = new ArrayList<>();
    /**
     * Set just before the gallery opens ("0" product, "1" store), because both pickers return with
     * request code 188 and the result alone cannot tell them apart.
     */
    private String selectType;
    /**
     * What the picker returned. These lists, not the path lists, are what gets uploaded, and they
     * are passed back to the picker so earlier picks show as selected.
     */
    private List<LocalMedia> selectProductList = new ArrayList<>();
    private List<LocalMedia> selectStoreList = new ArrayList<>();
    /**
     * Shown at submit; closed by showMessage, by the success message, or by the back key, since it
     * is cancelable but not by an outside touch.
     */
    private LoadingDailog loading;

    /**
     * Star ratings kept as strings because they go to the presenter as text. Each starts at "5",
     * so an untouched bar still submits a full score.
     */
    private String serviceAttitude = "5";//	服务态度（0-5）星
    private String velocity = "5";//	提货速度（0-5）星
    private String serviceQuality = "5";//	服务质量（0-5）星
    private String serviceTime = "5";//	服务时间（0-5）星
    /**
     * Integer average of the four store ratings, set in submit only when the store section
     * applies.
     */
    private String synthesizeGrade = "";//	综合评分
    private String evaluationContent = "";//	店铺评价内容
    /**
     * Store image addresses joined with commas as upload results arrive; images holds the product
     * ones the same way.
     */
    private String image = "";//	店铺晒图，多张用逗号隔开
    private String orderId = "";//	订单ID
    private String allianceBusinessId = "";//	商家ID
    private String userId = "";//	用户ID
    private String grade = "5";//	商品评分（0-5）星
    private String evalusteContent = "";//	商品评价内容
    private String productIds = "";//	商品ID，多个商品用逗号隔开
    private String images = "";//	商品晒图
    private String type;//产品类型

    private OrderBean orderBean;
    private OrderDetailsData orderDetailsData;

    /**
     * Stays "" when no orderDetailsData extra was given, which keeps the store section visible and
     * validated.
     */
    private String modeDistribution = "";//配送方式

    /**
     * Set when the product or store upload has finished or was not needed. Both must be true
     * before addEvaluate runs.
     */
    private boolean productLoad = false;
    private boolean storeLoad = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // ADJUST_PAN pans the window instead of resizing it, so the focused review box stays
        // visible above the keyboard. The returned id is the layout the base class inflates.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_product_evaluation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller sends either an OrderDetailsData or an OrderBean. Either can be null, and
        // submit reads the order and product ids from whichever is present.
        orderDetailsData = (OrderDetailsData) getIntent().getSerializableExtra("orderDetailsData");
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        type = getIntent().getStringExtra("type");

        title_center_text.setText("评价晒单");
        title_back_img.setVisibility(View.VISIBLE);

        //商品图片
        ArtUtils.configRecyclerView(product_evaluation_shop_rv, new GridLayoutManager(this, 4));
        ArtUtils.configRecyclerView(product_evaluation_product_rv, new GridLayoutManager(this, 4));
        pictureSelectorAdapter = new PictureSelectorAdapter(mDataProduct, this, "0");
        storeSelectorAdapter = new PictureSelectorAdapter(mDataStore, this, "1");
        product_evaluation_product_rv.setAdapter(pictureSelectorAdapter);
        product_evaluation_shop_rv.setAdapter(storeSelectorAdapter);

        if (orderDetailsData != null) {
            modeDistribution = orderDetailsData.getModeDistribution();
        }
        // Mode "2" hides the whole store block (ratings, text, photos). submit skips the store
        // checks for the same value.
        if (modeDistribution.equals("2")) {
            product_evaluation_store_evaluation_ll.setVisibility(View.GONE);
        } else {
            product_evaluation_store_evaluation_ll.setVisibility(View.VISIBLE);
        }

        // Each grid starts with only the add slot, so an empty grid still offers a way into the
        // gallery.
        mDataProduct.add("");
        mDataStore.add("");
        pictureSelectorAdapter.notifyDataSetChanged();
        storeSelectorAdapter.notifyDataSetChanged();

        // Built once here and reused for every submit attempt.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        // Must come after the adapters are created, because it registers click listeners on them.
        initListener();
    }

    /**
     * Wires clicks, touch handling for the two text boxes, the 200-character limit, the gallery
     * launchers and the five rating bars.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        product_evaluation_submit_btn.setOnClickListener(this);

        //输入框内滑动时不让父布局拦截触摸事件
        product_evaluation_evaluste_content_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down or moving inside the box, the parent may not intercept,
                // so a drag scrolls the text instead of the page; ACTION_UP gives control back.
                // Returning false lets the EditText still place the cursor and take focus.
                if ((event.getAction() == MotionEvent.ACTION_DOWN) ) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if ((event.getAction() == MotionEvent.ACTION_MOVE) ){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        product_evaluation_evaluation_content_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same touch handling as the product box, applied to the store review box.
                if ((event.getAction() == MotionEvent.ACTION_DOWN) ) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if ((event.getAction() == MotionEvent.ACTION_MOVE) ){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        //监听评价输入，限制不能大于200字
        product_evaluation_evaluste_content_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text passes 200 characters, only the first 200 are kept. Calling
                // setText again runs this watcher, but the length is now 200, so it does not
                // repeat.
                Editable editable = product_evaluation_evaluste_content_edt.getText();
                int len = editable.length();
                if (len > 200) {
                    // The cursor is saved before setText. setText replaces the Editable, which is
                    // why it is read again below.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 200);
                    product_evaluation_evaluste_content_edt.setText(newStr);
                    editable = product_evaluation_evaluste_content_edt.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    ArtUtils.makeText(ProductEvaluationActivity.this,"评价限制200字");
                }
            }
        });

        //监听评价输入，限制不能大于200字
        product_evaluation_evaluation_content_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 200-character cut and cursor clamp as the product box, applied to the store
                // review text.
                Editable editable = product_evaluation_evaluation_content_edt.getText();
                int len = editable.length();
                if (len > 200) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 200);
                    product_evaluation_evaluation_content_edt.setText(newStr);
                    editable = product_evaluation_evaluation_content_edt.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    ArtUtils.makeText(ProductEvaluationActivity.this,"评价限制200字");
                }
            }
        });

        //添加图片
        pictureSelectorAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int viewType, String data, int position) {
                // Only the empty add slot opens the gallery; tapping a photo already in the list
                // does nothing here.
                if (mDataProduct.get(position) == null || mDataProduct.get(position).equals("")) {
                    selectType = "0";
                    //打开相册
                    PictureSelector.create(ProductEvaluationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .imageSpanCount(4)
                            .imageFormat(PictureMimeType.PNG)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .selectionMedia(selectProductList)
                            .previewImage(true)
                            .isCamera(true)
                            .isGif(false)
                            .enableCrop(false)
                            .compress(true)
                            .cropCompressQuality(90)
                            .minimumCompressSize(100)
                            .forResult(188);
                }
            }
        });

        //添加图片
        storeSelectorAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int viewType, String data, int position) {
                // Same as the product grid, but for the store list, with selectType "1".
                if (mDataStore.get(position) == null || mDataStore.get(position).equals("")) {
                    selectType = "1";
                    //打开相册
                    PictureSelector.create(ProductEvaluationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .imageSpanCount(4)
                            .imageFormat(PictureMimeType.PNG)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .selectionMedia(selectStoreList)
                            .previewImage(true)
                            .isCamera(true)
                            .isGif(false)
                            .enableCrop(false)
                            .compress(true)
                            .cropCompressQuality(90)
                            .minimumCompressSize(100)
                            .forResult(188);
                }
            }
        });

        //商品评价
        product_evaluation_grade_rating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // At or below 2 is a bad review, exactly 3 is neutral, anything else is good. The
                // stored grade cuts off the fraction, so a reported 3.5 would show as good and be
                // stored as "3".
                if (RatingCount <= 2) {
                    product_evaluation_grade_tv.setText("差评");
                } else if (RatingCount == 3) {
                    product_evaluation_grade_tv.setText("中评");
                } else {
                    product_evaluation_grade_tv.setText("好评");
                }
                grade = (int) RatingCount + "";
            }
        });

        //商铺评价
        product_evaluation_service_attitude_rtb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Same thresholds as the product bar, applied to service attitude.
                if (RatingCount <= 2) {
                    product_evaluation_service_attitude_tv.setText("差评");
                } else if (RatingCount == 3) {
                    product_evaluation_service_attitude_tv.setText("中评");
                } else {
                    product_evaluation_service_attitude_tv.setText("好评");
                }
                serviceAttitude = (int) RatingCount+"";
            }
        });

        //商铺评价
        product_evaluation_velocity_rtb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Same thresholds, applied to pickup speed.
                if (RatingCount <= 2) {
                    product_evaluation_velocity_tv.setText("差评");
                } else if (RatingCount == 3) {
                    product_evaluation_velocity_tv.setText("中评");
                } else {
                    product_evaluation_velocity_tv.setText("好评");
                }
                velocity = (int) RatingCount+"";
            }
        });

        //商铺评价
        product_evaluation_service_quality_rtb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Same thresholds, applied to service quality.
                if (RatingCount <= 2) {
                    product_evaluation_service_quality_tv.setText("差评");
                } else if (RatingCount == 3) {
                    product_evaluation_service_quality_tv.setText("中评");
                } else {
                    product_evaluation_service_quality_tv.setText("好评");
                }
                serviceQuality = (int) RatingCount+"";
            }
        });

        //商铺评价
        product_evaluation_service_time_rtb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Same thresholds, applied to service time.
                if (RatingCount <= 2) {
                    product_evaluation_service_time_tv.setText("差评");
                } else if (RatingCount == 3) {
                    product_evaluation_service_time_tv.setText("中评");
                } else {
                    product_evaluation_service_time_tv.setText("好评");
                }
                serviceTime = (int) RatingCount+"";
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are ignored. A selectType that is null or
        // anything other than "0" goes to the store list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                if (selectType != null && selectType.equals("0")) {
                    // The picker was given the previous selection, so its result replaces that
                    // list completely and the path list is rebuilt from it.
                    selectProductList = PictureSelector.obtainMultipleResult(data);
                    updateProductIcon(selectProductList);
                } else {
                    selectStoreList = PictureSelector.obtainMultipleResult(data);
                    updateStoreIcon(selectStoreList);
                }
            }
        }
    }

    //商品图片
    private void updateProductIcon(List<LocalMedia> images) {
        // Rebuilds from scratch. Each compressed path is inserted just before the trailing add
        // slot, and once the list passes nine entries the last one (the slot) is dropped. With
        // nine photos, the ninth insert makes ten entries, the slot goes, and a full grid shows
        // nine photos and no add button.
        mDataProduct.clear();
        mDataProduct.add("");
        for (int i = 0; i < images.size(); i++) {
            String img = images.get(i).getPath();
            // An empty path shows a toast and stops the loop. Photos already added stay, but the
            // rest are skipped, and the rebuilt list may have fewer entries than
            // selectProductList.
            if ("".equals(img)) {
                Toast.makeText(ProductEvaluationActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            File file;
            try {
                file = PicUtil.zipImage(img);
            } catch (NullPointerException e) {
                file = PicUtil.zipImage("file://" + img);
            }

            mDataProduct.add(mDataProduct.size() - 1, file.getPath());
            if (mDataProduct.size() > 9) {
                mDataProduct.remove(mDataProduct.size() - 1);
            }
            pictureSelectorAdapter.notifyDataSetChanged();
        }
    }

    //商铺图片
    private void updateStoreIcon(List<LocalMedia> images) {
        // Same rebuild as updateProductIcon, for the store list and adapter.
        mDataStore.clear();
        mDataStore.add("");
        for (int i = 0; i < images.size(); i++) {
            String img = images.get(i).getPath();
            if ("".equals(img)) {
                Toast.makeText(ProductEvaluationActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            File file;
            try {
                file = PicUtil.zipImage(img);
            } catch (NullPointerException e) {
                file = PicUtil.zipImage("file://" + img);
            }

            mDataStore.add(mDataStore.size() - 1, file.getPath());
            if (mDataStore.size() > 9) {
                mDataStore.remove(mDataStore.size() - 1);
            }
            storeSelectorAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public ProductEvaluationPresenter obtainPresenter() {
        // The presenter gets the app component from this context; the base class calls this to set
        // mPresenter.
        return new ProductEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter error or info text goes to a snackbar and also ends the loading dialog, so a
        // failed request does not leave the spinner up.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 and 1 carry the uploaded image addresses for product and store photos; what 2
        // means the review was saved.
        switch (message.what) {
            case 0://商品评价图片
                productLoad = true;
                // The addresses are appended with commas, e.g. ["a","b"] into an empty images
                // gives "a,b". submit clears the string first, so a second attempt starts fresh.
                List<String> productImgs = (List<String>) message.obj;
                for (int i = 0; i < productImgs.size(); i++) {
                    if (images.equals("")) {
                        images += productImgs.get(i);
                    } else {
                        images += "," + productImgs.get(i);
                    }
                }

                // Whichever upload finishes second triggers the submit. If the product result
                // arrives first, storeLoad is still false and it waits; the store result then
                // finds both flags true.
                if (storeLoad && productLoad) {
                    addEvaluate();
                }
                break;
            case 1://商铺评价图片
                storeLoad = true;
                List<String> storeImgs = (List<String>) message.obj;
                for (int i = 0; i < storeImgs.size(); i++) {
                    if (image.equals("")) {
                        // Same joining as the product list, but into image, the store photo field.
                        image += storeImgs.get(i);
                    } else {
                        image += "," + storeImgs.get(i);
                    }
                }

                if (storeLoad && productLoad) {
                    addEvaluate();
                }
                break;
            case 2://商品评价成功
                // Success: close the dialog, tell the user, post "UpDataOrder" with the same tag
                // so order screens subscribed to it can refresh, and close this screen.
                if (loading != null) {
                    loading.cancel();
                }

                ArtUtils.makeText(ProductEvaluationActivity.this,"商品评价成功");
                EventBus.getDefault().post("UpDataOrder","UpDataOrder");
                finish();
                break;
        }
    }

    //删除图片
    @Subscriber(tag = "DeleteProductPicture")
    public void deleteProductPicture(int position) {
        mDataProduct.remove(position);
        selectProductList.remove(position);
        // Puts the add slot back if the list had been full. Example: nine photos and no slot,
        // delete one, eight remain, the last is a path, so "" is appended. If the slot is already
        // last, nothing is added.
        if (mDataProduct.size() < 9) {
            if (mDataProduct.get(mDataProduct.size() - 1) != null && !mDataProduct.get(mDataProduct.size() - 1).equals("")) {
                mDataProduct.add("");
            }
        }
        pictureSelectorAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "DeleteStorePicture")
    //删除图片
    public void deleteStorePicture(int position) {
        mDataStore.remove(position);
        selectStoreList.remove(position);
        if (mDataStore.size() < 9) {

            if (mDataStore.get(mDataStore.size() - 1) != null && !mDataStore.get(mDataStore.size() - 1).equals("")) {
                mDataStore.add("");
            }
        }
        storeSelectorAdapter.notifyDataSetChanged();
    }

    //添加评价
    private void addEvaluate() {
        // The user id is read at call time. The Message lets the presenter answer through
        // handleMessage with what 2 on success.
        userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        mPresenter.addEvaluate(Message.obtain(this, "msg"), serviceAttitude, velocity,
                serviceQuality, serviceTime, synthesizeGrade, evaluationContent,
                image, orderId, allianceBusinessId, userId, grade, evalusteContent,
                productIds, images,type);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen without saving; the submit button starts validation and upload.
        switch (v.getId()) {
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.product_evaluation_submit_btn://提交
                submit();
                break;
        }
    }

    /**
     * Checks the input, builds ids and the average score, sends uploads that are needed, and
     * submits at once if none are.
     */
    private void submit() {
        evalusteContent = product_evaluation_evaluste_content_edt.getText().toString().trim();

        if (grade.equals("")) {
            ArtUtils.makeText(ProductEvaluationActivity.this,"请为商品评分");
            return;
        }
        if (evalusteContent.equals("")) {
            ArtUtils.makeText(ProductEvaluationActivity.this,"请填写商品评价内容");
            return;
        }

        // The store checks and the average run only when the store section is shown. With mode
        // "2", synthesizeGrade keeps its earlier value, which starts as "".
        if (!modeDistribution.equals("2")) {
            evaluationContent = product_evaluation_evaluation_content_edt.getText().toString().trim();

            if (serviceAttitude.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this,"请为服务态度评分");
                return;
            }
            if (velocity.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this,"请为提货速度评分");
                return;
            }
            if (serviceQuality.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this,"请为服务质量评分");
                return;
            }
            if (serviceTime.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this,"请为服务时间评分");
                return;
            }
            if (evaluationContent.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this,"请填写商铺评价内容");
                return;
            }

            // Integer division cuts off the fraction: ratings 5, 4, 4, 4 give 17/4 = 4, sent as
            // "4".
            synthesizeGrade = (Integer.parseInt(serviceAttitude) +
                    Integer.parseInt(velocity) +
                    Integer.parseInt(serviceQuality) +
                    Integer.parseInt(serviceTime)) / 4 + "";
        }

        // Reset so a repeated submit does not append ids twice. Example: products 11 and 12 give
        // "11,12".
        productIds = "";
        if (orderBean != null) {
            orderId = orderBean.getOrderId();
            allianceBusinessId = orderBean.getAllianceBusinessId();
            for (int i = 0; i < orderBean.getOrderDetails().size(); i++) {
                if (productIds.equals("")) {
                    productIds += ((OrderDetailsBean) orderBean.getOrderDetails().get(i)).getProductId();
                } else {
                    productIds += "," + ((OrderDetailsBean) orderBean.getOrderDetails().get(i)).getProductId();
                }
            }
        }

        // Checked after orderBean, so if both extras exist, orderId and the business id come from
        // orderDetailsData and its product ids are appended after orderBean's.
        if (orderDetailsData != null) {
            orderId = orderDetailsData.getOrderId();
            allianceBusinessId = orderDetailsData.getAllianceBusinessId();
            for (int i = 0; i < orderDetailsData.getOrderDetails().size(); i++) {
                if (productIds.equals("")) {
                    productIds += ((OrderDetailsBean) orderDetailsData.getOrderDetails().get(i)).getProductId();
                } else {
                    productIds += "," + ((OrderDetailsBean) orderDetailsData.getOrderDetails().get(i)).getProductId();
                }
            }
        }
        
        // Reset before the uploads begin, so results from an earlier attempt are neither counted
        // nor joined into this one.
        productLoad = false;
        storeLoad = false;
        images = "";
        image = "";
        //图片上传，用于商品商铺
        if (orderDetailsData != null) {
            if (!orderDetailsData.getModeDistribution().equals("2")) {
                if (selectStoreList.size() != 0) {
                    mPresenter.multipleStoreUpdate(Message.obtain(this, "msg"), selectStoreList);
                } else {
                    storeLoad = true;
                }
            } else {
                storeLoad = true;
            }

            if (selectProductList.size() != 0) {
                mPresenter.multipleUpdate(Message.obtain(this, "msg"), selectProductList);
            } else {
                productLoad = true;
            }
        }

        //图片上传，用于商品评价
        if (orderBean != null) {
            if (selectStoreList.size() != 0) {
                mPresenter.multipleStoreUpdate(Message.obtain(this, "msg"), selectStoreList);
            } else {
                storeLoad = true;
            }

            if (selectProductList.size() != 0) {
                mPresenter.multipleUpdate(Message.obtain(this, "msg"), selectProductList);
            } else {
                productLoad = true;
            }
        }

        // Shown before a possible direct submit, so the dialog covers both the upload and the
        // save.
        if (loading!= null){
            loading.show();
        }

        //直接提交
        if (storeLoad && productLoad) {
            addEvaluate();
        }
    }
}
