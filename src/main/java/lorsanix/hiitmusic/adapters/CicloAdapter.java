package lorsanix.hiitmusic.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lorsanix.hiitmusic.databinding.AdapterListItemCicloBinding;
import lorsanix.hiitmusic.model.Ciclo;
import lorsanix.hiitmusic.model.RutinaNew;

/** Cycles of a routine, one row each (name, go, rest, rounds). */
public class CicloAdapter extends RecyclerView.Adapter<CicloAdapter.CicloViewHolder> {
    private final List<Ciclo> ciclos;
    private final RutinaNew rutina;
    private boolean editable;
    private final boolean repetidos;

    public CicloAdapter(List<Ciclo> ciclos, RutinaNew rutina, boolean editable, boolean repetidos) {
        this.ciclos = ciclos;
        this.rutina = rutina;
        this.editable = editable;
        this.repetidos = repetidos;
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
        return new CicloViewHolder(AdapterListItemCicloBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CicloViewHolder h, int position) {
        Ciclo c = ciclos.get(position);
        h.b.txtNombreCiclo.setText(c.getNombre());
        h.b.txtGo.setText(c.getGo());
        h.b.txtRest.setText(c.getRest());
        h.b.txtRounds.setText(c.getRounds());
        h.b.btnMenu.setEnabled(editable);
    }

    @Override
    public int getItemCount() {
        return ciclos.size();
    }

    public void addItem(Ciclo ciclo) {
        ciclos.add(ciclo);
    }

    public void deleteItem(int position) {
        ciclos.remove(position);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        notifyDataSetChanged();
    }

    public void completarListaEjercicios(CicloViewHolder holder) {
    }

    public void ActualizarRutina() {
    }

    public void saveRutinaLocal() {
    }
}
