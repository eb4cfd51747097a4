// Stands in for android.databinding.DataBindingComponent of the Android data binding runtime
// (com.android.databinding:library), which is not served here. The bindings only pass it along;
// no getters are called on it, so it is an empty interface.
package android.databinding;

public interface DataBindingComponent {
}
