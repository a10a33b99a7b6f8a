/*
 * Shows a routine's cycles in a RecyclerView and edits them, keeping the Ciclo list and the
 * RutinaNew in step. A tap on a value opens the numbers picker with a request code. The host then
 * passes the answer to onActivityResult, which stores the value in the cycle and calls
 * ActualizarRutina to rebuild the routine's cycle map and totals and redraw every row. Each row
 * holds an EjercicioDetailsAdapter whose list comes from ejerciciosPorRonda, which also resizes
 * the cycle's exercise map to its round count. Delete and duplicate go through
 * RutinaEditarActivity, which must be the context for them to appear.
 */
package lorsanix.hiitmusic.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.RutinaEditarActivity;
import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.databinding.AdapterListItemCicloBinding;
import lorsanix.hiitmusic.model.Ciclo;
import lorsanix.hiitmusic.model.Ejercicio;
import lorsanix.hiitmusic.model.RutinaNew;
import lorsanix.hiitmusic.utils.UtilsFunctionsKt;

/**
 * Cycles of a routine, one row each: name, go, rest, rounds, repeats, pause, the cycle's total and
 * its per-round exercises (EjercicioDetailsAdapter). When editable, each value opens the numbers
 * picker for a result; the host activity hands the result back through onActivityResult.
 */
public class CicloAdapter extends RecyclerView.Adapter<CicloAdapter.CicloViewHolder> {
    // Picker request codes of the cycle values; 9 is the name selector opened by EjercicioDetailsAdapter.
    private static final int GO = 1, REST = 2, RONDAS = 3, REPETICIONES = 4, PAUSA = 5, NOMBRE_EJERCICIO = 9;

    /**
     * The caller's own list, changed in place by addItem, deleteItem and the dialogs.
     */
    private final List<Ciclo> ciclos;
    private final RutinaNew rutina;
    private boolean editable;
    /**
     * Taken from the first parent in onCreateViewHolder and null until then. Before any row
     * exists, saveRutinaLocal does nothing because the instanceof check fails on null.
     */
    private Context context;
    // Cycle whose picker is open: the rounds and repeats pickers return no position.
    private int positionCiclo = 0;

    /** repetidos: every caller passes false, and nothing here depends on it. */
    public CicloAdapter(List<Ciclo> ciclos, RutinaNew rutina, boolean editable, boolean repetidos) {
        this.ciclos = ciclos;
        this.rutina = rutina;
        this.editable = editable;
    }

    public static class CicloViewHolder extends RecyclerView.ViewHolder {
        final AdapterListItemCicloBinding b;

        CicloViewHolder(AdapterListItemCicloBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    @NonNull
    @Override
    public CicloViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        final CicloViewHolder h = new CicloViewHolder(AdapterListItemCicloBinding.inflate(LayoutInflater.from(context), parent, false));
        h.b.btnGo.setOnClickListener(v -> abrirPicker(h, v, "go", GO));
        h.b.btnRest.setOnClickListener(v -> abrirPicker(h, v, "rest", REST));
        h.b.btnRounds.setOnClickListener(v -> abrirPicker(h, v, "rondas", RONDAS));
        h.b.txtCicloReps.setOnClickListener(v -> abrirPicker(h, v, "cicloreps", REPETICIONES));
        h.b.btnPausa.setOnClickListener(v -> abrirPicker(h, v, "pausa", PAUSA));
        h.b.txtNombreCiclo.setOnClickListener(v -> renombrarCiclo(h.getAdapterPosition()));
        h.b.btnMenu.setOnClickListener(v -> abrirMenu(h));
        // A click listener, unlike a checked-change listener, does not fire when onBindViewHolder
        // calls setChecked. Redrawing the row rebuilds the exercise hints for the new setting.
        h.b.checkSugeridos.setOnClickListener(v -> {
            int pos = h.getAdapterPosition();
            if (!editable || pos == RecyclerView.NO_POSITION) return;
            ciclos.get(pos).setAceptarSugeridos(h.b.checkSugeridos.isChecked());
            notifyItemChanged(pos);
        });
        // When the toggle is checked, the details are hidden.
        h.b.btnVerDetalles.setOnCheckedChangeListener((btn, oculto) -> h.b.LayoutDetalles.setVisibility(oculto ? View.GONE : View.VISIBLE));
        h.b.mRecyclerEjercicios.setLayoutManager(new LinearLayoutManager(context));
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull CicloViewHolder h, int position) {
        Ciclo c = ciclos.get(position);
        // Marks the routine's final cycle, which decides the pause button's visibility below.
        boolean ultimo = position == ciclos.size() - 1;
        h.b.txtPos.setText(String.valueOf(position + 1));
        h.b.txtPos.setVisibility(ciclos.size() > 1 ? View.VISIBLE : View.GONE);
        h.b.txtNombreCiclo.setText(c.getNombre());
        h.b.txtNombreCiclo.setHint(R.string.ciclo);
        // Go, rest, rounds, repeats, pause and total are stored as strings. Each must parse as an
        // int, or binding throws NumberFormatException.
        h.b.txtGo.setText(UtilsFunctionsKt.formatearTiempo(Integer.parseInt(c.getGo())));
        // One round has no rest between rounds.
        boolean conRest = Integer.parseInt(c.getRounds()) > 1;
        h.b.txtRest.setText(UtilsFunctionsKt.formatearTiempo(conRest ? Integer.parseInt(c.getRest()) : 0));
        h.b.btnRest.setEnabled(conRest);
        h.b.txtRounds.setText(c.getRounds());
        h.b.txtCicloReps.setText("x" + c.getRepeticionesCiclo());
        // The pause follows each repeat and each cycle but the last one.
        h.b.btnPausa.setVisibility(ultimo && Integer.parseInt(c.getRepeticionesCiclo()) < 2 ? View.INVISIBLE : View.VISIBLE);
        h.b.btnPausa.setText(context.getString(R.string.timePausa) + "\n" + UtilsFunctionsKt.formatearTiempo(Integer.parseInt(c.getPausa())));
        h.b.btnTotalTime.setText(UtilsFunctionsKt.formatearTiempo(Integer.parseInt(c.getTotalTime())));
        // The inactive colours mark a read-only routine.
        h.b.btnGo.setBackgroundColor(ContextCompat.getColor(context, editable ? UtilsFunctionsKt.getColorGo() : UtilsFunctionsKt.getColorGoInactivo()));
        h.b.btnRest.setBackgroundColor(ContextCompat.getColor(context, editable ? UtilsFunctionsKt.getColorRest() : UtilsFunctionsKt.getColorRestInactivo()));
        h.b.btnRounds.setBackgroundColor(ContextCompat.getColor(context, editable ? R.color.Naranja_Hiit : R.color.Naranja_Inactivo));
        h.b.txtNombreCiclo.setEnabled(editable);
        h.b.btnMenu.setVisibility(editable ? View.VISIBLE : View.GONE);
        h.b.checkSugeridos.setVisibility(editable ? View.VISIBLE : View.GONE);
        h.b.checkSugeridos.setChecked(c.getAceptarSugeridos());
        h.b.ibUp.setVisibility(View.GONE);
        h.b.ibDown.setVisibility(View.GONE);
        // The per-round exercise list is rebuilt on every bind.
        completarListaEjercicios(h);
    }

    @Override
    public int getItemCount() {
        return ciclos.size();
    }

    /**
     * Only the list and the last-cycle flags change here. Nothing here notifies the RecyclerView.
     */
    public void addItem(Ciclo ciclo) {
        ciclos.add(ciclo);
        marcarUltimo();
    }

    public void deleteItem(int position) {
        ciclos.remove(position);
        marcarUltimo();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /** The answer of a numbers picker (result: seconds or count) or of the name selector (result: name). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or one with no Intent leaves everything unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // When the picker sends no "posicionCiclo" extra, the cycle saved in positionCiclo by
        // abrirPicker is used.
        int pos = data.getIntExtra("posicionCiclo", positionCiclo);
        // A position that no longer names a cycle, for example after a delete, is ignored.
        if (pos < 0 || pos >= ciclos.size()) return;
        Ciclo ciclo = ciclos.get(pos);
        // The int result becomes the string form the cycle stores. For the name selector this
        // value is not used; the name is read as a string extra below.
        String result = String.valueOf(data.getIntExtra("result", 0));
        switch (requestCode) {
            case GO: ciclo.setGo(result); break;
            case REST: ciclo.setRest(result); break;
            case RONDAS:
                ciclo.setRounds(result);
                // The exercise map is resized right away. For example, rounds going from 4 to 2
                // drops ejercicio2 and ejercicio3.
                ejerciciosPorRonda(ciclo);
                break;
            case REPETICIONES: ciclo.setRepeticionesCiclo(result); break;
            case PAUSA: ciclo.setPausa(result); break;
            case NOMBRE_EJERCICIO:
                List<Ejercicio> ejercicios = ejerciciosPorRonda(ciclo);
                int posicion = data.getIntExtra("posicion", 0);
                // A position beyond the current rounds is ignored.
                if (posicion < ejercicios.size()) ejercicios.get(posicion).setNombreEjercicio(data.getStringExtra("result"));
                break;
            // Unknown request codes return before the totals are recomputed.
            default: return;
        }
        ActualizarRutina();
    }

    /**
     * Lists the row's cycle exercises, one per round, in EjercicioDetailsAdapter; when the cycle
     * takes suggestions, each unnamed round gets as hint the named rounds repeated in order.
     */
    public void completarListaEjercicios(CicloViewHolder holder) {
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        Ciclo ciclo = ciclos.get(pos);
        List<Ejercicio> ejercicios = ejerciciosPorRonda(ciclo);
        // ultimoConNombre is the index of the last round that has a name, or -1 if no round is
        // named.
        int ultimoConNombre = -1;
        for (int i = 0; i < ejercicios.size(); i++) {
            if (!ejercicios.get(i).getNombreEjercicio().equals("")) ultimoConNombre = i;
        }
        for (int i = 0; i < ejercicios.size(); i++) {
            boolean sugerir = ciclo.getAceptarSugeridos() && ultimoConNombre >= 0 && ejercicios.get(i).getNombreEjercicio().equals("");
            // Named rounds repeat in order as hints. For example, with names [A, B, "", ""],
            // ultimoConNombre is 1, so round 2 gets hint A (2 % 2 = 0) and round 3 gets hint B.
            // Named rounds get an empty hint.
            ejercicios.get(i).setHintText(sugerir ? ejercicios.get(i % (ultimoConNombre + 1)).getNombreEjercicio() : "");
        }
        // A new adapter is created on each bind, with the row position and the current editable
        // flag.
        holder.b.mRecyclerEjercicios.setAdapter(new EjercicioDetailsAdapter(ejercicios, ciclo.getGo(), ciclo.getRest(), this, holder, pos, editable));
    }

    /** Recomputes the totals of every cycle and of the routine, the last cycle without its final pause. */
    public void ActualizarRutina() {
        // Runs first because the routine totals leave out the final pause of the cycle flagged
        // last.
        marcarUltimo();
        Map<String, Ciclo> mapciclos = new HashMap<>();
        // The routine's map is replaced whole, keyed "ciclo0", "ciclo1", and so on in list order,
        // so deleted cycles drop out and moved ones get their new keys.
        for (int i = 0; i < ciclos.size(); i++) mapciclos.put("ciclo" + i, ciclos.get(i));
        rutina.setCiclos(mapciclos);
        // The totals are computed only after the new map is in place.
        rutina.calcularTiempoTotalRutina();
        rutina.calcularTotalRepeticionesCiclo();
        notifyDataSetChanged();
    }

    /** Only the editor keeps the routine: it saves it as on its own edits (and shows the new total). */
    public void saveRutinaLocal() {
        if (context instanceof RutinaEditarActivity) ((RutinaEditarActivity) context).saveRutinaLocal();
    }

    private void abrirPicker(CicloViewHolder h, View v, String modo, int requestCode) {
        int pos = h.getAdapterPosition();
        if (!editable || pos == RecyclerView.NO_POSITION) return;
        Ciclo c = ciclos.get(pos);
        // Any mode not matched earlier, meaning "pausa", reads the pause.
        String valor = modo.equals("go") ? c.getGo() : modo.equals("rest") ? c.getRest() : modo.equals("rondas") ? c.getRounds()
                : modo.equals("cicloreps") ? c.getRepeticionesCiclo() : c.getPausa();
        // Saved for pickers whose answer carries no cycle position.
        positionCiclo = pos;
        // The current value seeds the picker, and the cycle position goes along with the request
        // code.
        UtilsFunctionsKt.abrirNumbersPicker(context, v, modo, Integer.parseInt(valor), requestCode, pos, 0);
    }

    private void renombrarCiclo(final int pos) {
        if (!editable || pos == RecyclerView.NO_POSITION) return;
        // Inflated with no parent because the dialog hosts the field.
        final EditText nombre = (EditText) LayoutInflater.from(context).inflate(R.layout.edittext_naranja_hiit, null);
        nombre.setText(ciclos.get(pos).getNombre());
        nombre.setHint(R.string.noNameCicloNoClickable);
        new AlertDialog.Builder(context, ((MyApp) context.getApplicationContext()).getTemaDialog())
                .setTitle(R.string.alertRenameRound)
                .setView(nombre)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // pos is the position captured when the dialog opened, so the rename applies
                    // to that index when OK is pressed.
                    ciclos.get(pos).setNombre(nombre.getText().toString());
                    notifyItemChanged(pos);
                    saveRutinaLocal();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Delete and duplicate are the editor's (duplicating asks for the pro version); the last cycle stays. */
    private void abrirMenu(final CicloViewHolder h) {
        // The menu only opens inside the editor, which performs the delete and the duplicate.
        if (!editable || !(context instanceof RutinaEditarActivity)) return;
        final RutinaEditarActivity editor = (RutinaEditarActivity) context;
        PopupMenu popup = new PopupMenu(context, h.b.btnMenu);
        popup.inflate(R.menu.menu_item_ciclo);
        popup.setOnMenuItemClickListener(item -> {
            int pos = h.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return false;
            // Delete is ignored when only one cycle is left. Duplicate is always passed to the
            // editor.
            if (item.getItemId() == R.id.bt_Delete && ciclos.size() > 1) editor.deleteItem(pos);
            if (item.getItemId() == R.id.bt_Duplicate) editor.duplicarCiclo(pos);
            return false;
        });
        popup.show();
    }

    /** The routine's total leaves out the pause after the last cycle. */
    private void marcarUltimo() {
        // Exactly one cycle, the last in the list, ends up flagged. An empty list flags none.
        for (int i = 0; i < ciclos.size(); i++) ciclos.get(i).setLastciclo(i == ciclos.size() - 1);
    }

    /** The cycle's exercises "ejercicio0".."ejercicio(rounds-1)" in order: missing rounds are added blank, extra ones dropped. */
    private static List<Ejercicio> ejerciciosPorRonda(Ciclo ciclo) {
        // Works on the cycle's own map, so the changes below persist in the Ciclo.
        Map<String, Ejercicio> map = ciclo.getEjercicios();
        int rondas = Integer.parseInt(ciclo.getRounds());
        // Removes the keys from rondas up to the old size minus one. For example, rounds 2 with 4
        // entries removes ejercicio2 and ejercicio3.
        for (int i = rondas, n = map.size(); i < n; i++) map.remove("ejercicio" + i);
        List<Ejercicio> lista = new ArrayList<>();
        for (int i = 0; i < rondas; i++) {
            // Each missing round gets an exercise with an empty name and "0" for its other five
            // values, so the list length always equals the round count.
            if (map.get("ejercicio" + i) == null) map.put("ejercicio" + i, new Ejercicio("", "0", "0", "0", "0", "0"));
            lista.add(map.get("ejercicio" + i));
        }
        return lista;
    }
}
