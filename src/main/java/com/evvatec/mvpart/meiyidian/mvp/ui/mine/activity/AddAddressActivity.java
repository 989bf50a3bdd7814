package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.AddAddressPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Adds a shipping address, or edits the one whose "id" it is started with (AddressListActivity).
 * The region and the coordinates come from MapActivity (request 342, result 1112).
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.add_address_consignee_edt)
    EditText add_address_consignee_edt;
    @BindView(R.id.add_address_phone_edt)
    EditText add_address_phone_edt;
    @BindView(R.id.add_address_city_tv)
    TextView add_address_city_tv;
    @BindView(R.id.add_address_site_edt)
    EditText add_address_site_edt;
    @BindView(R.id.add_address_default_check)
    CheckBox add_address_default_check;
    @BindView(R.id.add_address_save_tv)
    TextView add_address_save_tv;
    /**
     * null when adding.
     */
    private String id;
    private String longitude = "";
    private String latitude = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        title_back_img.setVisibility(View.VISIBLE);
        if (id == null) {
            title_center_text.setText("新增收货地址");
        } else {
            title_center_text.setText("编辑收货地址");
            mPresenter.getByShippingAddress(Message.obtain(this, "msg"), id);
        }
        title_back_img.setOnClickListener(this);
        add_address_city_tv.setOnClickListener(this);
        add_address_save_tv.setOnClickListener(this);
    }

    @Nullable
    @Override
    public AddAddressPresenter obtainPresenter() {
        return new AddAddressPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://添加
            case 1://修改
                ArtUtils.makeText(this, "保存成功");
                finish();
                break;
            case 3://地址详情
                AddressBean addressBean = (AddressBean) message.obj;
                add_address_consignee_edt.setText(addressBean.getConsignee());
                add_address_phone_edt.setText(addressBean.getPhone());
                add_address_city_tv.setText(addressBean.getCity());
                add_address_site_edt.setText(addressBean.getSite());
                add_address_default_check.setChecked("0".equals(addressBean.getStatus()));
                longitude = addressBean.getLongitude();
                latitude = addressBean.getLatitude();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.add_address_city_tv:
                startActivityForResult(new Intent(this, MapActivity.class), 342);
                break;
            case R.id.add_address_save_tv:
                save();
                break;
        }
    }

    private void save() {
        String consignee = add_address_consignee_edt.getText().toString().trim();
        String phone = add_address_phone_edt.getText().toString().trim();
        String city = add_address_city_tv.getText().toString().trim();
        String site = add_address_site_edt.getText().toString().trim();
        if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(city) || TextUtils.isEmpty(site)) {
            ArtUtils.makeText(this, "请完善收货信息");
            return;
        }
        // "0" marks the default address.
        String status = add_address_default_check.isChecked() ? "0" : "1";
        String userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        if (id == null) {
            mPresenter.addAddress(Message.obtain(this, "msg"), site, userId, consignee, longitude, latitude, phone, city, status, "");
        } else {
            mPresenter.updateAddress2(Message.obtain(this, "msg"), id, site, userId, consignee, longitude, latitude, phone, city, status, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 342 && resultCode == 1112 && data != null) {
            add_address_city_tv.setText(data.getStringExtra("city"));
            add_address_site_edt.setText(data.getStringExtra("address"));
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
        }
    }
}
