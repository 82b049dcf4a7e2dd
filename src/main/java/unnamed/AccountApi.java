/*
 * Declares the account endpoints as a Retrofit service: form-encoded registration, login and
 * Google linking, plus a body-less DELETE to unlink. Paths are relative, so they resolve against
 * the base URL of the Retrofit instance that creates the service; AccountRequests is the shown
 * caller.
 */
package unnamed;

import life.paxira.app.data.models.RegisterationResponseModel;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi
{
    /**
     * Each argument becomes one form field, and Retrofit sends the int and long values in their
     * string form, so a unit of 1 goes out as unit=1.
     */
    @FormUrlEncoded
    @POST("dev/v6/user/register")
    Call<RegisterationResponseModel> register(@Field("username") String username,
                                              @Field("email") String email,
                                              @Field("password") String password,
                                              @Field("avatar") String avatar,
                                              @Field("unit") int unit,
                                              @Field("gender") int gender,
                                              @Field("birthday") long birthday);

    /**
     * Hits the same endpoint as register, but sends google_token and leaves out avatar and unit.
     */
    @FormUrlEncoded
    @POST("dev/v6/user/register")
    Call<RegisterationResponseModel> registerWithGoogle(@Field("username") String username,
                                                        @Field("email") String email,
                                                        @Field("password") String password,
                                                        @Field("gender") int gender,
                                                        @Field("birthday") long birthday,
                                                        @Field("google_token") String gPlusIdToken);

    @FormUrlEncoded
    @POST("dev/v6/user/login")
    Call<RegisterationResponseModel> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("dev/v6/user/linkGoogle")
    Call<Boolean> linkGoogle(@Field("google_token") String token);

    /**
     * Shares the linkGoogle path; only the HTTP method tells the two apart.
     */
    @DELETE("dev/v6/user/linkGoogle")
    Call<Boolean> unlinkGoogle();
}
