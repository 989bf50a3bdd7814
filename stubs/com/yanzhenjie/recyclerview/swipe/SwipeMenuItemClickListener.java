/* Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe), which no registry serves: written from the app's calls. */
package com.yanzhenjie.recyclerview.swipe;

/** Told when a menu item is tapped; adapterPosition is the row whose menu it is. */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
