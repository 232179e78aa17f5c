package android.databinding;

/**
 * The app's binding component. The data binding compiler writes it per app; this app has no
 * binding adapters of its own, so it declares nothing.
 */
public interface DataBindingComponent {
}
