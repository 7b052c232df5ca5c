package app.net.song;

import retrofit2.Call;
import retrofit2.b.c_2;
import retrofit2.b.e_2;
import retrofit2.b.m;

public interface SongService {

    /**
     * Form-encoded POST; the path starts with a slash, so it resolves from the host root and drops
     * any base URL path.
     */
    @e_2
    @m("/GudangLagu/bv3.php")
    Call<Object> fetchSongs(
            @c_2("datas") String datas,
            @c_2("token") String token
    );
}
