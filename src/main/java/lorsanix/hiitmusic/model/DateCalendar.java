/*
 * Holds a named, colored calendar date and lets Android pass it between components as a
 * Parcelable. The parcel constructor must read the fields in the order writeToParcel writes them:
 * name, color, then the date as epoch milliseconds.
 */
package lorsanix.hiitmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DateCalendar implements Parcelable {
    private Date date;
    private String color;
    private String nombre;

    //region Get/Set
    public Date getDated() {
        return date;
    }

    public void setDated(Date date) {
        this.date = date;
    }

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
    //endregion

    public DateCalendar() {
    }

    public DateCalendar(String nombre, Date date, String color) {
        this.nombre = nombre;
        this.color = color;
        this.date = date;
    }

    //region Parcelable
    protected DateCalendar(Parcel in) {
        // If this order drifts from writeToParcel, nombre and color silently swap values, because
        // both are plain strings.
        nombre = in.readString();
        color = in.readString();
        // The date is rebuilt as a new Date from the stored milliseconds.
        date = new Date( in.readLong() );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nombre);
        dest.writeString(color);
        // The date must be set before parceling; with the empty constructor and no setDated call,
        // date.getTime() throws a NullPointerException.
        dest.writeLong( date.getTime() );
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
    //endregion
}
