package androidx.databinding;

/**
 * The component the binding classes are built with. No layout of this app uses an instance
 * binding adapter, so it declares no getters; bindings receive null for it.
 */
public interface DataBindingComponent {
}
