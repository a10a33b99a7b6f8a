package androidx.databinding;

/** Generated per app by the data-binding compiler (getters for instance @BindingAdapters); the app has none. */
public interface DataBindingComponent {
}
