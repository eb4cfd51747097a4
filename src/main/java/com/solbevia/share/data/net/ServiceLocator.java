/*
 * Holds one Retrofit instance, and the service proxies made from it, for the whole process.
 * getInstance builds it lazily on the first call and reads the Session's base URL and timeout only
 * then, so later Session changes do not reach this client. find then returns one cached proxy per
 * interface. Every request passes through TokenInterceptor, and JSON dates are parsed and written
 * with the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.solbevia.share.data.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solbevia.sdk.Session;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services from the Session's base URL and timeout (milliseconds); every
 * request carries the user token in the "token" header.
 */
public class ServiceLocator {

    /** Only changes which error text is shown (ErrorMessageFactory). */
    public static boolean mockEnabled = false;

    private static ServiceLocator instance;

    private final Retrofit retrofit;
    /**
     * Proxies already made by find, keyed by interface class and guarded by find's lock.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator() {
        Session session = Session.getInstance();
        // The one timeout value is applied alike to connecting, reading and writing.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(session.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(session.getTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(session.getTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        retrofit = new Retrofit.Builder()
                .baseUrl(session.getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T find(Class<T> service) {
        // A repeat call for the same interface gets the proxy from the first call, so Retrofit
        // builds each proxy only once.
        T found = (T) services.get(service);
        if (found == null) {
            found = retrofit.create(service);
            services.put(service, found);
        }
        return found;
    }

    /**
     * The platform's default TLS socket factory.
     */
    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null arguments make the context use the platform's default key managers, trust
            // managers and random source.
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The token is read when the request is sent, so a new login applies to the next
            // request; header replaces any token header already set.
            Request request = chain.request().newBuilder()
                    .header("token", Session.getInstance().getUserToken())
                    .build();
            return chain.proceed(request);
        }
    }
}
