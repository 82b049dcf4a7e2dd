/*
 * Keeps one SearchRequests whose SearchApi is built once, from the Context of the first
 * getInstance call, and reused for every search.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import life.paxira.app.data.models.UserModel;

import retrofit2.Call;
import retrofit2.Callback;

public class SearchRequests
{
    private Context context;
    private SearchApi api;

    private static SearchRequests instance;

    public static SearchRequests getInstance(Context context)
    {
        if(instance == null)
            instance = new SearchRequests(context);

        return instance;
    }

    private SearchRequests(Context context)
    {
        this.api = RetrofitClient.getInstance(context).createService(SearchApi.class);
        this.context = context;
    }

    /**
     * Retrofit percent-encodes the query for the path, so a query containing a slash stays one
     * segment.
     */
    public void search(String q, Callback<List<UserModel>> callback)
    {
        Call<List<UserModel>> call = api.searchUsers(q);

        call.enqueue(callback);
    }
}
