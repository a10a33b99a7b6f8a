// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served
// here: an in-memory tree shared by the whole process. Children sort as in Firebase (integer keys
// first, then strings; push ids are chronological); null and empty nodes vanish; numbers are kept
// as Long (integral) or Double. Value listeners are called on the main thread, once when added
// and again on every change under their location.
// Test/run seeding hook: FirebaseDatabase.seed(json) replaces the whole tree (blank clears it)
// and drops every listener; at first use the "database" part of the file named by the system
// property hiitmusic.firebase.seed is loaded (see StandInSupport).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;

        Registration(Query query, ValueEventListener listener, Object last) {
            this.query = query;
            this.listener = listener;
            this.last = last;
        }
    }

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        // No FirebaseApp is needed here; the real getInstance() throws IllegalStateException when
        // the default app is not initialized.
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.root = tree(StandInSupport.seedFile("database"));
        }
        return instance;
    }

    /** Test/run seeding hook: the whole tree from JSON (blank = empty); every listener is dropped. */
    public static void seed(String json) {
        FirebaseDatabase db = getInstance();
        synchronized (db) {
            db.root = tree(StandInSupport.json(json));
            db.registrations.clear();
        }
    }

    /**
     * This is ignored and never throws; the real call turns on disk persistence and throws once
     * the instance is already in use.
     */
    public void setPersistenceEnabled(boolean enabled) {}

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- the tree

    /** Integer keys first (numerically), then the others as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Long x = intKey(a), y = intKey(b);
        if (x != null && y != null) return Long.compare(x, y);
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    private static Long intKey(String k) {
        if (!k.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long v = Long.parseLong(k);
        return v == (int) v ? v : null;
    }

    /** A plain value as stored: maps become TreeMaps by KEYS, lists are keyed "0", "1"...; nulls and empty maps drop. */
    @SuppressWarnings("unchecked")
    static Object tree(Object v) {
        if (v instanceof Map || v instanceof List) {
            TreeMap<String, Object> m = new TreeMap<>(KEYS);
            if (v instanceof List) {
                List<Object> l = (List<Object>) v;
                for (int i = 0; i < l.size(); i++) putIfSet(m, String.valueOf(i), tree(l.get(i)));
            } else {
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) putIfSet(m, e.getKey(), tree(e.getValue()));
            }
            return m.isEmpty() ? null : m;
        }
        if (v instanceof Double) {
            double d = (Double) v;
            if (d == Math.rint(d) && Math.abs(d) < 9e18) return (long) d;
        }
        return v;
    }

    private static void putIfSet(TreeMap<String, Object> m, String k, Object v) {
        if (v != null) m.put(k, v);
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static Object at(Object node, String path) {
        for (String k : segments(path)) node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        return node;
    }

    /** A copy of node with value at path (null removes it, and parents left empty vanish). Stored maps are never changed in place. */
    @SuppressWarnings("unchecked")
    private static Object with(Object node, String[] path, int i, Object value) {
        if (i == path.length) return value;
        TreeMap<String, Object> m = node instanceof TreeMap ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<>(KEYS);
        Object child = with(m.get(path[i]), path, i + 1, value);
        if (child == null) m.remove(path[i]);
        else m.put(path[i], child);
        return m.isEmpty() ? null : m;
    }

    void write(String path, Object value) {
        Object node = tree(StandInSupport.toPlain(value, Exclude.class));
        synchronized (this) {
            root = with(root, segments(path), 0, node);
            for (Registration r : registrations) {
                Object now = at(root, r.query.path);
                if (!Objects.equals(now, r.last)) {
                    r.last = now;
                    deliver(r, r.query.snapshot(root));
                }
            }
        }
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        DataSnapshot snapshot = query.snapshot(root);
        if (once) {
            StandInSupport.post(() -> listener.onDataChange(snapshot));
            return;
        }
        Registration r = new Registration(query, listener, at(root, query.path));
        registrations.add(r);
        deliver(r, snapshot);
    }

    synchronized void unlisten(Query query, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.sameAs(query));
    }

    private void deliver(Registration r, DataSnapshot snapshot) {
        StandInSupport.post(() -> {
            synchronized (this) {
                if (!registrations.contains(r)) return;
            }
            r.listener.onDataChange(snapshot);
        });
    }

    // ---- push ids: 8 characters of time in milliseconds, then 12 random ones, in ASCII order

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    static synchronized String pushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastRandom.length - 1;
            while (lastRandom[i] == 63) lastRandom[i--] = 0;
            lastRandom[i]++;
        } else {
            lastPushTime = now;
            for (int i = 0; i < lastRandom.length; i++) lastRandom[i] = RANDOM.nextInt(64);
        }
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 8; i++, now /= 64) id.insert(0, PUSH_CHARS.charAt((int) (now % 64)));
        for (int r : lastRandom) id.append(PUSH_CHARS.charAt(r));
        return id.toString();
    }
}
