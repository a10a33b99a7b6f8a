/*
 * Draws one horizontal ProgressBar per ChartActivity.ItemPorcentaje, built in code rather than
 * inflated. Each bar's max comes from the item and its progress from the item's percentage string.
 * The tint is chosen from the item's type.
 */
package lorsanix.hiitmusic.adapters;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lorsanix.hiitmusic.utils.ChartActivity;
import lorsanix.hiitmusic.utils.UtilsFunctionsKt;

/** Rows of ChartActivity: one bar per go, rest or pause, its seconds against the longest, in the go or rest colour. */
public class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.Holder> {
    private final List<ChartActivity.ItemPorcentaje> items;

    public ChartAdapter(List<ChartActivity.ItemPorcentaje> items) {
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ProgressBar bar;

        Holder(ProgressBar bar) {
            super(bar);
            this.bar = bar;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The horizontal bar style makes the bar a determinate horizontal bar and not the default
        // spinner.
        ProgressBar bar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(bar);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChartActivity.ItemPorcentaje item = items.get(position);
        // Max is set before progress because ProgressBar clamps progress to the current max.
        holder.bar.setMax(item.getProgressMax());
        // getPorcentaje must hold a plain integer string. Text such as "12.5" makes parseInt throw
        // NumberFormatException.
        holder.bar.setProgress(Integer.parseInt(item.getPorcentaje()));
        // Each branch yields a colour resource id that ContextCompat resolves below. Type "go"
        // gets the go colour, "rest" gets the rest colour, and any other type, such as a pause,
        // gets the platform's darker gray.
        int color = item.getTipo().equals("go") ? UtilsFunctionsKt.getColorGo()
                : item.getTipo().equals("rest") ? UtilsFunctionsKt.getColorRest() : android.R.color.darker_gray;
        holder.bar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.bar.getContext(), color)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
