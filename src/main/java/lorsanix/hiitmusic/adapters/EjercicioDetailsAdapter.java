/*
 * Shows the rounds of one cycle as rows, each with a 1-based round number, an exercise name, and
 * go and rest durations in seconds, and edits the caller's Ejercicio list in place. The owning
 * CicloAdapter and its view holder are passed in, and changes are reported back through it:
 * clearing a name calls completarListaEjercicios, and resetting a duration calls ActualizarRutina
 * and then saveRutinaLocal. A per-row go or rest of "0" means the row shows the cycle-wide default
 * string instead. In editable mode, taps change data or open NameSelector for a result. Otherwise,
 * tapping a named row offers a YouTube search for it.
 */
package lorsanix.hiitmusic.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.UtilsFunctionsKt;
import lorsanix.hiitmusic.model.Ejercicio;
import lorsanix.hiitmusic.domain.model.Ejerciciokt;
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.nameselector.NameSelector;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class EjercicioDetailsAdapter extends RecyclerView.Adapter<EjercicioDetailsAdapter.EjercicioViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, and read by the dialog, toasts, colours and the
     * NameSelector launch, so those only work after the first row has been created.
     */
    public Context mContext;
    private CicloAdapter.CicloViewHolder cicloVH;
    private Map<String, Ejercicio> items;
    private List<Ejercicio> list;
    private Ejercicio item;
    private CicloAdapter ciclo;
    /**
     * Cycle-wide default go and rest seconds as decimal strings; they are parsed with
     * Integer.parseInt on every bind, so a non-numeric value throws NumberFormatException.
     */
    private String go;
    private String rest;
    /**
     * Fixed at construction and read in onCreateViewHolder to choose which listeners a holder
     * gets, as well as on every bind.
     */
    private boolean editable;
    /**
     * Row whose name is being chosen; it is set just before openNameSelector so that the launch
     * reads that row, and it is sent back as the posicion extra.
     */
    private int positionEjercicio = 0;
    private int positionCiclo = 0;

    public EjercicioDetailsAdapter(List Lista, String tiempo_go, String tiempo_rest, CicloAdapter ciclo, CicloAdapter.CicloViewHolder ciclowiev, int positionCLICLO,
                                   boolean editableeditable) {
        // The list is kept by reference, so names and durations changed here, and items added by
        // addItem, are visible to the caller's list.
        list = Lista;
        go = tiempo_go;
        rest = tiempo_rest;
        this.ciclo = ciclo;
        cicloVH = ciclowiev;
        positionCiclo = positionCLICLO;
        editable = editableeditable;
    }

    @Override
    public EjercicioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate item container view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_ciclodetails_ejercicio, parent, false);


        // Listeners are attached once per holder and find their row through getAdapterPosition at
        // click time, because a recycled holder is rebound to other rows.
        final EjercicioViewHolder viewHolder = new EjercicioViewHolder(view);
        mContext = parent.getContext();


        if (editable) {

            viewHolder.btnClearText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Clearing the name makes the next bind hide the clear button;
                        // notifyItemChanged triggers that rebind after the cycle has been told
                        // about the change.
                        item = list.get(adapterPosition);
                        item.setNombreEjercicio("");
                        ciclo.completarListaEjercicios(cicloVH);
                        notifyItemChanged(adapterPosition);
                    }
                }


            });


            viewHolder.txtNameEjercicio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {

                        // The position has to be stored before openNameSelector, which reads
                        // positionEjercicio rather than taking the row as an argument.
                        setPositionEjercicio(adapterPosition);
                        openNameSelector(editable);
                    }
                }


            });

        } else {
            viewHolder.txtNameEjercicio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {

                        // Rows with no name have nothing to search for, so their taps do nothing.
                        if (!viewHolder.txtNameEjercicio.getText().toString().isEmpty()) {
                            showFindInfoDialog(viewHolder.txtNameEjercicio.getText().toString());
                        }

                    }
                }
            });
        }


        if (editable) {
            viewHolder.txtgo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // A go of "0" means the row inherits the default, so the tap asks for a custom
                    // value; otherwise the custom value is dropped by resetting it to "0", the
                    // label falls back to the default and the routine is updated and saved.
                    if (list.get(adapterPosition).getGoEjercicio().equals("0")) {
                        int valorgo = Integer.parseInt(go);

                        setPositionEjercicio(adapterPosition);
                        abrirNumbersPicker(viewHolder.txtgo, "go", valorgo, 11);
                    } else {
                        int valorgo = Integer.parseInt(list.get(adapterPosition).getGoEjercicio());

                        list.get(adapterPosition).setGoEjercicio("0");
                        viewHolder.txtgo.setText(formatearBoton(Integer.parseInt(go)));
                        activarBoton(viewHolder.txtgo, false, "go", editable);
                        actualizarCiclo();
                    }
                }
            });

            viewHolder.txtrest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // Same toggle for rest; a rest of "-1" is not "0", so tapping it also resets
                    // the row to the default rest.
                    if (list.get(adapterPosition).getRestEjercicio().equals("0")) {
                        int valorgo = Integer.parseInt(rest);
                        setPositionEjercicio(adapterPosition);
                        abrirNumbersPicker(viewHolder.txtrest, "rest", valorgo, 22);
                    } else {
                        list.get(adapterPosition).setRestEjercicio("0");
                        viewHolder.txtrest.setText(formatearBoton(Integer.parseInt(rest)) + " rest");
                        activarBoton(viewHolder.txtrest, false, "rest", editable);

                        actualizarCiclo();
                    }
                }
            });
        }

        mContext = parent.getContext();
        return viewHolder;
    }


    /**
     * Asks for confirmation before searching; the OK button sends an ACTION_SEARCH intent
     * restricted to the YouTube app, with the query set to the name followed by " exercise".
     */
    public void showFindInfoDialog(final String nombreEjercicio) {
        // The application object must be MyApp, which supplies the dialog theme; any other
        // Application class fails this cast.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, ((MyApp) mContext.getApplicationContext()).getTemaDialog());

        builder.setMessage(R.string.findInfo);
        builder.setMessage(mContext.getString(R.string.findInfo, nombreEjercicio));
        builder.setNegativeButton(mContext.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    final String keyword = android.content.Intent.ACTION_SEARCH;
                    Intent intent = new Intent(keyword);
                    intent.setPackage("com.google.android.youtube");
                    intent.putExtra("query", nombreEjercicio + " exercise");
                    // NEW_TASK lets the search start from whatever context mContext holds.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "Plase install Youtube app to see this video", Toast.LENGTH_LONG).show();
                }


            }
        });

        builder.create().show();
    }


    /**
     * Only shows the pro_action toast; none of the view, type, value or code arguments is read, so
     * the row's data stays as it was.
     */
    public void abrirNumbersPicker(View miview, String que, int valor, int codigo) {

        Toast.makeText(mContext.getApplicationContext(), R.string.pro_action, Toast.LENGTH_LONG).show();

    }

    private int getRelativeLeft(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    private int getRelativeTop(View myView) {
        int myView2[] = new int[2];
        myView.getLocationInWindow(myView2);
        return myView2[1];
    }


    public void setPositionEjercicio(int position) {
        positionEjercicio = position;
    }


    @Override
    public void onBindViewHolder(final EjercicioViewHolder viewHolder, int position) {

        // item is a shared field, so it holds the last bound row, not the clicked one.
        // openNameSelector reads the clicked row from the list instead.
        item = list.get(position);

        // INVISIBLE, not GONE, keeps the clear button's space, so the name field does not shift
        // when the button toggles.
        if (item.getNombreEjercicio().equals("")) {

            viewHolder.btnClearText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.btnClearText.setVisibility(View.VISIBLE);
        }

        //EJERCICIOS
        if (editable) {
            // The name is shown with its hint behind it, so an unnamed round displays the hint
            // greyed until hintToNombre copies it in.
            viewHolder.txtNameEjercicio.setText(item.getNombreEjercicio());
            viewHolder.txtNameEjercicio.setHint(item.getHintText());

            //COLOCO SESION LIBRE
            if (item.getNombreEjercicio().equals("") && item.getHintText().equals("")) {
                viewHolder.txtNameEjercicio.setHint(mContext.getString(R.string.saveSessionEjercicio));
            }
        } else {

            // Read-only rows show the GO string as the hint for unnamed rounds.
            viewHolder.txtNameEjercicio.setText(item.getNombreEjercicio());
            if (item.getNombreEjercicio().equals("")) {
                viewHolder.txtNameEjercicio.setHint(mContext.getString(R.string.GO));
            }
        }


        //RONDA
        viewHolder.txtRonda.setText((position + 1) + "");


        //GOTIME
        if (item.getGoEjercicio().equals("0")) {
            // Go "0" shows the default: with go "40" the label reads 00:40, while a custom "75"
            // reads 01:15.
            viewHolder.txtgo.setText(formatearBoton(Integer.parseInt(go)));
            activarBoton(viewHolder.txtgo, false, "go", editable);
        } else {
            viewHolder.txtgo.setText(formatearBoton(Integer.parseInt(item.getGoEjercicio())));
            activarBoton(viewHolder.txtgo, true, "go", editable);
        }

        //REST
        if (item.getRestEjercicio().equals("0")) {
            // Rest has three cases: "0" shows the default, "-1" shows 00:00 as a custom zero rest,
            // and any other value is parsed as seconds.
            viewHolder.txtrest.setText(formatearBoton(Integer.parseInt(rest)) + " rest");
            activarBoton(viewHolder.txtrest, false, "rest", editable);
        } else if (item.getRestEjercicio().equals("-1")) {
            viewHolder.txtrest.setText(formatearBoton(0) + " rest");
            activarBoton(viewHolder.txtrest, true, "rest", editable);
        } else {
            viewHolder.txtrest.setText(formatearBoton(Integer.parseInt(item.getRestEjercicio())) + " rest");
            activarBoton(viewHolder.txtrest, true, "rest", editable);
        }


        //ElIMINAR EL ULTIMO REST SI CORRESPONDE
        if (list.size() - 1 == position) {
            // With 4 rounds, only position 3 hides its rest label; other positions set it back to
            // VISIBLE because a recycled holder may have been hidden before.
            viewHolder.txtrest.setVisibility(View.GONE);
        } else {
            viewHolder.txtrest.setVisibility(View.VISIBLE);
        }
    }

    // get the item at position
    public Object getItem(int position) {
        return items.get(position);
    }


    /**
     * Appends without a notify call, so the RecyclerView does not show the new row until the
     * caller notifies it.
     */
    public void addItem(Ejercicio mItem) {
        list.add(mItem);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the hint into the name of each unnamed row: a name "" with hint "Burpees" becomes
     * "Burpees". Rows that already have a name, or that have an empty hint, are left unchanged.
     */
    public void hintToNombre() {
        for (int i = 0; i < list.size(); i++) {
            Ejercicio ejercicio = list.get(i);
            if (ejercicio.getNombreEjercicio().equals("") && !ejercicio.getHintText().equals("")) {
                list.get(i).setNombreEjercicio(ejercicio.getHintText());
            }
        }
    }

    /**
     * Starts NameSelector for a result with request code 9, passing the chosen row's name both
     * inside an Ejerciciokt and as the nombre extra, together with the row and cycle positions;
     * mContext must be an Activity for the cast to succeed.
     */
    private void openNameSelector(boolean isEditable) {
        if (isEditable) {


            Intent intent = new Intent(mContext, NameSelector.class);
            // NameSelector reads the exercise as the current model.
            Ejerciciokt ejercicio = new Ejerciciokt();
            ejercicio.setNombreEjercicio(list.get(positionEjercicio).getNombreEjercicio());
            intent.putExtra("ejercicio", ejercicio);
            intent.putExtra("nombre", list.get(positionEjercicio).getNombreEjercicio());
            intent.putExtra("tipo", "round");
            intent.putExtra("posicion", positionEjercicio);
            intent.putExtra("posicionCiclo", positionCiclo);
            ((Activity) mContext).startActivityForResult(intent, 9);

        }
    }

    /**
     * Formats seconds as mm:ss by integer division: 125 gives 2 minutes and 5 seconds, so "02:05",
     * and 5999 gives "99:59". From 6000 upward, which would need three minute digits, the result
     * is the fixed "+99:99".
     */
    public String FormatearTiempo(int tiempoIntSeg) {
        String tiempo = "";
        if (tiempoIntSeg >= 6000) {
            return "+99:99";
        } else {
            int minutos = (tiempoIntSeg / 60);
            int segundos = tiempoIntSeg - (minutos * 60);
            tiempo = new DecimalFormat("00").format(minutos) + ":" + new DecimalFormat("00").format(segundos);
        }
        return tiempo;
    }

    /**
     * Returns the same text as FormatearTiempo.
     */
    public String formatearBoton(int tiempoIntSeg) {
        String tiempofinal = "";

        tiempofinal = tiempofinal + FormatearTiempo(tiempoIntSeg);


        return tiempofinal;
    }

    /**
     * Boolean.FALSE unboxes to false, so only the last branch runs: the label gets a transparent
     * background, the go or rest colour as its text colour and full opacity, whatever activo and
     * isEditable are.
     */
    public void activarBoton(TextView miboton, Boolean activo, String tipo, Boolean isEditable) {
        if (Boolean.FALSE) {
            if (activo) {
                Resources res = mContext.getResources();
                if (tipo.equals("go")) {
                    miboton.setBackgroundColor(res.getColor(colorGoInactivo()));
                    miboton.setAlpha(1f);
                } else {

                    miboton.setBackgroundColor(res.getColor(colorRestInactivo()));
                    miboton.setAlpha(1f);

                }

            } else {


                Resources res = mContext.getResources();
                Float miacha = 1f;
                SharedPreferences prefs2 = mContext.getApplicationContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);
                String aux = prefs2.getString("Tema", "dark");
                if (aux.equals("dark")) {
                    miacha = 0.5f;
                } else {
                    miacha = 0.7f;
                }

                if (tipo.equals("go")) {
                    miboton.setBackgroundColor(res.getColor(colorGoInactivo()));
                    miboton.setAlpha(miacha);
                } else {
                    miboton.setBackgroundColor(res.getColor(colorRestInactivo()));
                    miboton.setAlpha(miacha);
                }
            }

        } else {

            Resources res = mContext.getResources();
            if (tipo.equals("go")) {
                miboton.setBackgroundColor(res.getColor(R.color.transparent));
                miboton.setTextColor(res.getColor(colorGoInactivo()));
                miboton.setAlpha(1f);
            } else {
                miboton.setBackgroundColor(res.getColor(R.color.transparent));
                miboton.setTextColor(res.getColor(colorRestInactivo()));
                miboton.setAlpha(1f);
            }

        }

    }


    /**
     * Both colour getters return what UtilsFunctionsKt provides, and activarBoton passes that
     * value to Resources.getColor.
     */
    public int colorGoInactivo() {
        return UtilsFunctionsKt.getColorGoInactivo();

    }

    public int colorRestInactivo() {
        return UtilsFunctionsKt.getColorRestInactivo();

    }

    public int colorTextEvento() {
        Resources res = mContext.getResources();
        int miColor;
        String aux = mContext.getApplicationContext().getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("Tema", "dark");

        if (aux.equals("dark")) {
            miColor = (R.color.Texto_activo);
        } else {
            miColor = (R.color.Texto_activo);
        }


        return miColor;
    }


    /**
     * The routine is updated first and then saved locally, so the save sees the change that was
     * just made.
     */
    public void actualizarCiclo() {
        this.ciclo.ActualizarRutina();
        this.ciclo.saveRutinaLocal();
    }


    /**
     * Looks up the row's views once, when the holder is created; the adapter reads these fields on
     * every bind.
     */
    public static class EjercicioViewHolder extends RecyclerView.ViewHolder {
        TextView txtgo;
        TextView txtrest;
        private TextView txtRonda;
        private TextView txtNameEjercicio;
        private ImageView btnClearText;

        /**
         * View holder constructor
         */
        public EjercicioViewHolder(View itemView) {
            super(itemView);
            txtRonda = itemView.findViewById(R.id.txt_ronda);
            txtNameEjercicio = itemView.findViewById(R.id.txt_item_ejercicio);
            btnClearText = itemView.findViewById(R.id.btn_clear_text);
            txtrest = itemView.findViewById(R.id.bt_custom_rest);
            txtgo = itemView.findViewById(R.id.bt_custom_go);
        }
    }
}
