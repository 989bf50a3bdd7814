/*
 * Shows one text-and-image detail, either an FAQ entry (intent extra type "1") or a material,
 * loaded by the intent's id. initData asks the presenter for the item, and results come back
 * through handleMessage, keyed by message.what. handleMessage stores the bean and renders its HTML
 * body in a WebView. For materials, a bottom bar lets a logged-in user toggle like and collect:
 * onClick sends the request and shows the loading dialog, then handleMessage updates the cached
 * MaterialBean and its counters. Forwarding opens a share dialog, and share results reaching the
 * activity are passed on to the share SDK.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.GraphicDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 图文详情
 */
public class GraphicDetailsActivity extends BaseActivity<GraphicDetailsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.graphic_details_title_tv)
    TextView graphic_details_title_tv;
    @BindView(R.id.graphic_details_time_tv)
    TextView graphic_details_time_tv;
    @BindView(R.id.graphic_details_content_web)
    WebView graphic_details_content_web;
    /*点个赞*/
    @BindView(R.id.item_search_material_like_ll)
    LinearLayout item_search_material_like_ll;
    @BindView(R.id.item_search_material_collection_ll)
    LinearLayout item_search_material_collection_ll;
    /*点赞*/
    @BindView(R.id.item_search_material_like_iv)
    ImageView item_search_material_like_iv;
    @BindView(R.id.item_search_material_collection_iv)
    ImageView item_search_material_collection_iv;
    /*点赞 文字*/
    @BindView(R.id.item_search_material_like_tv)
    TextView item_search_material_like_tv;
    @BindView(R.id.item_search_material_collection_tv)
    TextView item_search_material_collection_tv;
    /*转发*/
    @BindView(R.id.transmit_ll)
    LinearLayout transmit_ll;
    @BindView(R.id.transmit_tv)
    TextView transmit_tv;
    /*title back*/
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    /*点赞分享收藏 布局*/
    @BindView(R.id.item_search_material_di_ll)
    LinearLayout item_search_material_di_ll;
    /**
     * Shown by the like and collect clicks and cancelled by showMessage or by cases 1 to 4 of
     * handleMessage. It is a different dialog from the one showLoading uses.
     */
    private LoadingDailog loading; //自定义加载动画
    /**
     * Also used in the share URL and in the forwarding request.
     */
    private String id;//资料/法条id
    /**
     * A missing extra leaves this null, which also selects the material path.
     */
    private String type;//1 是法条  ，其他资料
    /**
     * Null until case 0 of handleMessage stores the loaded material. The bottom-bar clicks check
     * this and do nothing before it is set.
     */
    private MaterialBean materialBean;//资料详情


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_graphic_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        title_back_img.setVisibility(View.VISIBLE);
        //请求资料详情信息
        String user_id = "";
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // FAQ items hide the like, collect and forward bar, because those actions read
        // materialBean and the FAQ path never sets it.
        if (type != null && type.equals("1")) {
            item_search_material_di_ll.setVisibility(View.GONE);
            mPresenter.getOneFaq(Message.obtain(this, "msg"), id);
        } else {
            item_search_material_di_ll.setVisibility(View.VISIBLE);
            mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, user_id);
        }
        // Built after the request has been sent. The back key can cancel it, but a touch outside
        // cannot.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        item_search_material_like_ll.setOnClickListener(this);
        item_search_material_collection_ll.setOnClickListener(this);
        transmit_ll.setOnClickListener(this);
    }

    /*设置数据*/
    private void setData() {
        // Requires materialBean to be set. It moves the title from the toolbar into the body's own
        // title and time views, the reverse of setData(FaqBean).
        title_center_text.setVisibility(View.GONE);
        graphic_details_title_tv.setVisibility(View.VISIBLE);
        graphic_details_time_tv.setVisibility(View.VISIBLE);

        graphic_details_title_tv.setText(materialBean.getTitle());
        graphic_details_time_tv.setText(materialBean.getCreateTime());
        // Unescapes entities before the body is rendered as HTML, and order matters. "&nbsp;" must
        // be replaced before the bare "nbsp;" pattern, or it would leave "& " behind. "&amp;"
        // becomes "&". "&lt;p&gt;" becomes "<p>".
        String contents = materialBean.getContent().replaceAll("&amp;", "&").
                replaceAll("&quot;", "\"").
                replaceAll("& lt;", "<").
                replaceAll("&lt;", "<").
                replaceAll("& gt;", ">").
                replaceAll("&gt;", ">").
                replaceAll(" gt;", ">").
                replaceAll(" lt;", "<").
                replaceAll("&nbsp;", " ").
                replaceAll("nbsp;", " ");
        // Because "&amp;" is replaced first, a double-escaped body such as "&amp;lt;b&amp;gt;"
        // becomes "&lt;b&gt;" and then "<b>". None of the patterns holds a regex metacharacter, so
        // each replaceAll acts as a literal replace.
        String htmlData = getHtmlData(contents);
        // With a null base URL, relative links and image paths in the body resolve against
        // about:blank.
        graphic_details_content_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
        //点赞数，转发数，收藏数
        item_search_material_like_tv.setText(materialBean.getLikenum());
        // The counts are shown as the strings the bean holds. The like and collect cases of
        // handleMessage later rewrite both the bean and these views.
        item_search_material_collection_tv.setText(materialBean.getCollectnum());
        transmit_tv.setText(materialBean.getTranspondnum());
        //设置显示
        if (TextUtils.equals("1", materialBean.getIfCollect())) {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small);
        } else {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small_nomal);
        }
        if (TextUtils.equals("1", materialBean.getIfLike())) {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
        } else {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
        }
    }

    /*设置数据*/
    private void setData(FaqBean faqBean) {
        // Shows the FAQ title in the toolbar and hides the body title and time views.
        title_center_text.setText(faqBean.getTitle());
        title_center_text.setVisibility(View.VISIBLE);
        graphic_details_title_tv.setVisibility(View.GONE);
        graphic_details_time_tv.setVisibility(View.GONE);

        // Unescapes with the same chain as setData(), so a change to the replacement order belongs
        // in both places.
        String contents = faqBean.getContent().replaceAll("&amp;", "&").
                replaceAll("&quot;", "\"").
                replaceAll("& lt;", "<").
                replaceAll("&lt;", "<").
                replaceAll("& gt;", ">").
                replaceAll("&gt;", ">").
                replaceAll(" gt;", ">").
                replaceAll(" lt;", "<").
                replaceAll("&nbsp;", " ").
                replaceAll("nbsp;", " ");
        String htmlData = getHtmlData(contents);
        graphic_details_content_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    @Nullable
    @Override
    public GraphicDetailsPresenter obtainPresenter() {
        return new GraphicDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }


    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // Any message arriving while a like or collect request is pending also dismisses that
        // request's dialog.
        if (loading != null)
            loading.cancel();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Each what value carries its own obj type and is cast without a check: 0 a MaterialBean,
        // 5 a FaqBean, and 1 to 4 a String that is not used further. Case 6 repeats the initial
        // load.
        switch (message.what) {
            case 0:
                //资料详情信息
                materialBean = (MaterialBean) message.obj;
                setData();
                break;
            case 1:
                //添加资料收藏
                if (loading != null)
                    loading.cancel();
                String result = (String) message.obj;
                ToastUtil.TextToast(this, "收藏成功");

                materialBean.setIfCollect("1");
                // An empty count is left unchanged; otherwise it is parsed and incremented, so
                // "12" becomes "13". A non-numeric count makes Integer.valueOf throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(materialBean.getCollectnum())) {
                    int collectNum = Integer.valueOf(materialBean.getCollectnum());
                    materialBean.setCollectnum("" + (++collectNum));
                }
                item_search_material_collection_tv.setText(materialBean.getCollectnum());
                item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small);

                break;
            case 2:
                //取消材料收藏
                if (loading != null)
                    loading.cancel();
                String result2 = (String) message.obj;
                ToastUtil.TextToast(this, "取消收藏成功");
                materialBean.setIfCollect("0");
                if (!TextUtils.isEmpty(materialBean.getCollectnum())) {
                    int collectNum = Integer.valueOf(materialBean.getCollectnum());
                    --collectNum;
                    // The decrement is clamped at zero: "0" would become -1 and is written back as
                    // "0".
                    if (collectNum < 0)
                        collectNum = 0;
                    materialBean.setCollectnum("" + collectNum);
                }
                item_search_material_collection_tv.setText(materialBean.getCollectnum());
                item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small_nomal);

                break;
            case 3:
                //添加材料点赞
                if (loading != null)
                    loading.cancel();
                String result3 = (String) message.obj;
                ToastUtil.TextToast(this, "点赞成功");
                materialBean.setIfLike("1");
                // Same rule as the collect count, for example "4" becomes "5".
                if (!TextUtils.isEmpty(materialBean.getLikenum())) {
                    int collectNum = Integer.valueOf(materialBean.getLikenum());
                    materialBean.setLikenum("" + (++collectNum));
                }
                item_search_material_like_tv.setText(materialBean.getLikenum());
                item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
                break;
            case 4:
                //取消材料点赞
                if (loading != null)
                    loading.cancel();
                String result4 = (String) message.obj;
                ToastUtil.TextToast(this, "取消点赞成功");
                materialBean.setIfLike("0");
                if (!TextUtils.isEmpty(materialBean.getLikenum())) {
                    int collectNum = Integer.valueOf(materialBean.getLikenum());
                    --collectNum;
                    // Clamped like the collect count, so a like count of "0" stays "0".
                    if (collectNum < 0)
                        collectNum = 0;
                    materialBean.setLikenum("" + collectNum);
                }
                item_search_material_like_tv.setText(materialBean.getLikenum());
                item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);

                break;
            case 5:
                FaqBean faqBean = (FaqBean) message.obj;
                setData(faqBean);
                break;
            // Repeats the initData request, reading the login state again so that the material
            // request carries the current user id.
            case 6:
                //请求资料详情信息
                String user_id = "";
                if (LoginUserInfoUtil.isLogin()) {
                    user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
                }
                if (type != null && type.equals("1")) {
                    item_search_material_di_ll.setVisibility(View.GONE);
                    mPresenter.getOneFaq(Message.obtain(this, "msg"), id);
                } else {
                    item_search_material_di_ll.setVisibility(View.VISIBLE);
                    mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, user_id);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_search_material_like_ll://点赞
                // When nobody is logged in, it shows a hint and opens the login screen without
                // sending any request.
                if (LoginUserInfoUtil.isLogin()) {
                    // Before the material has loaded there is nothing to toggle, so the click is
                    // dropped without showing the dialog.
                    if (materialBean == null)
                        break;
                    if (loading != null) {
                        loading.show();
                    }
                    // Only an exact "0" sends addLike; "1", null or any other value sends
                    // removeLike. The icon and count change only when handleMessage later receives
                    // case 3 or 4.
                    if (TextUtils.equals("0", materialBean.getIfLike())) {
                        mPresenter.addLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    } else {
                        mPresenter.removeLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    }
                } else {
                    ArtUtils.makeText(this, "未登录，请登录后再试");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.item_search_material_collection_ll://收藏
                //立即登录
                if (LoginUserInfoUtil.isLogin()) {
                    if (materialBean == null)
                        break;
                    if (loading != null) {
                        loading.show();
                    }
                    // Same rule as for likes: only "0" adds a collect, and cases 1 and 2 of
                    // handleMessage apply the result.
                    if (TextUtils.equals("0", materialBean.getIfCollect())) {
                        mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    } else {
                        mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    }
                } else {
                    ArtUtils.makeText(this, "未登录，请登录后再试");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.transmit_ll://转发
                //分享
                if (materialBean == null)
                    break;
                // The share link appends the intent id to a fixed share endpoint, and the title
                // comes from the loaded material.
                ShareDialog shareDialog = new ShareDialog(this, "http://api.share.example/v1/share/shareMaterial/" + id, materialBean.getTitle(), "美益点~~");
                shareDialog.show();
                break;
            case R.id.title_back_img://title back
                finish();
                break;
        }
    }

    /**
     * 将正文片段包装为适配屏幕宽度的完整HTML页面
     *
     * @param bodyHTML html语句
     * @return 完整的HTML字符串
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport tag fits the page to the device width with zoom disabled. The style caps
        // every image at the page width and keeps its aspect ratio through auto width and height.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        // The body is inserted verbatim, so whatever markup remains after unescaping is rendered
        // by the WebView.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /*转发*/
    @Subscriber(tag = "addTransmit")
    public void addTransmit(String msg) {
        // Runs when an event tagged "addTransmit" is posted on the event bus. The string payload
        // is ignored, and the forward is recorded for this activity's id.
        mPresenter.addTransmit(Message.obtain(this, "msg"), id);
    }

    /**
     * 三方分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result on to the share SDK so it can complete a share that returned to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
