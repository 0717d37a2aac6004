package android.databinding;

/**
 * Generated for the app's binding adapters. All of them are static, so it has no getters.
 */
public interface DataBindingComponent {
}
