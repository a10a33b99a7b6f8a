/*
 * Turns a routine into the ordered list of timed intervals the chronometer plays, and formats
 * second counts for display. generateIntervalsList fetches cycles by the key "cicloN" and repeats
 * each one. It emits a warmup first, a pause before each later repetition, go and rest intervals
 * for each round, and a cooldown after the final repetition. The private generators clamp their
 * seconds to 0..3599 and build progress labels as "n/total" strings.
 * calcularTotalRepeticionesCiclo supplies the overall repetition count when the routine has none,
 * and clearSharedPersistency empties the "posShared" preferences file.
 */
package lorsanix.hiitmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import lorsanix.hiitmusic.domain.model.Ciclokt;
import lorsanix.hiitmusic.domain.model.Ejerciciokt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;
import lorsanix.hiitmusic.presentation.newcrono.Interval;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class CronoUtils {

    /**
     * Worked example: take one cycle with 2 repetitions, 3 rounds and a non-zero rest, plus a
     * cooldown. The result is warmup, go, rest, go, rest, go, pausa, go, rest, go, rest, go,
     * cooldown, which is 13 intervals. The go in round 0 of the second repetition is marked as the
     * start of the last repetition.
     */
    public static ArrayList<Interval> generateIntervalsList(Context context, RutinaNewkt rutina){
        ArrayList<Interval> mListIntervals = new ArrayList<>();

        // The TreeMap copy sorts keys as strings, so ciclo10 sorts before ciclo2. Order does not
        // matter here, because cycles are always fetched by exact key and never iterated.
        Map<String, Ciclokt> mCiclos_Sorted = new TreeMap<>(rutina.getCiclos());
        int total_repeticiones_ciclo;
        int qrepeticion=0;
        int rounds=0;
        String pausa="0";

        // An empty stored total is recomputed from the cycles. Any other value must parse as an
        // int, or parseInt throws NumberFormatException.
        if (rutina.getTotalRepeticionesCiclo().isEmpty()) {
            total_repeticiones_ciclo = calcularTotalRepeticionesCiclo(mCiclos_Sorted);
        } else total_repeticiones_ciclo = Integer.parseInt(rutina.getTotalRepeticionesCiclo());

        Ciclokt mCiclo=null;

        //----- ciclos ---------
        for(int ncicle=0;ncicle<rutina.getCiclos().size();ncicle++){

            // When the key cicloN is absent, the cycle stored under ciclo1 is used in its place.
            if (mCiclos_Sorted.get("ciclo" + ncicle) == null) {
                mCiclo = mCiclos_Sorted.get("ciclo1");
                qrepeticion=Integer.parseInt(mCiclo.getRepeticionesCiclo());

            }else{
                mCiclo = mCiclos_Sorted.get("ciclo" + ncicle);
                qrepeticion=Integer.parseInt(mCiclo.getRepeticionesCiclo());
            }

            // A repetition count of 0 still plays the cycle once. calcularTotalRepeticionesCiclo
            // counts 0 as 1 in the same way, so the "n/total" labels agree.
            if (qrepeticion==0){
                qrepeticion=1;
            }
            //repeticion del ciclo
            for(int repeticion=0;repeticion<=qrepeticion-1;repeticion++){

                //intervalo PREP
                if (rounds==0){
                    // rounds is a running count of repetitions across all cycles, not the round
                    // index. Only the very first repetition of the routine opens with the warmup;
                    // every later one opens with a pause that uses the pausa value of the cycle
                    // played just before.
                    mListIntervals.add(generateIntervalPreparacion(context, rutina.getWarmup(),total_repeticiones_ciclo,Integer.parseInt(mCiclo.getRounds())-1,mCiclo.getNombre()));
                }else{
                    //intervalo PAUSA
                    mListIntervals.add(generateIntervalPausa( pausa, rounds, total_repeticiones_ciclo,Integer.parseInt(mCiclo.getRounds())-1,mCiclo.getNombre()));
                }

                //----- rounds ---------
                for(int round=0;round<=Integer.parseInt(mCiclo.getRounds())-1;round++){
                    //genera instancia Interval go para agregar al listado
                    Interval mIntervalEjercicio = generateIntervalGo(  mCiclo, rounds,total_repeticiones_ciclo,round,Integer.parseInt(mCiclo.getRounds())-1);

                    // Marks the final go of each repetition.
                    if (round==Integer.parseInt(mCiclo.getRounds())-1){
                        mIntervalEjercicio.setLastOfRound(true);
                    }

                    //marca el inicio de la ultima vuelta
                    if ((total_repeticiones_ciclo > 1) && (ncicle == rutina.getCiclos().size() - 1) && (repeticion==qrepeticion-1) && (round==0)) {
                        // Set only on round 0 of the last repetition of the last cycle, and only
                        // when the routine has more than one repetition in total.
                        mIntervalEjercicio.setStartOfLastRound(true);
                    }
                    mListIntervals.add(mIntervalEjercicio);

                    //asigna el siguiente ejercicio a los intervalos anteriores hasta el go, warmup o pausa previo
                    if (!mIntervalEjercicio.getEjercicio().isEmpty()){
                        // Walks backwards from the interval just added and writes this exercise
                        // name as nextEjercicio on each earlier interval (rests). It stops after
                        // writing to the previous go, warmup or pausa, or when it runs past index
                        // 0. Example: for [warmup, go A, rest] followed by go B, the rest and go A
                        // receive B, while the warmup keeps A.
                        String nextEjercicio=mIntervalEjercicio.getEjercicio();
                        int len = mListIntervals.size() - 1;
                        boolean cancel = false;
                        while (!cancel) {
                            len--;
                            if (len >= 0) {

                                Interval aux = mListIntervals.get(len);
                                if(aux.getTipo().equals("go")){
                                    aux.setNextEjercicio(nextEjercicio);
                                    cancel = true;
                                }else{
                                    if (aux.getTipo().equals("warmup")
                                        ||aux.getTipo().equals("pausa")){
                                        aux.setNextEjercicio(nextEjercicio);
                                        cancel = true;
                                    }else
                                        aux.setNextEjercicio(nextEjercicio);
                                }

                                }else {
                                cancel = true;
                            }
                        }
                    }

                    // The last round of a repetition gets no rest; the next interval is a pausa, a
                    // cooldown or nothing.
                    if (round!=Integer.parseInt(mCiclo.getRounds())-1) {
                        //genera instancia Interval rest para agregar al listado
                        Interval mIntervalEjercicioRest = generateIntervalRest( mCiclo, rounds,total_repeticiones_ciclo,round,Integer.parseInt(mCiclo.getRounds())-1);
                        // generateIntervalRest returns null when the rest time is zero, so that go
                        // is followed directly by the next go.
                        if (mIntervalEjercicioRest != null)
                            mListIntervals.add(mIntervalEjercicioRest);
                    }
                }

                // Saved for the pause that opens the next repetition, which may belong to the
                // following cycle.
                pausa=mCiclo.getPausa();

                // se agrega cooldown al finalizar última vuelta
                if (total_repeticiones_ciclo - 1 == rounds && !rutina.getCooldown().equals("")) {
                    // The cooldown is added only after the repetition whose running index equals
                    // total-1, and only if the routine's cooldown string is non-empty. A stored
                    // total that differs from the repetitions actually played means the equality
                    // may never hold. Labels example: with 2 cycles, rounds 3 and 4 rounds per
                    // cycle, they read "3/3" and "4/4".
                    mListIntervals.add(generateIntervalCooldown(context, rutina.getCooldown(), rutina.getCiclos().size(), rounds, rounds,  Integer.parseInt(mCiclo.getRounds())-1));
                }
                // This counter drives the choice between warmup and pause, the "n/total"
                // repetition label and the cooldown test.
                rounds++;

            }
        }
        return mListIntervals;
    }


    /**
     * An empty warmup string falls back to the preparacionTime setting, which defaults to 5
     * seconds. The labels read 0/total repetitions and 0/rounds because nothing has run yet.
     */
    private static Interval generateIntervalPreparacion(Context context,  String preparacion, int total_repeticiones_ciclo,int total_rounds,String nombreciclo) {
        int tPreparacion;

        if (!preparacion.equals("")) tPreparacion = Integer.parseInt(preparacion);
        else tPreparacion = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("preparacionTime", 5);

        // Clamps to 0..3599 seconds, the largest value below one hour; the other generators use
        // the same range.
        if (tPreparacion < 0) tPreparacion = 0;
        else if (tPreparacion > 3599) tPreparacion = 3599;

        return new Interval(tPreparacion,
                "warmup",
                "",
                "",
                "",
                nombreciclo,
                "0/"+total_repeticiones_ciclo,
                "0/"+(total_rounds+1));
    }

    /**
     * The exercise is looked up as "ejercicioN", where N is the round index, so a cycle needs one
     * exercise for each round. An exercise go time of "0" means the cycle's go time is used.
     * Example: numero 0, total 2, round 1 of 3 gives the labels "1/2" and "2/3".
     */
    private static Interval generateIntervalGo(Ciclokt mCiclo,int numero,int total_repeticiones_ciclo,int ejercicio,int total_rounds) {

        Ejerciciokt mEjercicio = mCiclo.getEjercicios().get("ejercicio" + ejercicio);
        int tiempoGO;

        //tiempo go
        if (mEjercicio.getGoEjercicio().equals("0"))
            tiempoGO = Integer.parseInt(mCiclo.getGo());
        else tiempoGO = Integer.parseInt(mEjercicio.getGoEjercicio());

        if (tiempoGO < 0) tiempoGO = 0;
            else if (tiempoGO > 3599) tiempoGO = 3599;

        return new Interval(tiempoGO,
                "go",
                mEjercicio.getNombreEjercicio(),
                "",
                mCiclo.getNombre(),
                "",
                String.valueOf((numero+1))+"/"+total_repeticiones_ciclo,
                String.valueOf((ejercicio+1))+"/"+(total_rounds+1));
    }

    /**
     * Chooses the time the same way as the go interval but with the rest values. It returns null
     * when the clamped time is 0, which includes negative inputs.
     */
    private static Interval generateIntervalRest(Ciclokt mCiclo,int numero,int total_repeticiones_ciclo, int ejercicio,int total_rounds) {
        Ejerciciokt mEjercicio = mCiclo.getEjercicios().get("ejercicio" + ejercicio);
        int tiempoREST;

        //tiempo rest
        if (mEjercicio.getRestEjercicio().equals("0"))
            tiempoREST = Integer.parseInt(mCiclo.getRest());
        else tiempoREST = Integer.parseInt(mEjercicio.getRestEjercicio());

        if (tiempoREST < 0) tiempoREST = 0;
        else if (tiempoREST > 3599) tiempoREST = 3599;
        //si el tiempo rest es 0 no se genera intervalo
        if (tiempoREST == 0)
            return null;

        return new Interval(tiempoREST,
                "rest",
                "",
                "",
                mCiclo.getNombre(),
                "",
                String.valueOf((numero+1))+"/"+total_repeticiones_ciclo,
                String.valueOf((ejercicio+1))+"/"+(total_rounds+1));
    }

    /**
     * The labels show the repetition about to start (numero+1) and 0 of the cycle's rounds. A
     * non-numeric pausa makes parseInt throw NumberFormatException.
     */
    private static Interval generateIntervalPausa( String pausa,int numero,int total_repeticiones_ciclo,int ejercicio, String nombreCiclo) {
        int tPausa;

        tPausa = Integer.parseInt(pausa);

        if (tPausa < 0) tPausa = 0;
        else if (tPausa > 3599) tPausa = 3599;

        return new Interval(tPausa,
                "pausa",
                "",
                "",
                "",
                nombreCiclo,
                String.valueOf(numero+1)+"/"+total_repeticiones_ciclo,
                "0/"+(ejercicio+1));
    }

    /**
     * An empty cooldown string falls back to the cooldownTime setting, which defaults to 0; a
     * zero-second interval is still returned.
     */
    private static Interval generateIntervalCooldown(Context context, String cooldown,int total_ciclos,int ejercicio_actual,int numero,int total_rounds) {
        int tCooldown;

        if (!cooldown.equals("")) tCooldown = Integer.parseInt(cooldown);
        else
            tCooldown = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("cooldownTime", 0);


        if (tCooldown < 0) tCooldown = 0;
        else if (tCooldown > 3599) tCooldown = 3599;

        return new Interval(tCooldown,
                "cooldown",
                "",
                "",
                "",
                "",
                String.valueOf(total_ciclos+1) + "/" + (ejercicio_actual),
                String.valueOf(numero+1) + "/" + (total_rounds+1));
    }

    /**
     * Removes every key from the posShared preferences. apply updates memory at once and writes to
     * disk asynchronously.
     */
    public static void clearSharedPersistency(Context context) {
        SharedPreferences sp = context.getSharedPreferences("posShared", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.clear();
        spe.apply();
    }

    /**
     * Always returns mm:ss with two-digit minutes; for example, 125 gives "02:05". Values of 6000
     * seconds (100 minutes) or more give "+99:99", because the minutes would need three digits.
     */
    public static String FormatearTotal(int segundos){
        int minutos;
        String mCrono;

        if (segundos>=6000){
            mCrono="+99:99";
        }else{
            minutos = segundos / 60;
            segundos = segundos - (minutos * 60);
            mCrono=new DecimalFormat("00").format(minutos)+":"+new DecimalFormat("00").format(segundos);
        }
        return mCrono;
    }

    /**
     * Works like FormatearTotal but leaves out the minutes below one minute. For example, 7 gives
     * "7", 42 gives "42" and 125 gives "02:05".
     */
    public static String formatearCrono(int segundos){
        int minutos;
        String mCrono;

        if (segundos>=6000){
            mCrono="+99:99";
        }else{

            minutos = segundos / 60;
            segundos = segundos - (minutos * 60);

            if (minutos<=0){
                if (segundos<10)
                    mCrono=new DecimalFormat("0").format(segundos);
                else
                    mCrono=new DecimalFormat("00").format(segundos);
            }else
                mCrono=new DecimalFormat("00").format(minutos)+":"+new DecimalFormat("00").format(segundos);
        }
        return mCrono;
    }

    //calcula repeticiones segun cantidad de ciclos
    public static int calcularTotalRepeticionesCiclo(Map<String, Ciclokt> listaciclos){
        int ttotal_repeticiones_ciclo=0;
        Ciclokt mCiclo;

        for(int ncicle=0;ncicle<=listaciclos.size()-1;ncicle++){
            if (listaciclos.get("ciclo" + ncicle) == null) {
                mCiclo = listaciclos.get("ciclo1");
                ttotal_repeticiones_ciclo+=Integer.parseInt(mCiclo.getRepeticionesCiclo());
            }else {
                mCiclo = listaciclos.get("ciclo"+ncicle);
                ttotal_repeticiones_ciclo+=Integer.parseInt(mCiclo.getRepeticionesCiclo());
            }
            if (Integer.parseInt(mCiclo.getRepeticionesCiclo())==0) ttotal_repeticiones_ciclo++;
        }

        return ttotal_repeticiones_ciclo;
    }



}
