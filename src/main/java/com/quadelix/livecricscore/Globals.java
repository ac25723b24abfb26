/*
 * Holds static state that lives for the whole process and is shared between screens: cached news
 * and ranking lists, the series model read by ScheduleSeriesDetail, several Current* strings, and
 * the counter that spaces out interstitial ads. gethttprequest returns a URL's response body as
 * one string, or null when the URL is malformed or the request fails.
 */
package com.quadelix.livecricscore;

import com.quadelix.livecricscore.Models.NewsModel;
import com.quadelix.livecricscore.Models.SchduleStatsModel;
import com.quadelix.livecricscore.Models.TeamRankingModel;
import com.quadelix.livecricscore.Models.WomenRankingModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class Globals {
    public static Boolean isLiveActive = false;
    public static SchduleStatsModel schduleStatsModel;
    public static ArrayList<NewsModel> newsList = new ArrayList<>();
    public static ArrayList<WomenRankingModel> womenOdiRankings = new ArrayList<>();
    public static ArrayList<WomenRankingModel> womenT20Rankings = new ArrayList<>();
    public static ArrayList<WomenRankingModel> testRankings = new ArrayList<>();
    public static ArrayList<TeamRankingModel> testTeamRankings = new ArrayList<>();
    public static ArrayList<TeamRankingModel> odiTeamRankings = new ArrayList<>();
    public static ArrayList<TeamRankingModel> t20TeamRankings = new ArrayList<>();
    /**
     * Screens add one to adCount for each event they count. Once adCount is above totalCount, the
     * screen shows an interstitial and resets the count to 0. With totalCount 3, the count goes 0,
     * 1, 2, 3, 4, so the fifth event shows the ad.
     */
    public static int adCount = 0;
    public static int totalCount = 3;
    public static String CurrentSeriesID = "";
    public static String CurrentMatchID = "";
    public static String CurrentMatchName = "";
    public static String CurrentMatchStatus = "";

    public static String gethttprequest(String url){
        String re = null;
        java.net.URL obj = null;
        HttpURLConnection con = null;
        try {
            obj = new URL(url);

            con = (HttpURLConnection) obj.openConnection();

            //add request header
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/json");

            // The request goes out as a POST with no body. getInputStream opens the connection and
            // throws IOException when the server returns an error status.
            con.setDoOutput(true);
            BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(),"UTF-8"));

            StringBuilder resp = new StringBuilder();
            String line;


            // readLine drops line endings, so the lines are joined with nothing between them: a
            // body "a\nb" comes back as "ab".
            while ((line = br.readLine()) != null) {
                resp.append(line);
            }

            re = resp.toString();
            br.close();
            con.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also closes the stream when the read failed.
            if (con != null) {
                con.disconnect();
            }
        }
        // re stays null after either caught exception, so callers must handle a null result.
        return re;
    }
}
