/*
 * A Retrofit interface that posts "datas" and "token" to one fixed path from the host root.
 * Category and lyric requests both use it and differ only in the action inside the payload.
 */
package app.net.song;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SongService {

    @FormUrlEncoded
    @POST("/GudangLagu/bv3.php")
    Call<Object> fetchSongs(
            @Field("datas") String datas,
            @Field("token") String token
    );
}
