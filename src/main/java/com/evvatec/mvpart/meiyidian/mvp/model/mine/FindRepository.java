/*
 * Gathers the network calls behind the material feed: saving, image and video upload, category
 * listing, paged lookup, comments, likes, collecting, following and reposting. Each method asks
 * the repository manager for one of four Retrofit interfaces (FindService, UpLoadService,
 * MaterialService, UserService) and returns that interface's Observable unchanged. The manager
 * reference is the only shared state. Any sequence, such as uploading images before saving a
 * material with their results, is left to the caller.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FindService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UpLoadService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByOneBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VideoBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;

public class FindRepository implements IModel {
    private IRepositoryManager mManager;

    public FindRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }


    /**
     * 保存素材
     * @param body
     * @return
     */
    public Observable<BaseJson<Object>> addItem(RequestBody body) {
        // The body is forwarded unchanged. Upload results meant to go into it must already be
        // placed there by the caller.
        return mManager.createRetrofitService(FindService.class).addItem(body);
    }


    /**
     * 文章内容上传图片
     * @param parts
     * @return
     */
    public Observable<BaseJson<String>> ue_upload(List<MultipartBody.Part> parts) {
        // Uploads the given parts and gets back a single String, unlike multipleUpdate, which
        // returns a list.
        return mManager.createRetrofitService(UpLoadService.class).ue_upload(parts);
    }


    /**
     * 多图片上传
     * @param parts
     * @return
     */
    public Observable<BaseJson<List<String>>> multipleUpdate(List<MultipartBody.Part> parts) {
        // Returns a List of strings rather than one string. The caller reads each result from that
        // list.
        return mManager.createRetrofitService(UpLoadService.class).multipleUpdate(parts);
    }


    /**
     * 富文本类型上传图片(选题、分类使用)
     * @param parts
     * @return
     */
    public Observable<BaseJson<String>> ue_upload_type(List<MultipartBody.Part> parts) {
        // Uses a separate UpLoadService endpoint from ue_upload, though both return one String.
        return mManager.createRetrofitService(UpLoadService.class).ue_upload_type(parts);
    }

    /**
     * 视频上传
     * @param parts
     * @return
     */
    public Observable<BaseJson<VideoBean>> uploadVideo(List<MultipartBody.Part> parts) {
        // Video upload goes through UpLoadService like the image uploads, but the result is typed
        // as a VideoBean.
        return mManager.createRetrofitService(UpLoadService.class).uploadVideo(parts);
    }


    /**
     * 素材类目
     **/
    public Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory() {
        // Takes no arguments and returns the whole category list in one response.
        return mManager.createRetrofitService(MaterialService.class).getMaterialCategory();
    }


    /**
     * 根据素材类目查询素材
     * @param pageNumber
     * @param materialCategoryId
     * @param materialLabels
     * @param id
     * @param state
     * @param updateTime
     * @return
     */
    public Observable<BaseJson<PageData<FindImageListBean>>> loadByMaterial(String pageNumber,String materialCategoryId, String materialLabels, String id, String state,String updateTime) {
        // The six Strings are passed by position. Because they share one type, reordering them
        // would send values under the wrong parameter without any compile error.
        return mManager.createRetrofitService(FindService.class).loadByMaterial(pageNumber,materialCategoryId,materialLabels,id,state,updateTime);
    }

    /**
     * 取消收藏商品
     * @param body
     * @return
     */
    public Observable<BaseJson<Object>> deleteCollect(RequestBody body) {
        // Removes a collection through a body-based UserService call, unlike the id-string removal
        // that the collection repositories use.
        return mManager.createRetrofitService(UserService.class).deleteCollect(body);
    }


    /**
     * 删除素材
     *
     */
    public Observable<BaseJson<Object>> deleteItem(String id,String userId) {
        // Sends both the material id and the user id.
        return mManager.createRetrofitService(FindService.class).deleteItem(id,userId);
    }

    /**
     * 收藏素材
     *
     */
    public Observable<BaseJson<Object>> addMyCollect(RequestBody body) {
        // Body-based, like the other UserService calls in this class.
        return mManager.createRetrofitService(UserService.class).addMyCollect(body);
    }


    /**
     * 根据ID查询单个素材
     *
     */
    public Observable<BaseJson<MaterialBean>> loadByOneMaterial(String id,String userId) {
        // Returns a MaterialBean, whereas loadByOne returns the LoadByOneBean type for the same id
        // and user pair.
        return mManager.createRetrofitService(MaterialService.class).loadByOneMaterial(id,userId);
    }


    /**
     * 根据素材获取评论集合
     *
     */
    public Observable<BaseJson<PageData<CommentBean>>> loadByMaterialComment(String pageNumber,String id,String pageSize) {
        // The caller supplies the page size as well as the page number.
        return mManager.createRetrofitService(FindService.class).loadByMaterialComment(pageNumber,id,pageSize);
    }


    /**
     * 根据素材Id查询下面所有的评论集合
     *
     */
    public Observable<BaseJson<CommentBean2>> loadByOneMaterialComment(String id) {
        // Takes only the material id, with no paging, and returns a single CommentBean2 rather
        // than a PageData page.
        return mManager.createRetrofitService(FindService.class).loadByOneMaterialComment(id);
    }

    /**
     * 素材增加评论
     *
     */
    public Observable<BaseJson<Object>> materialCommentAddItem(@Body RequestBody body) {
        // The @Body annotation has no effect here because this is not a Retrofit interface method.
        // The body is forwarded unchanged.
        return mManager.createRetrofitService(FindService.class).materialCommentAddItem(body);
    }


    /**
     * 点赞
     *
     */
    public Observable<BaseJson<Object>> addLike(RequestBody body) {
        // Takes a body built by the caller. removeLike mirrors this call with its own endpoint.
        return mManager.createRetrofitService(UserService.class).addLike(body);
    }

    /**
     * 取消点赞
     *
     */
    public Observable<BaseJson<Object>> removeLike(RequestBody body) {
        // Takes a body built by the caller, like addLike.
        return mManager.createRetrofitService(UserService.class).removeLike(body);
    }


    /**
     * 获取个人主页信息
     *
     */
    public Observable<BaseJson<FindUserBean>> getUserHomePage(String currentId) {
        // Always sends the constant "1" as the second argument, so callers cannot choose that
        // parameter.
        return mManager.createRetrofitService(FindService.class).getUserHomePage(currentId,"1");
    }


    /**
     * 领取优惠券
     *
     */
    public Observable<BaseJson<Object>> receiveCoupon(RequestBody body) {
        // Goes through UserService with a body built by the caller.
        return mManager.createRetrofitService(UserService.class).receiveCoupon(body);
    }


    /**
     * 根据ID查询单个素材和店铺
     *
     */
    public Observable<BaseJson<LoadByOneBean>> loadByOne(String id,String user_id) {
        // Same argument pair as loadByOneMaterial, but it calls FindService and returns
        // LoadByOneBean.
        return mManager.createRetrofitService(FindService.class).loadByOne(id,user_id);
    }



    /**
     * 判断是否关注商家
     *
     */
    public Observable<BaseJson<Object>> isFollow(RequestBody body) {
        // Returns an untyped payload, so the caller reads the answer from the wrapper.
        return mManager.createRetrofitService(MaterialService.class).isFollow(body);
    }


    /**
     * 关注商家
     *
     */
    public Observable<BaseJson<Object>> addFollow(RequestBody body) {
        // Body-based MaterialService call, paired with deleteFollow.
        return mManager.createRetrofitService(MaterialService.class).addFollow(body);
    }


    /**
     * 取消关注
     *
     */
    public Observable<BaseJson<Object>> deleteFollow(RequestBody body) {
        // Body-based MaterialService call, paired with addFollow.
        return mManager.createRetrofitService(MaterialService.class).deleteFollow(body);
    }


    /**
     * 转载
     *
     */
    public Observable<BaseJson<Object>> addTransmit(String materialId) {
        // MyCollectionMaterialRepository.addTransmit makes the same MaterialService call with the
        // same single id.
        return mManager.createRetrofitService(MaterialService.class).addTransmit(materialId);
    }
}
