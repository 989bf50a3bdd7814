/*
 * Walks through the address book from the Mine tab: listing, an add that is first refused and then
 * accepted, changing the default, editing and deleting, each checked by the rows' shown text.
 * pickPlaceAndSave answers the MapActivity start with result code 1112 carrying a city, address
 * and coordinates, then saves. After each child screen finishes, returnTo brings the list back,
 * and the waits let it reload before rows are read.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shipping addresses, from the Mine tab: list, add, edit, delete, set the default. The
 * map stand-in lists no places, so the place the user would pick there comes back as MapActivity
 * returns it (result 1112).
 */
public class AddressJobsTest extends ShopAppTest {

    private static boolean isDefault(RecyclerView list, int position) {
        // Reads the default checkbox of that row. The test checks after each change that only one
        // row holds the default.
        return ((CheckBox) row(list, position).findViewById(R.id.item_address_default_check)).isChecked();
    }

    /** Picks the place on MapActivity as it answers, then saves. */
    private static void pickPlaceAndSave(AddAddressActivity edit, String city, String site) {
        click(edit, R.id.add_address_city_tv);
        // The city field must start MapActivity. Its intent is taken here so that the result can
        // be routed back to the request that started it.
        Intent map = shadowOf(edit).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // receiveResult finds the request code the map was started with and calls the activity's
        // onActivityResult with result code 1112 and this place.
        shadowOf(edit).receiveResult(map, 1112, new Intent().putExtra("city", city).putExtra("address", site)
                .putExtra("latitude", "39.9139").putExtra("longitude", "116.4103"));
        click(edit, R.id.add_address_save_tv);
    }

    @Test
    public void listAddEditDeleteAndSetTheDefault() throws Exception {
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        click(main, R.id.mine_address_ll);
        AddressListActivity list = follow(main, AddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.address_list_rv);
        // This user starts with two addresses, and the first is the default.
        waitFor("the addresses", () -> items(list, R.id.address_list_rv) == 2);
        assertTrue(shows(row(rows, 0)).startsWith("小美 | 13800000001 | 北京市-北京市-东城区东长安街1号 | 删除 | 编辑"));
        assertTrue(isDefault(rows, 0));

        click(list, R.id.address_list_add_tv);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        type(add, R.id.add_address_consignee_edt, "王先生");
        // Saving with only the consignee filled is refused with a toast, and the screen stays open
        // so the same form can be completed below.
        click(add, R.id.add_address_save_tv);
        assertEquals("请完善收货信息", toast());
        type(add, R.id.add_address_phone_edt, "13900000009");
        ((CheckBox) add.findViewById(R.id.add_address_default_check)).setChecked(true);
        // The new address is marked as default before saving, so afterwards the first row must
        // lose its default.
        pickPlaceAndSave(add, "北京市-北京市-东城区", "王府井大街1号");
        waitFor("the new address saved", add::isFinishing);
        assertEquals("保存成功", toast());
        returnTo(list);
        waitFor("three addresses", () -> items(list, R.id.address_list_rv) == 3);
        assertTrue(shows(row(rows, 2)).startsWith("王先生 | 13900000009 | 北京市-北京市-东城区王府井大街1号"));
        assertTrue(isDefault(rows, 2));
        assertTrue(!isDefault(rows, 0));

        // Tapping the first row's checkbox makes it the default again and must clear the default
        // on the third row.
        row(rows, 0).findViewById(R.id.item_address_default_check).performClick();
        waitFor("the first address the default again", () -> isDefault(rows, 0) && !isDefault(rows, 2));

        row(rows, 1).findViewById(R.id.item_address_edit_tv).performClick();
        AddAddressActivity edit = follow(list, AddAddressActivity.class);
        waitFor("the address to edit", () -> shows(edit).contains("中关村大街27号"));
        // Only the consignee changes; the phone and place keep the loaded values, as the row text
        // checked below confirms.
        type(edit, R.id.add_address_consignee_edt, "小美同事");
        click(edit, R.id.add_address_save_tv);
        waitFor("the address saved", edit::isFinishing);
        returnTo(list);
        waitFor("the edited address", () -> shows(row(rows, 1)).startsWith("小美同事 | 13800000001 | 北京市-北京市-海淀区中关村大街27号"));

        // Deletes the address added above, which leaves the two original rows.
        row(rows, 2).findViewById(R.id.item_address_delete_tv).performClick();
        waitFor("two addresses", () -> items(list, R.id.address_list_rv) == 2);
        assertTrue(shows(list).indexOf("王先生") < 0);
    }
}
