package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Firestore's Query: the documents of one collection by id, or, after orderBy, only
 * those that have the field, sorted by it. get() completes later on the main thread; an
 * unreadable file fails the task.
 */
public class Query {
    private final String collection;
    private final String orderField;

    Query(String collection, String orderField) {
        this.collection = collection;
        this.orderField = orderField;
    }

    public Query orderBy(String field) {
        return new Query(collection, field);
    }

    public Task<QuerySnapshot> get() {
        final TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(new QuerySnapshot(documents()));
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    private List<QueryDocumentSnapshot> documents() throws Exception {
        File file = new File(System.getProperty("firebase.data"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        JSONObject docs = data.getJSONObject("firestore").optJSONObject(collection);
        List<String> ids = new ArrayList<>();
        for (Iterator<String> keys = docs == null ? null : docs.keys(); keys != null && keys.hasNext(); ) {
            ids.add(keys.next());
        }
        Collections.sort(ids);
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (String id : ids) {
            // The field is looked up as one top-level key, while Firestore's orderBy reads a
            // dotted name as a path into nested maps.
            if (orderField == null || docs.getJSONObject(id).has(orderField)) {
                result.add(new QueryDocumentSnapshot(docs.getJSONObject(id)));
            }
        }
        if (orderField != null) {
            Collections.sort(result, new Comparator<QueryDocumentSnapshot>() {
                @Override
                public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                    Object x = a.get(orderField), y = b.get(orderField);
                    if (x instanceof Number && y instanceof Number) {
                        return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                    }
                    // Mixed types compare by their string forms here, so 10 sorts before "9",
                    // while Firestore puts all numbers before all strings.
                    return String.valueOf(x).compareTo(String.valueOf(y));
                }
            });
        }
        return result;
    }
}
