/*
 * Shows the benefits of one membership tier and lets the user pick a paid plan and go on to
 * checkout. On start it asks the presenter for the user's tiers. That reply (what 0) fills in the
 * name, dates, rich-text benefits and image, then asks for the tier's plans. The plan reply (what
 * 1) becomes a two-column grid whose first card is preselected, and each selection asks for equity
 * data (what 2). The fields id, price, validity and ifVip carry state from these replies to the
 * click handler, which passes them on to the order or purchase screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.vip.MemberBenefitsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员权益
 */

public class MemberBenefitsActivity extends BaseActivity<MemberBenefitsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.member_benefits_buy_rl)
    RelativeLayout member_benefits_buy_rl;

    @BindView(R.id.member_benefits_name_tv)
    TextView member_benefits_name_tv;//会员名
    @BindView(R.id.member_benefits_time_tv)
    TextView member_benefits_time_tv;//有效期

    @BindView(R.id.member_benefits_tips_tv)
    TextView member_benefits_tips_tv;//会员权益提示
    @BindView(R.id.agent_interest_content_web)
    WebView agent_interest_content_web;//权益列表

    @BindView(R.id.member_benefits_img_iv)
    RoundAngleImageView member_benefits_img_iv;
    @BindView(R.id.member_benefits_details_web)
    TextView member_benefits_details_web;

    @BindView(R.id.pastdueTime)
    TextView pastdueTime;
    @BindView(R.id.member_benefits_renewal_ll)
    LinearLayout member_benefits_renewal_ll;//会员续费

    @BindView(R.id.member_benefits_price_tv)
    TextView member_benefits_price_tv;//价格
    @BindView(R.id.member_benefits_renewal_fee_tv)
    TextView member_benefits_renewal_fee_tv;//续费价格
    @BindView(R.id.member_benefits_renewal_pay_tv)
    TextView member_benefits_renewal_pay_tv;//立即支付

    @BindView(R.id.member_benefits_pay_ll)
    LinearLayout member_benefits_pay_ll;
    /**
     * The detail reply and its "data" array, kept after what 0 so the buy row's click can read the
     * entry at index; object stays null until that reply arrives, and the click handler checks for
     * that.
     */
    JSONArray array;
    JSONObject object;

    /**
     * Starts as the intent's id and is used to find the tier entry in the detail reply; once plans
     * arrive it is replaced by the selected plan's id, which the order screen receives as vipId.
     */
    private String id = "";
    /**
     * Purchase flag: first the intent's value, then replaced by the entry's ifBay, where "0" means
     * not bought; it sets the button label and is passed on as vipType.
     */
    private String type = "";
    /**
     * Position of the shown tier within the data array; the intent's value is checked against id
     * when the reply arrives.
     */
    private int index;
    private String pastdueTimeStr;

    private String buyTimeStr;

    /**
     * Filled from the equity reply of the selected plan; until that reply comes it is null and is
     * forwarded to the order screen as null.
     */
    String ifVip;//是否会员

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_member_benefits2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both fields take the same extra: vipTypeId keeps it for the order and purchase screens,
        // while id is later overwritten with a plan id.
        id = getIntent().getStringExtra("id");
        vipTypeId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");


        title_center_text.setText("优享权益");
        title_back_img.setVisibility(View.VISIBLE);

        // Two columns for the plan cards that setVipTimeData fills.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        index = getIntent().getIntExtra("index", 0);
        // The only request made here. Its reply (what 0) triggers the plan request, and that reply
        // (what 1) triggers the equity request when plans exist, so the screen fills in three
        // steps.
        mPresenter.loadByVipTypeMy(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        member_benefits_renewal_pay_tv.setOnClickListener(this);//立即续费
        member_benefits_buy_rl.setOnClickListener(this);
        llOneMonth.setOnClickListener(this);
        llSixMonth.setOnClickListener(this);
        llOneYear.setOnClickListener(this);
        memberAgreementTv.setOnClickListener(this);
    }

    @Nullable
    @Override
    public MemberBenefitsPresenter obtainPresenter() {
        return new MemberBenefitsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // An answer that comes once the screen is destroyed (left before it loaded) is dropped.
        if (isDestroyed()) {
            return;
        }
        // what codes: 0 is the tier list for the user, 1 is the plan list of this tier, 2 is the
        // equity data of the selected plan.
        switch (message.what) {
            case 0://获取详情
                Log.e("获取详情-----", message.obj.toString());
                object = (JSONObject) message.obj;
                try {
                    array = object.getJSONArray("data");
                    // The range test runs first, so an index past the end never reaches
                    // getJSONObject. Example: 3 entries, index 5, id matching entry 1, so index
                    // becomes 1. If no entry matches, index stays as it was; if that is out of
                    // range, the next getJSONObject throws a JSONException, caught below, and the
                    // rest of the screen stays unfilled.
                    if (index >= array.length() || !array.getJSONObject(index).getString("id").equals(id)) {
                        for (int i = 0; i < array.length(); i++) {
                            if (array.getJSONObject(i).getString("id").equals(id)) {
                                index = i;
                                break;
                            }
                        }
                    }
                    member_benefits_name_tv.setText("" + array.getJSONObject(index).getString("name"));
                    member_benefits_tips_tv.setText("购买" + array.getJSONObject(index).getString("name") + "，能够享受以下服务");
                    member_benefits_renewal_fee_tv.setVisibility(View.GONE);
                    //0是没有购买 1是已经购买
                    type = array.getJSONObject(index).getString("ifBay");

                    pastdueTimeStr = array.getJSONObject(index).getString("pastdueTime");
                    buyTimeStr = array.getJSONObject(index).getString("buyTime");
                    // getString throws when a key is absent, so both buyTime and pastdueTime are
                    // required; the range label is set only when the end date is non-empty.
                    if (!TextUtils.isEmpty(pastdueTimeStr)) {
                        pastdueTime.setText("(有效期" + buyTimeStr + "—" + pastdueTimeStr + ")");
                    }
                    String WebViewContent;
                    // Unbought tiers show the non-member text and hide the date range; bought ones
                    // show the member text and a range whose yyyy-MM-dd dates are printed again
                    // with dots as separators.
                    if (array.getJSONObject(index).getString("ifBay").equals("0")) {
                        WebViewContent = array.getJSONObject(index).getString("noVipExplain");
                        member_benefits_time_tv.setVisibility(View.GONE);
                    } else {
                        WebViewContent = array.getJSONObject(index).getString("yesVipExplain");
                        member_benefits_time_tv.setText("(有效期：" + TimeUtil.timeToStr(TimeUtil.getTime(array.getJSONObject(index).getString("buyTime"), "yyyy-MM-dd"), "yyyy.MM.dd") + "—" + TimeUtil.timeToStr(TimeUtil.getTime(array.getJSONObject(index).getString("pastdueTime"), "yyyy-MM-dd"), "yyyy.MM.dd") + ")");
                    }


                    // Order matters here. "&nbsp;" must be replaced before "nbsp;", or it would
                    // leave a stray "&". "&amp;" becomes "&", so "&amp;nbsp;"
                    // becomes "&nbsp;" and then a single space. Example: "&lt;p&gt;" becomes "<p>".
                    String contents = WebViewContent.replaceAll("&amp;", "&").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
                    // Wraps the unescaped body in a page with viewport and image-width rules, see
                    // getHtmlData.
                    String htmlData = getHtmlData(contents);
                    agent_interest_content_web.getSettings().setTextZoom(90); // 设置文本大小
                    // Loads the page from a string rather than a URL, with the content treated as
                    // UTF-8 HTML.
                    agent_interest_content_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);

                    // The placeholder and error images are the same, so a failed load looks the
                    // same as one still in progress.
                    Glide.with(this).load(array.getJSONObject(index).getString("image"))
                            .apply(new RequestOptions().centerCrop()
                                    .placeholder(R.mipmap.img_zhanwei)
                                    .error(R.mipmap.img_zhanwei))
                            .into(member_benefits_img_iv);

                    // Asks for this tier's plans using the tier id and the purchase flag just
                    // read; the reply arrives as what 1.
                    mPresenter.getVips(Message.obtain(this, "msg"), id, type);

                    // type now holds ifBay, so a tier not yet bought offers buying and a bought
                    // one offers renewal.
                    if (type.equals("0")) {
                        member_benefits_renewal_pay_tv.setText("立即购买");
                    } else {
                        member_benefits_renewal_pay_tv.setText("立即续费");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Appends to the held list rather than replacing it; the adapter built next wraps
                // this same list object.
                data.addAll((List<VipTypeBean>) message.obj);
                setVipTimeData();

                break;
            case 2:
                VipEquityBean vipEquityBeanList = (VipEquityBean) message.obj;
                // Kept only to be passed as the ifVip extra to the order screen.
                ifVip = vipEquityBeanList.getIfVip();

                break;
        }
    }


    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;//列表

    /**
     * Plans of this tier, shared with the adapter, which reads this list directly.
     */
    private List<VipTypeBean> data = new ArrayList<>();
    /**
     * Price string and validity of the selected plan, where validity 12 is shown as a yearly plan.
     * price stays null until a plan is selected, and the pay click checks for that.
     */
    private String price;
    private int validity;

    private void setVipTimeData() {
        // VipTypeBean's natural order sets the card order and which plan is preselected as the
        // first one.
        Collections.sort(data);
        // A new adapter is built on each call, so its highlight starts at position 0, which
        // matches the preselection below.
        BaseAdapter mBaseAdapter = new BaseAdapter(data, this);
        recyclerView.setAdapter(mBaseAdapter);
        // With no plans nothing is preselected, so price stays null and the pay button will not go
        // on.
        if (data.size() > 0) {
            id = data.get(0).getId();
            price = data.get(0).getPrices();
            validity = data.get(0).getValidity();
            // The agreement row is shown only for validity 1 when bank quick pay is on, and other
            // validities hide it; validity 1 with quick pay off leaves the row as it was.
            if (validity == 1) {
                if (MyApplication.bankQuickPay == 1) {
                    memberAgreementLl.setVisibility(View.VISIBLE);
                }
            } else {
                memberAgreementLl.setVisibility(View.GONE);
            }
            automaticRenewal = data.get(0).getAutomaticRenewal();
            // Asks for the equity data of the preselected plan; its reply (what 2) sets ifVip.
            mPresenter.getOneVipEquity(Message.obtain(this, "msg"), data.get(0).getId(), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
        mBaseAdapter.setOnItemListener(new BaseAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                // Moves the highlight, then copies the tapped plan into the same fields the
                // preselection set, so the pay button uses the last tap.
                mBaseAdapter.setDefSelect(pos);
                Log.e("vipTypeId=", "" + data.get(pos).getVipTypeId());
                id = data.get(pos).getId() + "";
                price = data.get(pos).getPrices();
                validity = data.get(pos).getValidity();
                if (validity == 1) {
                    if (MyApplication.bankQuickPay == 1) {
                        memberAgreementLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    memberAgreementLl.setVisibility(View.GONE);
                }
                automaticRenewal = data.get(pos).getAutomaticRenewal();
                mPresenter.getOneVipEquity(Message.obtain(MemberBenefitsActivity.this, "msg"), data.get(pos).getId(), LoginUserInfoUtil.getLoginUserInfoBean().getId());

            }
        });
    }

    /**
     * Plan cards: each row shows yearly or monthly pricing, and the row at defItem is drawn
     * highlighted. It keeps the list it was given by reference, so changes to data show up on the
     * next rebind.
     */
    public static class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.MyViewHolder> {

        /**
         * Position drawn as selected; 0 until setDefSelect is called.
         */
        private int defItem = 0;
        private List<VipTypeBean> mData;
        private Context mContext;
        private OnItemListener onItemListener;

        public BaseAdapter(List<VipTypeBean> data, Context context) {
            mData = data;
            mContext = context;
        }

        public void setOnItemListener(OnItemListener onItemListener) {
            this.onItemListener = onItemListener;
        }

        /**
         * Rebinds every row, since both the old and the new selected card must change colours.
         */
        public void setDefSelect(int position) {
            defItem = position;

            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.
                    recycle_item_vip_time2, viewGroup, false));
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder barberListViewHolder, int i) {
            // Reset to visible first because holders are reused, and the monthly branch hides this
            // view for a row whose automaticRenewal is "2".
            barberListViewHolder.mTextViewPriceM.setVisibility(View.VISIBLE);
            if (mData.get(i).getValidity() == 12) {
                barberListViewHolder.mTextView.setText("按年付费");
                barberListViewHolder.recycle_recomment.setVisibility(View.VISIBLE);
                barberListViewHolder.mTextViewPrice.setText("¥" + mData.get(i).getPrices() + "/年");
                // Monthly equivalent is the price divided by validity, with two decimals. Example:
                // "198" over 12 gives 16.5, shown as "16.50"; the "#.00" pattern drops a leading
                // zero, so "6" gives ".50". A non-numeric price makes parseDouble throw
                // NumberFormatException.
                double parseDouble = Double.parseDouble(mData.get(i).getPrices());
                double validity = mData.get(i).getValidity();
                double priceDouble = parseDouble / (validity * 1.00);
                DecimalFormat df = new DecimalFormat("#.00");
                String price = df.format(priceDouble);
                barberListViewHolder.mTextViewPriceM.setText("（折合¥" + price + "元/月）");
            } else {
                barberListViewHolder.mTextView.setText("连续包月");
                barberListViewHolder.recycle_recomment.setVisibility(View.GONE);
                barberListViewHolder.mTextViewPrice.setText("¥" + mData.get(i).getPrices() + "/月");
                // equals is called on the plan's own value, so a null automaticRenewal throws
                // here; "2" hides the instalment note, though its text is still set.
                if (mData.get(i).getAutomaticRenewal().equals("2")) {
                    barberListViewHolder.mTextViewPriceM.setVisibility(View.GONE);
                }
                barberListViewHolder.mTextViewPriceM.setText("分期不可随意取消\n请珍惜个人信用，按时付费");
            }

            // The selected card gets the selected background and white text; the others get the
            // plain background and palette colours.
            if (defItem == i) {
                barberListViewHolder.iv_image.setImageResource(R.mipmap.vip_item_selete_bg);
                barberListViewHolder.mTextViewPrice.setTextColor(Color.WHITE);
                barberListViewHolder.mTextView.setTextColor(Color.WHITE);
                barberListViewHolder.mTextViewPriceM.setTextColor(Color.WHITE);

                barberListViewHolder.recycle_recomment.setBackground(mContext.getResources().getDrawable(R.mipmap.vip_item_recomment_selete_bg));
                barberListViewHolder.recycle_recomment.setTextColor(mContext.getResources().getColor(R.color.color_fdc1c5));

            } else {
                barberListViewHolder.iv_image.setImageResource(R.mipmap.vip_item_unselete_bg);
                barberListViewHolder.mTextViewPrice.setTextColor(mContext.getResources().getColor(R.color.color_786bb0));
                barberListViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                barberListViewHolder.mTextViewPriceM.setTextColor(mContext.getResources().getColor(R.color.color_999999));

                barberListViewHolder.recycle_recomment.setBackground(mContext.getResources().getDrawable(R.mipmap.vip_item_recomment_bg));
                barberListViewHolder.recycle_recomment.setTextColor(mContext.getResources().getColor(R.color.white));

            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * An inner class, not static, so its click handler reads the adapter's current listener at
         * click time, and a listener set after rows exist still gets clicks.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView iv_image;
            TextView mTextView, mTextViewPrice, mTextViewPriceM, recycle_recomment;

            public MyViewHolder(@NonNull final View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.recycle_text);
                mTextViewPrice = itemView.findViewById(R.id.recycle_text_price);
                mTextViewPriceM = itemView.findViewById(R.id.recycle_text_price_m);
                recycle_recomment = itemView.findViewById(R.id.recycle_recomment);
                iv_image = itemView.findViewById(R.id.iv_image);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemListener != null) {
                            // getLayoutPosition gives the row's position as laid out, which the
                            // listener uses as an index into data.
                            onItemListener.onClick(view, getLayoutPosition());
                        }
                    }
                });
            }
        }


        public interface OnItemListener {
            void onClick(View v, int pos);
        }
    }

    /**
     * Handles the pay button, the buy row, back, the three term rows and the agreement link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.member_benefits_renewal_pay_tv:
                // TextUtils.isEmpty also catches null, which is the state before any plan is
                // selected.
                if (TextUtils.isEmpty(price) || TextUtils.isEmpty(id)) {
                    Toast.makeText(this, "请先选择有效期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The checkbox is required only while the agreement row is visible under quick
                // pay, which happens for validity-1 plans.
                if (MyApplication.bankQuickPay == 1 && memberAgreementLl.getVisibility() == View.VISIBLE) {
                    //需要勾选协议
                    if (!memberAgreementCheck.isChecked()) {
                        showMessage("请勾选查看协议内容");
                        return;
                    }
                }
                // The automaticRenewal extra is derived from validity here: "1" for a validity-1
                // plan, else "0". vipId is the selected plan id and vipTypeId is the tier id from
                // the intent.
                startActivity(new Intent(this, ConfirmOrderActivity.class)
                        .putExtra("price", "" + price).putExtra("type", "2")
                        .putExtra("vipType", type).putExtra("vipId", id)
                        .putExtra("from", "vip").putExtra("vipTypeId", vipTypeId)
                        .putExtra("automaticRenewal", validity == 1 ? "1" : "0").putExtra("validity", validity)
                        .putExtra("ifVip", ifVip));
                break;
            case R.id.member_benefits_buy_rl:

                // Signed-out users go to login; signed-in users need the detail reply first, and
                // without it the tap does nothing.
                if (LoginUserInfoUtil.isLogin()) {
                    if (object != null) {
                        try {
                            // Reads the "ifVip" key of the current tier entry; a missing key
                            // throws a JSONException, caught below, and nothing opens.
                            if (array.getJSONObject(index).getString("ifVip").equals("1")) {
                                //已经是会员，不做处理
                            } else {
                                // A local of the same name as the field, holding the same value.
                                String vipTypeId = MemberBenefitsActivity.this.vipTypeId;
                                startActivity(new Intent(this, MemberPurchaseNoCommodityActivity.class).
                                        putExtra("price", price).putExtra("type", type).putExtra("vipTypeId", vipTypeId).putExtra("vipId", MemberBenefitsActivity.this.id));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.title_back_img:
                finish();
                break;

            // The three term rows act as radio buttons that can also be cleared: a tap clears the
            // other two, then toggles its own row. chooseType becomes 0, 1 or 2 for one month, six
            // months or one year, and -1 when cleared.
            case R.id.ll_one_month:
                ivSixMonth.setImageResource(R.mipmap.icon_yuan);
                ivOneYear.setImageResource(R.mipmap.icon_yuan);
                sixMonth = 0;
                oneYear = 0;
                if (oneMonth == 0) {
                    ivOneMonth.setImageResource(R.mipmap.icon_gou);
                    oneMonth = 1;
                    chooseType = 0;
                } else {
                    ivOneMonth.setImageResource(R.mipmap.icon_yuan);
                    oneMonth = 0;
                    chooseType = -1;
                }
                break;
            case R.id.ll_six_month:
                ivOneMonth.setImageResource(R.mipmap.icon_yuan);
                ivOneYear.setImageResource(R.mipmap.icon_yuan);
                oneYear = 0;
                oneMonth = 0;
                if (sixMonth == 0) {
                    ivSixMonth.setImageResource(R.mipmap.icon_gou);
                    sixMonth = 1;
                    chooseType = 1;
                } else {
                    ivSixMonth.setImageResource(R.mipmap.icon_yuan);
                    sixMonth = 0;
                    chooseType = -1;
                }
                break;
            case R.id.ll_one_year:
                ivSixMonth.setImageResource(R.mipmap.icon_yuan);
                ivOneMonth.setImageResource(R.mipmap.icon_yuan);
                oneMonth = 0;
                sixMonth = 0;
                if (oneYear == 0) {
                    ivOneYear.setImageResource(R.mipmap.icon_gou);
                    oneYear = 1;
                    chooseType = 2;
                } else {
                    ivOneYear.setImageResource(R.mipmap.icon_yuan);
                    oneYear = 0;
                    chooseType = -1;
                }
                break;
            case R.id.member_agreement_tv:
                startActivity(new Intent(this, UserAgreementActivity.class)
                        .putExtra("type", "AutomaticRenewal"));
                break;
        }
    }


    /**
     * Sets the viewport to the device width with zoom off, and limits images to the page width
     * while keeping their aspect ratio, so wide images in the benefit text do not force sideways
     * scrolling.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @BindView(R.id.ll_six_month)
    LinearLayout llSixMonth;
    @BindView(R.id.ll_one_month)
    LinearLayout llOneMonth;
    @BindView(R.id.ll_one_year)
    LinearLayout llOneYear;
    @BindView(R.id.iv_six_month)
    RoundedImageView ivSixMonth;
    @BindView(R.id.iv_one_month)
    RoundedImageView ivOneMonth;
    @BindView(R.id.iv_one_year)
    RoundedImageView ivOneYear;
    /**
     * Toggle flags of the three term rows, 1 when checked; after any click at most one of them is
     * 1.
     */
    private int oneMonth = 0;
    private int sixMonth = 0;
    private int oneYear = 0;
    private int chooseType = -1;
    /**
     * Tier id from the intent; unlike id, it is never overwritten.
     */
    private String vipTypeId = "";

    @BindView(R.id.member_agreement_check)
    CheckBox memberAgreementCheck;
    @BindView(R.id.member_agreement_ll)
    LinearLayout memberAgreementLl;
    @BindView(R.id.member_agreement_tv)
    TextView memberAgreementTv;
    private String automaticRenewal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife assigns each @BindView field by looking up its id in this activity's views.
        ButterKnife.bind(this);
    }
}
