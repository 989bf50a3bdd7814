/* Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe), which no registry serves: written from the app's calls. */
package com.yanzhenjie.recyclerview.swipe;

/** The tapped menu item: which side, which item of that side, and a way to close the menu. */
public class SwipeMenuBridge {
    private final SwipeMenuRecyclerView recyclerView;
    private final int direction;
    private final int position;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int direction, int position) {
        this.recyclerView = recyclerView;
        this.direction = direction;
        this.position = position;
    }

    public void closeMenu() {
        recyclerView.smoothCloseMenu();
    }

    /** {@link SwipeMenuRecyclerView#LEFT_DIRECTION} or {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}. */
    public int getDirection() {
        return direction;
    }

    /** Index of the tapped item within its menu. */
    public int getPosition() {
        return position;
    }
}
