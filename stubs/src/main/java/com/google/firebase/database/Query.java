// Stand-in for com.google.firebase.database.Query (firebase-database, not served here): a
// location of the in-memory tree, optionally ordered by a child (null < false < true < numbers <
// strings < maps, ties by key) and filtered by equalTo.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Each query reads the shared in-memory tree; keepSynced does nothing here, unlike Firebase, which
 * keeps a synced location's data up to date even with no listener attached.
 */
public class Query {
    final String path;
    private final String orderChild;
    private final String equal;

    Query(String path, String orderChild, String equal) {
        this.path = path;
        this.orderChild = orderChild;
        this.equal = equal;
    }

    public void keepSynced(boolean keepSynced) {}

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().unlisten(this, listener);
    }

    /**
     * A second orderByChild quietly replaces the first here, where Firebase throws when orderBy
     * calls are combined.
     */
    public Query orderByChild(String child) {
        return new Query(path, child, equal);
    }

    public Query equalTo(String value) {
        return new Query(path, orderChild, value);
    }

    boolean sameAs(Query q) {
        return path.equals(q.path) && Objects.equals(orderChild, q.orderChild) && Objects.equals(equal, q.equal);
    }

    /** The data of this query in a tree root; children in query order. */
    DataSnapshot snapshot(Object root) {
        DatabaseReference ref = new DatabaseReference(path);
        Object node = FirebaseDatabase.at(root, path);
        if (orderChild == null || !(node instanceof Map)) return new DataSnapshot(ref, node, null);
        TreeMap<String, Object> kept = new TreeMap<>(FirebaseDatabase.KEYS);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            if (equal == null || equal.equals(FirebaseDatabase.at(e.getValue(), orderChild))) kept.put((String) e.getKey(), e.getValue());
        }
        List<String> order = new ArrayList<>(kept.keySet());
        order.sort((a, b) -> {
            int c = compare(FirebaseDatabase.at(kept.get(a), orderChild), FirebaseDatabase.at(kept.get(b), orderChild));
            return c != 0 ? c : FirebaseDatabase.KEYS.compare(a, b);
        });
        return new DataSnapshot(ref, kept.isEmpty() ? null : kept, order);
    }

    private static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        return v instanceof Number ? 3 : v instanceof String ? 4 : 5;
    }
}
