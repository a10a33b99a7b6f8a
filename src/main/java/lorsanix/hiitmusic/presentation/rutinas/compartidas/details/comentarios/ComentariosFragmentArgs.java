/*
 * Holds the four required arguments of the comments screen, idRutina, rutinaName, miPerfil and
 * keyAutor, and moves them between a Bundle or SavedStateHandle and typed getters. fromBundle and
 * fromSavedStateHandle read every key and throw IllegalArgumentException on a missing key or a
 * null value; toBundle and toSavedStateHandle write the same keys back. miPerfil is a
 * PerfilCompletoKt and is stored as Parcelable when that type implements it, otherwise as
 * Serializable. The nested Builder makes new or edited instances under the same non-null rules,
 * and equals, hashCode and toString all work over the same four values.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import lorsanix.hiitmusic.domain.model.PerfilCompletoKt;

import java.io.Serializable;
import java.util.HashMap;

/**
 * All four values live in one raw HashMap keyed by argument name. The getters cast on read, so a
 * wrong type stored under a key fails only when it is read.
 */
public class ComentariosFragmentArgs implements NavArgs { private final HashMap arguments = new HashMap(); private ComentariosFragmentArgs() {
  }

   /**
    * Copies the given map, so later changes to the Builder that supplied it do not reach this
    * instance.
    */
   private ComentariosFragmentArgs(HashMap argumentsMap) { this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the arguments in a fixed order: idRutina, rutinaName, miPerfil, keyAutor. The first key
   * that is missing, or that holds null, throws IllegalArgumentException, so a returned instance
   * always holds all four values non-null.
   */
  @SuppressWarnings("unchecked")
  public static ComentariosFragmentArgs fromBundle(Bundle bundle) {
    ComentariosFragmentArgs __result = new ComentariosFragmentArgs();
    // The class loader is set before any read so the Bundle can rebuild the app's own
    // PerfilCompletoKt when it unparcels its contents.
    bundle.setClassLoader(ComentariosFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idRutina")) {
      String idRutina;
      idRutina = bundle.getString("idRutina");
      if (idRutina == null) {
        throw new IllegalArgumentException("Argument \"idRutina\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idRutina", idRutina);
    } else {
      // A missing key and a null value get different messages, so the exception shows which of the
      // two happened.
      throw new IllegalArgumentException("Required argument \"idRutina\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rutinaName")) {
      String rutinaName;
      rutinaName = bundle.getString("rutinaName");
      if (rutinaName == null) {
        throw new IllegalArgumentException("Argument \"rutinaName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rutinaName", rutinaName);
    } else {
      throw new IllegalArgumentException("Required argument \"rutinaName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("miPerfil")) {
      PerfilCompletoKt miPerfil;
      // bundle.get returns the stored object whether it was put as Parcelable or as Serializable.
      // The check only rejects a PerfilCompletoKt type that is neither, with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PerfilCompletoKt.class) || Serializable.class.isAssignableFrom(PerfilCompletoKt.class)) {
        miPerfil = (PerfilCompletoKt) bundle.get("miPerfil");
      } else {
        throw new UnsupportedOperationException(PerfilCompletoKt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (miPerfil == null) {
        throw new IllegalArgumentException("Argument \"miPerfil\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("miPerfil", miPerfil);
    } else {
      throw new IllegalArgumentException("Required argument \"miPerfil\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("keyAutor")) {
      String keyAutor;
      keyAutor = bundle.getString("keyAutor");
      if (keyAutor == null) {
        throw new IllegalArgumentException("Argument \"keyAutor\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("keyAutor", keyAutor);
    } else {
      throw new IllegalArgumentException("Required argument \"keyAutor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Uses the same order and null rules as fromBundle, but takes values straight from the handle
   * with no class-loader or type check. A value of the wrong type fails with ClassCastException at
   * its assignment.
   */
  @SuppressWarnings("unchecked")
  
  public static ComentariosFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ComentariosFragmentArgs __result = new ComentariosFragmentArgs();
    if (savedStateHandle.contains("idRutina")) {
      String idRutina;
      idRutina = savedStateHandle.get("idRutina");
      if (idRutina == null) {
        throw new IllegalArgumentException("Argument \"idRutina\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idRutina", idRutina);
    } else {
      throw new IllegalArgumentException("Required argument \"idRutina\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("rutinaName")) {
      String rutinaName;
      rutinaName = savedStateHandle.get("rutinaName");
      if (rutinaName == null) {
        throw new IllegalArgumentException("Argument \"rutinaName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rutinaName", rutinaName);
    } else {
      throw new IllegalArgumentException("Required argument \"rutinaName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("miPerfil")) {
      PerfilCompletoKt miPerfil;
      miPerfil = savedStateHandle.get("miPerfil");
      if (miPerfil == null) {
        throw new IllegalArgumentException("Argument \"miPerfil\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("miPerfil", miPerfil);
    } else {
      throw new IllegalArgumentException("Required argument \"miPerfil\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("keyAutor")) {
      String keyAutor;
      keyAutor = savedStateHandle.get("keyAutor");
      if (keyAutor == null) {
        throw new IllegalArgumentException("Argument \"keyAutor\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("keyAutor", keyAutor);
    } else {
      throw new IllegalArgumentException("Required argument \"keyAutor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored value, or null if the key is absent. Instances made by fromBundle,
   * fromSavedStateHandle or the Builder always have it.
   */
  @SuppressWarnings("unchecked")
  
  public String getIdRutina() {
    return (String) arguments.get("idRutina");
  }

  @SuppressWarnings("unchecked")
  
  public String getRutinaName() {
    return (String) arguments.get("rutinaName");
  }

  @SuppressWarnings("unchecked")
  
  public PerfilCompletoKt getMiPerfil() {
    return (PerfilCompletoKt) arguments.get("miPerfil");
  }

  @SuppressWarnings("unchecked")
  
  public String getKeyAutor() {
    return (String) arguments.get("keyAutor");
  }

  /**
   * Uses the same key names that fromBundle reads, so the result can be parsed back by fromBundle.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idRutina")) {
      String idRutina = (String) arguments.get("idRutina");
      __result.putString("idRutina", idRutina);
    }
    if (arguments.containsKey("rutinaName")) {
      String rutinaName = (String) arguments.get("rutinaName");
      __result.putString("rutinaName", rutinaName);
    }
    if (arguments.containsKey("miPerfil")) {
      PerfilCompletoKt miPerfil = (PerfilCompletoKt) arguments.get("miPerfil");
      // A null miPerfil takes the Parcelable branch, since Class.cast accepts null and
      // putParcelable then stores null.
      if (Parcelable.class.isAssignableFrom(PerfilCompletoKt.class) || miPerfil == null) {
        __result.putParcelable("miPerfil", (Parcelable) Parcelable.class.cast(miPerfil));
      } else if (Serializable.class.isAssignableFrom(PerfilCompletoKt.class)) {
        __result.putSerializable("miPerfil", (Serializable) Serializable.class.cast(miPerfil));
      } else {
        throw new UnsupportedOperationException(PerfilCompletoKt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("keyAutor")) {
      String keyAutor = (String) arguments.get("keyAutor");
      __result.putString("keyAutor", keyAutor);
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same Parcelable-first choice for miPerfil,
   * so fromSavedStateHandle can read the result back.
   */
  @SuppressWarnings("unchecked")
  
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("idRutina")) {
      String idRutina = (String) arguments.get("idRutina");
      __result.set("idRutina", idRutina);
    }
    if (arguments.containsKey("rutinaName")) {
      String rutinaName = (String) arguments.get("rutinaName");
      __result.set("rutinaName", rutinaName);
    }
    if (arguments.containsKey("miPerfil")) {
      PerfilCompletoKt miPerfil = (PerfilCompletoKt) arguments.get("miPerfil");
      if (Parcelable.class.isAssignableFrom(PerfilCompletoKt.class) || miPerfil == null) {
        __result.set("miPerfil", (Parcelable) Parcelable.class.cast(miPerfil));
      } else if (Serializable.class.isAssignableFrom(PerfilCompletoKt.class)) {
        __result.set("miPerfil", (Serializable) Serializable.class.cast(miPerfil));
      } else {
        throw new UnsupportedOperationException(PerfilCompletoKt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("keyAutor")) {
      String keyAutor = (String) arguments.get("keyAutor");
      __result.set("keyAutor", keyAutor);
    }
    return __result;
  }

  /**
   * For each key, presence in both maps must match first and then the values must match. Values
   * are compared with equals, and two nulls count as equal, so miPerfil depends on
   * PerfilCompletoKt.equals.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ComentariosFragmentArgs that = (ComentariosFragmentArgs) object;
    if (arguments.containsKey("idRutina") != that.arguments.containsKey("idRutina")) {
      return false;
    }
    if (getIdRutina() != null ? !getIdRutina().equals(that.getIdRutina()) : that.getIdRutina() != null) {
      return false;
    }
    if (arguments.containsKey("rutinaName") != that.arguments.containsKey("rutinaName")) {
      return false;
    }
    if (getRutinaName() != null ? !getRutinaName().equals(that.getRutinaName()) : that.getRutinaName() != null) {
      return false;
    }
    if (arguments.containsKey("miPerfil") != that.arguments.containsKey("miPerfil")) {
      return false;
    }
    if (getMiPerfil() != null ? !getMiPerfil().equals(that.getMiPerfil()) : that.getMiPerfil() != null) {
      return false;
    }
    if (arguments.containsKey("keyAutor") != that.arguments.containsKey("keyAutor")) {
      return false;
    }
    if (getKeyAutor() != null ? !getKeyAutor().equals(that.getKeyAutor()) : that.getKeyAutor() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the four values with multiplier 31, and a null counts as 0. For example, with all four
   * null the result is 1*31^4 = 923521. Equal instances hash alike as long as PerfilCompletoKt
   * keeps equals and hashCode consistent.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIdRutina() != null ? getIdRutina().hashCode() : 0);
    result = 31 * result + (getRutinaName() != null ? getRutinaName().hashCode() : 0);
    result = 31 * result + (getMiPerfil() != null ? getMiPerfil().hashCode() : 0);
    result = 31 * result + (getKeyAutor() != null ? getKeyAutor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints all four values through the getters, so an absent key appears as null.
    return "ComentariosFragmentArgs{"
        + "idRutina=" + getIdRutina()
        + ", rutinaName=" + getRutinaName()
        + ", miPerfil=" + getMiPerfil()
        + ", keyAutor=" + getKeyAutor()
        + "}";
  }

  /**
   * Builds new or edited arguments. The copy constructor starts from an existing instance and the
   * four-argument one starts from fresh values. Each setter replaces one value and returns the
   * same builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ComentariosFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores each value in order. The first null throws IllegalArgumentException naming
     * that argument, and no Builder is created.
     */
    public Builder(String idRutina, String rutinaName, PerfilCompletoKt miPerfil, String keyAutor) {
      if (idRutina == null) {
        throw new IllegalArgumentException("Argument \"idRutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idRutina", idRutina);
      if (rutinaName == null) {
        throw new IllegalArgumentException("Argument \"rutinaName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutinaName", rutinaName);
      if (miPerfil == null) {
        throw new IllegalArgumentException("Argument \"miPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("miPerfil", miPerfil);
      if (keyAutor == null) {
        throw new IllegalArgumentException("Argument \"keyAutor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyAutor", keyAutor);
    }

    @NonNull
    public ComentariosFragmentArgs build() {
      ComentariosFragmentArgs result = new ComentariosFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdRutina(@NonNull String idRutina) {
      if (idRutina == null) {
        throw new IllegalArgumentException("Argument \"idRutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idRutina", idRutina);
      return this;
    }

    @NonNull
    public Builder setRutinaName(@NonNull String rutinaName) {
      if (rutinaName == null) {
        throw new IllegalArgumentException("Argument \"rutinaName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutinaName", rutinaName);
      return this;
    }

    @NonNull
    public Builder setMiPerfil(@NonNull PerfilCompletoKt miPerfil) {
      if (miPerfil == null) {
        throw new IllegalArgumentException("Argument \"miPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("miPerfil", miPerfil);
      return this;
    }

    @NonNull
    public Builder setKeyAutor(@NonNull String keyAutor) {
      if (keyAutor == null) {
        throw new IllegalArgumentException("Argument \"keyAutor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyAutor", keyAutor);
      return this;
    }

    /**
     * Return the builder's current values. These are never null because both constructors and
     * every setter refuse null.
     */
    @SuppressWarnings("unchecked")
    
    public String getIdRutina() {
      return (String) arguments.get("idRutina");
    }

    @SuppressWarnings("unchecked")
    
    public String getRutinaName() {
      return (String) arguments.get("rutinaName");
    }

    @SuppressWarnings("unchecked")
    
    public PerfilCompletoKt getMiPerfil() {
      return (PerfilCompletoKt) arguments.get("miPerfil");
    }

    @SuppressWarnings("unchecked")
    
    public String getKeyAutor() {
      return (String) arguments.get("keyAutor");
    }
  }
}
