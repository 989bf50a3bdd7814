/*
 * Robolectric tests of the shopping cart: the goods list in MainActivity's cart tab, the
 * service-package page of ShoppingCartActivity, adding from the product and service detail pages,
 * and the stock limit. Each test logs in first, because the cart shown belongs to the logged-in
 * phone. cartTab finds the tab's view inside MainActivity. productPage and chooseAndConfirm are
 * public so other tests can open a recommended item's detail page and confirm its spec popup the
 * same way. Expected totals and counts follow from the seeded lines described in the class
 * comment.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.RecommendedProductActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.ShoppingCartFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.activity.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart: the goods page of MainActivity's cart tab and the service packages page of
 * ShoppingCartActivity, against the seeded cart of user 13800000001 (goods 101 x2 at 59.00, 401 x1
 * at 29.90; services 501, 701).
 */
public class CartJobsTest extends ShopAppTest {

    /**
     * Returns the view of the first ShoppingCartFragment found; it throws an AssertionError if the
     * fragment has not been added, so call it only after the cart tab has been clicked.
     */
    private static View cartTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart tab");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void cartTabChangesQuantitiesSelectsDeletesAndChecksOutTheChosenLines() throws Exception {
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_shopping_cart_tv);
        View tab = cartTab(main);
        RecyclerView goods = tab.findViewById(R.id.shopping_cart_child_rv);
        // The seeded cart has two goods lines: 101 and 401.
        waitFor("the goods in the cart", () -> goods.getAdapter().getItemCount() == 2);

        row(goods, 0).findViewById(R.id.item_shopping_cart_child_add_iv).performClick();
        // The first line goes from 2 to 3.
        waitFor("the new quantity", () -> text(row(goods, 0), R.id.item_shopping_cart_child_num_tv).equals("3"));
        // At quantity 1, reduce leaves the line at 1, so there is nothing to wait for.
        row(goods, 1).findViewById(R.id.item_shopping_cart_child_reduce_iv).performClick(); // 1 stays 1

        tab.findViewById(R.id.shopping_cart_child_buy_rl).performClick();
        // Buying with no line selected is refused with this toast.
        assertEquals("请选择商品", toast());
        row(goods, 0).performClick();
        // Only the first line is selected: 3 × 59.00 = 177.00.
        assertEquals("177.00", text(tab, R.id.shopping_cart_child_total_price_tv));
        tab.findViewById(R.id.shopping_cart_child_select_all_check).performClick();
        // Select-all adds the second line: 177.00 + 1 × 29.90 = 206.90.
        assertEquals("206.90", text(tab, R.id.shopping_cart_child_total_price_tv));
        row(goods, 0).performClick(); // only 有机红枣 stays chosen
        // Clicking the first line again deselects it, leaving 29.90.
        assertEquals("29.90", text(tab, R.id.shopping_cart_child_total_price_tv));

        // Edit mode shows the delete bar; deleting removes the selected second line.
        tab.findViewById(R.id.title_right_text).performClick(); // 编辑
        assertEquals(View.VISIBLE, tab.findViewById(R.id.shopping_cart_child_del_ll).getVisibility());
        tab.findViewById(R.id.shopping_cart_child_del_rl).performClick();
        waitFor("the cart after the delete", () -> goods.getAdapter().getItemCount() == 1);
        // shows joins a row's texts with " | ": name, price, quantity, spec.
        assertTrue(shows(row(goods, 0)).startsWith("玻尿酸补水面膜 | 59.00 | 3 | 5片装"));

        tab.findViewById(R.id.title_right_text).performClick(); // 完成
        // After leaving edit mode, only the mask line is selected for checkout.
        row(goods, 0).performClick();
        tab.findViewById(R.id.shopping_cart_child_buy_rl).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Checkout from the cart tab sends "from" = "main" and "productType" = "0" for goods.
        assertEquals("main", next.getStringExtra("from"));
        assertEquals("0", next.getStringExtra("productType"));
        // The selected lines go as a Serializable list; the cast is unchecked.
        List<ShoppingCartBean> lines = (List<ShoppingCartBean>) next.getSerializableExtra("shoppingCarts");
        assertEquals(1, lines.size());
        // The line keeps the quantity of 3 set earlier.
        assertEquals("3", lines.get(0).getNumber());
    }

    @Test
    public void servicePackagesPageDeletesAndReloadsItsOwnLines() throws Exception {
        loginAs("13800000001");
        // The "page" extra "1" opens the service-package page; "0" opens goods.
        ShoppingCartActivity cart = open(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class).putExtra("page", "1"));
        RecyclerView services = cart.findViewById(R.id.shopping_cart_service_rv);
        waitFor("the service packages", () -> services.getAdapter().getItemCount() == 2);
        assertTrue(shows(row(services, 1)).contains("中式推拿"));

        // Select the second package, enter edit mode, then delete it.
        row(services, 1).performClick();
        click(cart, R.id.title_right_text);
        click(cart, R.id.shopping_cart_service_del_rl);
        waitFor("the service packages after the delete", () -> services.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(services, 0)).contains("深层清洁面部护理"));

        // The next title tap leaves edit mode, so the buy button takes the remaining package to
        // checkout.
        row(services, 0).performClick();
        click(cart, R.id.title_right_text);
        click(cart, R.id.shopping_cart_service_buy_rl);
        Intent next = shadowOf(cart).getNextStartedActivity();
        // This page sends "from" = "cart" and "productType" = "1" for services.
        assertEquals("cart", next.getStringExtra("from"));
        assertEquals("1", next.getStringExtra("productType"));
    }

    /** Opens the detail page of the recommended product in this row, as its list opens it. */
    public static <T extends Activity> T productPage(int position, Class<T> screen) throws Exception {
        RecommendedProductActivity list = open(RecommendedProductActivity.class);
        // The wait for four rows makes sure the clicked position exists.
        waitFor("the recommended goods", () -> items(list, R.id.recommended_product_rv) == 4);
        row(list.findViewById(R.id.recommended_product_rv), position).performClick();
        return follow(list, screen);
    }

    /** Opens the spec popup with the button, waits for its SKU and confirms. */
    public static void chooseAndConfirm(Activity page, int button) throws Exception {
        click(page, button);
        // The spec popup is the latest popup window the application shadow has seen.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming is done only once the page's private skuBean field, read by reflection, is
        // set.
        waitFor("the SKU", () -> ReflectionHelpers.getField(page, "skuBean") != null);
        popup.findViewById(R.id.product_specifications_ok_tv).performClick();
    }

    /** Adding on the product and service pages raises the cart count and fills the cart's pages. */
    @Test
    public void addFromTheProductAndServicePages() throws Exception {
        loginAs("13800000001");
        ProductDetailsActivity cleanser = productPage(1, ProductDetailsActivity.class); // 氨基酸洁面乳
        chooseAndConfirm(cleanser, R.id.product_details_add_shoppingcart_rl);
        waitFor("the product added", () -> "添加成功".equals(toast()));
        // The badge on the detail page counts the product's quantity in the cart.
        assertEquals("1", text(cleanser.getWindow().getDecorView(), R.id.product_details_shopping_cart_num_tv));
        chooseAndConfirm(cleanser, R.id.product_details_add_shoppingcart_rl);
        // A second add of the same product and spec raises this count to 2.
        waitFor("the cart count", () -> "2".equals(text(cleanser.getWindow().getDecorView(), R.id.product_details_shopping_cart_num_tv)));
        click(cleanser, R.id.product_details_shopping_cart_tv);
        ShoppingCartActivity cart = follow(cleanser, ShoppingCartActivity.class);
        RecyclerView goods = cart.findViewById(R.id.shopping_cart_child_rv);
        // The cart goes from two lines to three, and the new line has quantity 2 rather than two
        // lines of 1.
        waitFor("the goods in the cart", () -> goods.getAdapter().getItemCount() == 3);
        assertTrue(shows(row(goods, 2)).startsWith("氨基酸洁面乳 | 79.00 | 2 | 100ml"));

        // The massage is already a line in the cart, so adding it raises that line to 2 and the
        // page still holds two packages.
        ServiceDetailsActivity massage = productPage(3, ServiceDetailsActivity.class); // 中式推拿 60分钟, in the cart already
        chooseAndConfirm(massage, R.id.service_details_add_shoppingcart_rl);
        waitFor("the service added", () -> "添加成功".equals(toast()));
        click(massage, R.id.service_details_shopping_cart_tv);
        ShoppingCartActivity services = follow(massage, ShoppingCartActivity.class);
        RecyclerView packages = services.findViewById(R.id.shopping_cart_service_rv);
        waitFor("the service packages", () -> packages.getAdapter().getItemCount() == 2);
        assertTrue(shows(row(packages, 1)).startsWith("中式推拿 | 168.00 | 2 | 60分钟"));
    }

    /** 13800000002 (VIP prices) holds all 50 in stock of 玻尿酸补水面膜 10片装; one more is refused. */
    @Test
    public void quantityBeyondTheStockIsRefused() throws Exception {
        loginAs("13800000002");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class).putExtra("page", "0"));
        RecyclerView goods = cart.findViewById(R.id.shopping_cart_child_rv);
        waitFor("the cart", () -> goods.getAdapter().getItemCount() == 1);
        // This user already holds the whole stock of 50.
        assertTrue(shows(row(goods, 0)).startsWith("玻尿酸补水面膜 | 85.00 | 50 | 10片装"));
        row(goods, 0).findViewById(R.id.item_shopping_cart_child_add_iv).performClick();
        // No message or change is shown, so there is nothing to wait for; the short sleep gives a
        // wrong change time to appear as 51.
        Thread.sleep(500); // the row's holder shows no message; an accepted change would show 51
        // Returning reloads the cart from the shop, so the check below sees the stored quantity,
        // still 50.
        returnTo(cart);
        waitFor("the cart reloaded", () -> goods.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(goods, 0)).startsWith("玻尿酸补水面膜 | 85.00 | 50 |"));
    }
}
