/*
 * Builds the Retrofit entry points for one server whose address comes from the employment.server
 * system property, with a fixed fallback. One interceptor-free OkHttpClient backs two shared
 * Retrofit instances, one parsing JSON with Gson and one returning plain strings. The plain
 * getters create API proxies from these once and then reuse them. The WithHead getters instead
 * build a new client and Retrofit on each call through genericClient, so every request they make
 * carries, as a cookie, the session id stored at the time of that call.
 */
package com.fentebex.employment.network;

import android.content.Context;
import android.util.Log;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.network.api.company.CompanyApi;
import com.fentebex.employment.network.api.student.NetworkApi;
import com.fentebex.employment.utils.CacheUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Network {

    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    private static Converter.Factory strConverterFactory = ScalarsConverterFactory.create();
    /**
     * The trailing slash is needed because Retrofit rejects a base URL that does not end in one;
     * strURL holds the same address without it.
     */
    public static final String Request_Url = System.getProperty("employment.server", "https://www.employment-portal.example") + "/";
    public static Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(Request_Url).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(rxJavaCallAdapterFactory).build();
    public static Retrofit retrofitStr = new Retrofit.Builder().client(okHttpClient).baseUrl(Request_Url).addConverterFactory(strConverterFactory).addCallAdapterFactory(rxJavaCallAdapterFactory).build();
    public static final String strURL = System.getProperty("employment.server", "https://www.employment-portal.example");
   /**
    * The cookie value is read once, when the client is built; with no stored sessionId it becomes
    * the bare "JSESSIONID=" and is still sent.
    */
   public static OkHttpClient genericClient(Context context){
       //这里引用缓存的方法获取cookie,返回genericClient对象

       final String cookieTemp = "JSESSIONID=" + CacheUtils.getString(context, "sessionId", "");
       // Logs only whether an id was stored: the prefix is 11 characters, so a stored id "abc"
       // gives length 14 and true, while an empty one gives 11 and false.
       Log.i("哈哈哈","sessionId set:" + (cookieTemp.length() > "JSESSIONID=".length()));

       OkHttpClient httpClient = new OkHttpClient.Builder()
               .addInterceptor(new Interceptor() {
                   @Override
                   public Response intercept(Chain chain) throws IOException {
                       // 每个请求都带上缓存的sessionId作为Cookie
                       Request newRequest = chain.request().newBuilder()
                               .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                               .addHeader("Accept-Encoding", "identity")
                               .addHeader("Connection", "keep-alive")
                               .addHeader("Accept", "*/*")
                               .addHeader("Cookie", cookieTemp)
                               .build();

                       return chain.proceed(newRequest);
                   }
               }).build();

       return httpClient;
   }

    /**
     * Created on the first call and cached in networkApi; later calls return the same proxy.
     */
    public static NetworkApi getNetworkApi() {
        if (networkApi == null) {
            networkApi = retrofit.create(NetworkApi.class);
        }
        return networkApi;
    }

    private static NetworkApi networkApi;

    /**
     * Builds a fresh client each time rather than caching, so a session id saved after login is
     * picked up by the next call.
     */
    public static NetworkApi getNetworkWithHeadApi(){

       //这个封装好的okHttpClient代入Retrofit

        networkWithHeadApi = new Retrofit.Builder().client(genericClient(BaseApplication.getApplication().getApplicationContext()))
                .baseUrl(Request_Url).addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory).build()
                .create(NetworkApi.class);

        return networkWithHeadApi;

    }

    private static NetworkApi networkWithHeadApi;

    public static NetworkApi getStrNetworkApi() {
        if (strNetworkApi == null) {
            strNetworkApi = retrofitStr.create(NetworkApi.class);
        }
        return strNetworkApi;
    }

    private static NetworkApi strNetworkApi;

    public static CompanyApi getCompanyApi() {
        if (companyApi == null) {
            companyApi = retrofit.create(CompanyApi.class);
        }
        return companyApi;
    }

    private static CompanyApi companyApi;

    public static CompanyApi getCompanyWithHeadApi(){

        //这个封装好的okHttpClient代入Retrofit

        companyWithHeadApi = new Retrofit.Builder().client(genericClient(BaseApplication.getApplication().getApplicationContext()))
                .baseUrl(Request_Url).addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory).build()
                .create(CompanyApi.class);

        return companyWithHeadApi;

    }

    private static CompanyApi companyWithHeadApi;

}
