/*
 * Declares a Retrofit call that posts one multipart file part as the user's head picture and
 * returns an RxJava Observable of the UploadFile reply.
 */
package com.cysarix.backstageaanagement.api;

import com.cysarix.backstageaanagement.ui.my.model.UploadFile;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface MyApi {


    /**
     * 上传头像
     */
    @Multipart
    @POST("api/user/uploadUserHeadPic")
    rx.Observable<UploadFile> uploadUserHeadPic(@Part MultipartBody.Part file);


}
