package app.net.param;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Plain GET of a full search URL built from the server's search template.
 */
public interface ParamService {

    @GET
    Call<Object> search(@Url String url);
}
