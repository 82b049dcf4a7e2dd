/*
 * Declares a user search that puts the query in the URL path and returns the matching users.
 */
package unnamed;

import java.util.List;

import life.paxira.app.data.models.UserModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SearchApi
{
    @GET("https://api.cycling-app.example/dev/v6/search/{query}")
    Call<List<UserModel>> searchUsers(@Path("query") String query);
}
