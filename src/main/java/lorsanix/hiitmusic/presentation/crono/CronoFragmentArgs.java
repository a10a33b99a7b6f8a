/*
 * Carries the five arguments of the crono screen between a Bundle and typed getters, as Navigation
 * NavArgs. fromBundle reads every key and rejects a missing key or a null string. It stores the
 * values in a private map under the argument names. toBundle writes back each key present in that
 * map, so fromBundle(args.toBundle()) equals args. Builder starts either from all five values or
 * from a copy of an existing instance; its setters repeat the null checks, and build() hands its
 * map to a constructor that copies it. equals, hashCode and toString all read through the getters.
 */
package lorsanix.hiitmusic.presentation.crono;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CronoFragmentArgs implements NavArgs {
	/**
	 * Keys are the argument names; values are Strings, except tiempoTotal, which is an Integer.
	 * The map is raw, so getters cast and unchecked warnings are suppressed.
	 */
	private final HashMap arguments = new HashMap();

	private CronoFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	private CronoFragmentArgs(HashMap argumentsMap) {
		// Copies the map, so changing a Builder after build() leaves instances already built
		// untouched.
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static CronoFragmentArgs fromBundle(@NonNull Bundle bundle) {
		CronoFragmentArgs __result = new CronoFragmentArgs();
		// Sets the loader before any read, in case the bundle still has to unparcel its contents.
		bundle.setClassLoader(CronoFragmentArgs.class.getClassLoader());
		// Keys are checked in declaration order, and the first failure throws. A bundle missing
		// both eventoId and colorEvento therefore reports eventoId.
		if (bundle.containsKey("eventoId")) {
			String eventoId;
			eventoId = bundle.getString("eventoId");
			// getString also yields null when the key holds a non-String value, so a wrongly typed
			// value is rejected here too.
			if (eventoId == null) {
				throw new IllegalArgumentException("Argument \"eventoId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("eventoId", eventoId);
		} else {
			throw new IllegalArgumentException("Required argument \"eventoId\" is missing and does not have an android:defaultValue");
		}
		// Presence must be checked first, because getInt returns 0 for a missing key and the
		// absence would go unnoticed.
		if (bundle.containsKey("tiempoTotal")) {
			int tiempoTotal;
			tiempoTotal = bundle.getInt("tiempoTotal");
			__result.arguments.put("tiempoTotal", tiempoTotal);
		} else {
			throw new IllegalArgumentException("Required argument \"tiempoTotal\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("nombreEnLog")) {
			String nombreEnLog;
			nombreEnLog = bundle.getString("nombreEnLog");
			if (nombreEnLog == null) {
				throw new IllegalArgumentException("Argument \"nombreEnLog\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("nombreEnLog", nombreEnLog);
		} else {
			throw new IllegalArgumentException("Required argument \"nombreEnLog\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("nombreEvento")) {
			String nombreEvento;
			nombreEvento = bundle.getString("nombreEvento");
			if (nombreEvento == null) {
				throw new IllegalArgumentException("Argument \"nombreEvento\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("nombreEvento", nombreEvento);
		} else {
			throw new IllegalArgumentException("Required argument \"nombreEvento\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("colorEvento")) {
			String colorEvento;
			colorEvento = bundle.getString("colorEvento");
			if (colorEvento == null) {
				throw new IllegalArgumentException("Argument \"colorEvento\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("colorEvento", colorEvento);
		} else {
			throw new IllegalArgumentException("Required argument \"colorEvento\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getEventoId() {
		return (String) arguments.get("eventoId");
	}

	@SuppressWarnings("unchecked")
	public int getTiempoTotal() {
		// Unboxes the stored Integer. Every construction path puts all five keys into the map, so
		// this value is never null.
		return (int) arguments.get("tiempoTotal");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getNombreEnLog() {
		return (String) arguments.get("nombreEnLog");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getNombreEvento() {
		return (String) arguments.get("nombreEvento");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getColorEvento() {
		return (String) arguments.get("colorEvento");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// Every construction path stores all five keys, so each of these checks passes and every
		// argument is written back.
		if (arguments.containsKey("eventoId")) {
			String eventoId = (String) arguments.get("eventoId");
			__result.putString("eventoId", eventoId);
		}
		if (arguments.containsKey("tiempoTotal")) {
			int tiempoTotal = (int) arguments.get("tiempoTotal");
			__result.putInt("tiempoTotal", tiempoTotal);
		}
		if (arguments.containsKey("nombreEnLog")) {
			String nombreEnLog = (String) arguments.get("nombreEnLog");
			__result.putString("nombreEnLog", nombreEnLog);
		}
		if (arguments.containsKey("nombreEvento")) {
			String nombreEvento = (String) arguments.get("nombreEvento");
			__result.putString("nombreEvento", nombreEvento);
		}
		if (arguments.containsKey("colorEvento")) {
			String colorEvento = (String) arguments.get("colorEvento");
			__result.putString("colorEvento", colorEvento);
		}
		return __result;
	}

	/**
	 * For each argument, compares presence in both maps first and then the value; tiempoTotal is
	 * compared as an int.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		CronoFragmentArgs that = (CronoFragmentArgs) object;
		if (arguments.containsKey("eventoId") != that.arguments.containsKey("eventoId")) {
			return false;
		}
		if (getEventoId() != null ? !getEventoId().equals(that.getEventoId()) : that.getEventoId() != null) {
			return false;
		}
		if (arguments.containsKey("tiempoTotal") != that.arguments.containsKey("tiempoTotal")) {
			return false;
		}
		if (getTiempoTotal() != that.getTiempoTotal()) {
			return false;
		}
		if (arguments.containsKey("nombreEnLog") != that.arguments.containsKey("nombreEnLog")) {
			return false;
		}
		if (getNombreEnLog() != null ? !getNombreEnLog().equals(that.getNombreEnLog()) : that.getNombreEnLog() != null) {
			return false;
		}
		if (arguments.containsKey("nombreEvento") != that.arguments.containsKey("nombreEvento")) {
			return false;
		}
		if (getNombreEvento() != null ? !getNombreEvento().equals(that.getNombreEvento()) : that.getNombreEvento() != null) {
			return false;
		}
		if (arguments.containsKey("colorEvento") != that.arguments.containsKey("colorEvento")) {
			return false;
		}
		if (getColorEvento() != null ? !getColorEvento().equals(that.getColorEvento()) : that.getColorEvento() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the same five values as equals, so equal instances hash alike. tiempoTotal is
		// multiplied by 31 three more times after it is added. Raising it by 1 therefore raises
		// the hash by 31^3 = 29791, with int overflow wrapping.
		int result = 1;
		result = 31 * result + (getEventoId() != null ? getEventoId().hashCode() : 0);
		result = 31 * result + getTiempoTotal();
		result = 31 * result + (getNombreEnLog() != null ? getNombreEnLog().hashCode() : 0);
		result = 31 * result + (getNombreEvento() != null ? getNombreEvento().hashCode() : 0);
		result = 31 * result + (getColorEvento() != null ? getColorEvento().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CronoFragmentArgs{"
				+ "eventoId=" + getEventoId()
				+ ", tiempoTotal=" + getTiempoTotal()
				+ ", nombreEnLog=" + getNombreEnLog()
				+ ", nombreEvento=" + getNombreEvento()
				+ ", colorEvento=" + getColorEvento()
				+ "}";
	}

	/**
	 * Mutable companion that assembles the argument map before build() freezes a copy of it.
	 */
	public static class Builder {
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		public Builder(CronoFragmentArgs original) {
			// Copies the map, so edits through this Builder never alter the original instance.
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public Builder(@NonNull String eventoId, int tiempoTotal, @NonNull String nombreEnLog, @NonNull String nombreEvento, @NonNull String colorEvento) {
			if (eventoId == null) {
				throw new IllegalArgumentException("Argument \"eventoId\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("eventoId", eventoId);
			this.arguments.put("tiempoTotal", tiempoTotal);
			if (nombreEnLog == null) {
				throw new IllegalArgumentException("Argument \"nombreEnLog\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("nombreEnLog", nombreEnLog);
			if (nombreEvento == null) {
				throw new IllegalArgumentException("Argument \"nombreEvento\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("nombreEvento", nombreEvento);
			if (colorEvento == null) {
				throw new IllegalArgumentException("Argument \"colorEvento\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("colorEvento", colorEvento);
		}

		@NonNull
		public CronoFragmentArgs build() {
			// The constructor copies this map, so the Builder can keep being edited and built
			// again; for example, build, setColorEvento, then build gives two instances with
			// different colors.
			CronoFragmentArgs result = new CronoFragmentArgs(arguments);
			return result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setEventoId(@NonNull String eventoId) {
			if (eventoId == null) {
				throw new IllegalArgumentException("Argument \"eventoId\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("eventoId", eventoId);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setTiempoTotal(int tiempoTotal) {
			this.arguments.put("tiempoTotal", tiempoTotal);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setNombreEnLog(@NonNull String nombreEnLog) {
			if (nombreEnLog == null) {
				throw new IllegalArgumentException("Argument \"nombreEnLog\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("nombreEnLog", nombreEnLog);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setNombreEvento(@NonNull String nombreEvento) {
			if (nombreEvento == null) {
				throw new IllegalArgumentException("Argument \"nombreEvento\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("nombreEvento", nombreEvento);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setColorEvento(@NonNull String colorEvento) {
			if (colorEvento == null) {
				throw new IllegalArgumentException("Argument \"colorEvento\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("colorEvento", colorEvento);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getEventoId() {
			// Builder getters cast like the outer ones. Every Builder constructor fills all five
			// keys, so the casts never meet a missing value.
			return (String) arguments.get("eventoId");
		}

		@SuppressWarnings("unchecked")
		public int getTiempoTotal() {
			return (int) arguments.get("tiempoTotal");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getNombreEnLog() {
			return (String) arguments.get("nombreEnLog");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getNombreEvento() {
			return (String) arguments.get("nombreEvento");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getColorEvento() {
			return (String) arguments.get("colorEvento");
		}
	}
}
