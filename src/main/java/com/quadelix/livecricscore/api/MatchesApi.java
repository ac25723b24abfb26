/*
 * Retrofit turns each method into a GET against the client's base URL, with the path given in
 * @GET. The two header arguments and the int query values are attached to each request. The JSON
 * body is decoded into the named model type by the Gson converter that ApiHelper installs. A Call
 * does nothing until it is executed or enqueued, and with ApiHelper's client its callbacks run on
 * the main looper.
 */
package com.quadelix.livecricscore.api;

import com.quadelix.livecricscore.new_api_models.commentary_models.CompleteCommentryForMatch;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.ScoreCardComplete;
import com.quadelix.livecricscore.new_api_models.matches_list.GetAllMatchesModel;
import com.quadelix.livecricscore.new_api_models.single_match_detail.SingleMatchDetails;
import com.quadelix.livecricscore.new_api_models.team_standing_models.GetAllTeamStanding;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The live-scores API. Every call carries the API host and key as request headers.
 */
public interface MatchesApi {

    /**
     * Query names are sent exactly as written, mixed case included: limits 5 and 10 give
     * matches.php?completedlimit=5&upcomingLimit=10.
     */
    @GET("matches.php")
    Call<GetAllMatchesModel> getAllMatches(@Header("x-rapidapi-host") String host,
                                           @Header("x-rapidapi-key") String key,
                                           @Query("completedlimit") int completedLimit,
                                           @Query("upcomingLimit") int upcomingLimit);

    /**
     * Needs only a series id. For example, series 2514 becomes seriesstandings.php?seriesid=2514.
     */
    @GET("seriesstandings.php")
    Call<GetAllTeamStanding> getTeamStandings(@Header("x-rapidapi-host") String host,
                                              @Header("x-rapidapi-key") String key,
                                              @Query("seriesid") int seriesId);

    /**
     * A match is identified by the seriesid and matchid pair together, so the same matchid under
     * another seriesid is a different request.
     */
    @GET("match.php")
    Call<SingleMatchDetails> getSingleMatch(@Header("x-rapidapi-host") String host,
                                            @Header("x-rapidapi-key") String key,
                                            @Query("seriesid") int seriesId,
                                            @Query("matchid") int matchId);

    /**
     * Takes the same id pair as getSingleMatch, so one match's ids serve for its details, its
     * scorecard and its commentary.
     */
    @GET("scorecards.php")
    Call<ScoreCardComplete> getScoreCardForMatch(@Header("x-rapidapi-host") String host,
                                                 @Header("x-rapidapi-key") String key,
                                                 @Query("seriesid") int seriesId,
                                                 @Query("matchid") int matchId);

    /**
     * Commentary uses the same seriesid and matchid pair. The header values must be passed on
     * every call, since the interface sets no defaults.
     */
    @GET("comments.php")
    Call<CompleteCommentryForMatch> getCommentaryForMatch(@Header("x-rapidapi-host") String host,
                                                          @Header("x-rapidapi-key") String key,
                                                          @Query("seriesid") int seriesId,
                                                          @Query("matchid") int matchId);
}
