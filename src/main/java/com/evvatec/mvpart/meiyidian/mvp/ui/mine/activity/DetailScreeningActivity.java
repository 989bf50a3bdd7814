/*
 * Lets the user filter detail records by order number, a date range counted in whole days, and any
 * number of record-type labels, then opens ScreeningResultActivity with those filters. initData
 * sets the title, fills the label layout and routes every clickable view to onClick, which
 * dispatches to reset, one of the two date pickers, or search. The two pickers share the start and
 * end fields: the end picker will not open until a start exists, and each picker checks its choice
 * against the other bound before storing it. search reads those fields, the order box and the
 * selected labels, checks them and packs them into Intent extras.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.DetailScreeningPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.LineBreakLayout;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 明细筛选
 */
public class DetailScreeningActivity extends BaseActivity<DetailScreeningPresenter> implements IView,View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.detail_screening_order_number_edt)
    EditText detail_screening_order_number_edt;
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R.id.detail_screening_ok_tv)
    TextView detail_screening_ok_tv;
    @BindView(R.id.detail_screening_reset_tv)
    TextView detail_screening_reset_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;

    /**
     * Start of the chosen range in seconds (Date millis divided by 1000); 0 means no start has
     * been picked, and onClick then refuses to open the end picker.
     */
    private long mStartTime = 0;
    /**
     * Start day as yyyy-MM-dd text, sent as the startTime extra; empty when unset.
     */
    private String startTime = "";
    /**
     * End of the range in seconds; 0 means unset, and the start picker then skips its upper-bound
     * check.
     */
    private long mEndTime = 0;
    private String endTime = "";
    private String orderNumber = "";
    /**
     * Filled from lineBreakLayout each time search runs; only labels that match one of its cases
     * add a code.
     */
    private List<String> selectedLables;
    /**
     * The most recently built picker of each kind, held in fields so the confirm and cancel
     * buttons inside its custom layout can reach that instance.
     */
    private TimePickerView pvTime,pvEndTime;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detail_screening;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("明细筛选");
        title_back_img.setVisibility(View.VISIBLE);
        initLael();
        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        detail_screening_ok_tv.setOnClickListener(this);
        start_time_tv.setOnClickListener(this);
        end_time_tv.setOnClickListener(this);
        detail_screening_reset_tv.setOnClickListener(this);
    }

    /**
     * Fills the label layout with eighteen record types whose order matches the codes 0 to 17 in
     * search, so a new label here needs a matching case there. Reset calls this again and passes
     * the same list to setLables.
     */
    private void initLael() {
        List<String> lable = new ArrayList<>();
        lable.add("购买商品");
        lable.add("购买套餐");
        lable.add("购买VIP");
        lable.add("提现");
        lable.add("提现失败退款");
        lable.add("推荐用户注册");
        lable.add("推荐加盟商");
        lable.add("推荐代理商");
        lable.add("推荐消费奖励");
        lable.add("用户到本店消费");
        lable.add("用户到我邀请加盟店消费");
        lable.add("区域消费奖励");
        lable.add("区域新增加盟商");
        lable.add("区域加盟商续费");
        lable.add("充值");
        lable.add("购买加盟商");
        lable.add("购买代理商");
        lable.add("投诉扣费");
        lineBreakLayout.setLables(lable,false);
    }

    @Nullable
    @Override
    public DetailScreeningPresenter obtainPresenter() {
        return new DetailScreeningPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * No message changes this screen; every what value falls through without effect.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                break;
            default:
                break;
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                this.finish();
                break;
            case R.id.detail_screening_ok_tv:
                search();
                break;
            // Reset clears both the text and the numeric date fields, so the end picker again
            // demands a start and the start picker drops its upper-bound check.
            case R.id.detail_screening_reset_tv:
                detail_screening_order_number_edt.setText("");
                startTime="";
                mStartTime=0;
                start_time_tv.setText("");
                endTime="";
                mEndTime=0;
                end_time_tv.setText("");
                initLael();
                break;
            case R.id.start_time_tv:
                initTime();
                break;
            case R.id.end_time_tv:
                // The end date needs a start to compare against; while mStartTime is 0 only a
                // toast is shown.
                if(mStartTime==0){
                    ToastUtil.TextToast(this,"请选择开始时间");
                }else{
                    initEndTime();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns the selected labels into comma-separated codes: picking the first and fourth labels
     * appends "0," then "3,", giving "0,3,", which is trimmed to "0,3". It then requires both days
     * or neither, and at least one of order number, date range or type, before opening
     * ScreeningResultActivity.
     */
    private void search(){
        selectedLables=lineBreakLayout.getSelectedLables();
        StringBuffer stringBuffer=new StringBuffer();
        for(int i=0;i<selectedLables.size();i++){
            String type=selectedLables.get(i);
            switch (type){
                case "购买商品":
                    stringBuffer.append(0+",");
                    break;
                case "购买套餐":
                    stringBuffer.append(1+",");
                    break;
                case "购买VIP":
                    stringBuffer.append(2+",");
                    break;
                case "提现":
                    stringBuffer.append(3+",");
                    break;
                case "提现失败退款":
                    stringBuffer.append(4+",");
                    break;
                case "推荐用户注册":
                    stringBuffer.append(5+",");
                    break;
                case "推荐加盟商":
                    stringBuffer.append(6+",");
                    break;
                case "推荐代理商":
                    stringBuffer.append(7+",");
                    break;
                case "推荐消费奖励":
                    stringBuffer.append(8+",");
                    break;
                case "用户到本店消费":
                    stringBuffer.append(9+",");
                    break;
                case "用户到我邀请加盟店消费":
                    stringBuffer.append(10+",");
                    break;
                case "区域消费奖励":
                    stringBuffer.append(11+",");
                    break;
                case "区域新增加盟商":
                    stringBuffer.append(12+",");
                    break;
                case "区域加盟商续费":
                    stringBuffer.append(13+",");
                    break;
                case "充值":
                    stringBuffer.append(14+",");
                    break;
                case "购买加盟商":
                    stringBuffer.append(15+",");
                    break;
                case "购买代理商":
                    stringBuffer.append(16+",");
                    break;
                case "投诉扣费":
                    stringBuffer.append(17+",");
                    break;
            }
        }
        String type="";
        String strType=stringBuffer.toString();
        if(strType!=null&&!strType.equals("")){
            // Drops the trailing comma left by the last append; skipped when nothing matched, so
            // substring never runs on an empty string.
            type=strType.substring(0,strType.length()-1);
        }
        orderNumber=detail_screening_order_number_edt.getText().toString();
        boolean isOrder=false;
        if(orderNumber!=null&&!orderNumber.equals("")){
            isOrder=true;
        }
        boolean isTime=false;
        if(startTime!=null&&!startTime.equals("")&&endTime!=null&&!endTime.equals("")){
            isTime=true;
        }
        boolean isType=false;
        if(type!=null&&!type.equals("")){
            isType=true;
        }
        // A half-filled range is rejected: with only one of the two days set, the search stops
        // here.
        if(!isTime){
            if(startTime!=null&&!startTime.equals("")){
                ArtUtils.makeText(this,"请同时选择开始时间与结束时间");
                return;
            }
            if(endTime!=null&&!endTime.equals("")){
                ArtUtils.makeText(this,"请同时选择开始时间与结束时间");
                return;
            }
        }
        // With no order number, no full range and no type code, there is nothing to filter by, so
        // the search is refused.
        if(!isOrder&&!isTime&&!isType){
            ArtUtils.makeText(this,"请至少选择一项条件");
            return;
        }
        // All four keys are always sent, holding empty strings for unused filters.
        startActivity(new Intent(this,ScreeningResultActivity.class)
        .putExtra("startTime",startTime)
        .putExtra("endTime",endTime)
        .putExtra("orderNumber",orderNumber)
        .putExtra("type",type));

    }

    /**
     * Builds and shows a new year-month-day picker on every tap; a choice is stored only after it
     * passes both checks in onTimeSelect.
     */
    private void initTime(){//选择开始时间
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A start later than the current moment is refused.
                if(date.getTime()>System.currentTimeMillis()){
                    ArtUtils.makeText(DetailScreeningActivity.this,"开始时间不得大于当前时间");
                    return;
                }
                // Zero-padded yyyy-MM-dd text sorts as strings in the same order as the days,
                // which the compareTo against endTime relies on.
                SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy-MM-dd");
                // Compared by day, so the same day may be picked again as the start.
                if(mEndTime!=0&&sdfYear.format(date).compareTo(endTime)>0){
                    ArtUtils.makeText(DetailScreeningActivity.this,"开始时间不得大于结束时间");
                    return;
                }
                // Kept in seconds because the end picker compares its own choice against this
                // value in seconds.
                mStartTime= date.getTime()/1000;
                startTime=sdfYear.format(date);
                start_time_tv.setText(startTime);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {//自定义布局
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit=(TextView)v.findViewById(R.id.tv_finish);
                        TextView tv_cancel=(TextView)v.findViewById(R.id.tv_cancel);
                        TextView tv_title=(TextView)v.findViewById(R.id.tv_title);
                        tvSubmit.setText("确认");
                        tv_title.setText("");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current date to onTimeSelect
                                // above; dismiss then closes the picker even when that check
                                // refused the date.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(12)//标题文字大小
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setLineSpacingMultiplier(2)//行间距
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(0xFFE6E6E6)
                .build();

        pvTime.show();
    }
    /**
     * Same picker layout as the start one, but its checks run in order: a start must exist, the
     * end may not fall before the start, and it may not lie in the future.
     */
    private void initEndTime(){//选择结束时间
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(mStartTime==0||startTime.equals("")){
                    ArtUtils.makeText(DetailScreeningActivity.this,"请选择开始时间");
                    return;
                }
                // Compared in seconds against mStartTime rather than by day text, unlike the start
                // picker's check.
                if(date.getTime()/1000<mStartTime){
                    ArtUtils.makeText(DetailScreeningActivity.this,"结束时间不得小于开始时间");
                    return;
                }
                if(date.getTime()>System.currentTimeMillis()){
                    ArtUtils.makeText(DetailScreeningActivity.this,"结束时间不得大于当前时间");
                    return;
                }
                SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy-MM-dd");
                mEndTime=date.getTime()/1000;
                endTime=sdfYear.format(date);
                end_time_tv.setText(endTime);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {//自定义布局
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit=(TextView)v.findViewById(R.id.tv_finish);
                        TextView tv_cancel=(TextView)v.findViewById(R.id.tv_cancel);
                        TextView tv_title=(TextView)v.findViewById(R.id.tv_title);
                        tvSubmit.setText("确认");
                        tv_title.setText("");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delivers the selected date to this picker's onTimeSelect, then
                                // closes it regardless of that outcome.
                                pvEndTime.returnData();
                                pvEndTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(12)//标题文字大小
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setLineSpacingMultiplier(2)//行间距
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(0xFFE6E6E6)
                .build();

        pvEndTime.show();
    }
}
