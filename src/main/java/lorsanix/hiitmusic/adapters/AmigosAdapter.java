/*
 * Binds a list of InfoUser rows to AdapterListItemAmigosActividadBinding views and reports user
 * actions to a RecyclerViewClickListener by adapter position. The click and toggle listeners are
 * set once in onCreateViewHolder and read the position when a tap happens, so recycled holders
 * report their current row. A follow or unfollow tap updates the row's InfoUser before the
 * listener is called.
 */
package lorsanix.hiitmusic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lorsanix.hiitmusic.databinding.AdapterListItemAmigosActividadBinding;
import lorsanix.hiitmusic.domain.model.InfoUser;
import lorsanix.hiitmusic.utils.UtilsFunctionsKt;

/**
 * Followers or followings of a profile, one row each: picture, nick and a follow toggle, which is
 * checked while the user is not followed. Taps are reported by position.
 */
public class AmigosAdapter extends RecyclerView.Adapter<AmigosAdapter.AmigoViewHolder> {

    /**
     * Typed as Object, but every element is cast to InfoUser when bound or tapped.
     */
    private final List<Object> list;
    private final Context context;
    private final RecyclerViewClickListener listener;

    public AmigosAdapter(List<Object> list, Context context, RecyclerViewClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AmigoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final AmigoViewHolder holder = new AmigoViewHolder(
                AdapterListItemAmigosActividadBinding.inflate(LayoutInflater.from(context), parent, false));
        // A checked toggle means "not followed". For example, tapping an unchecked toggle makes
        // isChecked true, which sets leSigo to false and calls onUnfollow.
        holder.binding.btnAmigosSeguir.setOnCheckedChangeListener((button, isChecked) -> {
            // The position is read when the tap happens, not when the holder was created.
            int position = holder.getAdapterPosition();
            // Only the user's own tap counts, not the state set while binding.
            if (!button.isPressed() || position == RecyclerView.NO_POSITION)
                return;
            InfoUser amigo = (InfoUser) list.get(position);
            amigo.setLeSigo(!isChecked);
            if (isChecked)
                listener.onUnfollow(position);
            else
                listener.onFollow(position);
        });
        holder.binding.lyAmigo.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                listener.onAbrirPerfilDetalles(position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AmigoViewHolder holder, int position) {
        InfoUser amigo = (InfoUser) list.get(position);
        // The picture is loaded into the row's image view through the shared utility.
        UtilsFunctionsKt.loadPerfilImage(context, amigo.getImageURL(), holder.binding.imgAmigosProfilePicture);
        holder.binding.txtAmigosUsername.setText(amigo.getnick());
        // INVISIBLE, not GONE, so the user's own row keeps the same layout as the others.
        holder.binding.btnAmigosSeguir.setVisibility(amigo.isSoyYo() ? View.INVISIBLE : View.VISIBLE);
        // This sets the toggle without a press. The isPressed check in the listener keeps it from
        // reporting a follow change.
        holder.binding.btnAmigosSeguir.setChecked(!amigo.isLeSigo());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class AmigoViewHolder extends RecyclerView.ViewHolder {
        final AdapterListItemAmigosActividadBinding binding;

        AmigoViewHolder(AdapterListItemAmigosActividadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface RecyclerViewClickListener {
        void onAbrirPerfilDetalles(int position);

        void onFollow(int position);

        void onUnfollow(int position);
    }
}
