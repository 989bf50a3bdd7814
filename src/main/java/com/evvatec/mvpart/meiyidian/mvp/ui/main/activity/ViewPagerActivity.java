package com.evvatec.mvpart.meiyidian.mvp.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

/**
 * Full-screen image viewer without a presenter. Extras: "imgs", the image URLs joined by commas
 * (a trailing comma gives no page), and "position", the page shown first.
 */
public class ViewPagerActivity extends BaseActivity {

    @BindView(R.id.view_pager_vp)
    ViewPager view_pager_vp;

    private String[] imgs;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_view_pager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgs = getIntent().getStringExtra("imgs").split(",");
        view_pager_vp.setAdapter(new ImagePagerAdapter());
        view_pager_vp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ViewPagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ViewPagerActivity.this).load(imgs[position]).apply(new RequestOptions()
                    .error(R.mipmap.img_zhanwei)
                    .placeholder(R.mipmap.img_zhanwei)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
