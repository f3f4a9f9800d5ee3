package androidx.databinding;

/**
 * The app's binding component. No layout uses an instance binding adapter, so it has no members,
 * and the default component stays null.
 */
public interface DataBindingComponent {
}
