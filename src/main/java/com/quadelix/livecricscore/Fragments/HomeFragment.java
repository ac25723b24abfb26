/*
 * Builds the home screen and fills its sections from several independent sources, all started from
 * onCreateView. A one-time read of the AppData node in the Firebase Realtime Database decides
 * which sections stay visible and whether the watch-live button appears. A background download
 * parses a news feed into NewsModel objects kept in the shared Globals.newsList, and the first two
 * feed entries are shown in two news cards. Two Retrofit calls fill the match cards and the
 * standings list, and two Firestore queries fill the top scorer and top bowler rows. Every
 * callback writes to view fields assigned in onCreateView, and the callbacks can finish in any
 * order.
 */
package com.quadelix.livecricscore.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.quadelix.livecricscore.Adapters.NewHomeMatchesAdapter;
import com.quadelix.livecricscore.Adapters.NewTeamStandingAdapter;
import com.quadelix.livecricscore.Adapters.NewTopScorer_Adapter;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.Models.NewsModel;
import com.quadelix.livecricscore.Models.TopScorerModel;
import com.quadelix.livecricscore.NewsDetail;
import com.quadelix.livecricscore.PlayMatchLive;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.api.ApiHelper;
import com.quadelix.livecricscore.api.MatchesApi;
import com.quadelix.livecricscore.new_api_models.matches_list.CompleteMatchDetailModel;
import com.quadelix.livecricscore.new_api_models.matches_list.GetAllMatchesModel;
import com.quadelix.livecricscore.new_api_models.team_standing_models.GetAllTeamStanding;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    /**
     * Section containers hidden by the toprank and team_standing flags read from AppData.
     */
    private RelativeLayout wctslayout, topscorer, topbowler;
    ProgressBar progressBar;
    /**
     * Address that CallAPI downloads and parses for the news cards.
     */
    private String urlString = "http://www.espncricinfo.com/rss/content/story/feeds/0.xml";
    String TAG = "homeFragment=";
    /**
     * Starts hidden and becomes visible only when the isLiveActive flag arrives true.
     */
    Button watchLiveBtn;
    /**
     * Horizontal list of match cards, filled when the match list response arrives.
     */
    private RecyclerView recyclerView;
    private RecyclerView teamsStandingList;
    private RecyclerView topbowler_recycler;


    /**
     * Two news cards that setNewsHome fills from the first and second feed entries.
     */
    private ImageView newsimage1, newsimage2;
    private TextView news1title, news2title, news1detail, news2detail;

    private RecyclerView topscorer_recycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view lookups below must happen before getTopscorer and the network calls, because
        // their callbacks write to these fields.
        View fragment = inflater.inflate(R.layout.fragment_home, container, false);

        topscorer = fragment.findViewById(R.id.topscorer);
        topbowler = fragment.findViewById(R.id.topbowler);
        wctslayout = fragment.findViewById(R.id.wctslayout);
        progressBar = fragment.findViewById(R.id.progressBar);

        watchLiveBtn = fragment.findViewById(R.id.watchLiveBtn);
        topbowler_recycler = fragment.findViewById(R.id.topbowler_recycler);
        newsimage1 = fragment.findViewById(R.id.newsimage1);
        newsimage2 = fragment.findViewById(R.id.newsimage2);
        news1title = fragment.findViewById(R.id.news1title);
        news2title = fragment.findViewById(R.id.news2title);
        news1detail = fragment.findViewById(R.id.news1detail);
        news2detail = fragment.findViewById(R.id.news2detail);


        topscorer_recycler = fragment.findViewById(R.id.topscorer_recycler);



        // Hiding the button here keeps it away until the database flag has been read.
        watchLiveBtn.setVisibility(View.GONE);
        recyclerView = fragment.findViewById(R.id.recyclerView);
        teamsStandingList = fragment.findViewById(R.id.teamsStandingList);

        RelativeLayout news1 = fragment.findViewById(R.id.news1);
        RelativeLayout news2 = fragment.findViewById(R.id.news2);

        // The size check keeps a tap from failing while the feed is still loading or came back
        // empty. The detail screen gets the title, link and cover image of the first entry.
        news1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Globals.newsList.size() > 0) {
                    Intent intent = new Intent(getActivity(), NewsDetail.class);
                    intent.putExtra("title", Globals.newsList.get(0).getTitle());
                    intent.putExtra("url", Globals.newsList.get(0).getLink());
                    intent.putExtra("image", Globals.newsList.get(0).getCoverImages());
                    startActivity(intent);
                }

            }
        });

        // The second card needs at least two entries, so a feed with one item leaves this card
        // inert.
        news2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Globals.newsList.size() > 1) {
                    Intent intent = new Intent(getActivity(), NewsDetail.class);
                    intent.putExtra("title", Globals.newsList.get(1).getTitle());
                    intent.putExtra("url", Globals.newsList.get(1).getLink());
                    intent.putExtra("image", Globals.newsList.get(1).getCoverImages());
                    startActivity(intent);
                }
            }
        });






        // Called after the recycler lookups above, since it sets their layout managers right away.
        getTopscorer();


        // The layout manager is set now so that onResponse only has to attach an adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DatabaseReference dRef = FirebaseDatabase.getInstance().getReference();
        // A single-value read fetches the flags once per view creation. Later changes in the
        // database reach the screen only when the view is created again.
        dRef.child("AppData").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                Boolean toprank = dataSnapshot.child("toprank").getValue(Boolean.class);
                Boolean team_standing = dataSnapshot.child("team_standing").getValue(Boolean.class);

                // A false flag hides the section; a true flag leaves it as the layout declares it.
                if (!toprank) {
                    topbowler.setVisibility(View.GONE);
                    topscorer.setVisibility(View.GONE);
                }

                if (!team_standing) {
                    wctslayout.setVisibility(View.GONE);
                }

                // The flag is also stored in Globals, besides driving the button shown here.
                Globals.isLiveActive = dataSnapshot.child("isLiveActive").getValue(Boolean.class);
                if(Globals.isLiveActive){
                    watchLiveBtn.setVisibility(View.VISIBLE);
                }else{
                    watchLiveBtn.setVisibility(View.GONE);
                }

            }

            // If the read is cancelled, the sections keep their layout visibility and the button
            // stays hidden.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        watchLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PlayMatchLive.class);
                getContext().startActivity(intent);
            }
        });


        // Globals.newsList is shared across fragment instances and only a finished fetch fills it.
        // Once a fetch has stored items, recreating the view reuses them. If a fetch stored
        // nothing, every onCreateView downloads the feed again.
        if (Globals.newsList.isEmpty()) {
            new CallAPI().execute(urlString);
        } else {
            setNewsHome();
        }


        // The match list and standings callbacks each hide this bar, so it goes away when the
        // first of the two returns, even if the other is still pending.
        progressBar.setVisibility(View.VISIBLE);


        teamStandings();


        // The request is enqueued, so it runs off the main thread. On Android, Retrofit delivers
        // onResponse and onFailure on the main thread, which lets them touch views directly.
        ApiHelper.getClient().create(MatchesApi.class).getAllMatches(
                "dev132-cricket-live-scores-v1.p.rapidapi.com",
                "YOUR_RAPIDAPI_KEY",
                5,
                5

        ).enqueue(new Callback<GetAllMatchesModel>() {
            @Override
            public void onResponse(Call<GetAllMatchesModel> call, Response<GetAllMatchesModel> response) {
                progressBar.setVisibility(View.GONE);
                GetAllMatchesModel resource = response.body();
                // A non-success reply, such as a rejected key or a rate limit, has no body; the
                // cards then stay empty.
                if (resource == null) {
                    return;
                }
                // Matches are split by status. Only "COMPLETED" and "UPCOMING" get their own
                // lists, and every other status goes to temp, which the logs call live.
                List<CompleteMatchDetailModel> temp = new ArrayList<>();
                List<CompleteMatchDetailModel> completed = new ArrayList<>();
                List<CompleteMatchDetailModel> upcoming = new ArrayList<>();

                for (int i = 0; i < resource.getMatchList().getMatches().size(); i++) {

                    if (resource.getMatchList().getMatches().get(i).getStatus().equals("COMPLETED")) {
                        Log.d(TAG, "completed = " + i);
                        completed.add(resource.getMatchList().getMatches().get(i));


                    } else if (resource.getMatchList().getMatches().get(i).getStatus().equals("UPCOMING")) {
                        Log.d(TAG, "upcomming = " + i);
                        upcoming.add(resource.getMatchList().getMatches().get(i));

                    } else {
                        Log.d(TAG, "live = " + i);
                        temp.add(resource.getMatchList().getMatches().get(i));

                    }

                }

                // Completed matches (newest first), then live, then upcoming
                List<CompleteMatchDetailModel> finalList = new ArrayList<>();


                // Example: matches arriving as C1, U1, L1, C2 give completed [C1, C2], reversed to
                // [C2, C1], and the final list is [C2, C1, L1, U1].
                if (completed.size() > 0) {
                    Collections.reverse(completed);
                    finalList.addAll(completed);
                    Log.d(TAG, "size complete = " + finalList.size() + "  " + finalList.get(0).getStatus());
                }
                if (temp.size() > 0) {
                    finalList.addAll(temp);
                }
                if (upcoming.size() > 0) {
                    finalList.addAll(upcoming);
                    // The logged status is that of the list's first entry, which is a completed
                    // match whenever any exist.
                    Log.d(TAG, "size ucome = " + finalList.size() + "  " + finalList.get(0).getStatus());
                }

                // A new adapter is built on every response rather than updating an existing one.
                NewHomeMatchesAdapter adapter = new NewHomeMatchesAdapter(getContext(), finalList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // With two completed matches the list opens at position 2, the first live match,
                // or the first upcoming one if none is live. The completed cards stay reachable by
                // scrolling back.
                if (completed.size() > 0) {
                    recyclerView.scrollToPosition(completed.size());
                }

                Log.d("mainActivity=", "Number of movies received: " + resource.getMatchList().getMatches().size());
            }

            @Override
            public void onFailure(Call<GetAllMatchesModel> call, final Throwable t) {
                // A fragment left before the failure arrived has no activity.
                if (progressBar != null && getActivity() != null) {
                    // The toast and the visibility change are posted to the UI thread through the
                    // activity checked above.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(), "Internet connection error", Toast.LENGTH_SHORT).show();

                            Log.e("mainActivity", t.toString());
                        }
                    });
                }
            }
        });
        return fragment;
    }

    /**
     * Fetches the standings for the given id and shows them in a vertical list. Any exception
     * inside onResponse, such as one from a response without a body, is caught and leaves the list
     * empty.
     */
    public void teamStandings() {


        ApiHelper.getClient().create(MatchesApi.class).getTeamStandings(

                "dev132-cricket-live-scores-v1.p.rapidapi.com",
                "YOUR_RAPIDAPI_KEY",
                 2181
        ).enqueue(new Callback<GetAllTeamStanding>() {
            @Override
            public void onResponse(Call<GetAllTeamStanding> call, Response<GetAllTeamStanding> response) {
                try {

                    // This hides the shared bar even when the match list is still loading.
                    progressBar.setVisibility(View.GONE);

                    GetAllTeamStanding resource = response.body();

                    Log.d(TAG, "size=" + resource.getTeams().size());


                    NewTeamStandingAdapter adapter = new NewTeamStandingAdapter(getContext(), resource.getTeams());

                    // The layout manager is created here, on each response, instead of in
                    // onCreateView.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    teamsStandingList.setLayoutManager(layoutManager);
                    teamsStandingList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<GetAllTeamStanding> call, final Throwable t) {
                // The bar is hidden before the context check; only the toast needs an attached
                // fragment.
                progressBar.setVisibility(View.GONE);
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Internet connection error", Toast.LENGTH_SHORT).show();
                }

                Log.e("mainActivity", t.toString());


            }
        });
    }


    /**
     * Downloads and parses the feed in doInBackground on a worker thread, then hands the parsed
     * items to the main thread in onPostExecute. The String result carries nothing: doInBackground
     * always returns an empty string, and only items matters.
     */
    private class CallAPI extends AsyncTask<String, String, String> {

        // Parsed on the background thread, stored in Globals.newsList on the main thread.
        private final ArrayList<NewsModel> items = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {

            InputStream is = null;


            try {

                // The connection uses default settings, and the stream is wrapped in a buffer
                // before parsing.
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                is = new BufferedInputStream(urlConnection.getInputStream());


                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = factory.newPullParser();
                // With namespace processing off, getName returns tag names exactly as written,
                // prefix included, so the cases in parseXML match the literal tag text.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                // A null encoding lets the parser detect the encoding from the document itself.
                parser.setInput(is, null);


                // Items closed before an exception stay in the list and are still published in
                // onPostExecute.
                parseXML(parser, items);


            } catch (Exception e) {
                // The fragment may have been left meanwhile, and then has no activity.
                final Activity activity = getActivity();
                if (activity != null) activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "Error: " + e.toString(), Toast.LENGTH_LONG).show();

                    }
                });
                e.printStackTrace();
            }

            // The return value is ignored by onPostExecute.
            return "";
        }


        @Override
        protected void onPostExecute(String result) {
            // A fetch that finishes after another one has stored the feed adds nothing, so no
            // item is listed twice.
            if (Globals.newsList.isEmpty()) {
                // The items are published even when the fragment has gone, so a later view
                // creation can reuse them.
                Globals.newsList.addAll(items);
            }
            // A fragment that was left meanwhile has no cards to fill.
            if (isAdded()) {
                setNewsHome();
            }
        }
    }


    /**
     * Walks the feed once. Each <item> start creates a NewsModel, and its end tag appends the
     * model to items. Child tags before the first <item> are skipped because newsobj is still
     * null. Items already closed stay in the list if parsing throws later.
     */
    private void parseXML(XmlPullParser myParser, ArrayList<NewsModel> items) throws XmlPullParserException, IOException {
        // newsobj holds the item being built. It stays null until the first item tag, which keeps
        // channel-level tags out of any model.
        int event;
        NewsModel newsobj = null;

        event = myParser.getEventType();

        while (event != XmlPullParser.END_DOCUMENT) {
            String name = myParser.getName();

            switch (event) {
                case XmlPullParser.START_TAG:
                    // Getting an error element shows a toast but does not stop the parse.
                    if (name.equals("error")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "Server is down, try again later", Toast.LENGTH_LONG).show();
                            }
                        });
                    } else if (name.equals("item")) {
                        newsobj = new NewsModel();
                    } else if (newsobj != null) {
                        // Only the six listed child tags are read; any other tag inside an item is
                        // passed over.
                        switch (name) {
                            case "title":
                                // nextText reads the element's text and leaves the parser on that
                                // child's end tag. The next() call at the bottom then moves past
                                // it, and the END_TAG case ignores it because its name is not
                                // item.
                                newsobj.setTitle(myParser.nextText());
                                break;
                            case "description":
                                newsobj.setDescription(myParser.nextText());
                                break;
                            case "coverImages":
                                newsobj.setCoverImages(myParser.nextText());
                                break;
                            case "link":
                                newsobj.setLink(myParser.nextText());
                                break;
                            case "guid":
                                newsobj.setGuid(myParser.nextText());
                                break;
                            case "pubDate":
                                newsobj.setPubDate(myParser.nextText());
                                break;
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    // The model is added on the closing item tag, so a partly read item at the end
                    // of a broken feed is not added.
                    if (name.equalsIgnoreCase("item") && newsobj != null) {
                        items.add(newsobj);
                    }
            }
            // The loop advances one event at a time until the end of the document.
            event = myParser.next();
        }
    }

    /**
     * Fills each card only if its entry exists. With one entry, the second card keeps its layout
     * content. Passing the fragment to Glide ties each load to the fragment's lifecycle.
     */
    private void setNewsHome() {
        if (Globals.newsList.size() > 0) {
            Glide.with(HomeFragment.this)
                    .load(Globals.newsList.get(0).getCoverImages())
                    .apply(RequestOptions.bitmapTransform(new Transformation<Bitmap>() {
                        @Override
                        public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
                            return resource;
                        }

                        @Override
                        public void updateDiskCacheKey(MessageDigest messageDigest) {

                        }
                    }))
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            newsimage1.setBackground(drawable);
                        }
                    });
            // The title and description are set right away; only the image waits for Glide.
            news1title.setText(Globals.newsList.get(0).getTitle());
            news1detail.setText(Globals.newsList.get(0).getDescription());
        }
        if (Globals.newsList.size() > 1) {
            Glide.with(HomeFragment.this)
                    .load(Globals.newsList.get(1).getCoverImages())
                    .apply(RequestOptions.bitmapTransform(new Transformation<Bitmap>() {
                        @Override
                        public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
                            return resource;
                        }

                        @Override
                        public void updateDiskCacheKey(MessageDigest messageDigest) {

                        }
                    }))
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            newsimage2.setBackground(drawable);
                        }
                    });

            news2title.setText(Globals.newsList.get(1).getTitle());
            news2detail.setText(Globals.newsList.get(1).getDescription());
        }
    }


    /**
     * Runs two Firestore queries, each ordered by Rank in ascending order, and maps every returned
     * document to a TopScorerModel. Both rows use the same adapter class: bowler documents put
     * their Wickets field into the score slot. A failed or empty query leaves its row without an
     * adapter. The lists are local, so each call starts from empty.
     */
    private void getTopscorer(){
        final ArrayList<TopScorerModel> topscorerList = new ArrayList<>();
        final ArrayList<TopScorerModel> topbowlerList = new ArrayList<>();

        // Layout managers are set now, before either query completes.
        topscorer_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        topbowler_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        Query query = FirebaseFirestore.getInstance().collection("TopScorer").orderBy("Rank");
        query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                // The loop keeps the query's Rank order when adding documents.
                if (task.isSuccessful() && task.getResult() != null) {
                    for (QueryDocumentSnapshot queryDocumentSnapshot : task.getResult()) {
                        TopScorerModel topScorerModel = new TopScorerModel();
                        topScorerModel.setName(queryDocumentSnapshot.getString("Name"));
                        topScorerModel.setImage(queryDocumentSnapshot.getString("Image"));
                        topScorerModel.setScore(queryDocumentSnapshot.getString("Score"));
                        topScorerModel.setRank(queryDocumentSnapshot.getLong("Rank"));
                        topscorerList.add(topScorerModel);
                    }
                    // The adapter is built only after every document is added, so no change
                    // notification is needed.
                    final NewTopScorer_Adapter topScorer_adapter = new NewTopScorer_Adapter(getActivity(), topscorerList);
                    topscorer_recycler.setAdapter(topScorer_adapter);
                }
            }
        });


        Query query2 = FirebaseFirestore.getInstance().collection("TopBowlers").orderBy("Rank");
        query2.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if (task.isSuccessful() && task.getResult() != null) {
                    for (QueryDocumentSnapshot queryDocumentSnapshot : task.getResult()) {
                        TopScorerModel topScorerModel = new TopScorerModel();
                        topScorerModel.setName(queryDocumentSnapshot.getString("Name"));
                        topScorerModel.setImage(queryDocumentSnapshot.getString("Image"));
                        // Wickets takes the place of Score, so the shared adapter shows wickets
                        // for bowlers.
                        topScorerModel.setScore(queryDocumentSnapshot.getString("Wickets"));
                        topScorerModel.setRank(queryDocumentSnapshot.getLong("Rank"));
                        topbowlerList.add(topScorerModel);
                    }
                    // Built the same way as the scorer row, but attached to the bowler list.
                    final NewTopScorer_Adapter topScorer_adapter = new NewTopScorer_Adapter(getActivity(), topbowlerList);
                    topbowler_recycler.setAdapter(topScorer_adapter);
                }
            }
        });

    }



}
