/* Stand-in for the JD address selector (chihane.jdaddressselector, a customised fork), which no registry serves: written from the app's calls. */
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * A dialog at the bottom of the screen for picking an address: province, city, county and, where
 * the county has streets, street, each tapped from a list (tabs above the list go back to a
 * level). The places come from a small list bundled in this class. A header holds 取消 (cancels
 * the dialog) and 完成 (does nothing until a listener gives it an action). Made with
 * {@code (context, true, text)}, it also shows a current-location entry with that text, which
 * reports to the {@link OnPositioningClickedListener}.
 */
public class BottomDialog extends Dialog {
    private static final int COLOR_SELECTED = Color.parseColor("#E4393C");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int LEVEL_COUNTY = 2;
    private static final int LEVEL_STREET = 3;

    private final TextView cancelView;
    private final TextView finishView;
    private final LinearLayout tabs;
    private final LinearLayout list;
    private final Place[] selected = new Place[4];
    private OnAddressSelectedListener addressSelectedListener;
    private OnPositioningClickedListener positioningClickedListener;

    public BottomDialog(Context context) {
        this(context, false, null);
    }

    public BottomDialog(Context context, boolean showPositioning, final String positionText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = text("取消", COLOR_TEXT);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        header.addView(cancelView);
        TextView title = text("所在地区", COLOR_TEXT);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        finishView = text("完成", COLOR_SELECTED);
        header.addView(finishView);
        root.addView(header);

        if (showPositioning) {
            LinearLayout positioning = new LinearLayout(context);
            positioning.setOrientation(LinearLayout.HORIZONTAL);
            positioning.addView(text("当前定位：", COLOR_TEXT));
            positioning.addView(text(positionText == null ? "" : positionText, COLOR_SELECTED));
            positioning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positioningClickedListener != null) {
                        positioningClickedListener.onPositioningClicked(positionText);
                    }
                }
            });
            root.addView(positioning);
        }

        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabs);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.addressSelectedListener = listener;
    }

    public void setOnPositioningClickedListener(OnPositioningClickedListener listener) {
        this.positioningClickedListener = listener;
    }

    /** Shows the places of a level (0 provinces, 1 cities, 2 counties, 3 streets) and the tabs up to it. */
    private void showLevel(final int level) {
        tabs.removeAllViews();
        for (int i = 0; i <= level; i++) {
            final int tabLevel = i;
            TextView tab = text(selected[i] == null ? "请选择" : selected[i].name,
                    i == level ? COLOR_SELECTED : COLOR_TEXT);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs.addView(tab);
        }
        list.removeAllViews();
        Place[] places = level == 0 ? PLACES : selected[level - 1].children;
        for (final Place place : places) {
            TextView item = text(place.name, place == selected[level] ? COLOR_SELECTED : COLOR_TEXT);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlaceClicked(level, place);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onPlaceClicked(int level, Place place) {
        selected[level] = place;
        for (int i = level + 1; i < selected.length; i++) {
            selected[i] = null;
        }
        if (level < LEVEL_COUNTY) {
            showLevel(level + 1);
            return;
        }
        notifySelected();
        showLevel(level == LEVEL_COUNTY && place.children.length > 0 ? LEVEL_STREET : level);
    }

    private void notifySelected() {
        if (addressSelectedListener == null) {
            return;
        }
        Place street = selected[LEVEL_STREET];
        addressSelectedListener.onAddressSelected(
                new Province(selected[0].id, selected[0].name),
                new City(selected[1].id, selected[1].name),
                new County(selected[2].id, selected[2].name),
                street == null ? null : new Street(street.id, street.name),
                cancelView, finishView);
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(getContext());
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(color);
        view.setText(value);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /** A place of the bundled list and the places under it. */
    private static final class Place {
        private static int nextId = 1;
        final int id = nextId++;
        final String name;
        final Place[] children;

        Place(String name, Place... children) {
            this.name = name;
            this.children = children;
        }
    }

    private static Place p(String name, Place... children) {
        return new Place(name, children);
    }

    /** The bundled places: province, city, county, street. */
    private static final Place[] PLACES = {
            p("北京市",
                    p("北京市",
                            p("东城区", p("东华门街道"), p("景山街道")),
                            p("朝阳区", p("建外街道"), p("三里屯街道")),
                            p("海淀区", p("中关村街道"), p("万寿路街道")))),
            p("上海市",
                    p("上海市",
                            p("黄浦区", p("南京东路街道")),
                            p("徐汇区", p("徐家汇街道")),
                            p("浦东新区", p("陆家嘴街道"), p("张江镇")))),
            p("广东省",
                    p("广州市",
                            p("天河区", p("石牌街道"), p("五山街道")),
                            p("越秀区", p("北京街道")),
                            p("海珠区")),
                    p("深圳市",
                            p("南山区", p("粤海街道"), p("南头街道"), p("西丽街道")),
                            p("福田区", p("华富街道")),
                            p("宝安区"))),
            p("浙江省",
                    p("杭州市",
                            p("西湖区", p("北山街道")),
                            p("上城区")),
                    p("宁波市",
                            p("海曙区"))),
    };
}
