package app.net.game;

import retrofit2.Call;
import retrofit2.b.c_2;
import retrofit2.b.e_2;
import retrofit2.b.m;

public interface GameService {

    /**
     * Form-encoded POST carrying the encrypted payload and a token as fields.
     */
    @e_2
    @m("/game.php")
    Call<Object> fetchGame(
            @c_2("datas") String datas,
            @c_2("token") String token
    );
}
