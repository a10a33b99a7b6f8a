/*
 * Turns the RutinaNew passed in the launching intent into a bar-chart list. onCreate sets up the
 * RecyclerView, then progressMax() finds the largest go, rest or pause value across all cycles and
 * calls leerRutinas(), which flattens every cycle into an ordered run of go, rest and pause rows.
 * Each row carries that shared maximum so ChartAdapter can scale every bar against the same value,
 * which is why the maximum must be complete before any row is built.
 */
package lorsanix.hiitmusic.utils;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.adapters.ChartAdapter;
import lorsanix.hiitmusic.model.Ciclo;
import lorsanix.hiitmusic.model.RutinaNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChartActivity extends AppCompatActivity {

    /**
     * Chart rows in display order, filled once by leerRutinas() and then handed to the adapter.
     */
    private List<ItemPorcentaje> listItems = new ArrayList<>();
    private List<Ciclo> listCiclos = new ArrayList<>();

    /**
     * Copy of the routine's cycle map, read by the keys "ciclo0", "ciclo1" and so on; a missing
     * key yields null and the next getter call throws.
     */
    private Map<String, Ciclo> treeMapCiclos = new TreeMap<>();
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager lManager;
    private ChartAdapter adapter;

    private RutinaNew rutina;
    /**
     * Largest go, rest or pause value over all cycles; each value is a string read with
     * Integer.parseInt, so non-numeric text throws NumberFormatException.
     */
    private int progressMax = 0;

    /**
     * One chart bar: the raw value string, its kind ("go", "rest" or "pause") and the shared
     * maximum used for scaling.
     */
    public class ItemPorcentaje {
        private String porcentaje;
        private String tipo;
        private int progressMax;

        public String getPorcentaje() {
            return porcentaje;
        }

        public String getTipo() {
            return tipo;
        }

        public int getProgressMax() {
            return progressMax;
        }

        public ItemPorcentaje() {
        }

        public ItemPorcentaje(String porcentaje, String tipo, int progressMax) {
            this.porcentaje = porcentaje;
            this.tipo = tipo;
            this.progressMax = progressMax;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart_activity);

        // A RutinaNew must be stored under "rutina", because progressMax() reads it without a null
        // check.
        rutina = getIntent().getParcelableExtra("rutina");

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        lManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager((LinearLayoutManager) lManager);

        progressMax();

    }


    private void progressMax() {
        ItemPorcentaje item = new ItemPorcentaje();
        Ciclo ciclo = new Ciclo();
        treeMapCiclos = new TreeMap<>(rutina.getCiclos());

        for (int i = 0; i < rutina.getCiclos().size(); i++) {
            ciclo = treeMapCiclos.get("ciclo" + i);

            if (Integer.parseInt(ciclo.getGo()) > progressMax) {
                progressMax = Integer.parseInt(ciclo.getGo());
            }
            if (Integer.parseInt(ciclo.getRest()) > progressMax) {
                progressMax = Integer.parseInt(ciclo.getRest());
            }
            if (Integer.parseInt(ciclo.getPausa()) > progressMax) {
                if (rutina.getCiclos().size() > i) {
                    progressMax = Integer.parseInt(ciclo.getPausa());
                }
            }
        }
        leerRutinas();
    }

    private void leerRutinas() {
        ItemPorcentaje item = new ItemPorcentaje();
        Ciclo ciclo = new Ciclo();
        treeMapCiclos = new TreeMap<>(rutina.getCiclos());
        String temp = "go";

        for (int i = 0; i < rutina.getCiclos().size(); i++) {

            // From the second cycle on, a pause row comes first, using the previous cycle's pause
            // because ciclo is only reassigned below. The last cycle's pause is therefore never
            // shown, though it still counts toward progressMax. temp is reset because each cycle
            // ends on a go.
            if (i > 0) {
                item = new ItemPorcentaje(ciclo.getPausa(), "pause", progressMax);
                listItems.add(item);
                temp = "go";
            }

            ciclo = treeMapCiclos.get("ciclo" + i);
            // rounds*2-1 rows alternate go and rest with no trailing rest: 3 rounds give go, rest,
            // go, rest, go, and 0 rounds give no rows.
            for (int j = 0; j < (Integer.parseInt(ciclo.getRounds()) * 2) - 1; j++) {

                if (temp == "go") {
                    item = new ItemPorcentaje(ciclo.getGo(), temp, progressMax);
                    temp = "rest";
                } else if (temp == "rest") {
                    item = new ItemPorcentaje(ciclo.getRest(), temp, progressMax);
                    temp = "go";
                }
                listItems.add(item);
            }
        }
        adapter = new ChartAdapter(listItems);
        mRecyclerView.setAdapter(adapter);
    }

}
