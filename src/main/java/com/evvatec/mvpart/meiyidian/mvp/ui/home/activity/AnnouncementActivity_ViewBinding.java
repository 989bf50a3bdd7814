/*
 * Binds the title text, back arrow, refresh layout and list of an AnnouncementActivity by id, and
 * clears them on unbind. The one-argument constructor searches the activity's whole window. The
 * two-argument form accepts any root view.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementActivity_ViewBinding implements Unbinder {
    private AnnouncementActivity target;

    /**
     * Uses the window's decor view as the root, so it is valid only after the activity's content
     * view is set.
     */
    @UiThread
    public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id, or a widget of another class under it, fails at once
     * with the field named in the error.
     */
    @UiThread
    public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
        this.target = target;

        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.announcement_srl = Utils.findRequiredViewAsType(source, R.id.announcement_srl, "field 'announcement_srl'", SmartRefreshLayout.class);
        target.announcement_rv = Utils.findRequiredViewAsType(source, R.id.announcement_rv, "field 'announcement_rv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the four fields be nulled after the shared reference is cleared.
        AnnouncementActivity target = this.target;
        // Throws on a second unbind, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_center_text = null;
        target.title_back_img = null;
        target.announcement_srl = null;
        target.announcement_rv = null;
    }
}
