/*
 * Loads any image source Glide accepts into an ImageView, with the img_head drawable shown while
 * loading and again if the load fails.
 */
package com.tencent.qcloud.uikit.business.session.view.wedgit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.uikit.R;

public class GlideUtils {
    public static void loadImage(Context context, Object pic, ImageView mImg) {

        // Glide ties the request to the given context's lifecycle.
        Glide.with(context)
                .load(pic)
                .apply(new RequestOptions()
                        .error(R.drawable.img_head)
                        .placeholder(R.drawable.img_head)  // 占位图
                )
                .into(mImg);

    }
}
