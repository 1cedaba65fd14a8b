/*
 * Declares the Retrofit endpoints the app calls, resolved against the base address set in
 * ApiClient. Most are GET requests whose @Query arguments become query parameters; the rest POST a
 * JSON string, a JSONObject or a multipart file. Each method returns a Call that does nothing
 * until the caller executes or enqueues it. The client's scalar or Gson converter turns the
 * response into the declared type, and a ResponseBody result is left unconverted.
 */
package com.lanvotix.butterfly.retrofit;

import com.lanvotix.butterfly.database.entities.Alldata;
import com.lanvotix.butterfly.database.entities.AssignDaysForMobile;
import com.lanvotix.butterfly.database.entities.BarcodeData;
import com.lanvotix.butterfly.database.entities.GetFullRouteClientsForMobile;
import com.lanvotix.butterfly.database.entities.GetFullTripsClientsForMobile;
import com.lanvotix.butterfly.database.entities.TripNames;
import com.lanvotix.butterfly.model.AppStatus;
import com.lanvotix.butterfly.model.Bagresponse;
import com.lanvotix.butterfly.model.BlockedUser;
import com.lanvotix.butterfly.model.CheckSoSSattus;
import com.lanvotix.butterfly.model.Clients;
import com.lanvotix.butterfly.model.Districts;
import com.lanvotix.butterfly.model.Endrose;
import com.lanvotix.butterfly.model.Enrole;
import com.lanvotix.butterfly.model.Mailresponse;
import com.lanvotix.butterfly.model.MobileAppUpdate;
import com.lanvotix.butterfly.model.Password;
import com.lanvotix.butterfly.model.Reports;
import com.lanvotix.butterfly.model.RouteDetail;
import com.lanvotix.butterfly.model.Routes;
import com.lanvotix.butterfly.model.Servertime;
import com.lanvotix.butterfly.model.Setlocationmodel;
import com.lanvotix.butterfly.model.SubCenter;
import com.lanvotix.butterfly.model.Towns;
import com.lanvotix.butterfly.model.UploadExcelFileModel;
import com.lanvotix.butterfly.model.Userresponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WebService {
  /**
   * The empty path leaves the address entirely to the url argument: an absolute one is used as is,
   * and a relative one is resolved against the base address.
   */
  @GET("")
  Call<List<BlockedUser>> blockedUser(@Url String url);

  /**
   * Returns the raw ResponseBody, so the caller must read it and close it.
   */
  @GET("Mobile/GetClientStatus?")
  Call<ResponseBody> getadminstatus(
      @Query("username") String username);
@GET("MOBILE/GetCheckUser")
  Call<CheckSoSSattus> checksosstatus(
    @Query("userid") String userid);

/**
 * All four filters are sent as strings, and Retrofit leaves out any query parameter whose argument
 * is null.
 */
@GET("ReportCBWTF/GetHcfDate?")
  Call<Reports> getreportdata(
          @Query("dateFrom") String dateFrom,
          @Query("dateTo") String dateTo,
          @Query("clientId") String clientId,
          @Query("facilityCode") String facilityCode);
 @GET("Masters/GetDateTime")
  Call<Servertime> getServertime();
   /**
    * The credentials travel as query parameters of a GET, so they are part of the request URL.
    */
   @GET("mobile/login?")
  Call<Userresponse> getUserdata(
      @Query("username") String username,
      @Query("password") String password);
    /**
     * An absolute URL in the annotation replaces the base address, so a change to
     * ApiClient.BASE_URL does not reach this call, although the butterfly.server interceptor still
     * rewrites its host.
     */
    @GET("https://service.example/api/mobile/mobileAccess?")
  Call<AppStatus> getAppStatus(
          @Query("imeiNumber") String imeiNumber,
          @Query("userName") String userName);

   @GET("CBWTFMaster/GetFullTripsClientsForMobile")
  Call<List<GetFullTripsClientsForMobile>> getFullTripsClientsForMobile(
      @Query("facilityCode") String facilityCode);
   @GET("CBWTFMaster/GetFullRouteClientsForMobile")
  Call<List<GetFullRouteClientsForMobile>> getFullRouteClientsForMobile(
      @Query("facilityCode") String facilityCode);
   @GET("CBWTFMaster/GetAssignDaysForMobile")
  Call<List<AssignDaysForMobile>> getAssignDaysForMobile(
      @Query("facilityCode") String facilityCode);
   @POST("mobile/ReceiveBag")
  Call<Bagresponse> sendbags(
          @Body JSONObject mapvalues);
  /**
   * The scalars converter, which ApiClient registers ahead of Gson, writes the String body as is,
   * and the header marks it as JSON; sendbags above posts to the same path with a JSONObject
   * instead.
   */
  @Headers("Content-Type: application/json") @POST("mobile/ReceiveBag")
  Call<Bagresponse> ReceiveBag(
      @Body String mapvalues);
  /**
   * Differs from gettown only in the capitalisation of its path and in mapping the result to
   * RouteDetail.
   */
  @GET("mobile/getTownsformobile?")
  Call<List<RouteDetail>> getroutedetail(
          @Query("userid") String userid,
          @Query("district") String district);

   @GET("mobile/getclientsformobile")
  Call<List<Clients>> getclientsformobile(
      @Query("userid") String userid);
  /**
   * vType is fixed in the path, so the call takes no arguments.
   */
  @GET("Mobile/getMobileUpdateByVtype?vType=ctf")
  Call<MobileAppUpdate> getMobileAppUpdate();
   @GET("mobile/getsubcentresformobile")
  Call<List<SubCenter>> getsubcenters(
          @Query("userid") String userid);

   @GET("mobile/gettownsformobile")
  Call<List<Towns>> gettown(
      @Query("userid") String userid,
          @Query("district") String district);

   @GET("mobile/getdistrictsformobile")
  Call<List<Districts>> getdistricts(
      @Query("userid") String userid);

    @GET("mobile/getroutesformobile")
  Call<List<Routes>> getroutes(
      @Query("userid") String userid);
    @GET("mobile/GetDisttTownRouteMobile")
  Call<List<Alldata>> getAlldata(
      @Query("userid") String userid );
    /**
     * Unlike the other user endpoints, this one names its parameter userId with a capital I.
     */
    @GET("mobile/getBarcodeHistoryForMobile")
    Call<List<BarcodeData>> getBarcodeHistoryForMobile(
            @Query("userId") String userid,
            @Query("roleId") String roleId);
    @GET("mobile/GetPendingEndorsement")
  Call<List<Enrole>> getEnrole(
      @Query("clientid") String clientId,
      @Query("datefrom") String dateFrom,
      @Query("dateto") String dateTo);
@GET("CBWTFMaster/GetTripName")
  Call<List<TripNames>> getTripsName();

    /**
     * Though it is a GET, it submits a new password, again as a query parameter.
     */
    @GET("mobile/savemobilepassword")
    Call<Password> getadminchangepassword(
            @Query("userid") String userid,
            @Query("password") String password
    );

  /**
   * These JSON posts take a string built by the caller, and the scalars converter writes it
   * unchanged.
   */
  @Headers("Content-Type: application/json") @POST("mobile/hcfLocation")
  Call<Setlocationmodel> freezeloc(
      @Body String json);
    @Headers("Content-Type: application/json") @POST("Mobile/Endorse")
    Call<Endrose> sendendrose(
            @Body String endorsemodel);
    @Headers("Content-Type: application/json") @POST("Mobile/SentManifestMail")
    Call<Mailresponse> sendmail(
            @Body String mailmodel);

  /**
   * The caller supplies a complete MultipartBody.Part, including its form field name and file
   * name.
   */
  @Multipart
  @POST("Home/UploadFilesForManifest")
  Call<UploadExcelFileModel>  UpdateExcelFile(@Part MultipartBody.Part file );


}
