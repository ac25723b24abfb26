package com.google.firebase.firestore;

import org.json.JSONObject;

/**
 * Stand-in for Firestore's QueryDocumentSnapshot: one document's fields (null when absent).
 */
public class QueryDocumentSnapshot {
    private final JSONObject fields;

    QueryDocumentSnapshot(JSONObject fields) {
        this.fields = fields;
    }

    /**
     * Package-private here, while Firestore's DocumentSnapshot.get is public.
     */
    Object get(String field) {
        return fields.isNull(field) ? null : fields.opt(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Object value = get(field);
        return value == null ? null : ((Number) value).longValue();
    }
}
