// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served
// here): one document of the in-memory store. set() replaces, set(merge) deep-merges, update()
// takes dotted field paths and fails on a missing document; FieldValue.delete()/increment() apply.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.StandInSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes through this document go straight into the in-memory store, and every Task returned is
 * already complete, unlike Firestore, which completes it asynchronously after the write is
 * acknowledged.
 */
public class DocumentReference {
    final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(FirebaseFirestore.getInstance().snapshot(path));
    }

    public Task<Void> set(Object data) {
        Map<String, Object> fields = fields(data);
        return done(FirebaseFirestore.getInstance().change(path, false, old -> merge(new LinkedHashMap<>(), fields, false)));
    }

    /**
     * The options are never read, so every call here deep-merges and SetOptions.mergeFields does
     * not restrict the written fields as it does in Firestore.
     */
    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> fields = fields(data);
        return done(FirebaseFirestore.getInstance().change(path, false,
                old -> merge(old == null ? new LinkedHashMap<>() : new LinkedHashMap<>(old), fields, true)));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // A trailing field with no value is dropped here, where Firestore throws
        // IllegalArgumentException.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return update(data);
    }

    /** Keys are field paths ("followers.uid"). Values typed "?" so Kotlin's HashMap<String, Boolean> passes. */
    public Task<Void> update(Map<String, ?> data) {
        Map<String, Object> fields = fields(data);
        return done(FirebaseFirestore.getInstance().change(path, true, old -> {
            Map<String, Object> now = new LinkedHashMap<>(old);
            for (Map.Entry<String, Object> e : fields.entrySet()) put(now, e.getKey().split("\\."), 0, e.getValue());
            return now;
        }));
    }

    public Task<Void> delete() {
        return done(FirebaseFirestore.getInstance().change(path, false, old -> null));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.getInstance().listen(path, listener);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(Object data) {
        return (Map<String, Object>) StandInSupport.toPlain(data, Exclude.class);
    }

    private Task<Void> done(boolean ok) {
        return ok ? Tasks.forResult(null) : Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
    }

    /** Merges src into dst (keys literal); with deep, maps merge into maps instead of replacing them. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> dst, Map<String, Object> src, boolean deep) {
        for (Map.Entry<String, Object> e : src.entrySet()) {
            Object old = dst.get(e.getKey());
            if (deep && e.getValue() instanceof Map && old instanceof Map) {
                dst.put(e.getKey(), merge(new LinkedHashMap<>((Map<String, Object>) old), (Map<String, Object>) e.getValue(), true));
            } else {
                apply(dst, e.getKey(), e.getValue());
            }
        }
        return dst;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> m, String[] fieldPath, int i, Object value) {
        if (i == fieldPath.length - 1) {
            apply(m, fieldPath[i], value);
            return;
        }
        Object old = m.get(fieldPath[i]);
        Map<String, Object> child = old instanceof Map ? new LinkedHashMap<>((Map<String, Object>) old) : new LinkedHashMap<>();
        m.put(fieldPath[i], child);
        put(child, fieldPath, i + 1, value);
    }

    private static void apply(Map<String, Object> m, String key, Object value) {
        if (!(value instanceof FieldValue)) {
            m.put(key, value);
            return;
        }
        Long increment = ((FieldValue) value).increment;
        Object old = m.get(key);
        if (increment == null) m.remove(key);
        else if (old instanceof Double) m.put(key, (Double) old + increment);
        else m.put(key, old instanceof Long ? (Long) old + increment : increment);
    }
}
