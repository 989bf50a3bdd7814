/* Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe), which no registry serves: written from the app's calls. */
package com.yanzhenjie.recyclerview.swipe;

/** Fills the left and right menus of a row; called once for each row view, with the row's view type. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
