/*
 * Declares multipart POST endpoints under v1/upload. Each sends a caller-built list of parts, and
 * they differ only in path and in the type of BaseJson data returned.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VideoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UpLoadService {


    /**
     * Returns its data as a list of strings, whereas ue_upload and ue_upload_type each return a
     * single string.
     */
    @Multipart
    @POST("v1/upload/multipleUpdate")
    Observable<BaseJson<List<String>>> multipleUpdate(@Part List<MultipartBody.Part> file);



    @Multipart
    @POST("v1/upload/ue_upload")
    Observable<BaseJson<String>> ue_upload(
            @Part List<MultipartBody.Part> file
    );

    /**
     * Takes the same list-of-parts input and gives the same single-string result as ue_upload, but
     * posts to a separate path.
     */
    @Multipart
    @POST("v1/upload/ue_upload_type")
    Observable<BaseJson<String>> ue_upload_type(
            @Part List<MultipartBody.Part> file
    );

    /**
     * 上传视频
     * @param part
     * @return
     */
    @Multipart
    @POST("v1/upload/uploadVideo")
    Observable<BaseJson<VideoBean>> uploadVideo(
            @Part List<MultipartBody.Part> part
    );
}
