package lorsanix.hiitmusic.model;

/** An event category of the "categorias" node; only available ones are offered as tags. */
public class Categoria {
    /**
     * The empty constructor and the get/set pairs let a database node be mapped onto these fields.
     */
    private String nombre;
    private boolean disponible;

    public Categoria() {
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public boolean getDisponible() {
        return disponible;
    }

    public void setDisponible(boolean disponible) {
        this.disponible = disponible;
    }
}
