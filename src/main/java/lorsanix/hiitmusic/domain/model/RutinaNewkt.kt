/*
 * Holds a workout routine made of named cycles, stored in Firebase and passed between Android
 * components as a Parcelable. The id and playlist fields are excluded from Firebase through their
 * getters. Numeric fields are kept as strings and parsed with toInt, so any non-numeric value
 * throws NumberFormatException. The type and the totals are derived from the cycle map, and a
 * shared routine can be copied into this one. writeToParcel and createFromParcel must keep exactly
 * the same field order.
 */
package lorsanix.hiitmusic.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude

data class RutinaNewkt(
    @get:Exclude var id :String = "",
    var nombre:String = "",
    var totalGo :String = "0",
    var totalRest :String = "0",
    var totalRounds :String = "1",
    var totalTime :String = "0",
    var tipo : String? = null,////simple - compleja
    var warmup : String="",
    var cooldown : String="",
    var totalRepeticionesCiclo : String="",
    var position :Int = 0,
    var newposition:Int = 0,
    var favorito :Boolean= true,
    var ciclos: HashMap<String,Ciclokt> = hashMapOf<String,Ciclokt>(),
    var compartido :Boolean = false,
    var keyautor : String = "",
    var keyCompartida : String ="",
    @get:Exclude var playlistId: String? = null,
    @get:Exclude var playlistName: String = ""
): Parcelable {//id Key de firebase

    init {
        // When no cycles are passed in, creates totalRounds empty cycles keyed "ciclo0" onward;
        // for example, "3" gives ciclo0, ciclo1 and ciclo2, and "0" gives none. createFromParcel
        // with zero cycles also goes through this.
        if(ciclos.isEmpty()){
            var numeroCiclos = totalRounds.toInt()
            for (i in 0..numeroCiclos-1)
            {
                ciclos.put("ciclo$i" , Ciclokt())
            }
        }

    }

    fun tipoGet( ):String {

                // A routine is "simple" only with at most one cycle and no exercise that overrides
                // go or rest.
                if(ciclos.size <=1 && !ejerciciosCustom()){
                    return "simple"
                }else{
                    return "compleja"
                }

    }

    fun ejerciciosCustom():Boolean{


        // The return inside these inline lambdas exits ejerciciosCustom itself, on the first
        // exercise whose goEjercicio or restEjercicio is not "0".
        ciclos.map{
                    it.value.ejercicios.map{
                        if(it.value.goEjercicio!="0" || it.value.restEjercicio!="0"){
                            return true
                        }
                    }
        }

        return false
    }



    //debe calcularse y asignarse despues de la cración de los ciclos
    fun calcularTotalRepeticionesCiclo() {

            var totalRepCiclos = 0
            val last = ciclos.size - 1
            // Looks cycles up by index-built keys, not by iterating the map. A missing key falls
            // back to "ciclo1", which must then exist or the !! throws. For example, repetitions 2
            // and 3 give "5".
            for (i in 0..last){
                totalRepCiclos += (if(ciclos["ciclo"+(i)] == null) ciclos["ciclo"+(1)]!!.repeticionesCiclo.toInt() else ciclos["ciclo"+(i)]!!.repeticionesCiclo.toInt())
            }

            totalRepeticionesCiclo = totalRepCiclos.toString()

    }


    fun inicializarTotalRepeticionesCiclo() {
        // Only fills the total when it is still empty, so a stored value is never recomputed here.
        if(totalRepeticionesCiclo == "")
        {
            calcularTotalRepeticionesCiclo()
        }
    }

    fun setTiempoTotal(totalTime:String){
        this.totalTime = totalTime
    }

    fun calcularTiempoTotalRutina( ){

        var tiempoTotal = 0
        var totalgo = 0
        var totalrest = 0
        var totalrounds = 0

        // Overwrites the routine's go, rest and round totals with sums over all cycles.
        ciclos.map{
            var ciclo = it.value

            totalgo += ciclo.go.toInt()
            totalrest += ciclo.rest.toInt()
            totalrounds += ciclo.rounds.toInt()

            // obtenemos el numero de repeticiones ,el tiempo de pausa entre ciclos e incluyendo
            // el tiempo total del ciclo
            //calculamos el tiempo total de la rutina teniendo encuenta la cantidad de
            //repeticiones,la pausa entre ciclos y el tiempo total del ciclo.
            var pausa = ciclo.pausa.toInt()

            // The pause is counted once per repetition, and the last cycle drops its final pause.
            // For example, pausa 10 with 3 repetitions gives 30, or 20 if lastciclo. With 0
            // repetitions, a single pausa is added.
            if (ciclo.repeticionesCiclo.toInt()>0){
                pausa *= ciclo.repeticionesCiclo.toInt()

                //en el ultimo ciclo se descuenta la pausa final
                if(ciclo.lastciclo){
                    pausa-=ciclo.pausa.toInt()
                }

            }

            // The cycle's totalTime must be recalculated before it is read on the next line.
            ciclo.calcularTotalTimeCiclo()
            tiempoTotal += pausa + ciclo.totalTime.toInt()


        }


        totalGo = totalgo.toString()
        totalRest = totalrest.toString()
        totalRounds = totalrounds.toString()
        totalTime = tiempoTotal.toString()

    }


    /**
     * Copies a shared routine into this one. The cycle map is assigned by reference, so both
     * objects share it. Warmup and cooldown are cleared, while position, newposition and playlist
     * fields are left as they were.
     */
    fun setCompartidaToNew(compartida:RutinaCompartidakt, uid : String? ) {
        ciclos = compartida.ciclos
        compartido = compartida.compartido
        cooldown = ""
        favorito = compartida.favorito
        nombre = compartida.nombre
        tipo = compartida.tipo
        // Keeps the original shared key if the source has one; otherwise it falls back to the
        // source's own id.
        keyCompartida = if(compartida.keyCompartida.isEmpty()) compartida.id.toString() else compartida.keyCompartida
        id = compartida.keyrutina
        keyautor = compartida.keyautor
        totalGo = compartida.totalGo
        totalRest = compartida.totalRest
        totalRounds = compartida.totalRounds
        totalTime = compartida.totalTime
        warmup = ""
        totalRepeticionesCiclo = compartida.totalRepeticionesCiclo

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nombre)
        dest.writeString(totalGo)
        dest.writeString(totalRest)
        dest.writeString(totalRounds)
        dest.writeString(totalTime)
        dest.writeString(tipo)
        dest.writeString(warmup)
        dest.writeString(cooldown)
        dest.writeString(totalRepeticionesCiclo)
        dest.writeInt(position)
        dest.writeInt(newposition)
        dest.writeInt(if (favorito) 1 else 0)
        // The count is written before the key/cycle pairs so the reader knows how many pairs to
        // read.
        dest.writeInt(ciclos.size)
        ciclos.entries.forEach { 
            dest.writeString(it.key)
            it.value.writeToParcel(dest,flags)
        }
        dest.writeInt(if(compartido) 1 else 0)
        dest.writeString(keyautor)
        dest.writeString(keyCompartida)
        dest.writeString(playlistId)
        dest.writeString(playlistName)
    }

    companion object CREATOR : Parcelable.Creator<RutinaNewkt> {
        override fun createFromParcel(parcel: Parcel): RutinaNewkt {
            val id = parcel.readString()
            val nombre = parcel.readString()
            val totalGo = parcel.readString()
            val totalRest = parcel.readString()
            val totalRounds = parcel.readString()
            val totalTime = parcel.readString()
            val tipo = parcel.readString()
            val warmup = parcel.readString()
            val cooldown = parcel.readString()
            val totalRepCiclo = parcel.readString()
            val position = parcel.readInt()
            val newposition = parcel.readInt()
            val favorito = parcel.readInt() != 0
            val ciclosSize = parcel.readInt()
            val ciclosLists = HashMap<String,Ciclokt>(ciclosSize)
            for(i in 0..ciclosSize-1)
            {
                // Each key is read before its Ciclokt, mirroring the writer's order.
                ciclosLists.set(parcel.readString()!!,Ciclokt.CREATOR.createFromParcel(parcel))
            }
            val compartido = parcel.readInt() != 0
            val keyautor = parcel.readString()
            val keyshared = parcel.readString()
            val playlistId = parcel.readString()
            val playlistName = parcel.readString()


            // The !! assertions throw if a non-nullable string field came back null. Only tipo and
            // playlistId may be null.
            return  RutinaNewkt(id!!,nombre!!,totalGo!!,totalRest!!,totalRounds!!
            ,totalTime!!,tipo,warmup!!,cooldown!!,totalRepCiclo!!,position,newposition,
                favorito,ciclosLists,compartido,keyautor!!,keyshared!!, playlistId, playlistName!!)
        }

        override fun newArray(size: Int): Array<RutinaNewkt?> {
            return  arrayOfNulls<RutinaNewkt>(size)
        }

    }
}
