/*
 * Screen for publishing a video post. The user picks a category from a list fetched from the
 * server and picks one video from the gallery, which is uploaded at once if it is small enough.
 * The presenter answers through handleMessage by `what` code: 0 brings the category list, 2 brings
 * the uploaded VideoBean, 1 and -1 only close the loading dialog, and 200 means the submit was
 * accepted. Submitting needs a chosen category, text, and a finished upload, because the request
 * sends the VideoBean's capture URL and file path rather than the local file.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VideoBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListener;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AddVideoActivity extends BaseActivity<FindPresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.et_category)
    TextView etCategory;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.itemFl)
    LinearLayout itemFl;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private static final int PHOTO=123;
    private static final int VIDEO=124;
    /**
     * Last video file that passed the size check in updateIcon and was handed to the upload call.
     */
    private File avatar;
    /**
     * Shown while an upload runs and dismissed by handleMessage cases 2, 1 and -1; it can be
     * cancelled with back but not by touching outside.
     */
    private LoadingDailog loading;
    /**
     * Stays null until handleMessage case 2 stores an upload result, and addItem refuses to submit
     * while it is null.
     */
    VideoBean videoBean;
    private        List<LocalMedia> selectList = new ArrayList<>();
    /**
     * list and listString are kept in the same order, so picker index i names list.get(i);
     * handleMessage case 0 rebuilds both together.
     */
    List<MaterialCategoryBean> list=new ArrayList<>();
    List<String> listString=new ArrayList<>();
    /**
     * Set only when the picker confirms a choice; addItem takes the category id from it.
     */
    MaterialCategoryBean currMaterialCategoryBean=null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("发布视频");
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true).setCancelOutside(false).create();
    }

    @Nullable
    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result code other than RESULT_OK and is ignored.
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Starts the size check and upload for the picked media; the loop below only
                    // logs.
                    updateIcon(selectList);
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "uploadVideo是否压缩:" + media.isCompressed());
                        Log.i(TAG, "uploadVideo压缩:" + media.getCompressPath());
                        Log.i(TAG, "uploadVideo原图:" + media.getPath());
                        Log.i(TAG, "uploadVideo是否裁剪:" + media.isCut());
                        Log.i(TAG, "uploadVideo裁剪:" + media.getCutPath());
                    }
                    break;
            }
        }
    }
    @OnClick({2131298509, 2131298510, 2131298507, 2131297453, 2131298637, 2131297115})
    public void onViewClicked(View view) {
        // Dispatches by view id; ids with no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.itemFl:
                selectTag();
                break;

            case R.id.iv_video:
                // Video-only gallery with single selection and the camera enabled; the pick comes
                // back to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(AddVideoActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .compress(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .withAspectRatio(1,1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .rotateEnabled(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.title_back_img:
                finish();
                break;

            case R.id.tv_submit:
                addItem();
                break;

            default:
                break;
        }
    }

    /**
     * The list is loaded lazily. With an empty list this only requests categories, and
     * handleMessage case 0 fills the list and calls back here to open the picker. If the server
     * returns nothing, the list stays empty and the next tap asks again.
     */
    public void selectTag(){
        if(list==null||list.size()==0){
            mPresenter.getMaterialCategory(Message.obtain(this,"msg"));
        }else {
            OptionsPickerBuilder typeBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes listString, which has the same order as list, so the same
                    // index gives the matching bean.
                    etCategory.setText(list.get(options1).getName());
                    etCategory.setTextColor(getResources().getColor(R.color.black));
                    currMaterialCategoryBean=list.get(options1);
                }
            }).isDialog(false)
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setSubmitText(getResources().getString(R.string.sure));
            OptionsPickerView mTypePicker = typeBuilder.build();
            mTypePicker.setPicker(listString);
            Dialog mDialog = mTypePicker.getDialog();
            if (mDialog != null) {
                // Stretches the picker container across the full width at the bottom of its
                // dialog.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                mTypePicker.getDialogContainerLayout()
                        .setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }
            mTypePicker.show();
        }
    }
    /**
     * Each media item is checked by its original path, not the compressed or cropped path logged
     * earlier. An empty path stops the loop with a toast. Single selection mode means the loop
     * normally runs once.
     */
    private void updateIcon(List<LocalMedia> images) {
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getPath();
            if ("".equals(path)) {
                Toast.makeText(AddVideoActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(path);
            Log.e(TAG, "VideoCompressfile:" + file);
            Log.e(TAG, "VideoCompressfile:" + file.length());
            Log.e(TAG, "VideoCompressfile:" + file.length() / 1024 / 1024);
            // Integer division floors the size. A 9,332,326-byte file gives 8 and is accepted,
            // while 9,437,184 bytes gives 9 and is rejected, so files just under 9 MiB still pass.
            if (file.length()/ 1024 / 1024 <= 8) {
                avatar=file;
                // The result comes back through handleMessage; case 2 carries the VideoBean.
                mPresenter.uploadVideo(Message.obtain(this,"msg"),avatar);
                if (loading!=null){
                    loading.show();
                }
            } else {
                    Toast.makeText(AddVideoActivity.this, "添加失败，视频过大，请压缩后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Checks run in a fixed order: category, then content, then video. Each failure shows a toast
     * and sends nothing.
     */
    private void addItem(){
        String category=etCategory.getText().toString();
        String content=etContent.getText().toString();
        String categoryid;
        // Both checks guard the same choice: the label text is filled only when the picker sets
        // the bean.
        if (TextUtils.isEmpty(category)||currMaterialCategoryBean==null){
            ToastUtil.TextToast(this,"请选择栏目");
        }else {
            categoryid=     currMaterialCategoryBean.getId();
            if (TextUtils.isEmpty(content)){
                ToastUtil.TextToast(this,"请输入内容");
                return;
            }
            if (videoBean==null){
                ToastUtil.TextToast(this,"请选择视频");
                return;
            }
            // The user id comes from the saved login info, and the text content is passed in two
            // argument positions.
            mPresenter.addItem(Message.obtain(this,"msg"),"", LoginUserInfoUtil.getLoginUserInfoBean().getId(),"",categoryid,"","",content,"","","","",videoBean.getVideoCaptureUrl(),"","",""
            ,content,"","1","1",videoBean.getFilePath());

        }

    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Upload finished. The loading dialog is closed first. A null payload leaves videoBean
            // null, so submit stays blocked.
            case 2:
                if (loading != null) {
                loading.dismiss();
                loading.cancel();
            }
                videoBean = (VideoBean) message.obj;
                if (videoBean == null) {
                    return;
                }
                // The thumbnail load is posted to the UI thread before ivVideo is touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty capture URL falls back to a bundled image.
                        if (TextUtils.isEmpty(videoBean.getVideoCaptureUrl())) {
                            GlideUtils.loadImage(AddVideoActivity.this, R.mipmap.ic_user,ivVideo);
                        } else {
                            GlideUtils.loadImage(AddVideoActivity.this, videoBean.getVideoCaptureUrl(),ivVideo);
                        }
                    }
                });
                break;
            // Category list arrived. An empty or missing list shows a toast and leaves the current
            // lists unchanged.
            case 0:
                List<MaterialCategoryBean> listTitles=(List<MaterialCategoryBean>)message.obj;
                if (listTitles==null||listTitles.size()<=0){
                    ToastUtil.TextToast(this,"栏目不存在");
                    return;
                }
                // Replaces the contents instead of appending, so repeated loads do not duplicate
                // entries.
                list.clear();
                list.addAll(listTitles);
                listString.clear();
                for (MaterialCategoryBean categoryBean:list){
                    listString.add(categoryBean.getName());
                }
                // Calls selectTag again now that the list is filled, so the picker opens.
                selectTag();
                break;
            // Both this case and -1 only close the loading dialog. videoBean keeps its earlier
            // value.
            case 1:
                if (loading != null) {
                loading.dismiss();
                loading.cancel();
            }
                break;
            // Submit accepted; the screen closes after the toast.
            case 200:
                ToastUtil.TextToast(this,"素材已成功提交审核");
                finish();
                break;
            case -1:
                if (loading != null) {
                loading.dismiss();
                loading.cancel();
            }
                break;
            default:
                break;
        }
    }
}
