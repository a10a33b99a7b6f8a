// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served
// here): one document of the in-memory store as it was when read. Field names may be dotted paths.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.StandInSupport;

import java.util.Map;

/**
 * One stored document as read; a field of the wrong type makes getString, getLong and getBoolean
 * throw ClassCastException here, where Firestore throws a RuntimeException naming the field.
 */
public class DocumentSnapshot {
    private final DocumentReference ref;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference ref, Map<String, Object> data) {
        this.ref = ref;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    @NonNull
    public String getId() {
        return ref.getId();
    }

    @NonNull
    public DocumentReference getReference() {
        return ref;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }

    /** The document as a bean; null when it doesn't exist. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T toObject(@NonNull Class<T> valueType) {
        return (T) StandInSupport.toBean(data, valueType, Exclude.class);
    }

    @Nullable
    public Object get(@NonNull String field) {
        Object v = data;
        for (String k : field.split("\\.")) v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
        return v;
    }

    boolean has(String field) {
        int dot = field.lastIndexOf('.');
        Object parent = dot < 0 ? data : get(field.substring(0, dot));
        return parent instanceof Map && ((Map<?, ?>) parent).containsKey(field.substring(dot + 1));
    }

    @Nullable
    public String getString(@NonNull String field) {
        return (String) get(field);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    @Nullable
    public Boolean getBoolean(@NonNull String field) {
        return (Boolean) get(field);
    }
}
