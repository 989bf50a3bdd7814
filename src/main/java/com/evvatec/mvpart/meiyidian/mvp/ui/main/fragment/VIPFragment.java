/*
 * Shows the membership screen: a row of membership-type tabs, an HTML description of the chosen
 * type, a two-column grid of packages, and a pay button that opens the order screen. Each resume
 * or un-hide asks the presenter for the types. Its reply (what 0) fills mData and rebuilds the
 * tabs, and selecting a tab, or the first tab automatically, asks for that type's packages. That
 * reply (what 1) fills data and preselects the first package, which requests its equity; the
 * answer (what 2) lands in ifVip. The pay button reads the selection fields, which are written
 * only by that preselect and by grid clicks.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.main.VIPPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter.VIPAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.MemberBenefitsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.ScaleTransitionPagerTitleView;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter replies come back through handleMessage, keyed by message.what, and all run against
 * fields this fragment shares between its adapters and click handlers.
 */
public class VIPFragment extends BaseFragment<VIPPresenter> implements IView {

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Used both for presenter messages and for the pay button's two validation hints.
        ArtUtils.snackbarText(message);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the types on every resume, so the tabs, description and package grid are rebuilt
        // each time the screen returns.
        mPresenter.loadByVipTypeMy(Message.obtain(this, "msg"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//fragment显示
            // A fragment shown or hidden inside its container gets no onResume, so un-hiding
            // triggers the same reload.
            mPresenter.loadByVipTypeMy(Message.obtain(this, "msg"));
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // An answer that comes once the view is destroyed (the tab's screen gone) is dropped.
        if (getView() == null) {
            return;
        }
        switch (message.what) {
            case 0:
                LogUtil.i("handleMessage>>" + message.obj.toString());
                // Clearing first keeps repeated loads from piling up duplicate tabs; vipAdapter
                // holds this same list, so it sees the change after the notify below.
                mData.clear();
                try {
                    JSONObject object = (JSONObject) message.obj;
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        LoadByVipTypeBean beans = new LoadByVipTypeBean();
                        beans.setId(array.getJSONObject(i).getString("id"));
                        beans.setName(array.getJSONObject(i).getString("name"));
                        String priceSt = "";
                        double min = -1;
                        double max = -1;
                        // priceRange may arrive as an object with minPrice/maxPrice or as a plain
                        // value; optJSONObject returns null for the plain form, which is then read
                        // as a string.
                        JSONObject priceObj = array.getJSONObject(i).optJSONObject("priceRange");
                        if (priceObj == null) {
                            priceSt = array.getJSONObject(i).getString("priceRange");
                        } else if (priceObj.has("minPrice") || priceObj.has("maxPrice")) {
                            // -1 marks a missing bound. Traces: min 99 and max 199 give
                            // "99.0-199.0"; both 99 give "99.0"; only minPrice 99 leaves max at
                            // -1, so Math.max picks 99 and gives "99.0".
                            if (priceObj.has("minPrice")) {
                                min = priceObj.getDouble("minPrice");
                            }
                            if (priceObj.has("maxPrice")) {
                                max = priceObj.getDouble("maxPrice");
                            }

                            if (min == max) {
                                priceSt = min + "";
                            } else if (min == -1 || max == -1) {
                                priceSt = Math.max(min, max) + "";
                            } else {
                                priceSt = priceSt + min + "-" + max;
                            }
                        } else {
                            priceSt = array.getJSONObject(i).getString("priceRange");
                        }

                        String html = "";
                        // ifBay "0" selects the explanation text for a type the user has not
                        // bought; any other value selects the bought-member text.
                        if (array.getJSONObject(i).getString("ifBay").equals("0")) {
                            html = array.getJSONObject(i).getString("noVipExplain");
                        } else {
                            html = array.getJSONObject(i).getString("yesVipExplain");
                        }
                        // turn escaped HTML entities back into markup
                        html = html.replaceAll("&amp;", "&");
                        html = html.replaceAll("&quot;", "\"");
                        html = html.replaceAll("& lt;", "<");
                        html = html.replaceAll("&lt;", "<");
                        html = html.replaceAll("& gt;", ">");
                        html = html.replaceAll("&gt;", ">");
                        html = html.replaceAll(" gt;", ">");
                        html = html.replaceAll(" lt;", "<");
                        // "&nbsp;" must be replaced before "nbsp;". In the other order "&nbsp;"
                        // would leave a stray "&" behind.
                        html = html.replaceAll("&nbsp;", " ");
                        html = html.replaceAll("nbsp;", " ");
                        beans.setWebString(html);
                        beans.setPrice(priceSt);
                        beans.setImage(array.getJSONObject(i).getString("image"));
                        // The same ifBay flag is read again as an int here to choose the synopsis.
                        if (array.getJSONObject(i).getInt("ifBay") == 0) {
                            beans.setSynopsis(array.getJSONObject(i).getString("noVipSynopsis"));
                        } else {
                            beans.setSynopsis(array.getJSONObject(i).getString("synopsis"));
                        }
                        beans.setNoVipSynopsis(array.getJSONObject(i).getString("noVipSynopsis"));
                        beans.setYesVipSynopsis(array.getJSONObject(i).getString("yesVipSynopsis"));
                        beans.setIfBuyVip(array.getJSONObject(i).getString("ifBuyVip"));
                        mData.add(beans);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                vipAdapter.notifyDataSetChanged();

                // The tabs are built only after mData is filled, because the navigator adapter
                // reads its count and titles from mData.
                initTab();
                break;
            case 1:
                List<VipTypeBean> vipTypeBeanList = (List<VipTypeBean>) message.obj;
                data.clear();
                // Copied into the fragment's own list, because the grid adapter and its click
                // handler both index data by position.
                data.addAll(vipTypeBeanList);
                setVipTimeData();

                break;
            case 2:
                VipEquityBean vipEquityBean = (VipEquityBean) message.obj;
                // Stored for the order screen; it stays null until the first equity reply arrives.
                ifVip = vipEquityBean.getIfVip();
                break;
            default:
                break;
        }
    }

    private void setVipTimeData() {
        // Ordering comes from VipTypeBean's own compareTo; position 0 after sorting is the package
        // preselected below.
        Collections.sort(data);
        // A new adapter starts with defItem 0, so every reload resets the highlight to the first
        // package, matching the fields set just below.
        BaseAdapter mBaseAdapter = new BaseAdapter(data, getActivity());
        recyclerView.setAdapter(mBaseAdapter);

        // With an empty list the selection fields keep whatever the last selection set, and no
        // equity request is made.
        if (data.size() > 0) {
            id = data.get(0).getId();
            vipTypeId = data.get(0).getVipTypeId();
            price = data.get(0).getPrices();
            validity = data.get(0).getValidity();
            automaticRenewal = data.get(0).getAutomaticRenewal();
            mPresenter.getOneVipEquity(Message.obtain(this, "msg"),
                    data.get(0).getId(),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId());
            // validity 12 is treated as a year card; every other value gets the month-card label.
            // For example, price "199" with validity 12 shows "¥199购买年卡".
            if (validity == 12) {
                member_benefits_renewal_pay_tv.setText("¥" + price + "购买年卡");
            } else {
                member_benefits_renewal_pay_tv.setText("¥" + price + "购买月卡");

            }

        }
        // The listener type is the one declared by MemberBenefitsActivity.BaseAdapter, which is
        // what this adapter's setter accepts.
        mBaseAdapter.setOnItemListener(new MemberBenefitsActivity.BaseAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                // Moves the highlight first, then copies the tapped package into the selection
                // fields the pay button sends.
                mBaseAdapter.setDefSelect(pos);
                Log.e("vipTypeId=", "" + data.get(pos).getVipTypeId());
                id = data.get(pos).getId() + "";
                vipTypeId = data.get(pos).getVipTypeId();
                price = data.get(pos).getPrices();
                validity = data.get(pos).getValidity();
                automaticRenewal = data.get(pos).getAutomaticRenewal();
                mPresenter.getOneVipEquity(Message.obtain(VIPFragment.this, "msg"),
                        data.get(pos).getId(),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId());
                if (validity == 12) {
                    member_benefits_renewal_pay_tv.setText("¥" + price + "购买年卡");
                } else {
                    member_benefits_renewal_pay_tv.setText("¥" + price + "购买月卡");
                }
            }
        });
    }

    private void initTab() {
        // A new navigator is made on every load, replacing the previous one when setNavigator runs
        // below.
        commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);

        MagicIndicatorVipType.setBackgroundColor(Color.parseColor("#FFFFFF"));

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mData.get(index).getName());
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_888888));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_786bb0));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // No ViewPager drives this navigator, so the tab click itself must mark
                        // the title as selected and settle the scroll position.
                        commonNavigator.onPageSelected(index);
                        commonNavigator.onPageScrolled(index, 0, 0);
                        String htmlData = SystemManager.getHtmlData(mData.get(index).getWebString());
                        agent_interest_content_web.getSettings().setTextZoom(90);
                        // The description HTML is loaded as inline data with no base URL.
                        agent_interest_content_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
                        // Requests the packages for the tapped type; the reply arrives as what 1
                        // and replaces the grid.
                        mPresenter.getVips(Message.obtain(VIPFragment.this, "msg"),
                                mData.get(index).getId(),
                                "1");

                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(final Context context) {
                // No indicator is supplied, so only the title colors and scaling mark the selected
                // tab.
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every index gets weight 1.0, so with adjust mode the tabs share the width
                // equally.
                if (index == 0) {
                    return 1.0f;
                } else if (index == 1) {
                    return 1.0f;
                }
                return 1.0f;
            }
        });
        MagicIndicatorVipType.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider padding is converted from 60 dp to pixels for the current screen density.
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 60));

        // Auto-selects the first type on each load, doing the same work as a click on tab 0 but
        // without calling onPageSelected.
        if (mData.size() > 0) {
            String htmlData = SystemManager.getHtmlData(mData.get(0).getWebString());
            agent_interest_content_web.getSettings().setTextZoom(90);
            agent_interest_content_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
            mPresenter.getVips(Message.obtain(VIPFragment.this, "msg"),
                    mData.get(0).getId(),
                    "1");
        }
    }

    @BindView(R.id.MagicIndicator_vip_type)
    MagicIndicator MagicIndicatorVipType;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.vip_rv)
    RecyclerView vip_rv;
    @BindView(R.id.agent_interest_content_web)
    WebView agent_interest_content_web;
    @BindView(R.id.vip_argment_tv)
    TextView vip_argment_tv;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.vip_argment_ckb)
    CheckBox vipArgmentCkb;
    @BindView(R.id.member_benefits_renewal_pay_tv)
    TextView member_benefits_renewal_pay_tv;

    private String pastdueTimeStr;
    private String buyTimeStr;

    private CommonNavigator commonNavigator;
    private VIPAdapter vipAdapter;
    /**
     * Membership types parsed from the what 0 reply; the type list adapter and the tab navigator
     * both read it by index.
     */
    private List<LoadByVipTypeBean> mData = new ArrayList<>();
    /**
     * Packages of the currently selected type, from the what 1 reply; the grid adapter holds this
     * same list object.
     */
    private List<VipTypeBean> data = new ArrayList<>();
    private String id = "";
    /**
     * Sent as the vipType extra; nothing in this fragment changes it from "0".
     */
    private String type = "0";
    private String vipTypeId = "";
    private String price;
    /**
     * Stays 0 until a package is selected, and the pay button treats 0 or less as "nothing
     * chosen".
     */
    private int validity;
    private String automaticRenewal;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned here reaches onCreateView through super, and ButterKnife binds the
        // fields there.
        return inflater.inflate(R.layout.fragment_vip, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("尊享中心");
        title_center_text.setTextColor(getResources().getColor(R.color.white));
        titleBgLl.setBackgroundColor(getResources().getColor(R.color.transparent));

        // The vertical list shows the parsed membership types through vipAdapter.
        ArtUtils.configRecyclerView(vip_rv, new LinearLayoutManager(getContext()));

        vip_argment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), UserAgreementActivity.class).putExtra("type", "vip"));
            }
        });
        // The package grid uses two columns; its adapter is set later, when packages arrive.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        vipAdapter = new VIPAdapter(mData, getContext());
        vip_rv.setAdapter(vipAdapter);

        member_benefits_renewal_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox must be ticked before any package check is done.
                if (vipArgmentCkb.isChecked()) {
                    if (validity<=0){
                        showMessage("请选择套餐后再试");
                    }else {
                        // The automaticRenewal extra is derived from validity: "1" when validity
                        // is 1, otherwise "0". The stored automaticRenewal field is not what gets
                        // sent.
                        startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                                .putExtra("price", price + "")
                                .putExtra("type", "2")
                                .putExtra("vipType", type)
                                .putExtra("vipId", id)
                                .putExtra("from", "vip")
                                .putExtra("vipTypeId", vipTypeId)
                                .putExtra("automaticRenewal", validity == 1 ? "1" : "0")
                                .putExtra("validity", validity)
                                .putExtra("ifVip", ifVip)

                        );
                    }
                } else {
                    showMessage("请勾选查看协议内容");
                }
            }
        });


    }

    @Override
    public VIPPresenter obtainPresenter() {
        // The presenter is built from the application's dependency component, found through the
        // host activity.
        return new VIPPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    String ifVip;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super has inflated the layout, and the Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are reset; the getView check in handleMessage
        // keeps late replies from reaching them.
        unbinder.unbind();
    }

    /**
     * No arguments are set; all content is loaded from the presenter once the fragment resumes.
     */
    public static VIPFragment newInstance() {
        VIPFragment fragment = new VIPFragment();
        return fragment;
    }

    public interface OnItemListener {
        void onClick(View v, int pos);
    }

    /**
     * Non-static inner class, so it reaches the fragment's getResources() when picking the
     * highlight drawable; the fragment must be attached while rows bind.
     */
    public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.MyViewHolder> {
        private List<VipTypeBean> mData;
        private Context mContext;
        private MemberBenefitsActivity.BaseAdapter.OnItemListener onItemListener;
        /**
         * Position of the highlighted row; starts at 0 to match the first package preselected in
         * setVipTimeData.
         */
        private int defItem = 0;

        public BaseAdapter(List<VipTypeBean> data, Context context) {
            mData = data;
            mContext = context;
        }

        public void setOnItemListener(MemberBenefitsActivity.BaseAdapter.OnItemListener onItemListener) {
            this.onItemListener = onItemListener;
        }

        public void setDefSelect(int position) {
            this.defItem = position;
            // A full refresh is used so both the old and new highlighted rows are redrawn.
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycle_item_vip_time3, viewGroup, false));
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder barberListViewHolder, int i) {
            // Year cards show the recommendation badge and a per-month figure. For price "120",
            // 120 / 12.0 = 10 is formatted by "#.00" as "10.00", giving "（折合¥10.00元/月）".
            if (mData.get(i).getValidity() == 12) {
                barberListViewHolder.mTextView.setText("年卡");
                barberListViewHolder.recycle_recomment.setVisibility(View.VISIBLE);
                barberListViewHolder.mTextViewPrice.setText(mData.get(i).getPrices());
                // The price string is parsed as a double, so a non-numeric price throws
                // NumberFormatException here.
                double v = Double.parseDouble(mData.get(i).getPrices()) / (mData.get(i).getValidity() * 1.0);
                DecimalFormat df = new DecimalFormat("#.00");
                barberListViewHolder.mTextViewPriceM.setText("（折合¥" + df.format(v) + "元/月）");
                barberListViewHolder.mTextViewPriceM.setVisibility(View.VISIBLE);
                // The gift line appears only when a gift amount is present and non-empty.
                if (!TextUtils.isEmpty(mData.get(i).getGiveGiftMoney())) {
                    barberListViewHolder.giveGiftMoneyTV.setText("开通即送" + mData.get(i).getGiveGiftMoney() + "元大礼包");
                    barberListViewHolder.giveGiftMoneyTV.setVisibility(View.VISIBLE);
                } else {
                    barberListViewHolder.giveGiftMoneyTV.setVisibility(View.GONE);
                }
            } else {
                // Month cards hide the gift line and the badge, so a recycled year-card row does
                // not keep them.
                barberListViewHolder.giveGiftMoneyTV.setVisibility(View.GONE);
                barberListViewHolder.recycle_recomment.setVisibility(View.GONE);
                barberListViewHolder.mTextView.setText("月卡");
                barberListViewHolder.mTextViewPrice.setText(mData.get(i).getPrices());
                // Only automaticRenewal "2" hides the per-month text view; in every case its text
                // is cleared.
                if (mData.get(i).getAutomaticRenewal().equals("2")) {
                    barberListViewHolder.mTextViewPriceM.setVisibility(View.GONE);
                }
                barberListViewHolder.mTextViewPriceM.setText("");
            }
            // Rows are styled by comparing the position with defItem, so exactly one row gets the
            // selected background.
            if (defItem == i) {
                barberListViewHolder.iv_image.setBackground(getResources().getDrawable(R.drawable.shape_vip_time_bg));
            } else {
                barberListViewHolder.iv_image.setBackground(getResources().getDrawable(R.drawable.shape_vip_time_bg2));
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView, mTextViewPrice, mTextViewPriceM, recycle_recomment, giveGiftMoneyTV;
            ImageView iv_image;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.recycle_text);
                mTextViewPrice = itemView.findViewById(R.id.recycle_text_price);
                mTextViewPriceM = itemView.findViewById(R.id.recycle_text_price_m);
                recycle_recomment = itemView.findViewById(R.id.recycle_recomment);
                iv_image = itemView.findViewById(R.id.iv_image);
                giveGiftMoneyTV = itemView.findViewById(R.id.recycle_text_gift_price_m);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemListener != null) {
                            // getLayoutPosition gives the row's current place in the list, which
                            // the listener uses to index data.
                            onItemListener.onClick(v, getLayoutPosition());
                        }
                    }
                });
            }
        }
    }

}
