// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), not served here: an
// in-memory set of documents (by path "collection/id[/collection/id...]") shared by the whole
// process. Writes take effect at once and return done Tasks (the real play-services Task, whose
// listeners run on the main thread); snapshot listeners are called on the main thread, once when
// added and again on every change of their document.
// Test/run seeding hook: FirebaseFirestore.seed(json) replaces all documents (blank clears them)
// and drops every listener. The JSON is laid out as the emulator exports it:
// {"<collection>": {"<docId>": {fields..., "__collections__": {"<sub>": {...}}}}}; at first use the
// "firestore" part of the file named by the system property hiitmusic.firebase.seed is loaded.
package com.google.firebase.firestore;

import com.google.firebase.database.StandInSupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.UnaryOperator;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final String path;
        final EventListener<DocumentSnapshot> listener;
        Map<String, Object> last;

        Registration(String path, EventListener<DocumentSnapshot> listener, Map<String, Object> last) {
            this.path = path;
            this.listener = listener;
            this.last = last;
        }
    }

    private FirebaseFirestore() {}

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.load("", StandInSupport.seedFile("firestore"));
        }
        return instance;
    }

    /** Test/run seeding hook: all documents from JSON (blank = none); every listener is dropped. */
    public static void seed(String json) {
        FirebaseFirestore db = getInstance();
        synchronized (db) {
            db.documents.clear();
            db.registrations.clear();
            db.load("", StandInSupport.json(json));
        }
    }

    @SuppressWarnings("unchecked")
    private void load(String prefix, Object collections) {
        if (!(collections instanceof Map)) return;
        for (Map.Entry<String, Object> c : ((Map<String, Object>) collections).entrySet()) {
            for (Map.Entry<String, Object> d : ((Map<String, Object>) c.getValue()).entrySet()) {
                String path = prefix + c.getKey() + "/" + d.getKey();
                Map<String, Object> fields = new LinkedHashMap<>((Map<String, Object>) d.getValue());
                load(path + "/", fields.remove("__collections__"));
                documents.put(path, fields);
            }
        }
    }

    public CollectionReference collection(String collectionPath) {
        // A path with an even number of segments is accepted in this stub, unlike Firestore, which
        // throws IllegalArgumentException.
        return new CollectionReference(collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }

    // ---- the store, used by the references

    static String autoId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(chars.charAt(random.nextInt(chars.length())));
        return id.toString();
    }

    synchronized DocumentSnapshot snapshot(String path) {
        return new DocumentSnapshot(new DocumentReference(path), documents.get(path));
    }

    /** The documents directly in a collection, by id. */
    synchronized List<QueryDocumentSnapshot> list(String collectionPath) {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            if (e.getKey().indexOf('/', prefix.length()) < 0) found.add(new QueryDocumentSnapshot(new DocumentReference(e.getKey()), e.getValue()));
        }
        return found;
    }

    /**
     * Replaces a document by change(old fields) (null = delete; old is null when missing, and the
     * change must not alter it); false when it must exist and doesn't.
     */
    synchronized boolean change(String path, boolean mustExist, UnaryOperator<Map<String, Object>> change) {
        Map<String, Object> old = documents.get(path);
        if (old == null && mustExist) return false;
        Map<String, Object> now = change.apply(old);
        if (now == null) documents.remove(path);
        else documents.put(path, now);
        for (Registration r : registrations) {
            if (r.path.equals(path) && !Objects.equals(r.last, now)) {
                r.last = now;
                deliver(r, new DocumentSnapshot(new DocumentReference(path), now));
            }
        }
        return true;
    }

    synchronized ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        Registration r = new Registration(path, listener, documents.get(path));
        registrations.add(r);
        deliver(r, new DocumentSnapshot(new DocumentReference(path), r.last));
        return () -> {
            synchronized (this) {
                registrations.remove(r);
            }
        };
    }

    private void deliver(Registration r, DocumentSnapshot snapshot) {
        StandInSupport.post(() -> {
            synchronized (this) {
                if (!registrations.contains(r)) return;
            }
            r.listener.onEvent(snapshot, null);
        });
    }
}
