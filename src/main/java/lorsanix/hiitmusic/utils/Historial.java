/*
 * Lists the signed-in user's training logs stored in Firebase Realtime Database under logs/<uid>.
 * cargarHistory() builds a fresh list and HistoryAdapter, reads the logs once ordered by date,
 * reverses them to newest first and flags the first row of each month-and-year group as a
 * separator. The add button writes a sample log with a random timestamp through guardarHistorial()
 * and then reloads. An adapter observer recomputes the separator flags after rows are removed and
 * redraws only the rows whose flag changed; itime and Itime are scratch keys shared by both
 * passes.
 */
package lorsanix.hiitmusic.utils;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.adapters.HistoryAdapter;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;
import lorsanix.hiitmusic.domain.model.LogSession;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class Historial extends AppCompatActivity {

    private FirebaseRecyclerAdapter mAdapter;
    private RecyclerView recyclerHistory;
    private HistoryAdapter recyclerAdapter;
    private List<LogSession> list;
    private TextView_Roboto_Light txt_empty_list;
    private ProgressBar spinner;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Month-and-year key of the row being checked; Itime holds the key of the last group started,
     * so a difference between them marks a new group.
     */
    String itime = "";
    String Itime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        setTheme(((MyApp) getApplication()).getTema());

        overridePendingTransition(R.anim.right_to_left_in, R.anim.fade_out);
        // requestWindowFeature must run before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        spinner = (ProgressBar) findViewById(R.id.progressBarHistory);

        txt_empty_list = (TextView_Roboto_Light) findViewById(R.id.txt_history_list_empty);
        recyclerHistory = (RecyclerView) findViewById(R.id.mRecyclerHistory);

        cargarHistory();
        setToolbar();

        Button btn_add_logs = findViewById(R.id.btn_add_log);
        btn_add_logs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guardarHistorial();
                list.clear();
                cargarHistory();
            }
        });
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    private void guardarHistorial() {
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            DatabaseReference databaseHistorial = FirebaseDatabase.getInstance().getReference().child("logs").child(user.getUid());
            // push().getKey() generates a new unique child key without writing anything; setValue
            // below stores the log under it.
            String id_log = databaseHistorial.push().getKey();

            Long date = RandomDateTime();
            // DateFormat.format accepts a Number as epoch milliseconds, and "MMMM" gives the full
            // month name in the default locale, which becomes part of the log name.
            SimpleDateFormat format2 = new SimpleDateFormat("MMMM");
            String mes = format2.format(date);
            LogSession log = new LogSession("Log de prueba " + mes, "20", date);
            databaseHistorial.child(id_log).setValue(log);

        }
    }

    private Long RandomDateTime() {
        String dateStart = "2012-01-01 00:00:00";
        String dateStop = "2012-04-01 00:00:00";

        Timestamp timestampStart = Timestamp.valueOf(dateStart);
        Timestamp timestampStop = Timestamp.valueOf(dateStop);

        // Adding 1 makes the stop instant reachable, since Math.random() stays below 1, so the
        // result lies between the two fixed instants inclusive.
        long diff = timestampStop.getTime() - timestampStart.getTime() + 1;

        // Pick a random instant in the range and return it in milliseconds
        Timestamp rand = new Timestamp(timestampStart.getTime() + (long) (Math.random() * diff));
        long fecha1 = rand.getTime();

        return fecha1;
    }

    private void cargarHistory() {
        List<LogSession> list2 = new ArrayList<>();
        recyclerHistory.setHasFixedSize(true);
        // Each call makes a new list and adapter and attaches a new observer to that adapter.
        list = new ArrayList<>();
        recyclerAdapter = new HistoryAdapter(list, this);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerHistory.setLayoutManager(linearLayoutManager);
        recyclerHistory.setItemAnimator(new DefaultItemAnimator());
        recyclerHistory.setAdapter(recyclerAdapter);

        // Reset so the first row of this load always starts a group.
        itime = "";
        Itime = "";

        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            DatabaseReference databaseHistorial = FirebaseDatabase.getInstance().getReference().child("logs").child(user.getUid());
            // orderByChild returns children in ascending date order, and the single-value listener
            // delivers all of them at once in that order.
            Query query = databaseHistorial.orderByChild("date");
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {

                        LogSession logged = postSnapshot.getValue(LogSession.class);
                        // The node key is stored as the item's id alongside the copied fields.
                        LogSession item = new LogSession();
                        item.setId(postSnapshot.getKey());
                        item.setNombre(logged.getNombre());
                        item.setDate(logged.getDate());
                        item.setDuracion(logged.getDuracion());

                        list.add(item);
                    }
                    // Reversing the ascending result puts the newest log first.
                    Collections.reverse(list);

                    for (int i = 0; i < list.size(); i++) {
                        Calendar itemTime = Calendar.getInstance();
                        itemTime.setTimeInMillis(list.get(i).getDate());

                        // Calendar.MONTH is zero-based and is joined to the year, so rows in the
                        // same calendar month share a key; rows from months A, A, B in that order
                        // get the flags true, false, true.
                        itime = "" + itemTime.get(Calendar.MONTH) + itemTime.get(Calendar.YEAR);
                        if (!itime.equals(Itime)) {
                            Itime = itime;
                            list.get(i).setSeparador(true);
                        } else {
                            list.get(i).setSeparador(false);
                        }
                    }
                    // The adapter holds this same list instance, so a data-set notify is enough to
                    // show the filled rows.
                    recyclerAdapter.notifyDataSetChanged();
                    spinner.setVisibility(View.GONE);

                    checkListEmpty();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Log.w("Hello", "Failed to read value.", databaseError.toException());
                }
            });
        } else {
            // With no signed-in user nothing is read, and the empty message appears at once.
            spinner.setVisibility(View.GONE);
            txt_empty_list.setVisibility(View.VISIBLE);
        }

        // Only removals are handled. After one, the row that headed a month may be gone, so the
        // flags are recomputed across the whole list.
        recyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                Itime = "";
                for (int i = 0; i < list.size(); i++) {
                    boolean sepPost = false;
                    Calendar itemTime = Calendar.getInstance();
                    itemTime.setTimeInMillis(list.get(i).getDate());

                    itime = "" + itemTime.get(Calendar.MONTH) + itemTime.get(Calendar.YEAR);
                    if (!itime.equals(Itime)) {
                        Itime = itime;
                        // sepPost is true only when the flag changes. Take rows A1 (separator), A2
                        // and B1: removing A1 makes A2 the first of its group, its flag goes from
                        // false to true and row 0 is redrawn, while B1 keeps its flag and is left
                        // alone.
                        sepPost = !list.get(i).getSeparador();
                        list.get(i).setSeparador(true);

                    } else {
                        sepPost = list.get(i).getSeparador();
                        list.get(i).setSeparador(false);

                    }

                    if (sepPost) {
                        notifyItem(i);
                    }

                }
                // Shows the empty message if the last row was removed.
                checkListEmpty();
            }

        });
    }

    public void notifyItem(int position) {
        recyclerAdapter.notifyItemChanged(position);
    }

    public void checkListEmpty() {
        if (recyclerAdapter.getItemCount() == 0) {
            txt_empty_list.setVisibility(View.VISIBLE);
        } else {
            txt_empty_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after finish() so it replaces the default transition.
        overridePendingTransition(R.anim.fade_in_main, R.anim.left_to_right_out);
    }
}
