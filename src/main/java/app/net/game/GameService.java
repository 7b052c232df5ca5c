/*
 * A Retrofit interface that posts the form fields "datas" and "token" to a path from the host root
 * and parses the reply into a generic Object.
 */
package app.net.game;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GameService {

    @FormUrlEncoded
    @POST("/game.php")
    Call<Object> fetchGame(
            @Field("datas") String datas,
            @Field("token") String token
    );
}
