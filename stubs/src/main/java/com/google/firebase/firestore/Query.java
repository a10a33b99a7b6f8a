// Stand-in for com.google.firebase.firestore.Query (firebase-firestore, not served here): a query
// on one collection of the in-memory store. Whatever the call order it runs as Firestore does:
// filters, then orderBy (documents lacking an ordered field drop out; ties by id), then the
// cursors startAt/startAfter/endAt, then limit. Values order null < booleans < numbers < strings
// < arrays < maps.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.StandInSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs each get() at once over the in-memory store and returns an already-completed Task, where
 * Firestore answers asynchronously and the task can fail. Queries that Firestore rejects are not
 * checked here; for example, limit(0) just gives an empty result, while Firestore throws on a
 * limit that is not positive.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String path;
    private final List<Object[]> filters = new ArrayList<>(); // {kind, field or FieldPath, value}
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> directions = new ArrayList<>();
    private Object startAt, endAt;
    private DocumentSnapshot startAfter;
    private long limit = -1;

    Query(String path) {
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(path);
        q.filters.addAll(filters);
        q.orderFields.addAll(orderFields);
        q.directions.addAll(directions);
        q.startAt = startAt;
        q.endAt = endAt;
        q.startAfter = startAfter;
        q.limit = limit;
        return q;
    }

    private Query where(String kind, Object field, Object value) {
        Query q = copy();
        q.filters.add(new Object[] {kind, field, StandInSupport.toPlain(value, Exclude.class)});
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        return where("==", field, value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where("contains", field, value);
    }

    public Query whereIn(FieldPath fieldPath, List<? extends Object> values) {
        return where("in", fieldPath, values);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orderFields.add(field);
        q.directions.add(direction);
        return q;
    }

    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public Query startAt(Object value) {
        Query q = copy();
        q.startAt = StandInSupport.toPlain(value, Exclude.class);
        return q;
    }

    public Query endAt(Object value) {
        Query q = copy();
        q.endAt = StandInSupport.toPlain(value, Exclude.class);
        return q;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        Query q = copy();
        q.startAfter = snapshot;
        return q;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = FirebaseFirestore.getInstance().list(path);
        docs.removeIf(d -> !matches(d));
        docs.sort(this::compare);
        if (!orderFields.isEmpty()) {
            docs.removeIf(d -> startAt != null && compareFirst(d, startAt) < 0
                    || endAt != null && compareFirst(d, endAt) > 0
                    || startAfter != null && compare(d, startAfter) <= 0);
        }
        if (limit >= 0 && docs.size() > limit) docs.subList((int) limit, docs.size()).clear();
        return Tasks.forResult(new QuerySnapshot(docs));
    }

    private boolean matches(DocumentSnapshot d) {
        for (String f : orderFields) {
            if (!d.has(f)) return false;
        }
        for (Object[] f : filters) {
            Object value = f[1] instanceof FieldPath ? null : d.get((String) f[1]);
            boolean ok;
            switch ((String) f[0]) {
                case "==":
                    ok = d.has((String) f[1]) && compareValues(value, f[2]) == 0;
                    break;
                case "contains":
                    ok = value instanceof List && ((List<?>) value).stream().anyMatch(v -> compareValues(v, f[2]) == 0);
                    break;
                default: // "in" on the document id
                    ok = ((List<?>) f[2]).contains(d.getId());
            }
            if (!ok) return false;
        }
        return true;
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = compareValues(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
            if (c != 0) return directions.get(i) == Direction.DESCENDING ? -c : c;
        }
        // Ties always fall back to ascending id here, whereas Firestore orders ties by document id
        // in the direction of the last orderBy.
        return a.getId().compareTo(b.getId());
    }

    private int compareFirst(DocumentSnapshot d, Object cursor) {
        int c = compareValues(d.get(orderFields.get(0)), cursor);
        return directions.get(0) == Direction.DESCENDING ? -c : c;
    }

    private static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || a == null) return c;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // Unequal arrays and maps are ordered by hash code here, so their relative order is
        // arbitrary; Firestore compares arrays element by element and maps key by key.
        return a.equals(b) ? 0 : a.hashCode() < b.hashCode() ? -1 : 1;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        return v instanceof String ? 3 : v instanceof List ? 4 : 5;
    }
}
