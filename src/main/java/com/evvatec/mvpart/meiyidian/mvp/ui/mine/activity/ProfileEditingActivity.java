/*
 * Lets the logged-in user edit their profile. setData fills the form from the stored login user,
 * the sex picker, date picker and region dialog write the chosen text into both a field and a
 * label, and the save button sends everything in one presenter call. A gallery pick is shown at
 * once, compressed and uploaded, and the String in the upload reply is kept in avatarImg, which is
 * sent on a later save. The fields sex, birthday, area and avatarImg carry choices from the
 * pickers to updateUser, and presenter replies come back through handleMessage keyed by what.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ProfileEditingPresenter;
import com.evvatec.mvpart.meiyidian.util.PicUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 个人资料
 */
public class ProfileEditingActivity extends BaseActivity<ProfileEditingPresenter> implements IView, View.OnClickListener{

    @BindView(R.id.title_center_text)
    TextView title_center_text;//头部名称

    @BindView(R.id.title_right_text)
    TextView title_right_text;//保存

    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回键

    @BindView(R.id.profile_editing_avatar_iv)
    CircleImageView profile_editing_avatar_iv;//头像

    @BindView(R.id.profile_editing_nickname_edt)
    EditText profile_editing_nickname_edt;//昵称

    @BindView(R.id.profile_editing_sex_ll)
    LinearLayout profile_editing_sex_ll;//性别

    @BindView(R.id.profile_editing_sex_tv)
    TextView profile_editing_sex_tv;

    @BindView(R.id.profile_editing_birthday_ll)
    LinearLayout profile_editing_birthday_ll;//出生日期

    @BindView(R.id.profile_editing_birthday_tv)
    TextView profile_editing_birthday_tv;

    @BindView(R.id.profile_editing_nickname_tv)
    TextView profile_editing_nickname_tv;

    @BindView(R.id.profile_editing_region_ll)
    LinearLayout profile_editing_region_ll;//所在地区

    @BindView(R.id.profile_editing_region_tv)
    TextView profile_editing_region_tv;

    @BindView(R.id.profile_editing_address_edt)
    EditText profile_editing_address_edt;//详细地址

    @BindView(R.id.profile_editing_recomment_edt)
    EditText profileEditingRecommentEdt;// 推荐人邀请码

    /**
     * Last result from the image picker, replaced on every successful pick.
     */
    private List<LocalMedia> selectList;


    private BottomDialog dialog;//所在地区的Dialog

    /**
     * Compressed image file most recently sent for upload.
     */
    private File avatar;

    private TimePickerView pvTime;

    /**
     * Read from the nickname box only inside updateUser, just before sending.
     */
    private String name;

    /**
     * Set only by the region dialog's finish button; setData writes the stored area to the label
     * but not here, so this stays null until a region is picked on this screen.
     */
    private String area;

    private String detailedAddress;

    /**
     * Holds the display text (保密, 男 or 女), not the server code; updateUser maps it back to "0",
     * "1" or "2". It is null if the stored code is none of those three.
     */
    private String sex;

    /**
     * yyyy-MM-dd text from the date picker; setData fills only the label, so this is null until a
     * date is chosen here.
     */
    private String birthday;

    /**
     * Avatar value from the upload reply (what 1), sent by the next updateUser; null if no upload
     * finished this session.
     */
    private String avatarImg;

    private OptionsPickerView sexOptions; //性别选择器

    /**
     * The order fixes the mapping from picker index to text: index 0 is 保密, 1 is 男, 2 is 女.
     */
    private ArrayList<String> sexForAddress1Items = new ArrayList<>();//性别的选项

    /**
     * Shown when an avatar upload starts and cancelled on the upload reply or on any showMessage
     * call.
     */
    private LoadingDailog loading;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_profile_editing;
    }

    /**
     * initListener runs after setData, so a stored address longer than 30 characters is loaded
     * without being cut and without the limit toast.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("个人资料");
        title_right_text.setText("保存");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
        title_right_text.setVisibility(View.VISIBLE);

        title_back_img.setVisibility(View.VISIBLE);

        dialog = new BottomDialog(this);

        initTime();

        initSex();

        setData();

        initListener();

        // Back can dismiss the loading dialog, a touch outside cannot.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }

    private void initListener() {
        title_right_text.setOnClickListener(this);
        title_back_img.setOnClickListener(this);
        profile_editing_sex_ll.setOnClickListener(this);
        profile_editing_avatar_iv.setOnClickListener(this);
        profile_editing_region_ll.setOnClickListener(this);
        profile_editing_birthday_ll.setOnClickListener(this);

        // Keeps the nickname label equal to the edit box; both branches end with the label showing
        // exactly the current text.
        profile_editing_nickname_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() != 0){
                    profile_editing_nickname_tv.setText(s.toString());
                }else {
                    profile_editing_nickname_tv.setText("");
                }
            }
        });

        // Caps the detailed address at 30 characters, including pasted text.
        profile_editing_address_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable editable = profile_editing_address_edt.getText();
                if (editable.length() > 30) {
                    // The cursor position is read before setText, because setText replaces the
                    // text and resets the selection.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 30);
                    // This setText runs the watcher again, but the text is now 30 long, so the
                    // second pass does nothing. Example: pasting to 35 characters with the cursor
                    // at 35 keeps the first 30 and moves the cursor to 30.
                    profile_editing_address_edt.setText(newStr);
                    // Fetched again because setText put a new Editable in the box.
                    editable = profile_editing_address_edt.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    ArtUtils.makeText(ProfileEditingActivity.this, "地址详情限制30字");
                }
            }
        });
    }

    /**
     * Loads the current values from the locally stored login user. Only the labels and edit boxes
     * are filled; of the picker fields, only sex is set here.
     */
    private void setData() {
        UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
        profile_editing_nickname_edt.setText(userBean.getName());
        profile_editing_nickname_tv.setText(userBean.getName());
        // Glide shows ic_user while loading and also when the stored avatar cannot be loaded.
        Glide.with(this).load(userBean.getAvatar()).apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_user)
                .error(R.mipmap.ic_user)).into(profile_editing_avatar_iv);

        // Maps the stored code to display text; any other code leaves sex null and the label as
        // the layout has it.
        switch (userBean.getSex()) {
            case "0":
                sex = "保密";
                profile_editing_sex_tv.setText("保密");
                break;
            case "1":
                sex = "男";
                profile_editing_sex_tv.setText("男");
                break;
            case "2":
                sex = "女";
                profile_editing_sex_tv.setText("女");
                break;
            default:
                break;
        }
        //可能是一个空字符串
        if (userBean.getBirthday() != null && !userBean.getBirthday().equals("")) {
            profile_editing_birthday_tv.setText(userBean.getBirthday());
        }
        // The stored area reaches only the label; the area field is not set here.
        profile_editing_region_tv.setText(userBean.getArea());
        profile_editing_address_edt.setText(userBean.getDetailedAddress());
        profileEditingRecommentEdt.setText(userBean.getReferrerInvitaCode());
    }


    /**
     * 初始化时间
     */
    private void initTime() {
        // Builds the date picker once. Its callback formats the chosen date, for example 5 March
        // 1990 as 1990-03-05, into birthday and the label.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy-MM-dd");
                birthday = sdfYear.format(date);
                profile_editing_birthday_tv.setText(birthday);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .setDividerColor(0xFFE6E6E6)
                .build();

    }

    /**
     * 初始化性别选择器
     */
    private void initSex() {
        // Appends the three options and binds them to a one-column picker. initData calls this
        // once; a second call would add the options again.
        sexForAddress1Items.add("保密");
        sexForAddress1Items.add("男");
        sexForAddress1Items.add("女");

        sexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sex = sexForAddress1Items.get(options1);
                profile_editing_sex_tv.setText(sex);
            }
        })
                .setLayoutRes(R.layout.pickerview_sex_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("选择性别");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {//确定按钮
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel index to onOptionsSelect,
                                // which sets sex and the label.
                                sexOptions.returnData();
                                sexOptions.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexOptions.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .build();

        // The null second and third lists leave a single column.
        sexOptions.setPicker(sexForAddress1Items, null, null);

    }


    @Override
    @Nullable
    public ProfileEditingPresenter obtainPresenter() {
        return new ProfileEditingPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty; the upload path shows and cancels the loading dialog itself.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Shows the text in a snackbar and also closes the loading dialog, so an error message during
     * an upload does not leave it spinning.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading != null) {
            loading.cancel();
        }
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 is the saved profile, which closes the screen. what 1 is the avatar upload reply:
        // obj must be a String, which updateUser later sends as the avatar. Other listeners are
        // told through the UpDataUser tag.
        switch (message.what) {
            case 0:
                setResult(291);
                finish();
                break;
            case 1:
                if (loading != null) {
                    loading.cancel();
                }
                avatarImg = (String) message.obj;
                EventBus.getDefault().post("UpDataUser","UpDataUser");
                break;
        }
    }

    /**
     * 处理图片选择的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    updateIcon(selectList);
                    break;
            }
        }
    }

    /**
     * 上传头像
     */
    private void updateIcon(List<LocalMedia> images) {
        for (int i = 0; i < images.size(); i++) {
            // A cropped image uses the crop output path, otherwise the original path.
            String path = images.get(i).isCut() ? images.get(i).getCutPath() : images.get(i).getPath();
            // An empty path stops here with a toast, before the preview, the upload or the loading
            // dialog.
            if ("".equals(path)) {
                Toast.makeText(ProfileEditingActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // The local image is shown before the upload starts, so the preview changes even if
            // the upload then fails.
            Glide.with(this).load(path).apply(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user)).into(profile_editing_avatar_iv);
            File file = null;
            try {
                file = PicUtil.zipImage(path);
            } catch (NullPointerException e) {
                file = PicUtil.zipImage("file://" + path);
            }
            avatar = file;
            // The reply comes back through handleMessage with what 1, which closes the loading
            // dialog and keeps the avatar value.
            mPresenter.ue_upload(Message.obtain(this, "msg"), avatar);
            if (loading != null) {
                loading.show();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            // Save sends the update; the screen returns result code 291 and closes on the reply.
            case R.id.title_right_text:
                updateUser();//修改用户信息
                break;
            case R.id.profile_editing_sex_ll:
                if (sexOptions != null) {
                    sexOptions.show();
                }
                break;
            case R.id.profile_editing_birthday_ll:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.profile_editing_region_ll:
                // The dialog is rebuilt if missing, and the listener is set again on every open.
                if (dialog == null) {
                    dialog = new BottomDialog(this);
                }
                dialog.setOnAddressSelectedListener(listener);//地区选择监听
                dialog.show();
                break;

            case R.id.profile_editing_avatar_iv://头像
                // Opens the gallery for one image, with the camera allowed and a fixed 1:1 crop;
                // the result comes back to onActivityResult with CHOOSE_REQUEST.
                PictureSelector
                        .create(ProfileEditingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .rotateEnabled(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            default:
                break;
        }
    }

    /**
     * 地区选择监听
     */
    OnAddressSelectedListener listener = new OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(final Province province, final City city, final County county, final Street street,
                                      TextView cancel, TextView finish) {
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    area = province.name + city.name + county.name ;
                    profile_editing_region_tv.setText(province.name + city.name + county.name);
                    dialog.cancel();
                }
            });
        }
    };

    /**
     * 修改用户信息
     */
    private void updateUser() {
        name = profile_editing_nickname_edt.getText().toString().trim();
        detailedAddress = profile_editing_address_edt.getText().toString().trim();
        // Any sex text other than 男 or 女, including 保密 and null, is sent as "0".
        String s = "0";
        if ("男".equals(sex)) {
            s = "1";
        } else if ("女".equals(sex)) {
            s = "2";
        }
        String recomment = profileEditingRecommentEdt.getText().toString().trim();
        // area, birthday and avatarImg go as they currently stand, which is null for any the user
        // did not set on this screen.
        mPresenter.updateUser(Message.obtain(this, "msg"), name, LoginUserInfoUtil.getLoginUserInfoBean().getId(), area, s, avatarImg, birthday, detailedAddress, recomment);
    }
}
