/*
 * Fetches the match schedule on a background thread and shows it as a list of series, each holding
 * its matches. onCreateView shows a non-cancelable loading dialog and then starts
 * getAllMacthesData. Its onPostExecute parses the response into SchduleStatsModel entries carrying
 * ScheduleMatchesModel lists and hands them to SchedulSeries_Adapter. Every exit path of
 * onPostExecute cancels the dialog, which is the only way it closes.
 */
package com.quadelix.livecricscore.Fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quadelix.livecricscore.Adapters.SchedulSeries_Adapter;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.Models.SchduleStatsModel;
import com.quadelix.livecricscore.Models.ScheduleMatchesModel;
import com.quadelix.livecricscore.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShceduleFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Filled by onPostExecute and passed whole to the adapter once parsing ends.
     */
    private ArrayList<SchduleStatsModel> schduleStatsModels = new ArrayList<>();
    /**
     * Stays null if loadingDialog threw, which is why every cancel is null-checked.
     */
    private AlertDialog connectingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shcedule, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The dialog is created before the task starts so that onPostExecute always has it to
        // cancel.
        loadingDialog();
        new getAllMacthesData().execute("http://cricket-feed.example/cricbuzz-api/schedule-detail/");

        return view;
    }

    public class getAllMacthesData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread; a null result is handled in onPostExecute rather than
            // here.
            String resp = Globals.gethttprequest(strings[0]);
            return resp;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // A null, empty or "[]" body is reported as a server failure, and nothing is parsed.
            if (s == null || s.isEmpty() || s.equalsIgnoreCase("[]")) {
                if (connectingDialog != null) {
                    connectingDialog.cancel();
                }

                // A fragment left meanwhile (e.g. on rotation) has no activity and shows no toast.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Server is down or inaccessible!", Toast.LENGTH_LONG).show();
                }
                return;
            }

            try {
                // Expected shape: {"schedules":{"series":"A|B","matches":{"A":[...],"B":[...]}}}.
                JSONObject object = new JSONObject(s).getJSONObject("schedules");
                // series names are listed pipe-separated and key into the "matches" object
                String series = object.getString("series");
                // The pipe is escaped because split takes a regex: "A|B" gives ["A","B"], while an
                // unescaped "|" would split between every character.
                String[] serieses = series.split("\\|");
                JSONObject matches = object.getJSONObject("matches");
                for (int i = 0; i < serieses.length; i++) {
                    String seriesName = serieses[i];
                    // getJSONArray throws if a listed series has no matches entry, which aborts
                    // the whole parse into the catch block.
                    JSONArray matchesArray = matches.getJSONArray(seriesName);
                    SchduleStatsModel statsModel = new SchduleStatsModel();
                    statsModel.setSeriesName(seriesName);
                    ArrayList<ScheduleMatchesModel> scheduleMatchesModels = new ArrayList<>();
                    for (int j = 0; j < matchesArray.length(); j++) {
                        JSONObject jsonObject = matchesArray.getJSONObject(j);
                        ScheduleMatchesModel scheduleMatchesModel = new ScheduleMatchesModel();
                        scheduleMatchesModel.setDate(jsonObject.getString("date"));
                        JSONArray teamsObject = jsonObject.getJSONArray("teams");
                        // optString does not throw when the teams array has fewer than two
                        // entries, so a short array still yields a match.
                        String team1 = teamsObject.optString(0);
                        String team2 = teamsObject.optString(1);
                        scheduleMatchesModel.setTeam1(team1);
                        scheduleMatchesModel.setTeam2(team2);
                        scheduleMatchesModel.setVenue(jsonObject.getString("venue"));
                        scheduleMatchesModel.setTime(jsonObject.getString("time"));
                        scheduleMatchesModels.add(scheduleMatchesModel);
                    }
                    statsModel.setArrayList(scheduleMatchesModels);
                    schduleStatsModels.add(statsModel);
                }
                // The adapter is set only after every series has parsed, so a partial list is
                // never displayed.
                SchedulSeries_Adapter adapter = new SchedulSeries_Adapter(getActivity(), schduleStatsModels);
                recyclerView.setAdapter(adapter);
                if (connectingDialog != null) {
                    connectingDialog.cancel();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (connectingDialog != null) {
                    connectingDialog.cancel();
                }
            }
        }
    }

    private void loadingDialog(){
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with a null root because the dialog supplies its own window.
            dialogBuilder.setView(inflater.inflate(R.layout.loadingdialog, null));
            connectingDialog = dialogBuilder.create();
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);//<--transparent background
            connectingDialog.getWindow().setBackgroundDrawable(colorDrawable);
            // Non-cancelable so the Back key cannot dismiss it; only onPostExecute closes it.
            connectingDialog.setCancelable(false);
            connectingDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
