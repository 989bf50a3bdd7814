/*
 * Walks a supplier through its two-step profile: the information form, then the picture grid. One
 * test has an existing supplier edit its profile and the other a new supplier with no profile.
 * Each opens the supplier console by phone, goes from its add-info entry to the form, and checks
 * the validation toasts that block the next step before submitting the pictures. A successful
 * submit finishes both the pictures screen and the form and starts a fresh console showing the
 * saved data. In these tests the grid holds one add slot after the pictures, so item counts are
 * one above the number of pictures.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.v7.widget.RecyclerView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SupplierActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SupplierJobsTest;

import org.junit.Test;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The supplier's profile, step 1 (the form) and step 2 (the pictures). */
public class SupplierProfileJobsTest extends ShopAppTest {

    @Test
    public void supplierEditsTheProfileAndAddsACompanyPicture() throws Exception {
        SupplierActivity console = SupplierJobsTest.console("13800000007");
        // The console fills from the backend, so the test waits for the supplier's name before
        // opening the form.
        waitFor("the supplier", () -> text(console, R.id.tv_supplier_name).equals("周氏美妆供应链有限公司"));
        click(console, R.id.ll_supplier_add_info);
        SupplierInformationActivity form = follow(console, SupplierInformationActivity.class);
        // The form is only read once the introduction has loaded, which marks the profile as
        // filled in.
        waitFor("the profile", () -> text(form, R.id.franchisee_information_introduction_edt).startsWith("专注美妆个护供应"));
        assertEquals("周氏美妆供应链有限公司 北京市通州区新华大街66号 3号库房", text(form, R.id.franchisee_information_store_name_edt) + " "
                + text(form, R.id.franchisee_information_city_tv) + " " + text(form, R.id.franchisee_information_address_edt));
        // The legal person's field is shown but cannot be edited.
        assertFalse(form.findViewById(R.id.franchisee_information_user_name_edt).isFocusable());

        // A bare short number fails the phone format check, while the number with an area code and
        // dash below passes.
        type(form, R.id.franchisee_information_store_phone_edt, "81509");
        click(form, R.id.franchisee_information_next_btn);
        assertEquals("请填写正确格式公司电话", toast());
        type(form, R.id.franchisee_information_store_phone_edt, "010-81509999");
        type(form, R.id.franchisee_information_store_name_edt, "周氏美妆供应链（北京）有限公司");
        click(form, R.id.franchisee_information_next_btn);
        SupplierInformationNextActivity pictures = follow(form, SupplierInformationNextActivity.class);
        RecyclerView grid = pictures.findViewById(R.id.agency_information_next_rv);
        // 3 items: the two pictures on file plus the add slot.
        assertEquals(3, grid.getAdapter().getItemCount()); // the two on file and the add slot

        // Picking onto the add slot at index 2 adds one picture, so the grid grows to 4.
        AgentJobsTest.pick(pictures, row(grid, 2), "company.png");
        assertEquals(4, grid.getAdapter().getItemCount());
        click(pictures, R.id.agency_information_next_submit_btn);
        // Submitting finishes the pictures screen and also the form, so neither is left on the
        // back stack.
        waitFor("the submitted profile", () -> pictures.isFinishing());
        assertEquals("完善供应商信息成功，请等待审核", toast());
        assertTrue(form.isFinishing());

        // The refreshed console is started from the pictures screen and reloads, showing the new
        // name and phone.
        SupplierActivity updated = follow(pictures, SupplierActivity.class);
        waitFor("the new profile", () -> text(updated, R.id.tv_supplier_name).equals("周氏美妆供应链（北京）有限公司"));
        assertEquals("公司电话：010-81509999", text(updated, R.id.tv_supplier_tel));
        click(updated, R.id.ll_supplier_add_info);
        SupplierInformationActivity again = follow(updated, SupplierInformationActivity.class);
        waitFor("the saved profile", () -> text(again, R.id.franchisee_information_introduction_edt).startsWith("专注美妆个护供应"));
        click(again, R.id.franchisee_information_next_btn);
        RecyclerView saved = follow(again, SupplierInformationNextActivity.class).findViewById(R.id.agency_information_next_rv);
        // Reopening the saved profile shows three pictures plus the add slot, so the picture added
        // above was kept.
        assertEquals(4, saved.getAdapter().getItemCount()); // three pictures on file now
    }

    @Test
    public void aNewSupplierCompletesItsProfileWithAPlaceAndPictures() throws Exception {
        SupplierActivity console = SupplierJobsTest.console("13800000071");
        // A supplier without a profile shows the no-info view and hides the info block.
        waitFor("the empty profile", () -> console.findViewById(R.id.tv_supplier_no_info).isShown());
        assertFalse(console.findViewById(R.id.ll_supplier_is_info).isShown());
        click(console, R.id.ll_supplier_add_info);
        SupplierInformationActivity form = follow(console, SupplierInformationActivity.class);
        // The referral code and the legal person come prefilled and, as checked next, neither
        // field can be edited.
        waitFor("the referrer's code and the legal person on file", () -> text(form, R.id.franchisee_information_invitation_code_edt)
                .equals("MYD091") && text(form, R.id.franchisee_information_user_name_edt).equals("郑一"));
        assertFalse(form.findViewById(R.id.franchisee_information_invitation_code_edt).isFocusable()
                || form.findViewById(R.id.franchisee_information_user_name_edt).isFocusable());
        // the (empty) introduction is read on a worker thread that hands it to the form when done
        waitFor("the introduction", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> java.util.Arrays.toString(t.getStackTrace()).contains(SupplierInformationActivity.class.getName())));
        // Typing waits for the worker thread to end, so the form no longer changes under the text
        // entered from here on.
        type(form, R.id.franchisee_information_store_name_edt, "郑氏食品供应有限公司");
        type(form, R.id.franchisee_information_store_phone_edt, "010-69200071");
        // Name and phone alone are not enough: with no place chosen, the next step is refused with
        // the choose-address toast.
        click(form, R.id.franchisee_information_next_btn);
        assertEquals("请选择地址", toast());
        AgentJobsTest.pickPlace(form, R.id.franchisee_information_city_ll);
        type(form, R.id.franchisee_information_address_edt, "兴华大街2号");
        type(form, R.id.franchisee_information_introduction_edt, "健康食品供应");
        click(form, R.id.franchisee_information_next_btn);

        SupplierInformationNextActivity pictures = follow(form, SupplierInformationNextActivity.class);
        RecyclerView grid = pictures.findViewById(R.id.agency_information_next_rv);
        // With no company picture chosen, submitting is refused with the choose-pictures toast.
        click(pictures, R.id.agency_information_next_submit_btn);
        assertEquals("请选择公司图片", toast());
        // In an empty grid the only item is the add slot at index 0. Two pictures plus the slot
        // make 3.
        AgentJobsTest.pick(pictures, row(grid, 0), "food1.png", "food2.png");
        assertEquals(3, grid.getAdapter().getItemCount());
        AgentJobsTest.pickPapers(pictures);
        click(pictures, R.id.agency_information_next_submit_btn);
        waitFor("the completed profile", pictures::isFinishing);
        assertEquals("完善供应商信息成功，请等待审核", toast());
        SupplierActivity completed = follow(pictures, SupplierActivity.class);
        waitFor("the new supplier", () -> text(completed, R.id.tv_supplier_name).equals("郑氏食品供应有限公司"));
        // Only the start of the address is checked, since the place part comes from what pickPlace
        // chose.
        assertTrue(text(completed, R.id.tv_supplier_address).startsWith("地址:北京市"));
    }
}
