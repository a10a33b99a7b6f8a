package lorsanix.hiitmusic.presentation.rutinas.eventos.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.databinding.AdapterListItemEventosBinding

/**
 * Adapter that inflates the event row layout but binds no data, so rows show only what the layout
 * itself defines; the list element type is never read.
 */
class EventosAdapterFake
    (
    private val context: Context,
    private var mList: List<*>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Method which is called when view holder is created.
         * @return MyViewHolder.
         */

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MyViewHolder(AdapterListItemEventosBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        /**
         * Method which is called for each item in Recycler View.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }

        /***************************************************************************
         *
         * Overrided method from Adapter class which is used to
         * get the size of the list
         */
        override fun getItemCount(): Int {

            // Returns the list size, with 0 for an empty list.
            return if (!mList.isEmpty()) {
                mList.size
            } else 0
        }

        /***************************************************************************
         *
         * Create a ViewHolder class for our Adapter
         */
        inner class MyViewHolder(private val binding: AdapterListItemEventosBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
