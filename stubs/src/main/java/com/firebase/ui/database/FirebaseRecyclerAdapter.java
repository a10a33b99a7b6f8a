// Stand-in for com.firebase.ui.database.FirebaseRecyclerAdapter (FirebaseUI firebase-ui-database,
// not served here): a RecyclerView adapter over the children of a Realtime Database query, kept
// current by a value listener from startListening() until stopListening().
package com.firebase.ui.database;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirebaseRecyclerOptions<T> options;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private ValueEventListener listener;

    public FirebaseRecyclerAdapter(@NonNull FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        listener = options.query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                snapshots.clear();
                for (DataSnapshot child : snapshot.getChildren()) snapshots.add(child);
                // Each change replaces the whole list and redraws it with notifyDataSetChanged;
                // FirebaseUI instead reports each child added, changed, moved or removed as its
                // own item change.
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {}
        });
    }

    public void stopListening() {
        if (listener != null) options.query.removeEventListener(listener);
        listener = null;
    }

    @NonNull
    public DatabaseReference getRef(int position) {
        return snapshots.get(position).getRef();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, snapshots.get(position).getValue(options.modelClass));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
