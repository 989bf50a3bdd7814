/*
 * Dialog that shows one comment with its replies and lets the user reply to it or like and unlike
 * it. It is built from a comment, a shared FindPresenter and an id that is passed through to the
 * reply request. onCreate binds the passed comment, then reloads it from the server. A reply with
 * `what` 1 replaces the comment and runs inItView again to rebind every view. Sending a reply
 * (`what` 2) and replies with `what` 4 or 5 trigger that reload, so counts, like state and replies
 * are refreshed from the server. Tapping a reply row picks the nickname that the next reply is
 * addressed to.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.common.MyClickListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.Preconditions;

public class CommentDialog extends Dialog implements IView {
    /**
     * Last reply row the user tapped. It is sent as the reply target, or an empty string when none
     * was tapped. It is not cleared after sending.
     */
    CommentBean2 currItem;
    /**
     * Created on the first non-empty reply list and reused afterwards through setNewData.
     */
    BaseQuickAdapter<CommentBean2, BaseViewHolder> adapter;
    /**
     * Comment being shown. handleMessage case 1 replaces it on each reload.
     */
    CommentBean item;
    EditText edComment;
    /**
     * Passed unchanged into the add-reply request.
     */
    String mid;
    FindPresenter mPresenter;
    Context context;

    public CommentDialog(@NonNull Context context, CommentBean item, FindPresenter mPresenter, String mid) {
        super(context, R.style.TransparentDialog);
        this.item = item;
        this.mid = mid;
        this.context = context;
        this.mPresenter = mPresenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_for_comment);
        // Centres the window at full width and wrapped height, and removes the decor padding so
        // the layout reaches the edges.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.TransparentDialogAddanmiforHome);
        setCanceledOnTouchOutside(false);
        // Back and outside touches cannot close it; only imgBack dismisses it.
        setCancelable(false);
        inItView();
        // Reload runs after the first bind, so the passed-in comment shows until the server copy
        // arrives.
        getInfo();

    }

    /**
     * Runs again after every reload, so views are looked up and listeners set anew each time. With
     * a null item only the back button gets a handler.
     */
    private void inItView() {
        ImageView imgBack = this.findViewById(R.id.imgBack);
        ImageView imgCommentAvater = this.findViewById(R.id.imgCommentAvater);
        TextView tvTitle = this.findViewById(R.id.tvTitle);
        LinearLayout layout = this.findViewById(R.id.llCommentItem);
        TextView tvCommentName = this.findViewById(R.id.tvCommentName);
        TextView tvCommentTime = this.findViewById(R.id.tvCommentTime);
        TextView tvCommentContent = this.findViewById(R.id.tvCommentContent);
        TextView tvCommentCollectNum = this.findViewById(R.id.tvCommentCollectNum);
        ImageView tvCommentCollect = this.findViewById(R.id.tvCommentCollect);
        TextView sendButton = this.findViewById(R.id.sendButton);
        RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        edComment = findViewById(R.id.edComment);
        // Focuses the input and asks for the soft keyboard on every bind.
        edComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        imm.showSoftInput(edComment, 1);
        imgBack.setOnClickListener(v -> {
            dismiss();
        });
        if (item == null) {
            return;
        }
        // These listeners read item, so they are attached only after the null check.
        addSendMsg(edComment, sendButton);
        setIsLike();
        edComment.setHint("回复：" + item.getNickName());
        tvCommentCollectNum.setText(item.getLikenum() + "");
        // ifLike 0 picks one icon and any other value picks the other. setIsLike uses the same
        // field to choose between adding and removing a like.
        if (item.getIfLike() == 0) {
            GlideUtils.loadImage(getContext(), R.mipmap.icon_sc, tvCommentCollect);
        } else {
            GlideUtils.loadImage(getContext(), R.mipmap.icon_dlxx, tvCommentCollect);
        }
        GlideUtils.loadImage(getContext(), item.getAvatar(), imgCommentAvater);
        imgCommentAvater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FindUserInfoActivity.class);
                intent.putExtra("id", item.getUserId() + "");
                getContext().startActivity(intent);
            }
        });
        tvCommentName.setText(item.getNickName());
        tvCommentTime.setText(item.getCreateTime());
        tvCommentContent.setText(item.getContent());
        // A null or empty reply list leaves the adapter untouched, so earlier rows stay visible.
        // The title count is set only when the list is non-null.
        addCommentList(recyclerView, item.getReplys());
        if (item.getReplys() != null) {
            tvTitle.setText(item.getReplys().size() + "条回复");
        }


    }

    private void addCommentList(RecyclerView recycleView, List<CommentBean2> list) {
        if (list != null && list.size() > 0) {
            if (adapter == null) {
                //设置布局管理器
                recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new BaseQuickAdapter<CommentBean2, BaseViewHolder>(R.layout.item_image_comment_sub, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommentBean2 item) {
                        addComment(helper, item);
                    }
                };
                recycleView.setAdapter(adapter);
            } else {
                adapter.setNewData(list);
            }
        }

    }

    /**
     * Binds one reply row: its avatar opens that user's profile, and tapping the row makes this
     * reply the target of the next send.
     */
    private void addComment(BaseViewHolder helper, CommentBean2 item) {
        ImageView imageAvater = helper.getView(R.id.imgCommentAvater);
        GlideUtils.loadImage(helper.itemView.getContext(), item.getAvatar(), imageAvater);
        imageAvater.setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean2>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean2 item) {
                Intent intent = new Intent(CommentDialog.this.getContext(), FindUserInfoActivity.class);
                intent.putExtra("id", item.getUserId() + "");
                CommentDialog.this.getContext().startActivity(intent);
            }
        });
        helper.setText(R.id.tvCommentName, item.getNickName());
        helper.setText(R.id.tvCommentTime, item.getCreateTime());
        // When a reply-to name exists it is prefixed with no separator. For example, name "A" and
        // content "hi" show as 回复：Ahi.
        helper.setText(R.id.tvCommentContent, (TextUtils.isEmpty(item.getReplyUserName()) ? "" : "回复：" + item.getReplyUserName()) + item.getContent());
        helper.getView(R.id.llCommentItem).setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean2>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean2 item) {
                currItem = item;
            }
        });
    }

    public void addSendMsg(EditText edComment, TextView sendButton) {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and sends nothing.
                if (TextUtils.isEmpty(edComment.getText().toString())) {
                    ToastUtil.TextToast(getContext(), "请先输入评论");
                    return;
                }
                UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
                if (item.getReplys() != null && item.getReplys().size() > 0) {
                    item.getReplys().get(0).getId();
                }
                // Posts the reply under the shown comment's id. handleMessage case 2 then clears
                // the input and reloads.
                mPresenter.materialCommentAddItem(Message.obtain(CommentDialog.this, "msg"),
                        userBean.getId(), mid, userBean.getName(), userBean.getPhone(), "",
                        item.getId(), edComment.getText().toString(), currItem == null ? "" : currItem.getNickName());

            }
        });
    }

    /**
     * Binds the like area. The click adds a like when ifLike is 0 and removes it otherwise, using
     * the logged-in user's id and the comment id.
     */
    public void setIsLike() {
        LinearLayout itemDianZan = (LinearLayout) findViewById(R.id.itemDianZan);
        itemDianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIfLike() == 0) {
                    mPresenter.addLike(Message.obtain(CommentDialog.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                } else {
                    mPresenter.removeLike(Message.obtain(CommentDialog.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                }
            }
        });
    }

    /**
     * Fetches the current server copy of the comment by its id; item must be non-null here.
     */
    private void getInfo() {
        mPresenter.loadByOneMaterialComment(Message.obtain(this, "msg"), item.getId());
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

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                // The payload wraps the comment; unwrapping it and calling inItView rebinds the
                // whole dialog with fresh data.
                CommentBean2 bean = (CommentBean2) message.obj;
                item = bean.getCommentBean();
                inItView();
                break;
            case 2:
                edComment.setText("");
                // falls through: reload the comment after sending
            case 4:
            case 5:
                getInfo();
                break;
            default:
                break;
        }
    }
}
