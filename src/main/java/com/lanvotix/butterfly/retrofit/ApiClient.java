/*
 * Builds Retrofit instances for the API base address, each created on its first request and then
 * reused. Both getters get their HTTP client from requestheader, so the timeouts, the logging
 * interceptor and the optional host redirect apply to every call made through either one.
 */
package com.lanvotix.butterfly.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

  public static final String BASE_URL = "https://service.example/api/";
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

  /**
   * Both stay null until their getter first runs, and getClientPostData keeps its own instance,
   * separate from getClient's.
   */
  private static Retrofit retrofit =null;
  private static Retrofit retrofit_postdata =null;


  private static  OkHttpClient requestheader(){
    // request URLs and bodies carry credentials, so they are not written to the log
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    OkHttpClient.Builder builder=new OkHttpClient.Builder()
        .readTimeout( 500,TimeUnit.SECONDS)
        .connectTimeout(500,TimeUnit.SECONDS)
        .addInterceptor(logging);
    // -Dbutterfly.server=http://127.0.0.1:8089 sends every request, whatever its host, to that server (paths kept)
    String server = System.getProperty("butterfly.server");
    if (server != null && !server.isEmpty()) {
      // HttpUrl.get throws IllegalArgumentException for a malformed value, and a value without a
      // port gets the scheme's default port, 80 for http.
      HttpUrl to = HttpUrl.get(server);
      builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
          .url(chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build()));
    }
    OkHttpClient httpClient=builder.build();
       return    httpClient;
  }

  public static  Retrofit getClient(){
    if (retrofit==null){
      // Scalars is registered before Gson, so String bodies and results are handled as raw text
      // and other types go to Gson.
      retrofit=new Retrofit.Builder()
          .baseUrl(BASE_URL)
          .client(requestheader())
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(GsonConverterFactory.create()).build();
    }
    return retrofit;
  }
  public static  Retrofit getClientPostData(String postdata){
    if (retrofit_postdata==null){
      retrofit_postdata=new Retrofit.Builder()
          .baseUrl(BASE_URL)
          .client(requestheader())
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(GsonConverterFactory.create()).build();
    }
    return retrofit_postdata;
  }

}
