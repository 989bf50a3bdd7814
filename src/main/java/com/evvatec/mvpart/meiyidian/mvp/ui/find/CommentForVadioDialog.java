/*
 * Shows a full-width dialog that pages through the comments on one item, identified by mid, and
 * lets the user post comments, like them and open replies. onCreate sets up the window and views,
 * then getInfo asks the shared FindPresenter for page 1. The presenter answers through
 * handleMessage: what 1 delivers a page of comments, while 2, 4 and 5 start a fresh reload from
 * page 1. addCommentList builds its adapter once over the single list field and afterwards only
 * rebinds it. Tapping a comment row opens a CommentDialog, and tapping an avatar opens
 * FindUserInfoActivity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.common.MyClickListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.Preconditions;

public class CommentForVadioDialog extends Dialog implements IView {

    RecyclerView recyclerView;
    EditText edComment;

    /**
     * Current 1-based page. getInfo and onRefresh reset it to 1 and onLoadMore increments it.
     * handleMessage reads it to decide whether a reply replaces the list or is appended to it.
     */
    private int page = 1;
    SmartRefreshLayout my_purse_srl;

    /**
     * The one list backing the adapter. handleMessage clears and extends it in place, and
     * setNewData is handed this same instance.
     */
    private List<CommentBean> list = new ArrayList<>();

    FindPresenter mPresenter;

    /**
     * Sent with every load and post request, and passed on to each CommentDialog.
     */
    String mid;

    TextView tvTitle;

    Context context;

    /**
     * Holds at most one reply dialog at a time. showCommentDialog dismisses the old one before
     * replacing it.
     */
    CommentDialog dialog;

    InputMethodManager imm;

    public CommentForVadioDialog(@NonNull Context context, FindPresenter mPresenter,String mid) {
        super(context, R.style.TransparentDialog);

        this.mid = mid;
        this.context = context;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_for_comment_for_vadio);
        // Centred, full width and content height. Zeroing the decor view's padding removes the
        // inset the dialog background would add, so MATCH_PARENT reaches both screen edges.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.TransparentDialogAddanmiforHome);
        // Neither the back key nor an outside touch closes the dialog. In this code only imgBack's
        // dismiss does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // inItView has to run first, because getInfo attaches its listener to my_purse_srl, which
        // inItView looks up.
        inItView();
        getInfo();

    }

    private void inItView() {

        // When the keyboard opens, the window is panned rather than resized, so the comment field
        // stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(v -> dismiss());
        tvTitle = findViewById(R.id.tvTitle);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        edComment = (EditText) findViewById(R.id.edComment);

        my_purse_srl = (SmartRefreshLayout) findViewById(R.id.my_purse_srl);
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏虚拟键盘
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        TextView sendButton = findViewById(R.id.sendButton);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text only shows a toast and sends nothing. Whitespace-only text is not
                // empty, so it is posted.
                if(TextUtils.isEmpty(edComment.getText().toString())){
                    ToastUtil.TextToast(getContext(),"请先输入评论");
                }else {
                    // Assumes a logged-in user, because the user's id, name and phone are read
                    // without a check.
                    UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
                    String parentId = "";
                    if(list != null && list.size() > 0){
                        parentId = list.get(0).getId();
                    }
                    // The presenter reports success back as what 2 in handleMessage, which clears
                    // the field and reloads.
                    mPresenter.materialCommentAddItem(Message.obtain(CommentForVadioDialog.this, "msg"),
                            userBean.getId(),mid,userBean.getName(),userBean.getPhone(),"","",edComment.getText().toString(),"");
                }
            }
        });
    }

    private void getInfo() {
        // The request starts again from page 1, so a reload replaces the list. Each call also
        // installs a new listener, replacing the previous one.
        page = 1;
        // Page number and page size go out as strings. The page size is fixed at 10.
        mPresenter.loadByMaterialComment(Message.obtain(this, "msg"), page + "", mid, "10");
        //刷新 加载更多
        my_purse_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Because page is no longer 1 when the reply arrives, handleMessage appends
                // instead of clearing. For example, after pages 1 and 2 the list holds up to 20
                // comments.
                page++;
                mPresenter.loadByMaterialComment(Message.obtain(CommentForVadioDialog.this, "msg"), page + "", mid, "10");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.loadByMaterialComment(Message.obtain(CommentForVadioDialog.this, "msg"), page + "", mid, "10");
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.TextToast(getContext(), "" + message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                //获取评论
                my_purse_srl.finishRefresh();
                my_purse_srl.finishLoadMore();
                PageData<CommentBean> pageData = (PageData<CommentBean>) message.obj;
                // The list is cleared before the null check. A null first page therefore empties
                // the list and redraws it without updating the title.
                if (page == 1) {
                    list.clear();
                }
                if (pageData == null) {
                    // Runs the view setup again, which looks up the views, reattaches the send
                    // listener and hides the keyboard, before redrawing the list.
                    inItView();
                    addCommentList();
                    return;
                }
                // The records are added at the end without any duplicate check, so the order
                // follows the page order.
                list.addAll(pageData.getRecords());

                // Shows how many comments are loaded, not a server total. Two full pages give
                // "20条评论".
                tvTitle.setText(list.size()+"条评论");
                addCommentList();
                break;
            case 2:
                //添加评论成功
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                edComment.setText("");

                // Reloads from page 1 so the new comment appears. Any pages loaded beyond the
                // first are dropped until they are scrolled in again.
                getInfo();
                break;
            case 4:
                //点赞
                getInfo();
                break;
            case 5:
                //取消点赞
                getInfo();
                break;
        }
    }

    BaseQuickAdapter<CommentBean, BaseViewHolder> adapter;

    private void addCommentList() {
        // The first call creates the layout manager and the adapter over list. Later calls only
        // pass the same list back.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_image_comment, list) {
                @Override
                protected void convert(BaseViewHolder helper, CommentBean item) {
                    TextView tv_more = helper.getView(R.id.tv_more);
                    RecyclerView recycle_item = helper.getView(R.id.recycle_item);
                    addComment(helper, item);
                    helper.setText(R.id.tvCommentCollectNum, item.getLikenum() + "");
                    RoundedImageView ifLikePic = helper.getView(R.id.tvCommentCollect);
                    // ifLike 0 shows the plain icon, and any other value shows the red one. The
                    // click handler below makes the same 0 test.
                    if (item.getIfLike() == 0) {
                        GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_dzv, ifLikePic);
                    } else {
                        GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_dz_red, ifLikePic);
                    }
                    // The listener receives the holder and item of this bind. A click sends
                    // addLike when ifLike is 0 and removeLike otherwise, and the reply comes back
                    // as what 4 or 5.
                    helper.getView(R.id.itemDianZan).setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                            if (item.getIfLike() == 0) {
                                mPresenter.addLike(Message.obtain(CommentForVadioDialog.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                            } else {
                                mPresenter.removeLike(Message.obtain(CommentForVadioDialog.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                            }
                        }
                    });
                    // The "more" view is hidden on every row.
                    tv_more.setVisibility(View.GONE);
                    // Replies are shown in a nested list that gets a fresh layout manager and
                    // adapter over a copy on every bind. A row with no replies gets a null adapter
                    // so a recycled holder does not keep the previous row's replies.
                    if (item.getReplys() != null && item.getReplys().size() > 0) {
                        recycle_item.setLayoutManager(new LinearLayoutManager(getContext()));
                        List<CommentBean2> picList = new ArrayList<>();
                        picList.addAll(item.getReplys());
                        BaseQuickAdapter<CommentBean2, BaseViewHolder> adapterSub = new BaseQuickAdapter<CommentBean2, BaseViewHolder>(R.layout.item_image_comment_sub, picList) {
                            @Override
                            protected void convert(BaseViewHolder helper, CommentBean2 item) {
                                addComment(helper, item);
                            }
                        };
                        recycle_item.setAdapter(adapterSub);
                    } else {
                        recycle_item.setAdapter(null);
                    }
                }
            };

            recyclerView.setAdapter(adapter);
        } else {
            // Rebinds the adapter to the refreshed list.
            adapter.setNewData(list);
        }
    }


    /**
     * Reply rows reuse the top-level binding by unwrapping the CommentBean inside the
     * CommentBean2.
     */
    private void addComment(BaseViewHolder helper, CommentBean2 item) {
        addComment(helper, item.getCommentBean());
    }

    private void addComment(BaseViewHolder helper, CommentBean item) {
        ImageView imageAvater = helper.getView(R.id.imgCommentAvater);
        GlideUtils.loadImage(helper.itemView.getContext(), item.getAvatar(), imageAvater);

        imageAvater.setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                Intent intent = new Intent(getContext(), FindUserInfoActivity.class);
                intent.putExtra("id", item.getUserId());
                getContext().startActivity(intent);
            }
        });
        helper.setText(R.id.tvCommentName, item.getNickName());
        helper.setText(R.id.tvCommentTime, item.getCreateTime());
        // A non-empty reply user name is joined to the content with no separator. Reply user "A"
        // and content "hi" give "回复：Ahi".
        helper.setText(R.id.tvCommentContent, (TextUtils.isEmpty(item.getReplyUserName()) ? "" : ("回复：" + item.getReplyUserName())) + item.getContent());
        // Both top-level rows and reply rows open the reply dialog for their own comment.
        helper.getView(R.id.llCommentItem).setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                showCommentDialog(item);
            }
        });
    }

    private void showCommentDialog(CommentBean item) {
        // Any reply dialog still showing is closed first, so two never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialog = new CommentDialog(getContext(), item, mPresenter, mid);
        dialog.show();
    }
}
