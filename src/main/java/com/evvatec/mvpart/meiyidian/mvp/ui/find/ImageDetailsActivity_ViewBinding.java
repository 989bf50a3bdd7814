/*
 * Binds the views of an ImageDetailsActivity from a view tree onto its fields, and sends clicks
 * from seven of them to the activity's onViewClicked. Unbind undoes all of this. For each id, the
 * constructor finds the view under the source root, casts it to the declared widget type and
 * assigns it. For each clickable view, it also keeps the view in a private field so that unbind
 * can later remove its listener. unbind may run once. It drops the target, and a second call
 * throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private ImageDetailsActivity target;

    /**
     * The clickable views are held here only so that unbind can remove their click listeners. The
     * activity's own fields have already been nulled by then.
     */
    private View titleBackImgView;
    private View titleRightImView;
    private View imageAvaterView;
    private View itemCollectView;
    private View llHasYouHuiView;
    private View sendButtonView;
    private View tvGuanzhuView;

    @UiThread
    public ImageDetailsActivity_ViewBinding(ImageDetailsActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window. The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageDetailsActivity_ViewBinding(final ImageDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The plain view is found first, so the same object can be
        // cast into the field, stored for unbind and given a listener.
        View view;
        // The description string appears only in the error raised when the id is absent or the
        // view has another type.
        view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
        target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        titleBackImgView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread
        // re-enables clicks, so rapid taps on bound views give a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views share onViewClicked, so the activity has to tell them
                // apart by the passed view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step, and are not kept for unbind.
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_im, "field 'titleRightIm' and method 'onViewClicked'");
        target.titleRightIm = Utils.castView(view, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
        titleRightImView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.titleCenterImg = Utils.findRequiredViewAsType(source, R.id.title_center_img, "field 'titleCenterImg'", ImageView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.titleShoppingCartNumTv = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_num_tv, "field 'titleShoppingCartNumTv'", TextView.class);
        target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
        target.titleRight2Im = Utils.findRequiredViewAsType(source, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imageAvater, "field 'imageAvater' and method 'onViewClicked'");
        // The avatar must be a CircleImageView in the layout. Any other type makes castView fail,
        // quoting the description.
        target.imageAvater = Utils.castView(view, R.id.imageAvater, "field 'imageAvater'", CircleImageView.class);
        imageAvaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvCommentTitle, "field 'tvCommentTitle'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
        target.itemComment = Utils.findRequiredViewAsType(source, R.id.itemComment, "field 'itemComment'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.itemCollect, "field 'itemCollect' and method 'onViewClicked'");
        target.itemCollect = Utils.castView(view, R.id.itemCollect, "field 'itemCollect'", ImageView.class);
        itemCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llHasYouHui, "field 'llHasYouHui' and method 'onViewClicked'");
        target.llHasYouHui = Utils.castView(view, R.id.llHasYouHui, "field 'llHasYouHui'", LinearLayout.class);
        llHasYouHuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNotHasYouHui = Utils.findRequiredViewAsType(source, R.id.llNotHasYouHui, "field 'llNotHasYouHui'", LinearLayout.class);
        target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onViewClicked'");
        target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", TextView.class);
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.recycle_view_image = Utils.findRequiredViewAsType(source, R.id.recycle_view_image, "field 'recycle_view_image'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'onViewClicked'");
        target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
        tvGuanzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups run in order. If an earlier one throws, the fields assigned before it stay set,
        // and the later views get no listener.
        target.my_purse_srl = Utils.findRequiredViewAsType(source, R.id.my_purse_srl, "field 'my_purse_srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the guard and the nulling
        // below use the same reference.
        ImageDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity no longer references its views. Reading any of
        // them after unbind gives null.
        target.titleBackImg = null;
        target.titleCenterText = null;
        target.titleRightIm = null;
        target.recycleView = null;
        target.titleCenterImg = null;
        target.titleRightText = null;
        target.titleShoppingCartNumTv = null;
        target.titleShoppingCartPointRl = null;
        target.titleRight2Im = null;
        target.imageAvater = null;
        target.tvPublisher = null;
        target.tvCreateTime = null;
        target.tvContent = null;
        target.tvCommentTitle = null;
        target.tvCommentNum = null;
        target.itemComment = null;
        target.itemCollect = null;
        target.tvTime = null;
        target.llHasYouHui = null;
        target.llNotHasYouHui = null;
        target.edComment = null;
        target.sendButton = null;
        target.tv_price = null;
        target.tv_coupon = null;
        target.recycle_view_image = null;
        target.tv_guanzhu = null;
        target.my_purse_srl = null;

        // Removes each stored listener. The anonymous listeners hold the activity, so leaving them
        // on the views would keep it reachable.
        titleBackImgView.setOnClickListener(null);
        titleBackImgView = null;
        titleRightImView.setOnClickListener(null);
        titleRightImView = null;
        imageAvaterView.setOnClickListener(null);
        imageAvaterView = null;
        itemCollectView.setOnClickListener(null);
        itemCollectView = null;
        llHasYouHuiView.setOnClickListener(null);
        llHasYouHuiView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        tvGuanzhuView.setOnClickListener(null);
        tvGuanzhuView = null;
    }
}
