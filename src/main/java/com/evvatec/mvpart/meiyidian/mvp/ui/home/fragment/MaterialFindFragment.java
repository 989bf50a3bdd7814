/*
 * Shows a paged list of material items for one category and opens a graphic or video detail screen
 * when a row is tapped. The category comes from the arguments set in newInstance, and an empty
 * category switches the request to recommended items. Every load goes through loadByMaterial with
 * the shared page counter: the first load, pull to refresh, load more, the event bus refresh and
 * reply codes 2 to 6. handleMessage case 1 merges the returned page into mData. Subscriber methods
 * keyed by tag let other screens force a reload or set the share id.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.GraphicDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.VideoDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.MaterialFindAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class MaterialFindFragment extends BaseFragment<MaterialFindPresenter>
    implements IView {

  @BindView(R.id.fragment_search_material_srl)
  SmartRefreshLayout fragment_search_material_srl;
  @BindView(R.id.fragment_search_material_rv)
  RecyclerView fragment_search_material_rv;
  private MaterialFindAdapter searchMaterialAdapter;
  private List<MaterialBean> mData = new ArrayList<>();
  private String categoryId = "";
  /**
   * Sent as the recommend flag: "1" when no category is given and "0" otherwise, decided in
   * initData.
   */
  private String recommend = "0";
  /**
   * 1-based number of the page last requested; load more raises it before the request, and an
   * empty reply lowers it again.
   */
  private int page = 1;
  /**
   * Assigned only in initData, so every later request reuses the id seen at that moment; it stays
   * "" when no user is logged in.
   */
  private String user_id = "";
  private String share_id = "";

  /**
   * Stores categoryId in the arguments Bundle; initData reads it back with getArguments(), so the
   * fragment must be created here and not with the bare constructor.
   */
  public static MaterialFindFragment newInstance(String categoryId) {
    MaterialFindFragment fragment = new MaterialFindFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("categoryId", categoryId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search_material, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // TextUtils.isEmpty is true for null and for "", so a missing argument also selects
    // recommended items; for example newInstance("") gives recommend "1".
    categoryId = getArguments().getString("categoryId");
    if (TextUtils.isEmpty(categoryId)) {
      recommend = "1";
    } else {
      recommend = "0";
    }
    ArtUtils.configRecyclerView(fragment_search_material_rv, new LinearLayoutManager(getContext
        ()));
    searchMaterialAdapter = new MaterialFindAdapter(mData, getContext(), mPresenter);
    fragment_search_material_rv.setAdapter(searchMaterialAdapter);
    if (LoginUserInfoUtil.isLogin()) {
      user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
    }
    // The first load asks for page 1; the Message targets this fragment, and the presenter's reply
    // is handled in handleMessage.
    mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", "", categoryId, user_id, recommend);
    // Runs after the adapter is created, because initListener sets the adapter's item listener.
    initListener();
  }


  private void initListener() {
    searchMaterialAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {

      @Override
      public void onItemClick(View view, int viewType, Object data, int position) {
        // Type "0" opens the graphic detail screen and "1" opens the video detail screen, each
        // passing the row's id; any other type does nothing.
        switch (mData.get(position).getType()) {
          case "0":
            startActivity(new Intent(getContext(), GraphicDetailsActivity.class).putExtra("id", mData.get(position).getId()));
            break;
          case "1":
            startActivity(new Intent(getContext(), VideoDetailsActivity.class).putExtra("id", mData
                .get(position).getId()));
            break;
        }
      }
    });
    fragment_search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; if that page comes back empty, handleMessage lowers it, so
        // the next load more asks for the same page.
        page++;
        mPresenter.loadByMaterial(Message.obtain(MaterialFindFragment.this, "msg"), page + "",
            "", categoryId, user_id, recommend);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes handleMessage clear mData before it adds the reply.
        page = 1;
        mPresenter.loadByMaterial(Message.obtain(MaterialFindFragment.this, "msg"), page + "",
            "", categoryId, user_id, recommend);
      }
    });
  }
  /**
   * Event bus entry for the tag UpDataMaterialList: the string payload is ignored and the list
   * reloads from page 1.
   */
  @Subscriber(tag = "UpDataMaterialList")
  public void upDataList(String s) {
    page = 1;
    mPresenter.loadByMaterial(Message.obtain(MaterialFindFragment.this, "msg"), page + "",
        "", categoryId, user_id, recommend);
  }


  @Subscriber(tag = "setShareID")
  public void setShareID(String uid) {
    this.share_id = uid;
  }


  @Subscriber(tag = "addTransmit")
  public void addTransmit(String uid) {
  }

  @Override
  public void setData(@Nullable Object data) {
  }

  @Nullable
  @Override
  public MaterialFindPresenter obtainPresenter() {
    return new MaterialFindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {
    // Ends both the refresh and the load-more indicator, whichever one is running.
    fragment_search_material_srl.finishRefresh();
    fragment_search_material_srl.finishLoadMore();
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
    // After the snackbar, whichever indicator is running is stopped, so the layout leaves its
    // loading state.
    if (fragment_search_material_srl.getState() == RefreshState.Refreshing)
      fragment_search_material_srl.finishRefresh();
    if (fragment_search_material_srl.getState() == RefreshState.Loading)
      fragment_search_material_srl.finishLoadMore();
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
      case 1: {
        // The indicators are stopped first, so they end even when the page turns out empty.
        if (fragment_search_material_srl.getState() == RefreshState.Refreshing)
          fragment_search_material_srl.finishRefresh();
        if (fragment_search_material_srl.getState() == RefreshState.Loading)
          fragment_search_material_srl.finishLoadMore();
        PageData<MaterialBean> pageData = (PageData<MaterialBean>) message.obj;
        // Page 1 replaces the list; later pages are appended to it.
        if (page == 1) {
          mData.clear();
        }
        // An empty later page undoes the page++ from onLoadMore: with page 3 empty, page drops
        // back to 2 and mData keeps its rows. An empty page 1 just leaves the list cleared.
        if (pageData.getRecords() == null || pageData.getRecords().size() == 0)
          if (page != 1)
            page--;
        if (pageData.getRecords() != null)
          mData.addAll(pageData.getRecords());// 正常响应，追加数据
        searchMaterialAdapter.notifyDataSetChanged();
      }
      break;
      // Codes 2 to 6 all restart from page 1 with the same category, user id and recommend values.
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
          page = 1;
          mPresenter.loadByMaterial(Message.obtain(this, "msg"), page+"", "", categoryId
                  , user_id, recommend);
          break;
      default:
        break;
    }
  }
}
