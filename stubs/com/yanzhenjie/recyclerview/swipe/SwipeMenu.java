/* Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe), which no registry serves: written from the app's calls. */
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/** The items of one side (left or right) of a row's menu, in the order added. */
public class SwipeMenu {
    private final int direction;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu(int direction) {
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    int getDirection() {
        return direction;
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    boolean hasMenuItems() {
        return !items.isEmpty();
    }
}
