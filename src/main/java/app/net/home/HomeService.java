/*
 * A Retrofit interface that posts the "datas" and "token" form fields to the base URL itself,
 * since "./" resolves to it.
 */
package app.net.home;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {

    @FormUrlEncoded
    @POST("./")
    Call<Object> fetchHome(
            @Field("datas") String datas,
            @Field("token") String token
    );
}
