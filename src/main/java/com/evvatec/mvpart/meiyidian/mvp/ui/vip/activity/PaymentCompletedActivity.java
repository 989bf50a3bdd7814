/*
 * Shows the result screen after a payment and routes the user onward from it. initData reads the
 * launch extras, sets the title, the "other" button text and the price, and asks the presenter for
 * service data. For types other than 1 it also asks for the user, agent or alliance-business datum
 * record. Replies come back through handleMessage, which loads the recommend image and relabels
 * the "other" button from the datum's ifDatum flag. onClick and onBackPressed pick the next screen
 * from type, gradeId, productType, ifDatum and from, then finish this one.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.vip.PaymentCompletedPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgencyInformationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.InvitationCodeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyVIPActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProfileEditingActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * The activity is its own click listener: initListener registers this one instance on all four
 * clickable views, and onClick dispatches on the view id.
 */
public class PaymentCompletedActivity extends BaseActivity<PaymentCompletedPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.payment_completed_other_tv)
    TextView payment_completed_other_tv;//其他按钮
    @BindView(R.id.payment_completed_ok_tv)
    TextView payment_completed_ok_tv;//完成按钮
    @BindView(R.id.payment_completed_price_tv)
    TextView payment_completed_price_tv;//支付价格
    @BindView(R.id.payment_completed_recommend_iv)
    RoundAngleImageView payment_completed_recommend_iv;//推荐图片
    /**
     * Each value is an intent extra read once in initData. getStringExtra returns null for any
     * extra the caller left out, and price is only formatted when it is non-null.
     */
    private String type,orderId,price,from,gradeId,modeDistribution;//type 1:订单支付 2:vip开通 其他:联盟商/代理开通
    private String productId,productType;
    /**
     * Set by handleMessage case 0; only its invite share image is used in this class.
     */
    private ServiceMessageBean serviceMessageBean;
    /**
     * Set only by handleMessage case 1. The "other" button reads it for type 2 and the opening
     * flows, so taps on that button are ignored until it arrives.
     */
    private DatumBean datumBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_payment_completed;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // type must be present, because it is compared with equals here and in onClick. There it
        // chooses between order payment ("1"), VIP opening ("2") and the agent or alliance opening
        // flows (anything else).
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        productType = getIntent().getStringExtra("productType");//商品或服务
        orderId = getIntent().getStringExtra("orderId");//商品订单用于查看订单详情
        price = getIntent().getStringExtra("price");
        from = getIntent().getStringExtra("from");//从哪个页面跳转过来
        gradeId = getIntent().getStringExtra("gradeId");//为空时为代理开通，否则为联盟商开通
        modeDistribution = getIntent().getStringExtra("modeDistribution");//商品配送方式
        title_center_text.setText("订单支付");//标题
        title_back_img.setVisibility(View.VISIBLE);
        if(type.equals("1")){
            title_center_text.setText("支付完成");//标题
            payment_completed_other_tv.setText("查看订单");
            payment_completed_other_tv.setVisibility(View.VISIBLE);
            // Price is optional; without it the price view keeps whatever text the layout gives
            // it.
            if(price!=null){
                payment_completed_price_tv.setText(StringUtils.floadFormatStrTwoPoint(price));
            }
        }else {
            title_center_text.setText("订单支付");//标题
            payment_completed_other_tv.setText("完善资料");
            payment_completed_other_tv.setVisibility(View.VISIBLE);
            if(type.equals("2")){//vip开通
                // Only types other than 1 request a datum record, so datumBean stays null for type
                // 1. The type 1 branch in onClick never reads it.
                mPresenter.getUserDatum(Message.obtain(this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }else {//联盟商代理开通
                // gradeId must be non-null here, because a switch on a null String throws
                // NullPointerException. The empty string selects the agent request and any other
                // value selects the alliance-business request; onClick repeats the same split.
                switch (gradeId){
                    case "":
                        mPresenter.getAgentDatum(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
                        break;
                    default:
                        mPresenter.getAllianceBusinessDatum(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
                        break;
                }
            }
        }
        // Types other than 1 show the price with one decimal; type 1 keeps the two-decimal text
        // set earlier.
        if(!type.equals("1") && price!=null){
            payment_completed_price_tv.setText(StringUtils.floadFormatStrOnePoint(price));
        }
        // Requested for every type, after the datum request when there is one; replies are
        // delivered asynchronously through handleMessage.
        mPresenter.getServicePhone(Message.obtain(this,"msg"));
        // Listeners are attached only after every extra has been read, so onClick always sees the
        // fields filled.
        initListener();
    }


    private void initListener() {
        title_back_img.setOnClickListener(this);
        payment_completed_other_tv.setOnClickListener(this);
        payment_completed_ok_tv.setOnClickListener(this);
        payment_completed_recommend_iv.setOnClickListener(this);
    }

    @Nullable
    @Override
    public PaymentCompletedPresenter obtainPresenter() {
        // The presenter is built from the app-wide component obtained through this context.
        return new PaymentCompletedPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Dispatches on what: 0 carries a ServiceMessageBean and 1 carries a DatumBean. Any other
        // code is ignored.
        switch (message.what) {
          case 0:
              serviceMessageBean = (ServiceMessageBean) message.obj;
              // The same placeholder image is shown while loading and on failure; centerCrop fills
              // the rounded view.
              Glide.with(this).load(serviceMessageBean.getInviteShareImage()).apply(new RequestOptions().centerCrop()
                      .placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(payment_completed_recommend_iv);//推荐图片
              break;
          case 1:
              datumBean = (DatumBean) message.obj;
              // ifDatum "0" keeps the completion label and any other value switches to the view
              // label. This matches the branch onClick takes for the same flag.
              if(datumBean.getIfDatum().equals("0")){
                  payment_completed_other_tv.setText("完善资料");
              }else {
                  payment_completed_other_tv.setText("查看");
              }
              break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img://返回
                // Back-arrow routing: from names the screen to return to. This table must stay in
                // step with the one in onBackPressed.
                if(from!=null){
                    switch (from){
                        case "orderList":
                            startActivity(new Intent(this,ProductOrderActivity.class));
                            break;
                        case "orderListS":
                            startActivity(new Intent(this,ServiceOrderActivity.class));
                            break;
                        case "orderDetails":
                            // Order details is relaunched with the same orderId and
                            // modeDistribution this screen was given.
                            startActivity(new Intent(this,ProductOrderDetailsActivity.class).putExtra("modeDistribution",modeDistribution).putExtra("orderId",orderId));
                            break;
                        case "orderDetailsS":
                            startActivity(new Intent(this,ServiceOrderDetailsActivity.class).putExtra("orderId",orderId));
                            break;
                        case "cart":
                            startActivity(new Intent(this,ShoppingCartActivity.class));
                            break;
                        case "main":
                            startActivity(new Intent(this,MainActivity.class));
                            break;
                        case "product":
                            // productType must be non-null here. Either way no screen is started,
                            // so only the finish calls run and the previous screen shows again.
                            if(productType.equals("0")){
                                finish();
                            }else {
                                finish();
                            }
                            break;
                    }
                }else {
                    // With no from extra, the main screen is the fallback. An unknown from value
                    // starts nothing.
                    startActivity(new Intent(this, MainActivity.class));
                }
                // finish runs after every branch, so this screen never stays in the back stack
                // under the one just started.
                finish();
                break;
            case R.id.payment_completed_other_tv://完善
                // Type 1 goes to orders: productType "0" opens that product order's details, and
                // any other value opens the service order list.
                if(type.equals("1")){
                    if(productType.equals("0")){
                        startActivity(new Intent(this, ProductOrderDetailsActivity.class).putExtra("orderId",orderId).putExtra("modeDistribution",modeDistribution));
                    }else {
                        startActivity(new Intent(this, ServiceOrderActivity.class));
                    }
                }else if(datumBean==null){
                    return;
                }else if(type.equals("2")){
                    // ifDatum "0" sends the user to a data-entry screen and anything else to an
                    // overview screen; for type 2 these are profile editing and My VIP.
                    if(datumBean.getIfDatum().equals("0")){
                        startActivity(new Intent(this,ProfileEditingActivity.class));
                    }else {
                        startActivity(new Intent(this, MyVIPActivity.class));
                    }
                }else {
                    // Same gradeId split as in initData. The data-entry screens receive the
                    // datum's identity id under the key "id".
                    switch (gradeId){
                        case "":
                            if(datumBean.getIfDatum().equals("0")){
                                startActivity(new Intent(this,AgencyInformationActivity.class).putExtra("id",datumBean.getIdentityId()));
                            }else {
                                startActivity(new Intent(this,AgentActivity.class));
                            }
                            break;
                        default:
                            if(datumBean.getIfDatum().equals("0")){
                                startActivity(new Intent(this,FranchiseeInformationActivity.class).putExtra("id",datumBean.getIdentityId()));
                            }else {
                                startActivity(new Intent(this,FranchiseeMainActivity.class));
                            }
                            break;
                    }
                }
                finish();
                break;
            case R.id.payment_completed_recommend_iv://推荐图片
                // The recommend image always leads to the invitation code screen and closes this
                // one.
                startActivity(new Intent(this,InvitationCodeActivity.class));
                finish();
                break;
            case R.id.payment_completed_ok_tv://完成按钮
                // The finish button always returns to the main screen.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed() already finishes this activity. startActivity below
        // still launches the chosen screen, and the final finish call repeats the finish.
        super.onBackPressed();
        // Same from-to-screen table as the back arrow in onClick, including the main-screen
        // fallback when from is null.
        if(from!=null){
            switch (from){
                case "orderList":
                    startActivity(new Intent(this,ProductOrderActivity.class));
                    break;
                case "orderListS":
                    startActivity(new Intent(this,ServiceOrderActivity.class));
                    break;
                case "orderDetails":
                    startActivity(new Intent(this,ProductOrderDetailsActivity.class).putExtra("modeDistribution",modeDistribution).putExtra("orderId",orderId));
                    break;
                case "orderDetailsS":
                    startActivity(new Intent(this,ServiceOrderDetailsActivity.class).putExtra("orderId",orderId));
                    break;
                case "cart":
                    startActivity(new Intent(this,ShoppingCartActivity.class));
                    break;
                case "main":
                    startActivity(new Intent(this,MainActivity.class));
                    break;
                case "product":
                    if(productType.equals("0")){
                        finish();
                    }else {
                        finish();
                    }
                    break;
            }
        }else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
