/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method builds a Call for one
 * path, resolved against the base URL of the Retrofit instance that implements it, and nothing is
 * sent until the caller enqueues or executes that Call. Every method returns the raw ResponseBody,
 * so callers such as RetrofitCallback do the parsing. Of the 22 methods, 21 post a RequestBody
 * built by the caller, and agrVersion alone is a GET without a body.
 */
package com.norlaza.mydataapp.service

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {

    @POST("v1/api/app/ecryptKey")
    fun ecryptKey(@Body body: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/commuting")
    fun commuting(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/login")
    fun login(@Body body: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/workhistory")
    fun workhistory(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/signup")
    fun signup(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/cardata")
    fun cardata(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/licence")
    fun licence(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/myinfo")
    fun myinfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/changeMyinfo")
    fun changeMyinfo(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/carimage")
    fun uploadCarImage(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/ansimlsInfoInq")
    fun ansimlsInfoInq(@Body params: RequestBody): Call<ResponseBody>

    /**
     * The only path outside v1/api/app; because it has no leading slash, Retrofit resolves it
     * relative to the base URL's path, like the others.
     */
    @POST("api/jobStudyHist.php")
    fun jobStudyHist(@Body body: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/driver_gps")
    fun driverGps(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/agree")
    fun agree(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/searchId")
    fun findid(@Body body: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/changePassword")
    fun resetpassword(@Body body: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/checkId")
    fun checkId(@Body body: RequestBody): Call<ResponseBody>

    /**
     * A nested path under commuting, separate from the commuting endpoint above.
     */
    @POST("v1/api/app/commuting/check")
    fun commutingCheck(@Body params: RequestBody): Call<ResponseBody>

    // 이용약관 링크 및 버전 정보 조회
    @GET("v1/api/app/agrVersion")
    fun agrVersion(): Call<ResponseBody>

    @POST("v1/api/app/listNoti")
    fun listNoti(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/topViewNoti")
    fun topViewNoti(@Body params: RequestBody): Call<ResponseBody>

    @POST("v1/api/app/viewDetailNoti")
    fun viewDetailNoti(@Body params: RequestBody): Call<ResponseBody>

}
