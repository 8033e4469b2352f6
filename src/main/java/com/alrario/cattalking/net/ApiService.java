/*
 * Retrofit interface: one GET to getVerifyCode, whose reply comes as an Observable of Bean.
 */
package com.alrario.cattalking.net;

import com.alrario.cattalking.Bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface ApiService {
    @GET("getVerifyCode")
    Observable<Bean> getVerifyCode();
}
