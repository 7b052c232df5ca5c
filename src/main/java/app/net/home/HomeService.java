package app.net.home;

import retrofit2.Call;
import retrofit2.b.c_2;
import retrofit2.b.e_2;
import retrofit2.b.m;

public interface HomeService {

    /**
     * Form-encoded POST to "./", which resolves against the base URL's own directory.
     */
    @e_2
    @m("./")
    Call<Object> fetchHome(
            @c_2("datas") String datas,
            @c_2("token") String token
    );
}
