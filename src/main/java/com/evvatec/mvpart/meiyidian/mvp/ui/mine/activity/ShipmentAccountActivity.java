/*
 * Shows one supplier's shipment statistics: a total count with its gifted share, and a paged list
 * of product shipment records that can be filtered by category and by a start/end date. initData
 * reads the supplier id, builds both adapters and asks the presenter for the counts, the category
 * list and the first page. It then wires paging and the date picker. Replies come back through
 * handleMessage, keyed by message.what. The filter fields (categoryId, startTime, endTime) and
 * pageNumber are shared by the picker, the category rows, the refresh listener and shipmentlist,
 * so each filter change resets pageNumber to 1 before reloading.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.SalesDetailsActivity;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 出货统计
 */
public class ShipmentAccountActivity extends BaseActivity<SupplierPresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_dedcriprion)
    TextView tvDedcriprion;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.iv_category)
    RoundedImageView ivCategory;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_sell_time)
    TextView tvSellTime;
    @BindView(R.id.iv_sell_time)
    RoundedImageView ivSellTime;
    @BindView(R.id.ll_sell_time)
    LinearLayout llSellTime;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.fragment_search_material_srl)
    SmartRefreshLayout fragment_search_material_srl;
    @BindView(R.id.recycle_category)
    RecyclerView recycleCategory;
    @BindView(R.id.ll_category_content)
    LinearLayout llCategoryContent;
    @BindView(R.id.activity_bg)
    LinearLayout activity_bg;
    @BindView(R.id.fl_sell_detail)
    FrameLayout fl_sell_detail;
    @BindView(R.id.ll_shipment_time)
    LinearLayout ll_shipment_time;
    /**
     * Category rows backed by categoryBeanList; the row whose id equals categoryId is drawn
     * highlighted with a visible check image.
     */
    private BaseQuickAdapter<CategoryBean, BaseViewHolder> filterAdapter;

    private TimePickerView pvTime;//日期控件
    /**
     * 1 while the category dropdown is open, 0 while it is closed; taps on ll_category flip it.
     */
    private int categoryType = 0;
    /**
     * Same open/closed flag for the date picker panel, flipped by taps on ll_sell_time.
     */
    private int timeType = 0;
    /**
     * Which bound the next confirmed pick writes: 0 for startTime, 1 for endTime. The two tabs in
     * the picker layout set it, and cancel resets it to 0.
     */
    private int startOrEnd = 0;
    private BaseQuickAdapter<ShipmentAccoutBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * The adapter holds this exact list, so category replies refill it in place rather than
     * replacing the reference.
     */
    private List<CategoryBean> categoryBeanList = new ArrayList<>();
    /**
     * Accumulates the loaded pages for the adapter; it is cleared on pull-to-refresh and whenever
     * a page-1 reply arrives.
     */
    private List<ShipmentAccoutBean.RecordsBean> shipmentRecords = new ArrayList<>();
    /**
     * Date bounds as "yyyy-MM-dd" text, or empty for no bound; they are passed unchanged to the
     * presenter.
     */
    private String startTime = "";
    private String endTime = "";
    private MyAcountBean shipmentAcountBean;
    /**
     * Sent with every request and forwarded to the detail screen as allianceBusinessId.
     */
    private String supplierId = "";
    /**
     * Starts empty and is sent as-is until a category row is tapped.
     */
    private String categoryId = "";
    /**
     * One-based page index, sent as text; load-more increments it and every filter change or
     * refresh resets it to 1.
     */
    private int pageNumber = 1;
    private String pageSize = "10";
    /**
     * Holds the most recent list reply only; the rows themselves live in shipmentRecords.
     */
    ShipmentAccoutBean shipmentAccoutBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shipment_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, so supplierId can become null here
        // despite its "" default.
        supplierId = getIntent().getStringExtra("id");
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("出货统计");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleCategory.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are built before any request goes out, because handleMessage notifies them
        // when the replies arrive.
        setListData();
        setFilterData();
        mPresenter.shipmentCounts(Message.obtain(this, "msg"), supplierId);
        mPresenter.getAllCategory(Message.obtain(this, "msg"));
        // The first page is requested with empty date bounds and an empty category id.
        shipmentlist();
        initListener();
        // onViewClicked shows and dismisses pvTime, so the picker must exist before the user can
        // tap the headers.
        initTimePicker();
    }
    /**
     * Builds an inline, date-only picker placed inside ll_shipment_time, with a custom layout that
     * has start/end tabs, a confirm button and a cancel button. Calendar months are zero-based, so
     * the month arguments 0 and 11 set the first and last months of the selectable range.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);

        //时间选择器
        pvTime = new TimePickerBuilder(ShipmentAccountActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the bound picked by the active tab is overwritten; the other keeps its
                // earlier value. For example, pick a start, switch to the end tab and pick again,
                // and both bounds are set.
                if (startOrEnd == 0) {
                    startTime = getTime(date);
                } else {
                    endTime = getTime(date);
                }
                // Label rules: with both bounds set it shows "start—end", with one bound it shows
                // that bound alone. With neither it would stay unchanged, but a bound was just
                // written above.
                if (TextUtils.isEmpty(startTime) == false && TextUtils.isEmpty(endTime) == false) {
                    tvSellTime.setText(startTime + "—" + endTime);
                } else if (TextUtils.isEmpty(startTime) == false && TextUtils.isEmpty(endTime) == true) {
                    tvSellTime.setText(startTime);
                } else if (TextUtils.isEmpty(startTime) == true && TextUtils.isEmpty(endTime) == false) {
                    tvSellTime.setText(endTime);
                }
                // The list is reloaded from page 1 after every confirmed pick, even when only one
                // bound is set.
                pageNumber = 1;
                shipmentlist();
            }

        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Views of the custom picker layout; the tab views are final because the click
                // listeners below capture them.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                final TextView tv_start_time = v.findViewById(R.id.tv_start_time);
                final View tv_start_line = v.findViewById(R.id.tv_start_line);
                final TextView tv_end_time = v.findViewById(R.id.tv_end_time);
                final View tv_end_line = v.findViewById(R.id.tv_end_line);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the wheel's current date, so the
                        // filter is stored and the list reloaded before the panel closes and the
                        // header returns to its collapsed look.
                        pvTime.returnData();
                        pvTime.dismiss();
                        timeType = 0;
                        fl_sell_detail.setVisibility(View.VISIBLE);
                        activity_bg.setVisibility(View.GONE);
                        tvSellTime.setTextColor(0xff222222);
                        ivSellTime.setImageResource(R.mipmap.icon_arrow_down2);
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel drops both bounds, moves the tab back to start and restores the
                        // "出售时间" label. It then reloads page 1 without any date filter.
                        startTime = "";
                        endTime = "";
                        startOrEnd = 0;
                        timeType = 0;
                        tvSellTime.setText("出售时间");
                        tv_start_line.setVisibility(View.VISIBLE);
                        tv_end_line.setVisibility(View.GONE);
                        tv_start_time.setTextColor(getResources().getColor(R.color.black));
                        tv_end_time.setTextColor(getResources().getColor(R.color.grey));
                        ivSellTime.setImageResource(R.mipmap.icon_arrow_down2);
                        tvSellTime.setTextColor(getResources().getColor(R.color.black));
                        fl_sell_detail.setVisibility(View.VISIBLE);
                        pvTime.dismiss();
                        activity_bg.setVisibility(View.GONE);
                        pageNumber = 1;
                        shipmentlist();
                    }
                });

                tv_start_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Start tab: later confirms write startTime, and the underline and text
                        // colour mark this tab as active.
                        startOrEnd = 0;
                        tv_start_line.setVisibility(View.VISIBLE);
                        tv_end_line.setVisibility(View.GONE);

                        tv_start_time.setTextColor(getResources().getColor(R.color.black));
                        tv_end_time.setTextColor(getResources().getColor(R.color.grey));
                    }
                });

                tv_end_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // End tab: later confirms write endTime; it mirrors the start tab's
                        // styling.
                        startOrEnd = 1;
                        tv_start_line.setVisibility(View.GONE);
                        tv_end_line.setVisibility(View.VISIBLE);

                        tv_start_time.setTextColor(getResources().getColor(R.color.grey));
                        tv_end_time.setTextColor(getResources().getColor(R.color.black));
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(ll_shipment_time)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setOutSideColor(0)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();


        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

    /**
     * Sends the current filter and page, e.g. pageNumber 2 goes out as "2" with pageSize "10". The
     * reply arrives in handleMessage as what 3.
     */
    private void shipmentlist() {
        mPresenter.shipmentlist(Message.obtain(this, "msg"), supplierId, pageNumber + "", pageSize, startTime, endTime, categoryId);
    }

    /**
     * Load-more asks for the next page and appends it. Refresh starts over from page 1.
     */
    private void initListener() {
        fragment_search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the reply arrives; handleMessage appends because
                // pageNumber is no longer 1.
                pageNumber++;
                shipmentlist();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                // The list is emptied and redrawn at once, so old rows disappear while the refresh
                // request is pending.
                shipmentRecords.clear();
                adapter.notifyDataSetChanged();
                shipmentlist();
            }
        });
    }

    /**
     * Builds the category dropdown. Tapping a row stores its id as the filter, closes the dropdown
     * and reloads from page 1.
     */
    private void setFilterData() {
        filterAdapter = new BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_shipment_category, categoryBeanList) {

            @Override
            protected void convert(BaseViewHolder helper, CategoryBean item) {
                helper.getAdapterPosition();
                TextView tv_category_name = helper.getView(R.id.tv_category_name);
                LinearLayout ll_view = helper.getView(R.id.ll_view);
                ImageView image_view = helper.getView(R.id.image_view);
                tv_category_name.setText("" + item.getName());
                // The null check covers categoryId after it has been set from an item whose id is
                // null.
                if (categoryId != null && categoryId.equals(item.getId())) {
                    image_view.setVisibility(View.VISIBLE);
                    tv_category_name.setTextColor(0xff796cb0);
                } else {
                    image_view.setVisibility(View.GONE);
                    tv_category_name.setTextColor(getResources().getColor(R.color.black));
                }
                ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvCategory.setText("" + item.getName());
                        // Notifying the whole adapter redraws every row, so the previous highlight
                        // is removed and the new one is shown.
                        categoryId = item.getId();
                        filterAdapter.notifyDataSetChanged();
                        activity_bg.setVisibility(View.GONE);
                        tvCategory.setTextColor(0xff222222);
                        ivCategory.setImageResource(R.mipmap.icon_arrow_down2);
                        // Resetting the flag means the next tap on ll_category opens the dropdown
                        // again instead of trying to close it.
                        categoryType = 0;
                        llCategoryContent.setVisibility(View.GONE);
                        fl_sell_detail.setVisibility(View.VISIBLE);
                        activity_bg.setVisibility(View.GONE);
                        pageNumber = 1;
                        shipmentlist();
                    }
                });
            }
        };
        recycleCategory.setAdapter(filterAdapter);
    }

    /**
     * Builds the shipment rows from shipmentRecords. Each row shows the product name, the total
     * and the gifted count, and a tap opens SalesDetailsActivity for that product.
     */
    private void setListData() {
        adapter = new BaseQuickAdapter<ShipmentAccoutBean.RecordsBean, BaseViewHolder>(R.layout.item_shipment_account, shipmentRecords) {

            @Override
            protected void convert(BaseViewHolder helper, ShipmentAccoutBean.RecordsBean item) {
                helper.getAdapterPosition();
                ImageView iv_shipment_image = helper.getView(R.id.iv_shipment_image);
                TextView tv_shipment_name = helper.getView(R.id.tv_shipment_name);
                TextView tv_shipment_number = helper.getView(R.id.tv_shipment_number);
                TextView tv_shipment_description = helper.getView(R.id.tv_shipment_description);
                TextView tv_shipment_category = helper.getView(R.id.tv_shipment_category);
                LinearLayout ll_view = helper.getView(R.id.ll_view);
                // The image is reset to the logo before Glide starts loading the cover image into
                // the same view.
                iv_shipment_image.setImageResource(R.mipmap.icon_logo);
                tv_shipment_description.setText("其中" + item.getGive_count() + "是赠送给会员");
                tv_shipment_category.setText("分类：" + item.getTags());
                tv_shipment_number.setText("" + item.getTotal());
                tv_shipment_name.setText("" + item.getProduct_name());
                GlideUtils.loadImage(ShipmentAccountActivity.this, item.getCover_img(), iv_shipment_image);
                ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record itself is passed as an extra, so RecordsBean has to be a type
                        // Intent.putExtra accepts, such as Serializable or Parcelable.
                        startActivity(new Intent(ShipmentAccountActivity.this, SalesDetailsActivity.class)
                                .putExtra("allianceBusinessId", supplierId)
                                .putExtra("productId", item.getProduct_id())
                                .putExtra("recordsBean", item)
                        );
                    }
                });
            }
        };
        recycleView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public SupplierPresenter obtainPresenter() {
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Handles the back arrow, the two dropdown headers and the dimmed overlay. Only one dropdown
     * is open at a time, and fl_sell_detail is hidden while either is open.
     */
    @OnClick({R.id.title_back_img, R.id.ll_category, R.id.ll_sell_time, 2131296741, R.id.activity_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.ll_category:
                // Opening or closing the category dropdown first closes the picker and resets the
                // date header and timeType.
                tvSellTime.setTextColor(0xff222222);
                ivSellTime.setImageResource(R.mipmap.icon_arrow_down2);
                timeType = 0;
                pvTime.dismiss();
                // With categoryType 0 the dropdown opens with the overlay shown and the header
                // tinted; otherwise it closes and the list area is shown again.
                if (categoryType == 0) {
                    tvCategory.setTextColor(0xff796cb0);
                    ivCategory.setImageResource(R.mipmap.icon_arrow_up2);
                    categoryType = 1;
                    llCategoryContent.setVisibility(View.VISIBLE);
                    activity_bg.setVisibility(View.VISIBLE);
                    fl_sell_detail.setVisibility(View.GONE);
                } else {
                    tvCategory.setTextColor(0xff222222);
                    ivCategory.setImageResource(R.mipmap.icon_arrow_down2);
                    categoryType = 0;
                    llCategoryContent.setVisibility(View.GONE);
                    activity_bg.setVisibility(View.GONE);
                    fl_sell_detail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_sell_time:
                // The date header hides the category list and resets categoryType before toggling
                // the picker by timeType.
                categoryType = 0;
                llCategoryContent.setVisibility(View.GONE);
                if (timeType == 0) {
                    tvSellTime.setTextColor(0xff796cb0);
                    ivSellTime.setImageResource(R.mipmap.icon_arrow_up2);
                    timeType = 1;
                    activity_bg.setVisibility(View.VISIBLE);
                    fl_sell_detail.setVisibility(View.GONE);
                    pvTime.show(view, false);
                } else {
                    tvSellTime.setTextColor(0xff222222);
                    ivSellTime.setImageResource(R.mipmap.icon_arrow_down2);
                    timeType = 0;
                    activity_bg.setVisibility(View.GONE);
                    fl_sell_detail.setVisibility(View.VISIBLE);
                    pvTime.dismiss();
                }
                break;
            case R.id.activity_bg:
                // Tapping the overlay closes both panels and resets both flags and headers, but
                // the current filters stay in place.
                pvTime.dismiss();
                tvCategory.setTextColor(0xff222222);
                ivCategory.setImageResource(R.mipmap.icon_arrow_down2);
                categoryType = 0;
                tvSellTime.setTextColor(0xff222222);
                ivSellTime.setImageResource(R.mipmap.icon_arrow_down2);
                timeType = 0;
                fl_sell_detail.setVisibility(View.VISIBLE);
                llCategoryContent.setVisibility(View.GONE);
                activity_bg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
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

    /**
     * Presenter replies are dispatched by what: 1 carries the counts, 2 the category list, 3 one
     * page of shipment records.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                shipmentAcountBean = (MyAcountBean) message.obj;
                // The headline total includes gifts; for example, shipmentCount 30 and giveCount 5
                // show "35", with 5 named as gifted to members.
                int acountBean = shipmentAcountBean.getShipmentCount() + shipmentAcountBean.getGiveCount();
                tvAccountNumber.setText("" + acountBean);
                tvDedcriprion.setText("（其中" + shipmentAcountBean.getGiveCount() + "是赠送给会员）");
                break;
            case 2://分类
                // The cast is unchecked; the list is copied into categoryBeanList so the adapter's
                // reference stays valid.
                List<CategoryBean> list = (List<CategoryBean>) message.obj;
                categoryBeanList.clear();
                categoryBeanList.addAll(list);
                filterAdapter.notifyDataSetChanged();
                break;
            case 3://出货统计列表

                // A page-1 reply replaces the rows and later pages append. For example, a filter
                // change after three pages resets pageNumber to 1, so the old rows are dropped
                // before the new ten are added.
                if (pageNumber == 1) {
                    shipmentRecords.clear();
                }
                // Both finish calls run on every reply, so the indicator stops whichever gesture
                // started the request.
                fragment_search_material_srl.finishRefresh();
                fragment_search_material_srl.finishLoadMore();
                shipmentAccoutBean = (ShipmentAccoutBean) message.obj;
                shipmentRecords.addAll(shipmentAccoutBean.getRecords());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds a new formatter on each call and returns a four-digit year, a two-digit month and a
     * two-digit day joined by hyphens.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
