// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served here):
// an immutable view of one location of the in-memory tree.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;
    private final List<String> order;

    DataSnapshot(DatabaseReference ref, Object node, List<String> order) {
        this.ref = ref;
        this.node = node;
        this.order = order;
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return node != null;
    }

    public boolean hasChildren() {
        return node instanceof Map;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.at(node, path), null);
    }

    /** The children in key order, or in query order for a query's snapshot. */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Object k : order != null ? order : ((Map<?, ?>) node).keySet()) children.add(child((String) k));
        }
        return children;
    }

    /** String, Boolean, Long, Double, HashMap or (for keys 0..n) ArrayList; null when absent. */
    @Nullable
    public Object getValue() {
        return fresh(node);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) StandInSupport.toBean(fresh(node), valueType, Exclude.class);
    }

    private static Object fresh(Object v) {
        if (!(v instanceof Map)) return v;
        Map<?, ?> m = (Map<?, ?>) v;
        int max = -1;
        for (Object k : m.keySet()) max = ((String) k).matches("0|[1-9][0-9]{0,8}") ? Math.max(max, Integer.parseInt((String) k)) : Integer.MAX_VALUE;
        if (max < 2 * m.size()) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i <= max; i++) l.add(fresh(m.get(String.valueOf(i))));
            return l;
        }
        Map<String, Object> h = new HashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) h.put((String) e.getKey(), fresh(e.getValue()));
        return h;
    }
}
