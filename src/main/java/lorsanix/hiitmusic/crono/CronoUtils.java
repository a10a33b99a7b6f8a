/*
 * Turns a routine's cycles into the ordered list of timed intervals that a workout timer steps
 * through. It also formats seconds as clock text and clears a preferences store.
 * generateIntervalsList repeats each cycle its configured number of times. Each repetition gets a
 * warmup or a pause, then alternating go and rest intervals, then an optional cooldown. The
 * private generators build and clamp each interval, and times missing from the routine fall back
 * to the "Settings" preferences. calcularTotalRepeticionesCiclo uses the same cycle lookup, so the
 * total it computes matches what the loop produces.
 */
package lorsanix.hiitmusic.crono;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import lorsanix.hiitmusic.model.Ciclo;
import lorsanix.hiitmusic.model.Ejercicio;
import lorsanix.hiitmusic.model.RutinaNew;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class CronoUtils {

    //****************************************************************************************************
    public static ArrayList<Interval> generateIntervalsList(Context context, RutinaNew rutinaEntrada) {
        // Built in play order and also used as working state, because later go intervals write
        // their exercise name back into earlier entries.
        ArrayList<Interval> intervalsList = new ArrayList<>();

        //Recupero los bloques de crono
        Map<String, Ciclo> ciclos = new TreeMap<>(rutinaEntrada.getCiclos());
        //Recupero el total de repeticiones (si no viene en la rutina lo calculo a partir de los ciclos)
        String totalRepeticionesCrono;
        // An empty total is replaced by the sum over cycles, where a cycle with 0 repetitions
        // counts as 1; cycles of 3 and 0 give 4. The total is the denominator of every repetition
        // counter and decides when the cooldown is added.
        if (rutinaEntrada.getTotalRepeticionesCiclo().isEmpty())
            totalRepeticionesCrono = calcularTotalRepeticionesCiclo(ciclos) + "";
        else
            totalRepeticionesCrono = rutinaEntrada.getTotalRepeticionesCiclo();
        int repeticionesCrono = Integer.parseInt(totalRepeticionesCrono);

        // Counts repetitions across all cycles rather than per cycle, running from 0 to the total
        // minus one over the whole routine.
        int repetitionIndex = 0;
        boolean firstCiclo = true;
        // Holds the pause of the repetition just finished; this initial value is never read, since
        // the first repetition gets the warmup instead.
        String pausaAnterior = "0";
        for (int ciclo = 0; ciclo < rutinaEntrada.getCiclos().size(); ciclo++) {
            //Genero los intervalos para cada ciclo.
            Ciclo ciclo_actual;
            int repeticionesCiclo;

            // Cycles are looked up by "ciclo" plus the index, falling back to "ciclo1" when that
            // key is absent; a map keyed ciclo1 and ciclo2 gives ciclo1 for index 0 and ciclo1 for
            // index 1.
            if (ciclos.get("ciclo" + ciclo) == null) {
                ciclo_actual = ciclos.get("ciclo1");
                repeticionesCiclo = Integer.parseInt(ciclo_actual.getRepeticionesCiclo());
            } else {
                ciclo_actual = ciclos.get("ciclo" + ciclo);
                repeticionesCiclo = Integer.parseInt(ciclo_actual.getRepeticionesCiclo());
            }
            // A repetition count of 0 still runs the cycle once, the same rule
            // calcularTotalRepeticionesCiclo applies.
            if (repeticionesCiclo == 0)
                repeticionesCiclo = 1;

            //por cada "ciclo" tendré n repeticiones
            for (int repeatIndex = 0; repeatIndex <= repeticionesCiclo - 1; repeatIndex++) {

                // Only the very first repetition of the routine opens with the warmup; every later
                // one opens with a pause sized by the previous repetition's cycle.
                if (firstCiclo) {
                    intervalsList.add(generateIntervalPreparacion(context, rutinaEntrada.getWarmup(), repeticionesCrono, Integer.parseInt(ciclo_actual.getRounds()) - 1));
                    firstCiclo = false;
                } else {
                    intervalsList.add(generateIntervalPausa(pausaAnterior, repetitionIndex, repeticionesCrono, Integer.parseInt(ciclo_actual.getRounds()) - 1));
                }

                //Genero los intervalos go y rest para cada round.
                for (int round = 0; round <= Integer.parseInt(ciclo_actual.getRounds()) - 1; round++) {
                    // The round index selects the exercise, so the cycle needs exercises keyed
                    // from ejercicio0 up to rounds minus one.
                    Interval interval = generateIntervalGo(ciclo_actual, repetitionIndex, repeticionesCrono, round, Integer.parseInt(ciclo_actual.getRounds()) - 1);
                    //Si estamos en el último ejercicio de la vuelta le marco un flag
                    if (round == Integer.parseInt(ciclo_actual.getRounds()) - 1)
                        interval.setLastOfRound(true);
                    //Marco la ultima vuelta (excepto cuando es una sola vuelta)
                    if (repeticionesCrono > 1 && ciclo == rutinaEntrada.getCiclos().size() - 1 && repeatIndex == repeticionesCiclo - 1 && round == 0)
                        interval.setStartOfLastRound(true);

                    // The first go of the last repetition of the last cycle index is flagged as
                    // start of last round, but only when the routine has more than one repetition
                    // in total.
                    intervalsList.add(interval);
                    //hay que poner el próximo ejercicio en los intervalos anteriores hasta el primero que sea GO, PAUSA o PREPARACION.
                    if (!interval.getEjercicio().isEmpty()) {
                        // Only a go with a non-empty name is announced; after a go without a name,
                        // earlier intervals keep whatever next name they already have.
                        String ejercicioActual = interval.getEjercicio();
                        boolean anteriorEncontrado = false;
                        // Scans backwards from the new go, giving each earlier interval its name
                        // until the first go, warmup or pause is reached and set. With [warmup, go
                        // A, rest] plus go B, both the rest and go A get B, while the warmup keeps
                        // A.
                        int i = intervalsList.size() - 1;
                        while (!anteriorEncontrado) {
                            i--;
                            if (i >= 0) {
                                Interval intervalAnterior = intervalsList.get(i);
                                if (intervalAnterior.getTipo().equals(Interval.MODOGO) || intervalAnterior.getTipo().equals(Interval.MODOWARMUP) || intervalAnterior.getTipo().equals(Interval.MODOPAUSA)) {
                                    intervalAnterior.setNextEjercicio(ejercicioActual);
                                    anteriorEncontrado = true;
                                } else {
                                    intervalAnterior.setNextEjercicio(ejercicioActual);
                                }
                            } else {
                                // Reaching the start of the list ends the scan when no go, warmup
                                // or pause precedes the new interval.
                                anteriorEncontrado = true;
                            }
                        }
                    }
                    //Si el intervalo actual no es el último de la vuelta entonces añado el rest
                    if (round != Integer.parseInt(ciclo_actual.getRounds()) - 1) {
                        // No rest follows a repetition's last round, because the next repetition
                        // opens with its pause. A rest of 0 seconds comes back as null and is
                        // skipped.
                        Interval interval1 = generateIntervalRest(ciclo_actual, repetitionIndex, repeticionesCrono, round, Integer.parseInt(ciclo_actual.getRounds()) - 1);
                        if (interval1 != null) {
                            intervalsList.add(interval1);
                        }
                    }
                }
                // Remembered so that the pause opening the next repetition uses this cycle's
                // pause, even if the next repetition belongs to another cycle.
                pausaAnterior = ciclo_actual.getPausa();
                //Si es la última repetición y la rutina tiene cooldown lo añado
                if (repeticionesCrono - 1 == repetitionIndex && !rutinaEntrada.getCooldown().equals(""))
                    intervalsList.add(generateIntervalCooldown(context, rutinaEntrada.getCooldown(), rutinaEntrada.getNumeroCiclos().intValue(), repetitionIndex, repetitionIndex, Integer.parseInt(ciclo_actual.getRounds()) - 1));
                // The cooldown above is appended only when this index equals the total minus one,
                // so it appears only if the total matches the repetitions actually looped.
                repetitionIndex++;
            }
        }
        //Listo los intervalos
        Log.i("NewCronoUtils ", "----------------------------------------------------");
        // Logs each interval's counters, flag, type, seconds and names; the list itself is not
        // changed.
        for (int i = 0; i <= intervalsList.size() - 1; i++) {
            Interval interval = intervalsList.get(i);
            Log.i("NewCronoUtils ", i + " " + interval.getRound() + "-" + interval.getRepeticion() + " START OF LAST ROUND = " + interval.isStartOfLastRound() + " " + interval.getTipo() + " " + interval.getTime() + " " + interval.getEjercicio() + " NEXT: " + interval.getNextEjercicio());
        }
        return intervalsList;
    }

    //****************************************************************************************************

    private static Interval generateIntervalPreparacion(Context context, String timePreparacionRutina, int repeticionesCrono, int lastRound) {
        //El tiempo de preparación puede ser el de la rutina o el de el teléfono
        int timeOfRound;
        // An empty routine value falls back to "preparacionTime" in the "Settings" preferences, or
        // 5 seconds if that is unset; mode 0 is Context.MODE_PRIVATE.
        if (!timePreparacionRutina.equals("")) {//Si no tiene valor pongo el que está configurado en el teléfono
            timeOfRound = Integer.parseInt(timePreparacionRutina);
        } else {
            SharedPreferences sharedPref = context.getSharedPreferences("Settings", 0);
            timeOfRound = sharedPref.getInt("preparacionTime", 5);
        }
        // Clamps to 0..3599 seconds, at most 59:59, as every generator here does.
        if (timeOfRound < 0)
            timeOfRound = 0;
        else if (timeOfRound > 3599)
            timeOfRound = 3599;
        // The fifth argument (stored as round) carries the repetition counter and the sixth
        // (stored as repeticion) carries the round counter; for the warmup both read zero, such as
        // "0/4" and "0/3".
        return new Interval(
                timeOfRound,
                Interval.MODOWARMUP,
                "",
                "",
                "0" + "/" + repeticionesCrono,
                "0" + "/" + (lastRound + 1));
    }

    //****************************************************************************************************

    private static Interval generateIntervalGo(Ciclo ciclo, int repetitionIndex, int cycles, int roundIndex, int lastRound) {
        // Exercises are keyed "ejercicio" plus the zero-based round, so round 2 uses ejercicio2.
        Ejercicio ejercicio = ciclo.getEjercicios().get("ejercicio" + roundIndex);

        int tiempoGo;
        // An exercise go of "0" means the cycle-wide go is used: exercise "0" with cycle go "20"
        // gives 20 seconds, while exercise "30" gives 30.
        if (ejercicio.getGoEjercicio().equals("0")) {//si el tiempo en el ejercicio es cero pongo el tiempo global.
            tiempoGo = Integer.parseInt(ciclo.getGo());
        } else
            tiempoGo = Integer.parseInt(ejercicio.getGoEjercicio());
        if (tiempoGo < 0)
            tiempoGo = 0;
        else if (tiempoGo > 3599)
            tiempoGo = 3599;

        // Counters are one-based, so repetition index 0 of 4 with round index 1 of 3 give "1/4"
        // and "2/3"; the next exercise stays empty until the backward scan fills it.
        return new Interval(
                tiempoGo,
                Interval.MODOGO,
                ejercicio.getNombreEjercicio(),
                "",
                repetitionIndex + 1 + "/" + cycles,
                roundIndex + 1 + "/" + (lastRound + 1));
    }

    //****************************************************************************************************
    private static Interval generateIntervalRest(Ciclo ciclo, int repetitionIndex, int cycles, int roundIndex, int lastRound) {
        Ejercicio ejercicio = ciclo.getEjercicios().get("ejercicio" + roundIndex);

        int tRest;
        // An exercise rest of "0" takes the cycle-wide rest, mirroring the go rule.
        if (ejercicio.getRestEjercicio().equals("0")) //si el tiempo en el ejercicio es cero pongo el tiempo global.
            tRest = Integer.parseInt(ciclo.getRest());
        else
            tRest = Integer.parseInt(ejercicio.getRestEjercicio());
        if (tRest < 0)
            tRest = 0;
        else if (tRest > 3599)
            tRest = 3599;
        // A zero rest, whether configured or clamped, yields no interval, and the caller checks
        // for null.
        if (tRest != 0)
            return new Interval(
                    tRest,
                    Interval.MODOREST,
                    "",
                    "",
                    repetitionIndex + 1 + "/" + cycles,
                    roundIndex + 1 + "/" + (lastRound + 1));
        return null;
    }

    //****************************************************************************************************

    private static Interval generateIntervalPausa(String timePausaRutina, int repeticion, int cycles, int lastRound) {

        //El tiempo de pausa es el de la rutina
        int timeOfRound = Integer.parseInt(timePausaRutina);

        if (timeOfRound < 0)
            timeOfRound = 0;
        else if (timeOfRound > 3599)
            timeOfRound = 3599;
        // The round counter is 0 because a pause precedes the first round; repetition index 1 of 4
        // gives "2/4".
        return new Interval(
                timeOfRound,
                Interval.MODOPAUSA,
                "",
                "",
                repeticion + 1 + "/" + cycles,
                "0" + "/" + (lastRound + 1));
    }

    //****************************************************************************************************

    private static Interval generateIntervalCooldown(Context context, String timeCooldownRutina, int cycles, int repetitionIndex, int repeticion, int lastRound) {

        //El tiempo de cooldown puede ser el de la rutina o el de el teléfono
        int timeOfRound;
        //Si no tiene valor pongo el que esté configurado en el teléfono
        if (!timeCooldownRutina.equals("")) {
            timeOfRound = Integer.parseInt(timeCooldownRutina);
        } else {
            // An empty value falls back to "cooldownTime" in "Settings", defaulting to 0. A
            // 0-second cooldown is still returned, unlike a zero rest.
            SharedPreferences sharedPref = context.getSharedPreferences("Settings", 0);
            timeOfRound = sharedPref.getInt("cooldownTime", 0);
        }
        if (timeOfRound < 0)
            timeOfRound = 0;
        else if (timeOfRound > 3599)
            timeOfRound = 3599;
        // Built from the arguments as given: 2 cycles and repetition index 3 give "3/3", and with
        // 3 rounds the second counter reads "4/3".
        return new Interval(
                timeOfRound,
                Interval.MODOCOOOLDOWN,
                "",
                "",
                cycles + 1 + "/" + repetitionIndex,
                repeticion + 1 + "/" + (lastRound + 1));
    }

    //****************************************************************************************************
    // Utilidades relacionado con el Crono
    //****************************************************************************************************
    public static void clearSharedPersistency(Context cntx) {
        // Empties the "posShared" store; apply writes asynchronously without blocking the caller.
        SharedPreferences sharedPersistency =
                cntx.getSharedPreferences("posShared", 0);
        SharedPreferences.Editor editor = sharedPersistency.edit();
        editor.clear();
        editor.apply();
    }

    public static String FormatearTotal(int time) {
        String formatted;
        // From 6000 seconds (100 minutes) the minutes no longer fit two digits, so the fixed text
        // "+99:99" is shown.
        if (time >= 60 * 100) {
            formatted = "+99:99";
        } else {
            // 125 seconds split into 2 minutes and 5 seconds, shown as "02:05".
            int minutes = time / 60;
            int seconds = time - (minutes * 60);
            formatted = new DecimalFormat("00").format(minutes) + ":" + new DecimalFormat("00").format(seconds);
        }
        return formatted;
    }

    public static String formatearCrono(int time) {
        String formatted;
        if (time >= 60 * 100) {
            formatted = "+99:99";
        } else {
            int minutes = time / 60;
            int seconds = time - (minutes * 60);
            // Under a minute only seconds show, without padding: 7 gives "7", 45 gives "45", and
            // from 60 seconds the text switches to MM:SS.
            if (minutes <= 0) {
                if (seconds < 10) {
                    formatted = new DecimalFormat("0").format(seconds);
                } else
                    formatted = new DecimalFormat("00").format(seconds);
            } else {
                formatted = new DecimalFormat("00").format(minutes) + ":" + new DecimalFormat("00").format(seconds);
            }
        }
        return formatted;
    }

    public static int calcularTotalRepeticionesCiclo(Map<String, Ciclo> ciclos) {
        int totalRepeticionescrono = 0;
        // Same key lookup, "ciclo1" fallback and 0-as-1 rule as generateIntervalsList, so the sum
        // equals the repetitions that method loops over.
        for (int ciclo = 0; ciclo <= ciclos.size() - 1; ciclo++) {
            Ciclo cicloActual;
            int repeticionesCiclo;
            if (ciclos.get("ciclo" + ciclo) == null) {
                cicloActual = ciclos.get("ciclo1");
                repeticionesCiclo = Integer.parseInt(cicloActual.getRepeticionesCiclo());
                totalRepeticionescrono += repeticionesCiclo == 0 ? 1 : repeticionesCiclo;
            } else {
                cicloActual = ciclos.get("ciclo" + ciclo);
                repeticionesCiclo = Integer.parseInt(cicloActual.getRepeticionesCiclo());
                totalRepeticionescrono += repeticionesCiclo == 0 ? 1 : repeticionesCiclo;
            }
        }
        return totalRepeticionescrono;
    }

}
