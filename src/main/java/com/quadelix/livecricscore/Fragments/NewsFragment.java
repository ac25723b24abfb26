/*
 * Lists cricket news read from an RSS feed. The parsed items live in the static Globals.newsList,
 * so the feed is fetched only while that list is empty. In that case onCreateView shows a
 * non-cancelable loading dialog and starts CallAPI. Its doInBackground downloads the feed and
 * pull-parses it into a private list. On the UI thread, onPostExecute copies that list into
 * Globals, sets a NewsAdapter and cancels the dialog. When the list already holds items, the
 * adapter is set straight away with no network access.
 */
package com.quadelix.livecricscore.Fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quadelix.livecricscore.Adapters.NewsAdapter;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.Models.NewsModel;
import com.quadelix.livecricscore.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class NewsFragment extends Fragment {

    /**
     * The feed address handed to execute; doInBackground reads this field directly rather than its
     * params.
     */
    private String urlString = "http://www.espncricinfo.com/rss/content/story/feeds/0.xml";

    private RecyclerView recyclerView;

    /**
     * Created by loadingDialog and cancelled in onPostExecute; it stays null if building the
     * dialog failed.
     */
    private AlertDialog connectingDialog;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_news, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Emptiness is the only trigger, so a fetch that stored nothing is tried again on the next
        // view creation.
        if(Globals.newsList.isEmpty())
        {
            loadingDialog();
            new CallAPI().execute(urlString);
        }
        else
        {
            NewsAdapter adapter = new NewsAdapter(getActivity(), Globals.newsList);
            recyclerView.setAdapter(adapter);

        }





        return rootView;
    }

    /**
     * Its first type parameter is the URL passed to execute; doInBackground always returns an
     * empty string, so whether parsing succeeded shows only in what items holds.
     */
    private class CallAPI extends AsyncTask<String,String,String> {

        // Parsed on the background thread, stored in Globals.newsList on the main thread.
        private final ArrayList<NewsModel> items = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {

            try {
               // The same URL as the one passed to execute in onCreateView.
               URL url = new URL(urlString);
               HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                BufferedInputStream inputStream=new BufferedInputStream(connection.getInputStream());

               XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = parserFactory.newPullParser();

                // With namespaces off, getName returns prefixed tags as written, e.g.
                // "media:content", so only unprefixed tags match the cases in parseXML.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                // A null encoding lets the parser detect the encoding from the stream and its XML
                // declaration.
                parser.setInput(inputStream, null);





              parseXML(parser, items);

            }
            catch (Exception e)
            {
                // doInBackground runs off the main thread, so the toast has to be posted to the UI
                // thread. A fragment left meanwhile has no activity and shows none.
                final Activity activity = getActivity();
                if (activity != null) activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity,"Error: "+e.toString(),Toast.LENGTH_LONG).show();
                    }
                });

                e.printStackTrace();
            }

            // Reached on both success and failure; onPostExecute does not read the value.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread whether or not parsing failed, so any items added before an
            // error are still shown. A fetch that finishes after another one has stored the feed
            // adds nothing, so no item is listed twice.
            if (Globals.newsList.isEmpty()) {
                Globals.newsList.addAll(items);
            }
            NewsAdapter adapter = new NewsAdapter(getActivity(), Globals.newsList);

            // The adapter is rebuilt over the shared list, whether it came from this fetch or an
            // earlier one.
            recyclerView.setAdapter(adapter);
            // Null when loadingDialog threw before assigning the dialog.
            if(connectingDialog != null)
            {
                connectingDialog.cancel();
            }
        }
    }

    // Reads the RSS feed and appends each complete <item> to items
    private void parseXML(XmlPullParser parser, ArrayList<NewsModel> items)
            throws XmlPullParserException,IOException
    {
        // After setInput the parser sits at START_DOCUMENT, which the loop skips.
        int eventType = parser.getEventType();
        NewsModel currentModel = null;

        while (eventType != XmlPullParser.END_DOCUMENT){

            switch (eventType){
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    String name = parser.getName();


                    // An "error" element only posts a toast; parsing carries on with the following
                    // events.
                    if(name.equals("error"))
                    {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "Server is down, try again later",Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    else if (name.equals("item")){
                        // Opening an item starts a new model; tags met before the first item, such
                        // as the channel's own title, are skipped because currentModel is still
                        // null then.
                        currentModel = new NewsModel();
                    } else if (currentModel != null){
                        // nextText reads the element's text and leaves the parser on its end tag,
                        // so the loop's next() moves past that child; tags not listed here are
                        // ignored.
                        switch (name){
                            case "title":
                                currentModel.setTitle(parser.nextText());
                                break;
                            case "description":
                                currentModel.setDescription(parser.nextText());
                                break;
                            case "coverImages":
                                currentModel.setCoverImages(parser.nextText());
                                break;
                            case "link":
                                currentModel.setLink(parser.nextText());
                                break;
                            case "guid":
                                currentModel.setGuid(parser.nextText());
                                break;

                            case "pubDate":
                                currentModel.setPubDate(parser.nextText());

                                break;

                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // An item is stored only when its closing tag is reached (case-insensitive),
                    // so an item cut short by a parse error is never added.
                    if(parser.getName().equalsIgnoreCase("item") && currentModel != null){
                        items.add(currentModel);
                    }
            }

            // Malformed XML makes next() throw out of parseXML into doInBackground's catch; the
            // items added up to that point are still shown.
            eventType = parser.next();
        }
    }

    /**
     * Builds the dialog from the loadingdialog layout with a transparent window background, so
     * only the layout's content shows. It is non-cancelable, so it stays up until onPostExecute
     * cancels it. Any exception is printed and can leave connectingDialog null.
     */
    private void loadingDialog()
    {
        try {
            AlertDialog.Builder alertDialogbuilder = new AlertDialog.Builder(getActivity());
            alertDialogbuilder.setView(getLayoutInflater().inflate(R.layout.loadingdialog, null));
            connectingDialog = alertDialogbuilder.create();
            connectingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            connectingDialog.setCancelable(false);
            connectingDialog.show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

}
