/*
 * Holds a named, colored date and passes it between Android components as a Parcelable. The two
 * Parcel methods must stay in step: name, then color, then the date as epoch milliseconds.
 */
package lorsanix.hiitmusic.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DateCalendar implements Parcelable {

    private String nombre;
    private String color;

    public Date getDated() {
        return dated;
    }

    public void setDated(Date dated) {
        this.dated = dated;
    }

    private Date dated;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public DateCalendar() {
    }

    public DateCalendar(String nombre, Date fecha, String color) {
        this.nombre = nombre;
        this.color = color;
        this.dated = fecha;
    }

    protected DateCalendar(Parcel in) {
        nombre = in.readString();
        color = in.readString();
        // The Date is rebuilt from its millisecond value, so dated is never null after
        // unparceling.
        dated = new Date(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nombre);
        dest.writeString(color);
        // dated must be set before parceling; the no-argument constructor leaves it null, and
        // getTime would then throw a NullPointerException.
        dest.writeLong(dated.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DateCalendar> CREATOR = new Creator<DateCalendar>() {
        @Override
        public DateCalendar createFromParcel(Parcel in) {
            return new DateCalendar(in);
        }

        @Override
        public DateCalendar[] newArray(int size) {
            return new DateCalendar[size];
        }
    };

}
